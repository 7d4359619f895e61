// Stand-in for androidx.databinding.ViewStubProxy under the spelling binding.BindingHolder.
package binding;

import android.view.ViewStub;

import androidx.databinding.ViewStubProxy;

public class BindingHolder extends ViewStubProxy {
    public BindingHolder(ViewStub viewStub) {
        super(viewStub);
    }
}
