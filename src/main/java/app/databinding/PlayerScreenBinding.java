/*
 * Builds a concrete binding for the PlayerControlsBinding layout with no included layouts, since
 * includes is null. The root-only constructor passes eleven slots and the id table to v(...); the
 * array constructor casts slots 1 to 10 into PlayerControlsBinding's parameters, keeps slot 0 as
 * rootLayout10, then calls C(root) and s(). dirtyFlags is set by s(), cleared by h() and tested by
 * q(), each under synchronized(this), and with no include none of them forwards anywhere.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.LegacyPlayerControlView;
import androidx.media3.ui.PlayerView;

import com.lorvedex.fishes.app.R;

public class PlayerScreenBinding extends PlayerControlsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        includes = null;
    }
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.Y2, 1);
        viewsWithIds.put(R.id.N0, 2);
        viewsWithIds.put(R.id.T4, 3);
        viewsWithIds.put(R.id.w, 4);
        viewsWithIds.put(R.id.n0, 5);
        viewsWithIds.put(R.id.B, 6);
        viewsWithIds.put(R.id.f0, 7);
        viewsWithIds.put(R.id.U0, 8);
        viewsWithIds.put(R.id.l4, 9);
        viewsWithIds.put(R.id.X2, 10);
    }

    // views
    public final ConstraintLayout rootLayout10;

    public long dirtyFlags = -1L;

    public PlayerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.v(bindingComponent, root, 11, includes, viewsWithIds));
    }

    @Override
    public void h() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void s() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        z();
    }

    public PlayerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping via viewsWithIds: R.id.w at 4 becomes rootLayout, R.id.Y2 at 1 playerView,
        // R.id.X2 at 10 playerControls, R.id.N0 at 2 iconImage and R.id.T4 at 3 messageText.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (LinearLayout) bindings[6],
                (Button) bindings[7], (TextView) bindings[5], (ImageView) bindings[2],
                (Button) bindings[8], (LegacyPlayerControlView) bindings[10], (PlayerView) bindings[1],
                (ImageView) bindings[9], (TextView) bindings[3]);
        this.rootLayout10 = (ConstraintLayout) bindings[0];
        this.rootLayout10.setTag(null);

        C(root);
        s();
    }
}
