// Stand-in for the uCrop fork's UCropActivity (working): shows the input image under a crop
// frame of the requested aspect ratio (dimmed outside), lets the user move and zoom it, and on
// "done" writes the cropped image (at most the requested size, JPEG) to the output Uri and
// returns RESULT_OK with that Uri and the image size; "cancel" or back returns RESULT_CANCELED.
// The options' frame (shown, width), grid (shown, width) and maximum scale multiplier apply.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * Hide-bottom-controls, free-style crop and options c..k are never read, so the frame cannot be
 * dragged and no tabs, rotation widgets or aspect-ratio choices appear.
 */
public class UCropActivity extends Activity {
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        cropView = new CropView(this);
        root.addView(cropView, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("✕");
        TextView done = button("✓");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1f));
        bar.addView(done, new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        setContentView(root);

        float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        if (x > 0 && y > 0) cropView.setTargetAspectRatio(x / y);
        cropView.setMaxResultImageSizeX(intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        cropView.setMaxResultImageSizeY(intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        cropView.setFrame(intent.getBooleanExtra(UCrop.Options.EXTRA_SHOW_CROP_FRAME, true),
                intent.getIntExtra(UCrop.Options.EXTRA_CROP_FRAME_STROKE_WIDTH, 0),
                intent.getBooleanExtra(UCrop.Options.EXTRA_SHOW_CROP_GRID, false),
                intent.getIntExtra(UCrop.Options.EXTRA_CROP_GRID_STROKE_WIDTH, 0));
        if (intent.hasExtra(UCrop.Options.EXTRA_MAX_SCALE_MULTIPLIER)) {
            cropView.setMaxScaleMultiplier(intent.getFloatExtra(UCrop.Options.EXTRA_MAX_SCALE_MULTIPLIER, 10f));
        }
        // Only the first entry, the scale tab's, is read (bit 1 scaling, bit 2 rotation), whereas
        // uCrop switches gestures with the tab selected.
        int[] gestures = intent.getIntArrayExtra(UCrop.EXTRA_ALLOWED_GESTURES);
        cropView.setScaleEnabled(gestures == null || (gestures[0] & 1) != 0);
        cropView.setRotateEnabled(gestures == null || (gestures[0] & 2) != 0);
        try {
            cropView.setImageUri(input, output);
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
            finish();
            return;
        }
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        done.setOnClickListener(v -> {
            done.setEnabled(false);
            // Format and quality are fixed at JPEG 90, uCrop's defaults, which the library's
            // compression options can change.
            cropView.s(Bitmap.CompressFormat.JPEG, 90, bitmap -> {
                if (bitmap == null) {
                    setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new IllegalStateException("Nothing to crop")));
                } else {
                    setResult(RESULT_OK, new Intent()
                            .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                            .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, bitmap.getWidth())
                            .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, bitmap.getHeight()));
                }
                finish();
            });
        });
    }

    private TextView button(String text) {
        TextView b = new TextView(this);
        b.setText(text);
        b.setTextColor(Color.WHITE);
        b.setTextSize(22);
        b.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        return b;
    }

    /** The crop image view with its dimmed surroundings and frame. */
    private static final class CropView extends GestureCropImageView {
        private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);

        CropView(Context context) {
            super(context);
            frame.setStyle(Paint.Style.STROKE);
            frame.setColor(Color.WHITE);
            frame.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
            grid.setStyle(Paint.Style.STROKE);
            grid.setColor(0x80FFFFFF);
            grid.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        }

        private final Paint grid = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean showFrame = true;
        private boolean showGrid;

        /** The options' frame and grid (widths in pixels; 0 keeps the default width). */
        void setFrame(boolean showFrame, int frameWidth, boolean showGrid, int gridWidth) {
            this.showFrame = showFrame;
            this.showGrid = showGrid;
            if (frameWidth > 0) frame.setStrokeWidth(frameWidth);
            if (gridWidth > 0) grid.setStrokeWidth(gridWidth);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.save();
            canvas.clipRect(mCropRect, Region.Op.DIFFERENCE);
            canvas.drawColor(0x8C000000);
            canvas.restore();
            if (showGrid) {
                for (int i = 1; i < 3; i++) {
                    float x = mCropRect.left + mCropRect.width() * i / 3f;
                    float y = mCropRect.top + mCropRect.height() * i / 3f;
                    canvas.drawLine(x, mCropRect.top, x, mCropRect.bottom, grid);
                    canvas.drawLine(mCropRect.left, y, mCropRect.right, y, grid);
                }
            }
            if (showFrame) canvas.drawRect(mCropRect, frame);
        }
    }
}
