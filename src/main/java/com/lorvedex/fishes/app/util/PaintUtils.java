/*
 * Drawing helpers: wrapping a string into lines that fit a width, building fill and stroke paints,
 * drawing outlined text, and finding the text size that fits a width or height. The size-fitting
 * methods measure through getRect and step the text size by one until the measured bounds cross
 * the limit. Several methods change the Paint they are given.
 */
package com.lorvedex.fishes.app.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

public class PaintUtils {
    static PaintUtils instance;

    public static PaintUtils getInstance() {
        if (instance == null) {
            instance = new PaintUtils();
        }
        return instance;
    }

    private String tag = "PaintUtils";

    /**
     * Splits str into lines no wider than maxWidth, using paint.breakText to count how many
     * characters fit from index. A newline found after a chunk's first character ends the line
     * there and is dropped. Lines cut at a space keep that space at their end.
     */
    public ArrayList<String> staticLayout(Paint paint, int maxWidth, String str) {
        ArrayList<String> lstStr = new ArrayList<String>();
        int length = str.length();
        float[] width = new float[1];
        int index = 0;
        int firstCount = 0;
        boolean first = true;
        while(index < length) {
            int count = paint.breakText(str, index, length, true, maxWidth, width);

            if (first) {
                firstCount = count;
                first = false;
            }

            int end = index + count;
            boolean isEnd = false;
            // The newline search covers only the fitted chunk, so a newline beyond the width limit
            // is handled on a later pass.
            int nEnter = str.substring(index,end).indexOf('\n');
            // The first line's character count is the reference. A line that fits at least as many
            // and does not reach the end of str breaks at its last space and keeps that space.
            // With no space, lastIndexOf is -1 and the whole chunk is used.
            if(firstCount <= count && end < length){//行宽不小于首行时在最后一个空格处断行
                count = str.substring(index,end).lastIndexOf(' ');
                isEnd = true;
            }
            if(nEnter > 0){//是否是换行符
                lstStr.add(str.substring(index, index + nEnter));
                index = index + nEnter + 1;
                continue;
            }
            else if(count > 0){
                if(isEnd){
                    lstStr.add(str.substring(index,index+count+1));
                    index = index + count + 1;
                }else {
                    lstStr.add(str.substring(index,index+count));
                    index = index + count;
                }
                continue;
            }
            lstStr.add(str.substring(index,end));
            index = end;
        }
        return  lstStr;
    }

    /**
     * 初始化一个字体
     */
    public Paint makeTextPaint(int color, float textSize) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        p.setColor(color);
        p.setTextSize(textSize);
        return p;
    }

    public Paint makeTextPaint(int color, float textSize, double alpha) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        p.setColor(color);
        p.setTextSize(textSize);
        // setAlpha runs after setColor because setColor also sets alpha from the color. alpha is a
        // 0 to 1 fraction; for example, 0.5 gives (int)127.5 = 127.
        p.setAlpha((int) (alpha * 255));
        return p;
    }

    /**
     * 描边文字
     *
     * @param paint
     * @param canvas
     * @param color1 描边颜色
     * @param color2 文字颜色
     * @param text
     * @param x
     * @param y
     * @param textSize
     */
    public void drawMiaoBian(Paint paint, Canvas canvas,
                             int color1, int color2, String text, float x, float y, float textSize) {
        // Draws the text eight times, offset by one pixel in color1, to form the outline, then
        // once unshifted in color2; that order keeps the outline behind the fill. The given paint
        // is left with color2 and textSize.
        paint.setColor(color1);// 描边颜色
        paint.setTextSize(textSize);
        canvas.drawText(text, x - 1, y, paint);// 左
        canvas.drawText(text, x + 1, y, paint);// 右
        canvas.drawText(text, x, y - 1, paint);// 上
        canvas.drawText(text, x, y + 1, paint);// 下
        canvas.drawText(text, x + 1, y + 1, paint);// 右下
        canvas.drawText(text, x - 1, y - 1, paint);// 左上
        canvas.drawText(text, x + 1, y - 1, paint);// 右上
        canvas.drawText(text, x - 1, y + 1, paint);// 左下
        paint.setColor(color2);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * 初始化一条线工具
     */
    public Paint makelinePaint(int color, float strokeWidth) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setColor(color);
        p.setStrokeJoin(Paint.Join.ROUND); // set the join to round you want
        p.setStrokeCap(Paint.Cap.ROUND); // set the paint cap to round too
        p.setStrokeWidth(strokeWidth); // set the width
        return p;
    }

    /**
     * 测量字符串宽度不超过maxWidth时的最大字体
     */
    public float paintSize(float maxWidth, String str) {
        int textSize = 1;
        Paint paint = makeTextPaint(Color.RED, textSize);

        // Starts at size 2 and grows until the bounds are wider than maxWidth, then returns one
        // less, the last size that fit. For example, if size 25 is the first too wide, 24 is
        // returned, and the result is never below 1.
        do {
            paint.setTextSize(++textSize);

        } while (!(getRect(paint, str).width() > maxWidth));
        return --textSize;
    }

    /**
     * 测量字符串高度不超过height时的最大字体
     */
    public float paintHSize(float height, String str) {
        int textSize = 1;
        Paint paint = makeTextPaint(Color.RED, textSize);

        do {
            paint.setTextSize(++textSize);
        } while (!(getRect(paint, str).height() > height));
        return --textSize;
    }

    /**
     * 按比例size缩放字符串宽度或者高度后适配的字体
     *
     * @param size 缩放比例
     * @param isV  true按高度，false按宽度
     */
    public float textSize(Paint paint, String str, float size, boolean isV) {
        Rect rect = getRect(paint, str);
        // The target is the current width or height times size, truncated; width 100 with size 1.5
        // gives 150.
        int viewpoint = (int) (size * (isV ? rect.height() : rect.width()));
        // For size >= 1 the text size grows until the bounds pass the target, and the last size
        // within it is returned. For a smaller size it shrinks until the bounds fall under the
        // target and returns the size just above, stopping at 1. The paint keeps the last size
        // tried.
        if (size >= 1) {
            do {
                paint.setTextSize(paint.getTextSize() + 1);
                rect = getRect(paint, str);
            } while (!((isV ? rect.height() : rect.width()) > viewpoint));
            return paint.getTextSize() - 1;
        } else {
            do {
                paint.setTextSize(paint.getTextSize() - 1);
                rect = getRect(paint, str);
                if ((isV ? rect.height() : rect.width()) < viewpoint) {
                    return paint.getTextSize() + 1;
                }
            } while (!(paint.getTextSize() <= 1));
            return paint.getTextSize();

        }
    }

    /**
     * 测量出字符串所在区域的大小
     *
     * @param paint
     * @param str
     * @return
     */
    public Rect getRect(Paint paint, String str) {
        Rect rect = new Rect();
        // getTextBounds gives the tight bounds of the drawn glyphs across the whole string, so the
        // width and height come from the glyphs rather than from the text's advance width.
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect;
    }

}
