// Stand-in for the app-vendored zxing-android module's CaptureActivity
// (com.google.zxing.client.android), the scanner screen QrCodeAct extends. Its camera is the
// CameraX stand-in (androidx.camera): while the screen is resumed it takes a frame about every
// second and decodes it with zxing core; a code found goes to handleDecodeResult with zxing's
// Result. "Shoot" takes a picture and hands it to handlePic; "Album" calls gotophoto, which here
// picks a picture through the platform's picker and decodes it the same way. Without the camera
// permission it calls showReminderDialog and asks for it. Subclasses override the four hooks.
package com.google.zxing.client.android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class CaptureActivity extends AppCompatActivity {
    private static final int REQUEST_CAMERA = 0x5CA0;
    private static final int REQUEST_SCAN_PICTURE = 0x5CA1;
    private static final long SCAN_INTERVAL_MS = 1000;
    private static final int MAX_DECODE_SIDE = 1600;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService decoder;
    private PreviewView previewView;
    private LifecycleCameraController cameraController;
    private boolean scanning;
    private boolean frameInFlight;

    private final Runnable scanFrame = new Runnable() {
        @Override
        public void run() {
            if (!scanning) return;
            if (!frameInFlight) takeFrame();
            handler.postDelayed(this, SCAN_INTERVAL_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decoder = Executors.newSingleThreadExecutor();
        setContentView(buildContent());
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            showReminderDialog();
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraController != null) startScanning();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopScanning();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopScanning();
        decoder.shutdownNow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
            startScanning();
        } else {
            Toast.makeText(this, "The camera permission is needed to scan", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        final Uri uri = data.getData();
        onDecoder(() -> {
            Bitmap bitmap = null;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // unreadable: reported below as no code
            }
            final Result result = bitmap == null ? null : decode(bitmap);
            handler.post(() -> {
                if (isFinishing()) return;
                if (result != null) handleDecodeResult(result);
                else Toast.makeText(this, "No code found in the picture", Toast.LENGTH_SHORT).show();
            });
        });
    }

    // ---- the hooks ----

    /** A code was read. The scanner stops; subclasses act on the text. */
    public void handleDecodeResult(Result rawResult) {
        stopScanning();
    }

    /** A picture was shot with "Shoot". Here: it is decoded like a frame. */
    public void handlePic(Bitmap bitmap) {
        final Result result = decode(bitmap);
        if (result != null) handleDecodeResult(result);
        else Toast.makeText(this, "No code found in the picture", Toast.LENGTH_SHORT).show();
    }

    /** "Album" was pressed. Here: a picture is picked from the gallery and decoded. */
    public void gotophoto() {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
        startActivityForResult(pick, REQUEST_SCAN_PICTURE);
    }

    /** The camera permission is missing and is about to be asked for. */
    public void showReminderDialog() {
        Toast.makeText(this, "The camera is used to scan codes", Toast.LENGTH_SHORT).show();
    }

    // ---- the camera ----

    private void startCamera() {
        if (cameraController != null) return;
        cameraController = new LifecycleCameraController(this);
        previewView.setController(cameraController);
        cameraController.bindToLifecycle(this);
    }

    private void startScanning() {
        if (scanning || cameraController == null) return;
        scanning = true;
        handler.postDelayed(scanFrame, SCAN_INTERVAL_MS);
    }

    private void stopScanning() {
        scanning = false;
        handler.removeCallbacks(scanFrame);
    }

    private File shotFile(String name) {
        File dir = new File(getCacheDir(), "capture");
        dir.mkdirs();
        return new File(dir, name);
    }

    private void takeFrame() {
        final File file = shotFile("frame.jpg");
        frameInFlight = true;
        cameraController.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), this::onDecoder,
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults results) {
                        Bitmap frame = decodeFile(file.getPath());
                        final Result result = frame == null ? null : decode(frame);
                        handler.post(() -> {
                            frameInFlight = false;
                            if (result != null && scanning && !isFinishing()) handleDecodeResult(result);
                        });
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        handler.post(() -> frameInFlight = false);
                    }
                });
    }

    private void shoot() {
        if (cameraController == null) {
            showReminderDialog();
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        final File file = shotFile("shot_" + System.currentTimeMillis() + ".jpg");
        cameraController.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), getMainExecutor(),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults results) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        if (bitmap != null && !isFinishing()) handlePic(bitmap);
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        Toast.makeText(CaptureActivity.this, "The camera could not take the picture", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // ---- decoding ----

    /** Runs work on the decoding thread; after the screen is destroyed it is dropped. */
    private void onDecoder(Runnable work) {
        try {
            decoder.execute(work);
        } catch (RejectedExecutionException e) {
            // the screen is gone
        }
    }

    private static Bitmap decodeFile(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > MAX_DECODE_SIDE) sample *= 2;
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }

    /** The code zxing reads in the bitmap, or null when it finds none. */
    protected static Result decode(Bitmap bitmap) {
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > MAX_DECODE_SIDE) {
            float s = MAX_DECODE_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * s), Math.round(bitmap.getHeight() * s), true);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
            } catch (NotFoundException e2) {
                return null;
            }
        }
    }

    // ---- views ----

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    private View buildContent() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        previewView = new PreviewView(this);
        root.addView(previewView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(new ViewfinderView(this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView back = label("Back");
        back.setOnClickListener(v -> finish());
        root.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(dp(16), dp(16), dp(16), dp(24));
        TextView hint = label("Put the code inside the frame");
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        hintParams.bottomMargin = dp(96);
        root.addView(hint, hintParams);
        TextView album = label("Album");
        album.setOnClickListener(v -> gotophoto());
        TextView shoot = label("Shoot");
        shoot.setOnClickListener(v -> shoot());
        bar.addView(album, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(shoot, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    private TextView label(String text) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setPadding(dp(12), dp(12), dp(12), dp(12));
        return t;
    }

    /** The square the code is held in, with the rest of the preview dimmed. */
    private static final class ViewfinderView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ViewfinderView(android.content.Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            int side = Math.min(w, h) * 2 / 3;
            int left = (w - side) / 2;
            int top = (h - side) / 2;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(96, 0, 0, 0));
            canvas.drawRect(0, 0, w, top, paint);
            canvas.drawRect(0, top + side, w, h, paint);
            canvas.drawRect(0, top, left, top + side, paint);
            canvas.drawRect(left + side, top, w, top + side, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.GREEN);
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }
}
