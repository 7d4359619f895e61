// Stand-in for androidx.databinding ViewDataBinding, the base of every generated binding: maps a
// layout's views into the binding's slots (by "layout/<name>_<n>" and "binding_<n>" tags, by id, and
// included layouts bound through the mapper), tags the root with its binding, keeps a lifecycle
// owner and runs pending bindings on the main thread once the owner is started.
//
// The bindings in this tree override either the long names or shortened ones (h = executeBindings,
// q = hasPendingBindings, s = invalidateAll, z = requestRebind, B(owner) = setLifecycleOwner, also
// setLifecycleOwner(v_2)); calls under any of the names reach the one a class overrides. Other
// shortened names: p() = getRoot, C(root) / D(roots) = setRootTag, A(child) = setContainedBinding, E() = unbind,
// and the statics v / w = mapBindings, j = executeBindingsOn, r = inflateInternal, f = bind.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.v_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ViewDataBinding implements androidx.viewbinding.ViewBinding {
    /** View tag key holding the binding of a root view (package 0x7f, a type id aapt never uses). */
    static final int BINDING_TAG_KEY = 0x7fff0001;
    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final int EXEC_L = 1, EXEC_S = 1 << 1, PEND_L = 1 << 2, PEND_S = 1 << 3, INV_L = 1 << 4,
            INV_S = 1 << 5, REB_L = 1 << 6, REB_S = 1 << 7, OWN_L = 1 << 8, OWN_V = 1 << 9, OWN_B = 1 << 10;
    private static final Map<Class<?>, Integer> OVERRIDDEN = new ConcurrentHashMap<>();

    protected final Object mBindingComponent;
    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartObserver;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private final Handler mUiThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs even when the root is detached; androidx defers a detached root's bindings until it is
     * attached again.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    /**
     * localFieldCount is ignored, so no observable fields are watched; androidx sizes its
     * field-listener array by it.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    // ---- which names a class overrides ----

    private int overridden() {
        return OVERRIDDEN.computeIfAbsent(getClass(), ViewDataBinding::scan);
    }

    private boolean ov(int bit) {
        return (overridden() & bit) != 0;
    }

    /**
     * getDeclaredMethod finds only methods a class declares itself with exactly these parameters,
     * so the walk gathers them from the class up to ViewDataBinding, which it skips. The bits are
     * cached per class in OVERRIDDEN.
     */
    private static int scan(Class<?> cls) {
        int bits = 0;
        for (Class<?> c = cls; c != null && c != ViewDataBinding.class; c = c.getSuperclass()) {
            bits |= has(c, EXEC_L, "executeBindings") | has(c, EXEC_S, "h") | has(c, PEND_L, "hasPendingBindings")
                    | has(c, PEND_S, "q") | has(c, INV_L, "invalidateAll") | has(c, INV_S, "s")
                    | has(c, REB_L, "requestRebind") | has(c, REB_S, "z")
                    | has(c, OWN_L, "setLifecycleOwner", LifecycleOwner.class)
                    | has(c, OWN_V, "setLifecycleOwner", v_2.class) | has(c, OWN_B, "B", v_2.class);
        }
        return bits;
    }

    private static int has(Class<?> c, int bit, String name, Class<?>... params) {
        try {
            c.getDeclaredMethod(name, params);
            return bit;
        } catch (NoSuchMethodException e) {
            return 0;
        }
    }

    // ---- the overridable pairs ----

    protected void executeBindings() {
        // Abstract in androidx. Here a class overriding only h() has EXEC_S without EXEC_L, so
        // this calls h(); with neither overridden, both names do nothing.
        if (!ov(EXEC_L) && ov(EXEC_S)) h();
    }

    public void h() {
        if (!ov(EXEC_S) && ov(EXEC_L)) executeBindings();
    }

    public boolean hasPendingBindings() {
        // With neither name overridden this returns false, so executeBindingsInternal never
        // reaches executeBindings.
        if (!ov(PEND_L) && ov(PEND_S)) return q();
        return false;
    }

    public boolean q() {
        if (!ov(PEND_S) && ov(PEND_L)) return hasPendingBindings();
        return false;
    }

    public void invalidateAll() {
        if (!ov(INV_L) && ov(INV_S)) {
            s();
        } else {
            requestRebind();
        }
    }

    public void s() {
        if (!ov(INV_S) && ov(INV_L)) {
            invalidateAll();
        } else {
            requestRebind();
        }
    }

    protected void requestRebind() {
        if (!ov(REB_L) && ov(REB_S)) {
            z();
        } else {
            scheduleRebind();
        }
    }

    public void z() {
        if (!ov(REB_S) && ov(REB_L)) {
            requestRebind();
        } else {
            scheduleRebind();
        }
    }

    /**
     * A plain owner sent on to a v_2 override is a new wrapper each time. If that override reaches
     * the base, getLifecycleOwner returns the wrapper, unlike androidx, and setting the same owner
     * again is not seen as unchanged.
     */
    private static v_2 asV2(LifecycleOwner owner) {
        if (owner == null || owner instanceof v_2) return (v_2) owner;
        return owner::getLifecycle;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (!ov(OWN_L) && ov(OWN_B)) {
            B(asV2(owner));
        } else if (!ov(OWN_L) && ov(OWN_V)) {
            setLifecycleOwner(asV2(owner));
        } else {
            applyLifecycleOwner(owner);
        }
    }

    public void setLifecycleOwner(v_2 owner) {
        if (!ov(OWN_V) && ov(OWN_L)) {
            setLifecycleOwner((LifecycleOwner) owner);
        } else if (!ov(OWN_V) && ov(OWN_B)) {
            B(owner);
        } else {
            applyLifecycleOwner(owner);
        }
    }

    public void B(v_2 owner) {
        if (!ov(OWN_B) && ov(OWN_L)) {
            setLifecycleOwner((LifecycleOwner) owner);
        } else if (!ov(OWN_B) && ov(OWN_V)) {
            setLifecycleOwner(owner);
        } else {
            applyLifecycleOwner(owner);
        }
    }

    // ---- the work ----

    private void applyLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) return;
        if (mLifecycleOwner != null && mOnStartObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartObserver);
        }
        mLifecycleOwner = owner;
        if (owner != null) {
            if (mOnStartObserver == null) {
                // The observer holds this binding strongly, so the owner's lifecycle keeps it
                // reachable until the owner changes or unbind runs. androidx's ON_START listener
                // reaches the binding through a weak reference.
                mOnStartObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) executePendingBindings();
                };
            }
            owner.getLifecycle().addObserver(mOnStartObserver);
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Runs the pending bindings on the main thread soon (or lets the containing binding do it). */
    protected void scheduleRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // Always posts a message on the main looper; androidx waits for the next frame through
        // Choreographer instead.
        mUiThreadHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) other.executeBindingsInternal();
    }

    public static void j(ViewDataBinding other) {
        executeBindingsOn(other);
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public final View p() {
        return getRoot();
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    protected void setRootTag(View[] views) {
        for (View v : views) v.setTag(BINDING_TAG_KEY, this);
    }

    public final void C(View view) {
        setRootTag(view);
    }

    public final void D(View[] views) {
        setRootTag(views);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    public final void A(ViewDataBinding included) {
        setContainedBinding(included);
    }

    /**
     * Unlike androidx, which unregisters its observable-field listeners here, this detaches the
     * ON_START observer and cancels a posted rebind. mLifecycleOwner stays set, so a later
     * setLifecycleOwner with that same owner returns early and the observer is not added back.
     */
    public void unbind() {
        if (mLifecycleOwner != null && mOnStartObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartObserver);
        }
        mUiThreadHandler.removeCallbacks(mRebindRunnable);
        synchronized (this) {
            mPendingRebind = false;
        }
    }

    public final void E() {
        unbind();
    }

    /** The binding whose root is the given view, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) return null;
        Object b = view.getTag(BINDING_TAG_KEY);
        return b instanceof ViewDataBinding ? (ViewDataBinding) b : null;
    }

    // ---- inflating and mapping ----

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component(bindingComponent));
    }

    public static <T extends ViewDataBinding> T r(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(component(bindingComponent), view, layoutId);
    }

    public static ViewDataBinding f(Object bindingComponent, View view, int layoutId) {
        return bind(bindingComponent, view, layoutId);
    }

    /**
     * A bindingComponent of any other type quietly becomes null; androidx throws
     * IllegalArgumentException for it.
     */
    static DataBindingComponent component(Object bindingComponent) {
        return bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null;
    }

    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] v(Object bindingComponent, View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** For a layout whose root is a merge: each top-level view is a root. */
    protected static Object[] mapBindings(Object bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] w(Object bindingComponent, View[] roots, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, roots, numBindings, includes, viewsWithIds);
    }

    private static int trailingNumber(String tag, int from) {
        if (from >= tag.length()) return -1;
        int n = 0;
        for (int i = from; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') return -1;
            n = n * 10 + (c - '0');
        }
        return n;
    }

    private static void mapBindings(Object component, View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object tagObj = view.getTag();
        String tag = tagObj instanceof String ? (String) tagObj : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            slot = trailingNumber(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            slot = trailingNumber(tag, BINDING_TAG_PREFIX.length());
        }
        if (slot >= 0) {
            if (bindings[slot] == null) bindings[slot] = view;
        } else if (view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        int includeSlot = includes != null && slot >= 0 && slot < includes.layouts.length ? slot : -1;
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int k = -1;
            if (includeSlot >= 0 && includes.layouts[includeSlot] != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout") && childTag.indexOf('/') > 0 && childTag.endsWith("_0")) {
                    k = findInclude(childTag, minInclude, includes, includeSlot);
                }
            }
            if (k < 0) {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
                continue;
            }
            minInclude = k + 1;
            int index = includes.indexes[includeSlot][k];
            int layoutId = includes.layoutIds[includeSlot][k];
            int last = lastMatching(group, i);
            if (last == i) {
                bindings[index] = DataBindingUtil.bind(component(component), child, layoutId);
            } else {
                View[] views = new View[last - i + 1];
                for (int j = 0; j < views.length; j++) views[j] = group.getChildAt(i + j);
                bindings[index] = DataBindingUtil.bind(component(component), views, layoutId);
                i = last;
            }
        }
    }

    /** The include entry (from minInclude on) whose layout name is the one in "layout/<name>_0". */
    private static int findInclude(String tag, int minInclude, IncludedLayouts includes, int slot) {
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        String[] layouts = includes.layouts[slot];
        for (int i = minInclude; i < layouts.length; i++) {
            if (name.contentEquals(layouts[i])) return i;
        }
        return -1;
    }

    /** Index of the last sibling from i on tagged "layout/<name>_<n>" like child i (a merge include). */
    private static int lastMatching(ViewGroup group, int i) {
        String first = (String) group.getChildAt(i).getTag();
        String prefix = first.substring(0, first.length() - 1);
        int last = i;
        for (int j = i + 1; j < group.getChildCount(); j++) {
            Object t = group.getChildAt(j).getTag();
            if (!(t instanceof String)) continue;
            String tag = (String) t;
            if (tag.startsWith(prefix) && trailingNumber(tag, prefix.length()) > 0) {
                last = j;
            } else if (tag.startsWith("layout")) {
                break;
            }
        }
        return last;
    }

    /** Which layouts are included where: for the view in slot i, layouts[i] with their slots and ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
