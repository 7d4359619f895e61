/*
 * Shows a local image scaled to the view width, lets the user mark a crop frame on it, and writes
 * the result as a JPEG into a cache directory. setImage loads and scales the picture into oldimage
 * and copies it into backimage, which onDraw paints. In trace mode a drag draws line segments onto
 * backimage and stretches a box around the touched points. Lifting the finger with a large enough
 * box switches to edit mode, where drawImage rebuilds a dimmed frame with handles from oldimage on
 * each draw and TouchEvent_Edit moves its sides. The frame edges x1, y1, x2, y2 are shared by
 * drawing, touch handling and cropping. saveImage crops to the frame or takes the whole image,
 * saves a half-size copy on a worker thread and reports through ImageShowEvent; setImage must come
 * before setStatus and saveImage, since both read oldimage.
 */
package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bilibili.boxing.utils.BoxingFileHelper;
import com.lorvedex.fishes.app.util.BitmapUtil;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShowAndCropImageView extends View {
    private final String TAG = "FishesApp ShowAndCropImageView";
    /**
     * Bitmap painted by onDraw; in trace mode segments pile up on it, in edit mode it is rebuilt
     * from oldimage on every draw.
     */
    private Bitmap backimage = null;
    /**
     * Scaled source image; crops and the image bounds used while dragging are read from it, and
     * setImage recycles and replaces it.
     */
    private Bitmap oldimage = null;
    private Paint paint = null;
    private Paint paint2 = null;
    private Paint paint1 = null;
    /**
     * Screen width in pixels: the target width for scaling and the right limit when dragging the
     * whole frame.
     */
    private int width = 0;
    /**
     * Screen height minus 200dp; getfullimage trims scaled images taller than this.
     */
    private int height = 0;
    private boolean isMove = false;
    private float startX = 0;
    private float startY = 0;
    private float clickX = 0;
    private float clickY = 0;
    private int x1 = 0;
    private int x2 = 0;
    private int y1 = 0;
    private int y2 = 0;
    /**
     * Set once a save has started; touches are then refused and saveImage only re-reports the
     * path, until setImage clears it.
     */
    private boolean isend = false;
    /**
     * Height of the last bitmap made by getfullimage, whether for the full image or for a crop.
     */
    private int nbitmapheight = 0;
    private ImageShowEvent showEvent;
    /**
     * Path of the last written JPEG; null after clearfile and until a background save finishes.
     */
    private String upfilepatch = null;
    private String cachePath = null;
    private boolean isedit = false;
    /**
     * Length in pixels of the handle marks and the least gap a dragged side keeps from the
     * opposite side; a traced box needs three times this, 120 pixels, in each direction.
     */
    private int framewidth = 40;
    /**
     * Index of the handle being dragged: 0 to 7 follow rectlist, 8 drags the whole frame, -1 none.
     */
    private int moveframe = 0;
    /**
     * Padding around each handle's hit rectangle; the 20 here is replaced by 10dp in init.
     */
    private int toucharea = 20;
    /**
     * Hit rectangles for the frame's corners and sides, recomputed from the frame on every
     * edit-mode draw.
     */
    private Rect rect_lelf_top;
    private Rect rect_right_top;
    private Rect rect_lelf_bottom;
    private Rect rect_right_bottom;
    private Rect rect_top;
    private Rect rect_lelf;
    private Rect rect_right;
    private Rect rect_bottom;
    private List<Rect> rectlist;

    /**
     * init reads the screen metrics and the cache directory, so the size limits follow the
     * display, not the layout.
     */
    public ShowAndCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Switches between trace mode and edit mode, and needs oldimage. The first call creates
     * paint2, paint1 and the hit rectangles, turns paint into a white 4-pixel outline and places a
     * default frame. Later calls restore the red 10-pixel paint when leaving edit mode, or reset
     * the frame when entering it.
     */
    public void setStatus(boolean isedit) {
        this.isedit = isedit;
        Loger.i(TAG, "oldimage.getHeight=" + oldimage.getHeight() + " height=" + height);
        if (paint2 == null) {
            initpaint();
            // Default frame is 30dp in from each side and spans 30% to 70% of the image height; a
            // 1080x900 image at 3x density gives x 90..990 and y 270..630.
            x1 = DensityUtils.dip2px(Global.CONTEXT, 30);
            x2 = width - x1;
            y1 = oldimage.getHeight() * 3 / 10;
            y2 = oldimage.getHeight() * 7 / 10;
            initrect();
        } else {
            if (!isedit) {
                paint.setColor(Color.RED);
                paint.setStrokeWidth(10);
            } else {
                x1 = DensityUtils.dip2px(Global.CONTEXT, 30);
                x2 = width - x1;
                y1 = oldimage.getHeight() * 3 / 10;
                y2 = oldimage.getHeight() * 7 / 10;
            }
        }
        invalidate();
    }

    /**
     * Only allocates the rectangles; drawImage fills in their coordinates.
     */
    private void initrect() {
        rect_lelf_top = new Rect();
        rect_right_top = new Rect();
        rect_lelf_bottom = new Rect();
        rect_right_bottom = new Rect();

        rect_top = new Rect();
        rect_lelf = new Rect();
        rect_right = new Rect();
        rect_bottom = new Rect();

        // list order defines the moveframe indices used in TouchEvent_Edit
        rectlist = new ArrayList<Rect>();
        // Corners come before sides, so where a corner and a side rectangle overlap, rectFrame
        // picks the corner.
        rectlist.add(rect_lelf_top);
        rectlist.add(rect_lelf_bottom);
        rectlist.add(rect_right_top);
        rectlist.add(rect_right_bottom);

        rectlist.add(rect_lelf);
        rectlist.add(rect_right);
        rectlist.add(rect_top);
        rectlist.add(rect_bottom);
    }


    /**
     * paint2 draws the thick white handle marks, paint1 the translucent dark fill outside the
     * frame, and the shared paint becomes the thin white frame outline. paint must already exist
     * from init.
     */
    private void initpaint() {
        paint2 = new Paint();
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setAntiAlias(true);
        paint2.setColor(Color.WHITE);
        paint2.setStrokeWidth(10);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);

        paint1 = new Paint();
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(Color.parseColor("#80000000"));
    }

    public void setEvent(ImageShowEvent showEvent) {
        this.showEvent = showEvent;
    }

    /**
     * toucharea becomes 10dp, and paint starts as the red 10-pixel stroke used for the trace. On a
     * 1920-pixel-high screen at 3x density, height is 1920 - 600 = 1320.
     */
    private void init(Context context) {
        toucharea = DensityUtils.dip2px(Global.CONTEXT, 10);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);

        paint.setStrokeWidth(10);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        int dp = DensityUtils.dip2px(Global.CONTEXT, 200);
        height = dm.heightPixels - dp;
        cachePath = BoxingFileHelper.getCacheDir(getContext());
    }

    /**
     * Nothing is drawn until setImage has produced backimage.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (backimage != null) {
            canvas.drawBitmap(drawImage(), 0, 0, null);
        }
    }

    /**
     * In edit mode the old backimage is recycled and replaced by a fresh copy of oldimage, so the
     * previous frame and dimming vanish. In trace mode backimage is kept, so each segment adds to
     * the earlier ones. The paint2 check covers entering edit mode by a drag before setStatus was
     * ever called.
     */
    private Bitmap drawImage() {
        if (isedit) {
            backimage.recycle();
            backimage = Bitmap.createBitmap(oldimage);
            if (paint2 == null) {
                initpaint();
                initrect();
            }
        }
        Canvas canvas = new Canvas(backimage);
        if (isedit) {
            Loger.i(TAG, "x1=" + x1 + ":y1=" + y1 + ":x2=" + x2 + ":y2=" + y2);
            // Each corner box covers the framewidth handle plus toucharea around it; with x1 = 90,
            // framewidth 40 and toucharea 30, rect_lelf_top spans x 60 to 160. Only this box is
            // clamped at 0.
            rect_lelf_top.left = x1 - toucharea > 0 ? x1 - toucharea : 0;
            rect_lelf_top.right = x1 + framewidth + toucharea;
            rect_lelf_top.top = y1 - toucharea > 0 ? y1 - toucharea : 0;
            rect_lelf_top.bottom = y1 + framewidth + toucharea;

            rect_right_top.left = x2 - framewidth - toucharea;
            rect_right_top.right = x2 + toucharea;
            rect_right_top.top = y1 - toucharea;
            rect_right_top.bottom = y1 + framewidth + toucharea;

            rect_right_bottom.left = x2 - framewidth - toucharea;
            rect_right_bottom.right = x2 + toucharea;
            rect_right_bottom.top = y2 - framewidth - toucharea;
            rect_right_bottom.bottom = y2 + toucharea;

            rect_lelf_bottom.left = x1 - toucharea;
            rect_lelf_bottom.right = x1 + framewidth + toucharea;
            rect_lelf_bottom.top = y2 - framewidth - toucharea;
            rect_lelf_bottom.bottom = y2 + toucharea;

            // Side boxes fill the span between the corner boxes, starting one pixel past their
            // edges.
            rect_lelf.left = x1 - toucharea;
            rect_lelf.right = x1 + toucharea;
            rect_lelf.top = y1 + framewidth + toucharea + 1;
            rect_lelf.bottom = y2 - framewidth - toucharea - 1;

            rect_right.left = x2 - framewidth - toucharea;
            rect_right.right = x2 + toucharea;
            rect_right.top = y1 + framewidth + toucharea + 1;
            rect_right.bottom = y2 - framewidth - toucharea - 1;

            rect_top.left = x1 + framewidth + toucharea + 1;
            rect_top.right = x2 - framewidth - toucharea - 1;
            rect_top.top = y1 - toucharea;
            rect_top.bottom = y1 + framewidth + toucharea;

            rect_bottom.left = x1 + framewidth + toucharea + 1;
            rect_bottom.right = x2 - framewidth - toucharea - 1;
            rect_bottom.top = y2 - toucharea;
            rect_bottom.bottom = y2 + framewidth + toucharea;


            // Four fills darken everything outside the frame: the full-width bands above and
            // below, then the strips left and right between y1 and y2.
            canvas.drawRect(0, 0, oldimage.getWidth(), y1, paint1);
            canvas.drawRect(0, y2, oldimage.getWidth(), oldimage.getHeight(), paint1);
            canvas.drawRect(0, y1, x1, y2, paint1);
            canvas.drawRect(x2, y1, oldimage.getWidth(), y2, paint1);
            canvas.drawRect(x1, y1, x2, y2, paint);
            // Each corner gets an L-shaped mark made of two framewidth-long strokes.
            canvas.drawLine(x1 - 5, y1, x1 + framewidth, y1, paint2);
            canvas.drawLine(x2 - framewidth, y1, x2 + 5, y1, paint2);
            canvas.drawLine(x1, y1, x1, y1 + framewidth, paint2);
            canvas.drawLine(x2, y1, x2, y1 + framewidth, paint2);

            canvas.drawLine(x1, y2, x1 + framewidth, y2, paint2);
            canvas.drawLine(x2 - framewidth, y2, x2, y2, paint2);
            canvas.drawLine(x1, y2 - framewidth, x1, y2 + 5, paint2);
            canvas.drawLine(x2, y2 - framewidth, x2, y2 + 5, paint2);

            // Mid-side ticks are centred on each side: with x1 = 90 and x2 = 990 the centre is
            // 540, so the top tick runs from 520 to 560.
            canvas.drawLine((x2 - x1) / 2 + x1 - framewidth / 2, y1,
                    x1 + (x2 - x1) / 2 + framewidth / 2, y1, paint2);
            canvas.drawLine((x2 - x1) / 2 + x1 - framewidth / 2, y2,
                    x1 + (x2 - x1) / 2 + framewidth / 2, y2, paint2);
            canvas.drawLine(x1, (y2 - y1) / 2 + y1 - framewidth / 2,
                    x1, y1 + (y2 - y1) / 2 + framewidth / 2, paint2);
            canvas.drawLine(x2, (y2 - y1) / 2 + y1 - framewidth / 2,
                    x2, y1 + (y2 - y1) / 2 + framewidth / 2, paint2);

        } else {
            // In trace mode a segment joins the previously drawn point to the current touch.
            if (isMove) {
                canvas.drawLine(startX, startY, clickX, clickY, paint);
            }
        }
        // The current touch becomes the start of the next segment; whole-frame dragging in
        // TouchEvent_Edit also measures its offset from this point.
        startX = clickX;
        startY = clickY;
        return backimage;
    }

    public int getBitmapHeight() {
        return nbitmapheight;
    }

    /**
     * Frees both bitmaps, empties the cache directory, then loads the file at patch, copies it as
     * ARGB_8888 and scales it. The view height is set to the scaled height, so the view needs
     * layout params from its parent first. Clearing isend re-enables touches and saving.
     */
    public void setImage(String patch) {
        if (backimage != null) {
            backimage.recycle();
            backimage = null;
        }
        if (oldimage != null) {
            oldimage.recycle();
            oldimage = null;
        }
        clearfile();
        oldimage = BitmapUtil.getLoacalBitmap(patch).copy(Bitmap.Config.ARGB_8888, true);
        oldimage = getfullimage(oldimage);
        Loger.i("showimageview", "patch=" + new File(patch).length());
        backimage = Bitmap.createBitmap(oldimage);
        isend = false;
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = backimage.getHeight();
        requestLayout();
        invalidate();
    }

    /**
     * Rotates bm into a new bitmap with width and height swapped, and recycles bm. After rotating
     * about the centre, MTRANS_X and MTRANS_Y hold where the source origin lands, and
     * postTranslate moves that point to the target. For 90 degrees the origin goes to (height, 0),
     * the new bitmap's top-right; for any other angle it goes to (height, width).
     */
    Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {
        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
        float targetX, targetY;
        if (orientationDegree == 90) {
            targetX = bm.getHeight();
            targetY = 0;
        } else {
            targetX = bm.getHeight();
            targetY = bm.getWidth();
        }

        final float[] values = new float[9];
        matrix.getValues(values);

        float x1 = values[Matrix.MTRANS_X];
        float y1 = values[Matrix.MTRANS_Y];

        matrix.postTranslate(targetX - x1, targetY - y1);

        Bitmap canvasBitmap = Bitmap.createBitmap(bm.getHeight(), bm.getWidth(), Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(bm, matrix, paint);
        bm.recycle();
        return canvasBitmap;
    }

    /**
     * Scales to the view width. If the scaled height is more than the usable height, rows are
     * trimmed from the top. Example: a 540x1200 image, width 1080 and height 1400 give scale 2.0
     * and a scaled height of 2400. That makes adjustedY = 250, so source rows 250 to 1199 are
     * kept. The input is recycled and nbitmapheight is recorded.
     */
    private Bitmap getfullimage(Bitmap oldbmp) {
        int width2 = oldbmp.getWidth();
        int height2 = oldbmp.getHeight();
        int adjustedY = 0;
        Matrix matrix = new Matrix();
        float scale = ((float) width / (float) width2);
        matrix.postScale(scale, scale);
        float scaleheight = ((float) height2) * scale;

        if (scaleheight > height) {
            adjustedY = (int) ((scaleheight - height) / 2 / scale);
        }
        // Only top rows are cut, so the result can still exceed height: in the example above, 950
        // kept rows become 1900 pixels against a limit of 1400.
        Bitmap bitmap = Bitmap.createBitmap(oldbmp, 0, adjustedY, width2, height2 - adjustedY, matrix, true);
        nbitmapheight = bitmap.getHeight();
        oldbmp.recycle();
        return bitmap;
    }

    /**
     * Crops oldimage to the frame and rescales the crop to the view width through getfullimage. x1
     * and y1 are clamped in place, a collapsed frame becomes at least 1 pixel each way, and a
     * frame past the right edge is cut at the image width. For example, frame x 90..990, y
     * 270..630 gives a 900x360 crop, scaled by 1.2 to 1080x432.
     */
    private Bitmap getBitmap() {
        if (x1 < 0) x1 = 0;
        if (y1 < 0) y1 = 0;
        int width = x2 - x1;
        int height = y2 - y1;
        if (width <= 0) {
            width = 1;
        }
        if (height <= 0) {
            height = 1;
        }
        if (x1 + width > oldimage.getWidth()) width = oldimage.getWidth() - x1;
        if (height > oldimage.getHeight()) height = oldimage.getHeight() - y1;
        Loger.i(TAG, "x1=" + x1 + ":y1=" + y1 + ":outWidth=" + width + ":outHeight=" + height);
        Bitmap newimage = Bitmap.createBitmap(oldimage, x1, y1, width, height);
        newimage = getfullimage(newimage);
        return newimage;
    }

    /**
     * Trace mode. Each event first widens the box to include the touch, and ACTION_DOWN then
     * collapses it to the touch point, so only the current gesture counts. On ACTION_UP a box
     * spanning 200x150 becomes the edit frame; 200x100 does not. Returning true keeps the rest of
     * the gesture coming.
     */
    private boolean TouchEvent(MotionEvent event) {
        if (clickX < x1) {
            x1 = (int) clickX;
        }
        if (clickX > x2) {
            x2 = (int) clickX;
        }
        if (clickY < y1) {
            y1 = (int) clickY;
        }
        if (clickY > y2) {
            y2 = (int) clickY;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isMove = false;
            startX = clickX;
            startY = clickY;
            x2 = (int) startX;
            x1 = (int) startX;
            y1 = (int) startY;
            y2 = (int) startY;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isMove = true;
            invalidate();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int height = y2 - y1;
            int width = x2 - x1;
            if ((height >= (framewidth) * 3 && width >= framewidth * 3)) {//框子调整的基本最小值
                isedit = true;
                isMove = false;
                invalidate();
            }

        }
        return true;
    }


    /**
     * Returns the index of the first rectangle containing the point, or -1. rectlist is created by
     * initrect, from setStatus or drawImage.
     */
    private int rectFrame(int x, int y) {
        int result = -1;
        for (int i = 0; i < rectlist.size(); i++) {
            if (rectlist.get(i).contains(x, y)) {
                result = i;
                break;
            }
        }
        return result;
    }


    /**
     * Edit mode. ACTION_DOWN picks a handle, or whole-frame dragging (8) when the touch is
     * strictly inside the frame. Elsewhere isMove stays false and false is returned, so the view
     * receives no more events of that gesture.
     */
    private boolean TouchEvent_Edit(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = clickX;
            startY = clickY;
            moveframe = rectFrame((int) startX, (int) startY);
            if (moveframe == -1) {
                if (clickX > x1 && clickX < x2) {
                    if (clickY > y1 && clickY < y2) {
                        isMove = true;
                        moveframe = 8;
                    } else {
                        isMove = false;
                    }
                } else {
                    isMove = false;
                }
            } else {
                isMove = true;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && isMove) {
            boolean showing = false;
            // Cases follow rectlist: 0 left-top, 1 left-bottom, 2 right-top, 3 right-bottom, 4
            // left, 5 right, 6 top, 7 bottom. A move counts only while the dragged side stays more
            // than framewidth from the opposite side; with x2 = 990 the left edge can only move
            // below 950.
            switch (moveframe) {
                case 0:
                    if ((int) clickX < x2 - framewidth
                            && (int) clickY < y2 - framewidth) {
                        x1 = (int) clickX;
                        y1 = (int) clickY;
                        showing = true;
                    }
                    break;
                case 1:
                    if ((int) clickX < x2 - framewidth
                            && (int) clickY > y1 + framewidth) {
                        x1 = (int) clickX;
                        y2 = (int) clickY;
                        showing = true;
                    }
                    break;
                case 2:
                    if ((int) clickX > x1 + framewidth
                            && (int) clickY < y2 - framewidth) {
                        x2 = (int) clickX;
                        y1 = (int) clickY;
                        showing = true;
                    }
                    break;
                case 3:
                    if ((int) clickX > x1 + framewidth
                            && (int) clickY > y1 + framewidth) {
                        x2 = (int) clickX;
                        y2 = (int) clickY;
                        showing = true;
                    }
                    break;
                case 4:
                    if ((int) clickX < x2 - framewidth) {
                        x1 = (int) clickX;
                        showing = true;
                    }
                    break;
                case 5:
                    if ((int) clickX > x1 + framewidth) {
                        x2 = (int) clickX;
                        showing = true;
                    }
                    break;
                case 6:
                    if ((int) clickY < y2 - framewidth) {
                        y1 = (int) clickY;
                        showing = true;
                    }
                    break;
                case 7:
                    if ((int) clickY > y1 + framewidth) {
                        y2 = (int) clickY;
                        showing = true;
                    }
                    break;
                case 8:
                    // drag the whole frame
                    int x = (int) (clickX - startX);
                    int y = (int) (clickY - startY);
                    if (x2 + x > width || x1 + x < 0 || y1 + y < 0 || y2 + y > oldimage.getHeight()) {
                        startX = clickX;
                        startY = clickY;
                    } else {
                        x1 += x;
                        x2 += x;
                        y2 += y;
                        y1 += y;
                        showing = true;
                    }
            }
            if (showing) {
                // Only the vertical limits are clamped here; getBitmap clamps the horizontal ones
                // when cropping.
                if (y1 < 0) y1 = 0;
                if (y2 > oldimage.getHeight()) y2 = oldimage.getHeight();
                invalidate();
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isMove = false;
            return true;
        }
        // Mid-drag, true keeps events coming; after an ignored ACTION_DOWN, false stops them.
        return isMove;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once a save has started, touches go unhandled.
        if (isend) return false;
        // drawImage reads these coordinates as well as the mode handlers.
        clickX = event.getX();
        clickY = event.getY();
        if (!isedit) {
            return TouchEvent(event);
        } else {
            return TouchEvent_Edit(event);
        }
    }

    /**
     * Recycles and drops both bitmaps; onDraw then draws nothing, and setImage is needed before
     * further use.
     */
    public void destory() {
        if (backimage != null) {
            backimage.recycle();
        }
        if (oldimage != null) {
            oldimage.recycle();
        }
        backimage = null;
        oldimage = null;

    }

    /**
     * In edit mode the displayed bitmap is recycled and replaced by the cropped, rescaled frame,
     * edit mode ends, and that crop is saved. In trace mode the whole scaled image, without the
     * trace, is saved. Later calls only pass upfilepatch to onConfirm, which stays null until the
     * background write finishes. setEvent must be called first.
     */
    public void saveImage() {
        if (!isend) {
            if (isedit) {
                backimage.recycle();
                isMove = false;
                isend = true;
                isedit = false;
                backimage = getBitmap();
                invalidate();
                saveImage(backimage);
            } else {
                saveImage(oldimage);
            }
        } else {
            showEvent.onConfirm(upfilepatch);
        }
    }

    /**
     * Deletes every file in the cache directory and forgets the last saved path; runs when a new
     * image is set and before each write.
     */
    private void clearfile() {
        File workdir = new File(cachePath);
        File[] files = workdir.listFiles();
        for (File file : files) {
            file.delete();
        }
        upfilepatch = null;
    }

    /**
     * The save runs on a new thread, so onConfirm and onCancel are called off the UI thread. The
     * image is halved in each dimension, for example 1080x900 becomes 540x450. It is written at
     * JPEG quality 100 under a millisecond timestamp name. If an IOException is thrown, onCancel
     * is called.
     */
    private void saveImage(final Bitmap imag) {
        // isend is set before the thread starts, so touches stop at once and a repeated saveImage
        // call only re-reports the path.
        isend = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The previous output is removed on the worker thread before the new file is
                // written.
                clearfile();
                String format = cachePath + File.separator + "%s.jpg";
                if (TextUtils.isEmpty(cachePath)) {
                    showEvent.onCancel();
                    return;
                }
                String path = String.format(format, System.currentTimeMillis());
                try {
                    Matrix matrix = new Matrix();
                    matrix.setScale(0.5f, 0.5f);
                    Bitmap compressimg = Bitmap.createBitmap(imag, 0, 0, imag.getWidth(), imag.getHeight(), matrix, true);
                    FileOutputStream out = new FileOutputStream(new File(path));
                    // close runs in finally, so the file is released even when compress or flush
                    // throws.
                    try {
                        compressimg.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    // imag itself is not recycled; in edit mode it is backimage, which onDraw
                    // still draws.
                    upfilepatch = path;
                    compressimg.recycle();
                    showEvent.onConfirm(upfilepatch);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    showEvent.onCancel();
                } catch (IOException e) {
                    e.printStackTrace();
                    showEvent.onCancel();
                }
            }
        }).start();
    }

    /**
     * onConfirm receives the written JPEG path; onCancel runs when there is no cache directory or
     * writing fails. The repeat onConfirm from saveImage comes on the caller's thread.
     */
    public interface ImageShowEvent {
        void onConfirm(String path);

        void onCancel();
    }
}
