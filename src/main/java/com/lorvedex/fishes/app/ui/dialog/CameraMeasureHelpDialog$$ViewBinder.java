/*
 * Binds the dialog's divider line and its cancel and OK text views by view id, and releases them
 * again on unbind. ButterKnife calls bind when the dialog is bound and unbind when it is torn
 * down.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvedex.fishes.app.R;

public class CameraMeasureHelpDialog$$ViewBinder<T extends com.lorvedex.fishes.app.ui.dialog.CameraMeasureHelpDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view must exist in the source layout. The two text views are also cast to TextView, so
     * a missing id or a wrong type fails at bind time.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.tvDialogCancel, "field 'tvDialogCancel'");
        target.tvDialogCancel = finder.castView(view, R.id.tvDialogCancel, "field 'tvDialogCancel'");
        view = finder.findRequiredView(source, R.id.tvDialogOk, "field 'tvDialogOk'");
        target.tvDialogOk = finder.castView(view, R.id.tvDialogOk, "field 'tvDialogOk'");
    }

    /**
     * Clears the bound fields so the dialog no longer holds its views.
     */
    @Override public void unbind(T target) {
        target.line = null;
        target.tvDialogCancel = null;
        target.tvDialogOk = null;
    }
}
