// Stand-in for com.google.android.material.imageview.ShapeableImageView (Material Components, an
// AAR-only library): an ImageView clipped to its ShapeAppearanceModel's rounded shape, with an
// optional stroke round it.
package com.google.android.material.imageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeableImageView extends ImageView {
    private ShapeAppearanceModel mShape = ShapeAppearanceModel.builder().build();
    private final Paint mStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mStrokeWidth;
    private ColorStateList mStrokeColor;

    public ShapeableImageView(Context context) {
        this(context, null);
    }

    public ShapeableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No XML attributes are read, so shape, stroke width and stroke color come only from the
     * setters, while Material's view reads them from the layout; clipping here is one outline
     * round rect with a single radius for every corner.
     */
    public ShapeableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mStroke.setStyle(Paint.Style.STROKE);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mShape.getCornerRadius(view.getWidth(), view.getHeight()));
            }
        });
        setClipToOutline(true);
    }

    public ShapeAppearanceModel getShapeAppearanceModel() {
        return mShape;
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        mShape = model;
        invalidateOutline();
        invalidate();
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeWidthResource(int strokeWidthResourceId) {
        setStrokeWidth(getResources().getDimension(strokeWidthResourceId));
    }

    public ColorStateList getStrokeColor() {
        return mStrokeColor;
    }

    public void setStrokeColor(ColorStateList strokeColor) {
        mStrokeColor = strokeColor;
        invalidate();
    }

    public void setStrokeColorResource(int strokeColorResourceId) {
        setStrokeColor(getContext().getColorStateList(strokeColorResourceId));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStrokeWidth <= 0 || mStrokeColor == null) return;
        mStroke.setStrokeWidth(mStrokeWidth);
        mStroke.setColor(mStrokeColor.getColorForState(getDrawableState(), mStrokeColor.getDefaultColor()));
        float half = mStrokeWidth / 2f;
        float r = mShape.getCornerRadius(getWidth(), getHeight());
        canvas.drawRoundRect(new RectF(half, half, getWidth() - half, getHeight() - half), r, r, mStroke);
    }
}
