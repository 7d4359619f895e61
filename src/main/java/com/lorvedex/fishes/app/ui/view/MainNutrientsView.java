/*
 * Draws a nutrition summary for one FishItemDescBean: three ring gauges side by side for heat, fat
 * and protein, then a list of rows for each mineral or vitamin whose value is above zero. Each row
 * holds a label on the left, the amount on the right and a dotted leader line between them. Width
 * comes from the screen width, and the height is worked out in the first onDraw from how many rows
 * were drawn, then handed to onMeasure through requestLayout. Nothing is drawn until setData
 * supplies a bean.
 */
package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemDescBean;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Loger;

public class MainNutrientsView extends View {
    private int height = 0;
    private int width = 0;
    /**
     * Diameter of each ring gauge, one fifth of the view width.
     */
    private float ciclew = 0;
    /**
     * Gap in pixels used above the rings and between list rows, and as padding around the dotted
     * lines.
     */
    private float topmar = 0;
    private Paint paint;
    private Paint textpaint;
    private Context context;
    private int textsize = 0;
    private Paint dottedPaint;
    /**
     * Stroke width of the dotted line, also used to shift the line slightly below the middle of
     * the text.
     */
    private int dotw = 0;

    public MainNutrientsView(Context context) {
        super(context);
        init(context);
    }

    public MainNutrientsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainNutrientsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MainNutrientsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private FishItemDescBean data;

