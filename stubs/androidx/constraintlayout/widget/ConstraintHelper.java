// Stand-in for androidx.constraintlayout.widget.ConstraintHelper (androidx.constraintlayout, an
// AAR-only library): a view that refers to sibling views of its ConstraintLayout by id.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import java.util.Arrays;

public abstract class ConstraintHelper extends View {
    protected int[] mIds = new int[0];

    public ConstraintHelper(Context context) {
        this(context, null);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // app:constraint_referenced_ids names the sibling views by id name, comma-separated.
        String names = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "constraint_referenced_ids");
        // Each name is looked up once, here, in the app's resources, and a name with no id is
        // dropped. The library keeps the list and looks the names up again on attach and before
        // layout.
        if (names != null) for (String name : names.split(",")) {
            int id = context.getResources().getIdentifier(name.trim(), "id", context.getPackageName());
            if (id != 0) { mIds = Arrays.copyOf(mIds, mIds.length + 1); mIds[mIds.length - 1] = id; }
        }
    }

    public int[] getReferencedIds() {
        return Arrays.copyOf(mIds, mIds.length);
    }

    public void setReferencedIds(int[] ids) {
        // Null clears the list here, while the library's version loops over the array and so fails
        // on null.
        mIds = ids == null ? new int[0] : Arrays.copyOf(ids, ids.length);
        requestLayout();
    }

    public void addView(View view) {
        if (view == this || view.getId() == View.NO_ID) return;
        for (int id : mIds) if (id == view.getId()) return;
        mIds = Arrays.copyOf(mIds, mIds.length + 1);
        mIds[mIds.length - 1] = view.getId();
        requestLayout();
    }

    public int removeView(View view) {
        int id = view.getId();
        for (int i = 0; i < mIds.length; i++) {
            if (mIds[i] == id) {
                int[] rest = new int[mIds.length - 1];
                System.arraycopy(mIds, 0, rest, 0, i);
                System.arraycopy(mIds, i + 1, rest, i, mIds.length - i - 1);
                mIds = rest;
                requestLayout();
                return i;
            }
        }
        return -1;
    }

    public boolean containsId(int id) {
        for (int i : mIds) if (i == id) return true;
        return false;
    }

    protected ConstraintLayout container() {
        ViewParent parent = getParent();
        return parent instanceof ConstraintLayout ? (ConstraintLayout) parent : null;
    }

    /** Gives the referenced views this helper's visibility (and raises them by its elevation). */
    protected void applyLayoutFeatures(ConstraintLayout container) {
        if (container == null) return;
        int visibility = getVisibility();
        float elevation = getElevation();
        for (int id : mIds) {
            View view = container.getViewById(id);
            if (view == null) continue;
            view.setVisibility(visibility);
            if (elevation > 0) view.setTranslationZ(view.getTranslationZ() + elevation);
        }
    }

    protected void applyLayoutFeatures() {
        applyLayoutFeatures(container());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
