// Stand-in for Fresco's com.facebook.drawee.drawable.ScalingUtils (Fresco is AAR-only): the scale types
// a drawee hierarchy draws its images with, each giving the transform that fits a child of a given
// size into the parent bounds.
package com.facebook.drawee.drawable;

import android.graphics.Matrix;
import android.graphics.Rect;

public class ScalingUtils {
    public interface ScaleType {
        ScaleType FIT_XY = ScaleTypeFitXY.INSTANCE;
        ScaleType FIT_X = ScaleTypeFitX.INSTANCE;
        ScaleType FIT_Y = ScaleTypeFitY.INSTANCE;
        ScaleType FIT_START = ScaleTypeFitStart.INSTANCE;
        ScaleType FIT_CENTER = ScaleTypeFitCenter.INSTANCE;
        ScaleType FIT_END = ScaleTypeFitEnd.INSTANCE;
        ScaleType CENTER = ScaleTypeCenter.INSTANCE;
        ScaleType CENTER_INSIDE = ScaleTypeCenterInside.INSTANCE;
        ScaleType CENTER_CROP = ScaleTypeCenterCrop.INSTANCE;
        ScaleType FOCUS_CROP = ScaleTypeFocusCrop.INSTANCE;
        ScaleType FIT_BOTTOM_START = ScaleTypeFitBottomStart.INSTANCE;

        Matrix getTransform(Matrix outTransform, Rect parentBounds, int childWidth, int childHeight,
                            float focusX, float focusY);
    }

    public abstract static class AbstractScaleType implements ScaleType {
        @Override
        public Matrix getTransform(Matrix outTransform, Rect parentBounds, int childWidth, int childHeight,
                                   float focusX, float focusY) {
            float sX = (float) parentBounds.width() / (float) childWidth;
            float sY = (float) parentBounds.height() / (float) childHeight;
            getTransformImpl(outTransform, parentBounds, childWidth, childHeight, focusX, focusY, sX, sY);
            return outTransform;
        }

        public abstract void getTransformImpl(Matrix outTransform, Rect parentRect, int childWidth, int childHeight,
                                              float focusX, float focusY, float scaleX, float scaleY);
    }

    private static class ScaleTypeFitXY extends AbstractScaleType {
        static final ScaleType INSTANCE = new ScaleTypeFitXY();

        @Override
        public void getTransformImpl(Matrix m, Rect p, int cw, int ch, float fx, float fy, float sX, float sY) {
            m.setScale(sX, sY);
            m.postTranslate((int) (p.left + 0.5f), (int) (p.top + 0.5f));
        }

        @Override
        public String toString() {
            return "fit_xy";
        }
    }

    private static class ScaleTypeFitX extends AbstractScaleType {
        static final ScaleType INSTANCE = new ScaleTypeFitX();

        @Override
        public void getTransformImpl(Matrix m, Rect p, int cw, int ch, float fx, float fy, float sX, float sY) {
            float dy = p.top + (p.height() - ch * sX) * 0.5f;
            m.setScale(sX, sX);
            m.postTranslate((int) (p.left + 0.5f), (int) (dy + 0.5f));
        }

        @Override
        public String toString() {
            return "fit_x";
        }
    }

    private static class ScaleTypeFitY extends AbstractScaleType {
        static final ScaleType INSTANCE = new ScaleTypeFitY();

        @Override
        public void getTransformImpl(Matrix m, Rect p, int cw, int ch, float fx, float fy, float sX, float sY) {
            float dx = p.left + (p.width() - cw * sY) * 0.5f;
            m.setScale(sY, sY);
            m.postTranslate((int) (dx + 0.5f), (int) (p.top + 0.5f));
        }

        @Override
        public String toString() {
            return "fit_y";
        }
    }

    private static class ScaleTypeFitStart extends AbstractScaleType {
        static final ScaleType INSTANCE = new ScaleTypeFitStart();

        @Override
        public void getTransformImpl(Matrix m, Rect p, int cw, int ch, float fx, float fy, float sX, float sY) {
            float s = Math.min(sX, sY);
            m.setScale(s, s);
            m.postTranslate((int) (p.left + 0.5f), (int) (p.top + 0.5f));
        }

        @Override
        public String toString() {
            return "fit_start";
        }
    }

