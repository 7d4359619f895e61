// Stand-in for androidx.viewbinding ViewBinding, the interface every data binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
