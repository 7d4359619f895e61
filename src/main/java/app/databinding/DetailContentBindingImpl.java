/*
 * Concrete binding for a detail screen with a NestedScrollView, a ViewPager2, rating bars,
 * progress indicators, RecyclerViews and an included toolbar. It declares one include at slot 1
 * and sixty-eight id-mapped views at slots 2 to 69, then asks v for a 70-slot array. It passes
 * sixty-eight views plus the include binding to DetailScreenBinding3's constructor in that type's
 * parameter order, keeping slot 0 as a ConstraintLayout in its own field. The state methods mirror
 * the compose binding: flags start at 0x2, and each call is also forwarded to toolbarInclude.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.v_2;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailContentBindingImpl extends DetailScreenBinding3  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // layout_toolbar is included into the root layout at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(70);
        // As in the compose binding, the three arrays are parallel. Slot 1 is where the
        // constructor reads the LinearConstraintBinding.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {R.layout.j1});
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because the include takes slot 1. Each slot number is the bindings
        // index the constructor casts; for example, R.id.I at slot 8 becomes the MaterialCardView
        // passed fifth.
        sViewsWithIds.put(R.id.z2, 2);
        sViewsWithIds.put(R.id.W2, 3);
        sViewsWithIds.put(R.id.p2, 4);
        sViewsWithIds.put(R.id.q2, 5);
        sViewsWithIds.put(R.id.k5, 6);
        sViewsWithIds.put(R.id.U1, 7);
        sViewsWithIds.put(R.id.I, 8);
        sViewsWithIds.put(R.id.F0, 9);
        sViewsWithIds.put(R.id.x2, 10);
        sViewsWithIds.put(R.id.P4, 11);
        sViewsWithIds.put(R.id.f2, 12);
        sViewsWithIds.put(R.id.f1, 13);
        sViewsWithIds.put(R.id.E4, 14);
        sViewsWithIds.put(R.id.W4, 15);
        sViewsWithIds.put(R.id.s1, 16);
        // Slots 17 to 28 are tied to the cast list. The odd slots 17 to 27 become the six
        // MaterialRatingBars, the even slots 20 to 28 the five LinearProgressIndicators, and slot
        // 18 a ConstraintLayout, so these numbers must change together with the casts.
        sViewsWithIds.put(R.id.g1, 17);
        sViewsWithIds.put(R.id.m1, 18);
        sViewsWithIds.put(R.id.h1, 19);
        sViewsWithIds.put(R.id.n1, 20);
        sViewsWithIds.put(R.id.i1, 21);
        sViewsWithIds.put(R.id.o1, 22);
        sViewsWithIds.put(R.id.j1, 23);
        sViewsWithIds.put(R.id.p1, 24);
        sViewsWithIds.put(R.id.k1, 25);
        sViewsWithIds.put(R.id.q1, 26);
        sViewsWithIds.put(R.id.l1, 27);
        sViewsWithIds.put(R.id.r1, 28);
        // From here the slots mostly come in neighbouring pairs of TextViews, for example 39 and
        // 40, or 43 and 44, each passed next to its partner in the constructor.
        sViewsWithIds.put(R.id.d4, 29);
        sViewsWithIds.put(R.id.A, 30);
        sViewsWithIds.put(R.id.D4, 31);
        sViewsWithIds.put(R.id.I5, 32);
        sViewsWithIds.put(R.id.z, 33);
        sViewsWithIds.put(R.id.u, 34);
        sViewsWithIds.put(R.id.C4, 35);
        sViewsWithIds.put(R.id.t, 36);
        sViewsWithIds.put(R.id.b4, 37);
        sViewsWithIds.put(R.id.c4, 38);
        sViewsWithIds.put(R.id.w0, 39);
        sViewsWithIds.put(R.id.x0, 40);
        sViewsWithIds.put(R.id.M, 41);
        sViewsWithIds.put(R.id.N, 42);
        sViewsWithIds.put(R.id.t4, 43);
        sViewsWithIds.put(R.id.u4, 44);
        sViewsWithIds.put(R.id.J3, 45);
        sViewsWithIds.put(R.id.K3, 46);
        sViewsWithIds.put(R.id.H3, 47);
        sViewsWithIds.put(R.id.I3, 48);
        sViewsWithIds.put(R.id.k3, 49);
        sViewsWithIds.put(R.id.l3, 50);
        sViewsWithIds.put(R.id.i3, 51);
        sViewsWithIds.put(R.id.j3, 52);
        sViewsWithIds.put(R.id.H2, 53);
        sViewsWithIds.put(R.id.F4, 54);
        sViewsWithIds.put(R.id.K2, 55);
        sViewsWithIds.put(R.id.J2, 56);
        sViewsWithIds.put(R.id.d1, 57);
        sViewsWithIds.put(R.id.e1, 58);
        sViewsWithIds.put(R.id.n3, 59);
        sViewsWithIds.put(R.id.o3, 60);
        sViewsWithIds.put(R.id.I2, 61);
        sViewsWithIds.put(R.id.F3, 62);
        sViewsWithIds.put(R.id.G4, 63);
        sViewsWithIds.put(R.id.E3, 64);
        sViewsWithIds.put(R.id.M3, 65);
        sViewsWithIds.put(R.id.H4, 66);
        sViewsWithIds.put(R.id.L3, 67);
        sViewsWithIds.put(R.id.l4, 68);
        // R.id.f0 at slot 69 is the highest slot, which is why 70 slots are requested. In the card
        // binding the same id sits at slot 8.
        sViewsWithIds.put(R.id.f0, 69);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 70 = slot 0, plus include slot 1, plus sixty-eight ids at slots 2 to 69.
        this(bindingComponent, root, v(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    public DetailContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in DetailScreenBinding3's parameter order, not slot order. The first argument
        // is the Barrier at slot 36 (R.id.t), and the include from slot 1 comes third from last.
        // Many arguments share the TextView, ImageView or Layer type, so a wrong index between
        // same-typed views still compiles and runs while binding the wrong view. Across types, the
        // cast throws ClassCastException during construction.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[13]
            , (com.ixnenor.ratingbar.MaterialRatingBar) bindings[17]
            , (com.ixnenor.ratingbar.MaterialRatingBar) bindings[19]
            , (com.ixnenor.ratingbar.MaterialRatingBar) bindings[21]
            , (com.ixnenor.ratingbar.MaterialRatingBar) bindings[23]
            , (com.ixnenor.ratingbar.MaterialRatingBar) bindings[25]
            , (com.ixnenor.ratingbar.MaterialRatingBar) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[20]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[22]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[24]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[26]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (com.ixnenor.common.views.Indicator) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[53]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[56]
            , (com.lorvedex.fishes.ui.view.NutrientElementView) bindings[55]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.view.View) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[62]
            , (android.widget.ImageView) bindings[47]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[48]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[65]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[66]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (LinearConstraintBinding) bindings[1]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[6]
            , (android.widget.ImageView) bindings[32]
            );
        // Slot 0 is not in either table and is kept only in this class's field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // toolbarInclude was stored by the superclass constructor from slot 1. It goes to A before
        // C(root) and the initial s() call.
        A(toolbarInclude);
        C(root);
        s();
    }

    @Override
    public void s() {
        synchronized(this) {
                // Bit 1, the same starting value as the compose binding; q() treats any nonzero
                // value as pending.
                mDirtyFlags = 0x2L;
        }
        // The include is flagged as well, so q() stays true until both bindings are cleared.
        toolbarInclude.s();
        z();
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero.
        if (toolbarInclude.q()) {
            return true;
        }
        return false;
    }

    @Override
    public void B(@NonNull v_2 lifecycleOwner) {
        // The lifecycle owner goes to this binding first and then to the include.
        super.B(lifecycleOwner);
        toolbarInclude.B(lifecycleOwner);
    }

    @Override
    public void h() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Called after the lock is released, once this binding's flag is zero.
        j(toolbarInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


}
