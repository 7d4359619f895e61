// Stand-in for androidx.databinding.ViewStubProxy under its shortened name g2.h_2 (also usable where
// the binding.BindingHolder spelling is expected).
package g2;

import android.view.ViewStub;

public class h_2 extends binding.BindingHolder {
    public h_2(ViewStub viewStub) {
        super(viewStub);
    }
}
