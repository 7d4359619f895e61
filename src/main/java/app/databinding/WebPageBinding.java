/*
 * Abstract binding for a page with a WebView and a nested LinearConstraintBinding for an included
 * toolbar, both stored once by the constructor in final fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {

    public final LinearConstraintBinding toolbarInclude;

    public final WebView webView;

    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearConstraintBinding toolbarInclude, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.webView = webView;
    }
}
