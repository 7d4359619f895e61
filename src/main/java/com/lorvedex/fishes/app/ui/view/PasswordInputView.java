/*
 * Draws a six-slot code entry: it paints its own white background, six underlines with an extra
 * 50-pixel gap after the third slot, and each typed character centred above its slot. Every text
 * change reports the new length to an optional TextChangedListener and forces a redraw.
 */
package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.PaintUtils;

/**
 * 密码输入框控件
 */
public class PasswordInputView extends EditText {
    private int textLength;
    /**
     * Number of slots; the underline loop and the character spacing both divide the usable width
     * by it.
     */
    private int passwordLength=6;
    private final int defaultContMargin=5;
    private final int defaultSplitLineWidth=3;
    private Paint passwordPaint;
    private Paint borderPaint ;
    //Text 改变监听
    private TextChangedListener mListener;
    public void setTextChangedListener(TextChangedListener listener) {
        this.mListener = listener;
    }

    public interface TextChangedListener {
        void getStrLength(int length);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        passwordPaint= PaintUtils.getInstance().makeTextPaint(R.color.black,50f);
        borderPaint=PaintUtils.getInstance().makelinePaint(R.color.black,5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so EditText's own text is not painted and everything
        // visible comes from this method.
        int width = getWidth();
        final int height=getHeight();
        int translateXValue=50;
        // The 50-pixel gap is taken out of the width first so six slots plus the gap still fit; a
        // 650-pixel view gives 100-pixel slots.
        width=width-translateXValue;
        canvas.drawARGB(255, 255, 255, 255);
        borderPaint.setStrokeWidth(defaultSplitLineWidth);
        int useValue = 15;//横线两端限位值 比如1 表示每个横线离每个小伸有个1单元距离
        for (int x = 1; x < passwordLength + 1; x++) {
            float startX = (x - 1) * width / passwordLength;//x1
            float stopX = x * width / passwordLength;//x2
            // Slots four to six move right by the gap: with 100-pixel slots, slot 1 runs from 15
            // to 85 and slot 4 from 365 to 435.
            if (x > 3) {
                startX = startX + useValue+translateXValue;
                stopX = stopX - useValue+translateXValue;
                canvas.drawLine(startX, height, stopX, height, borderPaint);
            }else{
                startX = startX + useValue;
                stopX = stopX - useValue;
                canvas.drawLine(startX, height, stopX, height, borderPaint);
            }
        }
        float startY = height / 2;
        float baseLeft = width / passwordLength / 2;
        String text = getText().toString().trim();

        // The digit 8 is measured once and its box is used for every character, so all characters
        // share one width and baseline.
        Rect rect=PaintUtils.getInstance().getRect(passwordPaint, "8");//获取每个文字的面积

        startY=startY+rect.height()/2;
        for (int i = 0, length = text.length(); i < length;i++) {
            String ch=text.substring(i,(i+1));
            // With 100-pixel slots the first character starts at 50 less half the glyph width;
            // from the fourth character on, the same 50-pixel gap as the underlines is added.
            float mBaseLeft = (i * width / passwordLength)+baseLeft;
            mBaseLeft-=rect.width()/2;
            if(i>=3){
                mBaseLeft+=translateXValue;
            }
            canvas.drawText(ch, mBaseLeft, startY, passwordPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore,
                                 int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        String s = text.toString();
        textLength = s.length();
        if (null != mListener) {
            mListener.getStrLength(textLength);
        }
        invalidate();
    }
}
