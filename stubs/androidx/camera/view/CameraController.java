// Stand-in for CameraX's CameraController (plain, the device). No camera hardware: a shot is a
// generated scene of water under light, as large as the preview it is shown in (480x640 before
// the preview is laid out), its colours set by the time of day and its sun by the clock's
// seconds. A picture held in front of the camera (the file the system property "camera" names,
// e.g. -Dcamera=FILE) is what it sees instead: the shot is that picture, scaled to fit the preview. takePicture() writes it as a JPEG to the output file off the main thread and calls
// back on the given executor; with no open camera (not bound, or the owner not started) or when
// the file cannot be written, it calls onError instead. Like a phone camera it writes the shot's
// time (the clock's) and, when the device has a last known location, its place into the EXIF.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;

import androidx.annotation.Nullable;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executor;

public abstract class CameraController {
    @Nullable private PreviewView previewView;
    private final Context context;

    /** No camera hardware to look up through the context; it gives the device's location. */
    CameraController(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Whether a camera is open to take a shot. */
    abstract boolean isCameraOpen();

    void attachPreview(@Nullable PreviewView view) {
        previewView = view;
    }

    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
                            ImageCapture.OnImageSavedCallback imageSavedCallback) {
        if (!isCameraOpen()) {
            executor.execute(() -> imageSavedCallback.onError(new ImageCaptureException(
                    ImageCapture.ERROR_CAMERA_CLOSED, "Camera is not bound to a started lifecycle", null)));
            return;
        }
        final File file = outputFileOptions.getFile();
        final int width = previewView != null && previewView.getWidth() > 0 ? previewView.getWidth() : 480;
        final int height = previewView != null && previewView.getHeight() > 0 ? previewView.getHeight() : 640;
        final Calendar now = Calendar.getInstance();
        final Location place = lastLocation();
        Thread capture = new Thread(() -> {
            Bitmap shot = seen(width, height, now);
            try {
                if (file == null) throw new IOException("No output file");
                try (OutputStream out = new FileOutputStream(file)) {
                    if (!shot.compress(Bitmap.CompressFormat.JPEG, 95, out)) throw new IOException("Cannot encode the image");
                }
                ExifInterface exif = new ExifInterface(file.getPath());
                String time = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(now.getTime());
                exif.setAttribute(ExifInterface.TAG_DATETIME, time);
                exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, time);
                if (place != null) {
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, dms(place.getLatitude()));
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, place.getLatitude() < 0 ? "S" : "N");
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, dms(place.getLongitude()));
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, place.getLongitude() < 0 ? "W" : "E");
                }
                exif.saveAttributes();
                executor.execute(() -> imageSavedCallback.onImageSaved(new ImageCapture.OutputFileResults()));
            } catch (IOException e) {
                executor.execute(() -> imageSavedCallback.onError(new ImageCaptureException(
                        ImageCapture.ERROR_FILE_IO, "Failed to write " + file, e)));
            } finally {
                shot.recycle();
            }
        }, "CameraX-capture");
        capture.setDaemon(true);
        capture.start();
    }

    /** EXIF's degrees/minutes/seconds rationals of one coordinate. */
    private static String dms(double coordinate) {
        double a = Math.abs(coordinate);
        int degrees = (int) a, minutes = (int) ((a - degrees) * 60);
        long milliSeconds = Math.round(((a - degrees) * 60 - minutes) * 60000);
        return degrees + "/1," + minutes + "/1," + milliSeconds + "/1000";
    }

    /** The newest last known fix of the device's providers, if it has one and may be asked. */
    @Nullable
    private Location lastLocation() {
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location best = null;
        if (manager == null) return null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException e) {
                return null;
            }
        }
        return best;
    }

    /** The picture held in front of the camera, fitted into width x height, else the scene. */
    private static Bitmap seen(int width, int height, Calendar now) {
        String held = System.getProperty("camera");
        Bitmap picture = held == null ? null : BitmapFactory.decodeFile(held);
        if (picture == null) return scene(width, height, now);
        float s = Math.min(width / (float) picture.getWidth(), height / (float) picture.getHeight());
        return Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * s)), Math.max(1, Math.round(picture.getHeight() * s)), true);
    }

    private static Bitmap scene(int width, int height, Calendar now) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float minuteOfDay = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Brightest at noon, darkest at midnight; the hue drifts from green to blue through the day.
        float light = 0.25f + 0.7f * (float) Math.sin(Math.PI * minuteOfDay / 1440f);
        float hue = 160f + 60f * minuteOfDay / 1440f;
        int surface = Color.HSVToColor(new float[]{hue, 0.55f, light});
        int deep = Color.HSVToColor(new float[]{hue + 15f, 0.8f, light * 0.35f});
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, 0, 0, height, surface, deep, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setShader(null);
        paint.setColor(Color.HSVToColor(160, new float[]{50f, 0.2f, 1f}));
        float second = now.get(Calendar.SECOND) / 60f;
        canvas.drawCircle(width * (0.1f + 0.8f * second), height * 0.15f, Math.min(width, height) * 0.08f, paint);
        return bitmap;
    }
}
