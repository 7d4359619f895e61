// Stand-in for androidx.core.view.ViewGroupKt under its shortened name Z1.l0_2: a(group, i) = get.
package Z1;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

public final class l0_2 {
    private l0_2() {
    }

    public static View a(ViewGroup group, int index) {
        return ViewGroupKt.get(group, index);
    }
}
