/*
 * Declares the graphic_captcha binding, whose one view is the captcha widget, and creates it
 * through DataBindingUtil; the one-argument inflate passes a null parent and does not attach.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.callezo.captcha.widget.CaptchaView;
import com.lorvedex.fishes.app.R;

/**
 * Binding of graphic_captcha: the slider captcha view.
 */
public abstract class GraphicCaptchaBinding extends androidx.databinding.ViewDataBinding {

    public final CaptchaView captchaView;

    /**
     * captchaView is the view the subclass found at slot 1 of the mapped layout.
     */
    protected GraphicCaptchaBinding(Object bindingComponent, View root, int localFieldCount, CaptchaView captchaView) {
        super(bindingComponent, root, localFieldCount);
        this.captchaView = captchaView;
    }

    public static GraphicCaptchaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.graphic_captcha, parent, attachToParent);
    }

    public static GraphicCaptchaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