    public void setData(FishItemDescBean data) {
        this.data = data;
        // postInvalidate lets the data be set from any thread and redraws on the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null)
            return;
        float start = 0;
        float ct = 0;
        // The view splits its width into three columns; each ring is centred at width / 6 within
        // its column, e.g. for a 1000 px width at about 167, 500 and 833 px.
        String text = data.getData().getHeat() + "cal";

        paint.setColor(Color.parseColor("#999999"));
        // A grey full circle is the track; the purple arc drawn next over it shows the share.
        canvas.drawCircle(width / 3f / 2, ciclew / 2f + topmar, ciclew / 2, paint);


        paint.setColor(Color.parseColor("#8650d2"));

        // The arc starts at 270 degrees, the top of the circle, and sweeps clockwise by heat /
        // circle of a full turn, e.g. heat 100 with circle 400 gives 90 degrees.
        canvas.drawArc(width / 3f / 2 - ciclew / 2 , topmar , width / 3f / 2 + ciclew / 2, ciclew / 2 * 2f+topmar, 270f, (float) data.getData().getHeat() * 360f / data.getData().getCircle(), false, paint);


        // The amount's baseline is the ring's centre, and the label is drawn one text size lower,
        // so both sit near the middle of the ring.
        canvas.drawText(text, width / 3f / 2 - textpaint.measureText(text) / 2, ciclew / 2 + topmar, textpaint);


        canvas.drawText("热量", width / 3f / 2 - textpaint.measureText("热量") / 2, ciclew / 2 + topmar + this.textsize, textpaint);


        text = data.getData().getFat() + "g";
        // Fat and protein are both scaled against the bean's standard value rather than its circle
        // value.
        ct = (float) data.getData().getFat() * 360f / data.getData().getStandard();
        paint.setColor(Color.parseColor("#999999"));
        canvas.drawCircle(width / 3f + (width / 3f) / 2f, ciclew / 2f + topmar, ciclew / 2, paint);


        paint.setColor(Color.parseColor("#8650d2"));

        canvas.drawArc(width / 3f + (width / 3f) / 2f - ciclew / 2f, topmar, width / 3f + (width / 3f) / 2f + ciclew / 2f, ciclew / 2 * 2f + topmar, 270f, ct, false, paint);


        canvas.drawText(text, width / 3f + (width / 3f) / 2f - textpaint.measureText(text) / 2, topmar + (ciclew / 2f), textpaint);

        canvas.drawText("脂肪", width / 3f + (width / 3f) / 2 - textpaint.measureText("脂肪") / 2, topmar + ciclew / 2 + textsize, textpaint);


        text = data.getData().getProtein() + "g";
        ct = (float) data.getData().getProtein() * 360f / data.getData().getStandard();
        paint.setColor(Color.parseColor("#999999"));
        canvas.drawCircle(width * 2 / 3f + (width / 3f) / 2f, ciclew / 2f + topmar, ciclew / 2, paint);


        paint.setColor(Color.parseColor("#8650d2"));

        canvas.drawArc(width * 2 / 3f + (width / 3f) / 2f - ciclew / 2f, topmar, width * 2 / 3f + (width / 3f) / 2f + ciclew / 2f, ciclew / 2 * 2f + topmar, 270f, ct, false, paint);


        canvas.drawText(text, width * 2 / 3f + (width / 3f) / 2f - textpaint.measureText(text) / 2, topmar + ciclew / 2f, textpaint);

        canvas.drawText("蛋白质", width * 2 / 3f + (width / 3f) / 2f - textpaint.measureText("蛋白质") / 2, topmar + ciclew / 2f + textsize, textpaint);


        float tw = 0;
        // The list begins below the rings: one ring diameter plus a gap above and below.
        start=ciclew+topmar*2;
        // The dotted line starts one gap after the label column, whose width is taken from the
        // label 维生素B1 since the labels begin at ciclew / 2.
        tw = textpaint.measureText("维生素B1")+topmar+ciclew/2;
        // The dotted line ends one gap before a column of the same width at the right edge, where
        // the amounts are right-aligned.
        float ww = width - ciclew / 2-textpaint.measureText("维生素B1")-topmar;


        // Each present row first moves start down by one text size plus a gap, then draws its text
        // with the baseline at start + textsize.
        if (data.getData().getCholesterol() > 0) {
            start += this.topmar;

            canvas.drawText("胆固醇", ciclew / 2, start + textsize, textpaint);
            text = data.getData().getCholesterol() + "mg";
            canvas.drawText(text, width - ciclew / 2 - textpaint.measureText(text), start + textsize, textpaint);
            // The line sits at about mid-height of the text row, pushed down by the dash stroke
            // width.
            canvas.drawLine(tw, start + textsize / 2 + dotw, ww, start + textsize / 2 + dotw, dottedPaint);
        } else {
            // Cholesterol's first step is only a gap, while later rows add a text size too;
            // subtracting textsize here means whichever row comes first still lands one gap below
            // the rings.
            start -= textsize;
        }

        if (data.getData().getVitamin() > 0) {
            start += textsize + this.topmar;

            canvas.drawText("维生素", ciclew / 2, start + textsize, textpaint);
            text = data.getData().getVitamin() + "mg";
            canvas.drawText(text, width - ciclew / 2 - textpaint.measureText(text), start + textsize, textpaint);
            canvas.drawLine(tw, start + textsize / 2 + dotw, ww, start + textsize / 2 + dotw, dottedPaint);
        }


        if (data.getData().getVb1() > 0) {
            start += textsize + this.topmar;

            canvas.drawText("维生素B1", ciclew / 2, start + textsize, textpaint);
            text = data.getData().getVb1() + "mg";
            canvas.drawText(text, width - ciclew / 2 - textpaint.measureText(text), start + textsize, textpaint);
            canvas.drawLine(tw, start + textsize / 2 + dotw, ww, start + textsize / 2 + dotw, dottedPaint);
        }
        if (data.getData().getVb3() > 0) {
            start += textsize + this.topmar;

            canvas.drawText("维生素B3", ciclew / 2, start + textsize, textpaint);
            text = data.getData().getVb3() + "mg";
            canvas.drawText(text, width - ciclew / 2 - textpaint.measureText(text), start + textsize, textpaint);
            canvas.drawLine(tw, start + textsize / 2 + dotw, ww, start + textsize / 2 + dotw, dottedPaint);
        }
        if (data.getData().getVc() > 0) {
            start += textsize + this.topmar;

            canvas.drawText("维生素C", ciclew / 2, start + textsize, textpaint);
            text = data.getData().getVc() + "mg";
            canvas.drawText(text, width - ciclew / 2 - textpaint.measureText(text), start + textsize, textpaint);
            canvas.drawLine(tw, start + textsize / 2 + dotw, ww, start + textsize / 2 + dotw, dottedPaint);
        }
        if (data.getData().getNa() > 0) {
            start += textsize + this.topmar;

            canvas.drawText("钠", ciclew / 2, start + textsize, textpaint);
            text = data.getData().getNa() + "mg";
            canvas.drawText(text, width - ciclew / 2 - textpaint.measureText(text), start + textsize, textpaint);
            canvas.drawLine(tw, start + textsize / 2 + dotw, ww, start + textsize / 2 + dotw, dottedPaint);
        }
        if (data.getData().getCa() > 0) {
            start += textsize + this.topmar;

            canvas.drawText("钙", ciclew / 2, start + textsize, textpaint);
            text = data.getData().getCa() + "mg";
            canvas.drawText(text, width - ciclew / 2 - textpaint.measureText(text), start + textsize, textpaint);
            canvas.drawLine(tw, start + textsize / 2 + dotw, ww, start + textsize / 2 + dotw, dottedPaint);
        }
        if (data.getData().getFe() > 0) {
            start += textsize + this.topmar;

            canvas.drawText("铁", ciclew / 2, start + textsize, textpaint);
            text = data.getData().getFe() + "mg";
            canvas.drawText(text, width - ciclew / 2 - textpaint.measureText(text), start + textsize, textpaint);
            canvas.drawLine(tw, start + textsize / 2 + dotw, ww, start + textsize / 2 + dotw, dottedPaint);
        }
        if (data.getData().getPot() > 0) {
            start += textsize + this.topmar;

            canvas.drawText("钾", ciclew / 2, start + textsize, textpaint);
            text = data.getData().getPot() + "mg";
            canvas.drawText(text, width - ciclew / 2 - textpaint.measureText(text), start + textsize, textpaint);
            canvas.drawLine(tw, start + textsize / 2 + dotw, ww, start + textsize / 2 + dotw, dottedPaint);
        }
        // The height is fixed once, from the first draw with data: the last row's position plus
        // two text sizes. Later data with a different number of rows keeps that height.
        if (height == 0) {
            height = (int) (start + textsize * 2);
            // requestLayout makes onMeasure run again so the new height takes effect.
            requestLayout();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever the parent offered with the sizes this view works out itself; before
        // the first draw with data the height is still 0.
        setMeasuredDimension(width, height);
        Loger.i("MainNutrientsView","height="+height);
    }


    private void init(Context context) {
        this.context = context;
        this.topmar = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        // The view assumes it spans the screen width minus 40dp of margins, e.g. a 1080 px screen
        // at 3x density gives 960 px.
        this.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context, 40);
        // width / 5 is integer division before the result is stored as a float, e.g. 962 gives
        // 192.
        this.ciclew = width / 5;
        this.textpaint = new Paint();
        this.textsize = context.getResources().getDimensionPixelSize(R.dimen.dp_12);
        textpaint.setTextSize(textsize);
        textpaint.setColor(Color.parseColor("#333333"));

        paint = new Paint();
        paint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_5));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);


        dottedPaint = new Paint();
        this.dotw = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        dottedPaint.setStrokeWidth(dotw);
        dottedPaint.setAntiAlias(true);
        dottedPaint.setStyle(Paint.Style.STROKE);
        dottedPaint.setColor(Color.parseColor("#333333"));

        // Dashes of 5 px on and 5 px off, starting 1 px into the pattern.
        DashPathEffect tEffects = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        dottedPaint.setPathEffect(tEffects);
    }
}