    private static class ScaleTypeFitBottomStart extends AbstractScaleType {
        static final ScaleType INSTANCE = new ScaleTypeFitBottomStart();

        @Override
        public void getTransformImpl(Matrix m, Rect p, int cw, int ch, float fx, float fy, float sX, float sY) {
            float s = Math.min(sX, sY);
            float dy = p.top + (p.height() - ch * s);
            m.setScale(s, s);
            m.postTranslate((int) (p.left + 0.5f), (int) (dy + 0.5f));
        }

        @Override
        public String toString() {
            return "fit_bottom_start";
        }
    }

    private static class ScaleTypeFitCenter extends AbstractScaleType {
        static final ScaleType INSTANCE = new ScaleTypeFitCenter();

        @Override
        public void getTransformImpl(Matrix m, Rect p, int cw, int ch, float fx, float fy, float sX, float sY) {
            float s = Math.min(sX, sY);
            float dx = p.left + (p.width() - cw * s) * 0.5f;
            float dy = p.top + (p.height() - ch * s) * 0.5f;
            m.setScale(s, s);
            m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        }

        @Override
        public String toString() {
            return "fit_center";
        }
    }

    private static class ScaleTypeFitEnd extends AbstractScaleType {
        static final ScaleType INSTANCE = new ScaleTypeFitEnd();

        @Override
        public void getTransformImpl(Matrix m, Rect p, int cw, int ch, float fx, float fy, float sX, float sY) {
            float s = Math.min(sX, sY);
            float dx = p.left + (p.width() - cw * s);
            float dy = p.top + (p.height() - ch * s);
            m.setScale(s, s);
            m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        }

        @Override
        public String toString() {
            return "fit_end";
        }
    }

    private static class ScaleTypeCenter extends AbstractScaleType {
        static final ScaleType INSTANCE = new ScaleTypeCenter();

        @Override
        public void getTransformImpl(Matrix m, Rect p, int cw, int ch, float fx, float fy, float sX, float sY) {
            float dx = p.left + (p.width() - cw) * 0.5f;
            float dy = p.top + (p.height() - ch) * 0.5f;
            m.setTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        }

        @Override
        public String toString() {
            return "center";
        }
    }

    private static class ScaleTypeCenterInside extends AbstractScaleType {
        static final ScaleType INSTANCE = new ScaleTypeCenterInside();

        @Override
        public void getTransformImpl(Matrix m, Rect p, int cw, int ch, float fx, float fy, float sX, float sY) {
            float s = Math.min(Math.min(sX, sY), 1.0f);
            float dx = p.left + (p.width() - cw * s) * 0.5f;
            float dy = p.top + (p.height() - ch * s) * 0.5f;
            m.setScale(s, s);
            m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        }

        @Override
        public String toString() {
            return "center_inside";
        }
    }

    private static class ScaleTypeCenterCrop extends AbstractScaleType {
        static final ScaleType INSTANCE = new ScaleTypeCenterCrop();

        @Override
        public void getTransformImpl(Matrix m, Rect p, int cw, int ch, float fx, float fy, float sX, float sY) {
            float s, dx, dy;
            if (sY > sX) {
                s = sY;
                dx = p.left + (p.width() - cw * s) * 0.5f;
                dy = p.top;
            } else {
                s = sX;
                dx = p.left;
                dy = p.top + (p.height() - ch * s) * 0.5f;
            }
            m.setScale(s, s);
            m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        }

        @Override
        public String toString() {
            return "center_crop";
        }
    }

    private static class ScaleTypeFocusCrop extends AbstractScaleType {
        static final ScaleType INSTANCE = new ScaleTypeFocusCrop();

        @Override
        public void getTransformImpl(Matrix m, Rect p, int cw, int ch, float fx, float fy, float sX, float sY) {
            float s, dx, dy;
            if (sY > sX) {
                s = sY;
                dx = p.width() * 0.5f - cw * s * fx;
                dx = p.left + Math.max(Math.min(dx, 0), p.width() - cw * s);
                dy = p.top;
            } else {
                s = sX;
                dx = p.left;
                dy = p.height() * 0.5f - ch * s * fy;
                dy = p.top + Math.max(Math.min(dy, 0), p.height() - ch * s);
            }
            m.setScale(s, s);
            m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        }

        @Override
        public String toString() {
            return "focus_crop";
        }
    }
}
