// Stand-in for Fresco's com.facebook.drawee.drawable.ScalingUtils (Fresco is AAR-only): the scale types
// a drawee hierarchy draws its images with, each giving the transform that fits a child of a given
// size into the parent bounds.
package com.facebook.drawee.drawable;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Only FIT_XY, FIT_CENTER, CENTER_INSIDE and CENTER_CROP exist here, while the library also offers
 * others such as FOCUS_CROP and FIT_START. None of these four reads focusX or focusY. Each type
 * computes its scales from the parent and child sizes, then translates by offsets rounded to whole
 * pixels.
 */
public class ScalingUtils {
    public interface ScaleType {
        ScaleType FIT_XY = ScaleTypeFitXY.INSTANCE;
        ScaleType FIT_CENTER = ScaleTypeFitCenter.INSTANCE;
        ScaleType CENTER_INSIDE = ScaleTypeCenterInside.INSTANCE;
        ScaleType CENTER_CROP = ScaleTypeCenterCrop.INSTANCE;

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
}
