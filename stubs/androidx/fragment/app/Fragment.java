// Stand-in for androidx.fragment.app Fragment: a piece of UI run by a FragmentManager through
// attach, create, create-view, start, resume and back down, with its own lifecycle, a separate
// lifecycle for its view, a child FragmentManager and the activity result API.
// Shortened names callers use: n0() = isAdded, o0() = isHidden, v0() = isVisible, C() =
// getChildFragmentManager, J1() = requireContext, H1() = requireActivity, i0() =
// getViewLifecycleOwner, P1(b) = setArguments; overridable Z0() = onResume, J0() = onDestroyView,
// O0(hidden) = onHiddenChanged (each runs next to its long-named twin).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.v_2;

import java.util.concurrent.atomic.AtomicInteger;

public class Fragment implements v_2, ViewModelStoreOwner {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    int mState = INITIALIZING;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    Fragment mParentFragment;
    Bundle mArguments;
    String mTag;
    int mFragmentId;
    int mContainerId;
    ViewGroup mContainer;
    View mView;
    boolean mAdded;
    boolean mRemoving;
    boolean mHidden;
    boolean mDetached;
    int mBackStackNesting;
    boolean mMenuVisible = true;
    private final int mContentLayoutId;
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private ViewModelStore mViewModelStore;
    private ViewLifecycleOwner mViewLifecycleOwner;
    private LayoutInflater mLayoutInflater;
    private final String mWho = "fragment_" + NEXT_KEY.incrementAndGet();

    /** The fragment's view lifecycle: created with the view, destroyed before onDestroyView. */
    static final class ViewLifecycleOwner implements v_2 {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    public Fragment() {
        this(0);
    }

    public Fragment(int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (mHost == null) throw new IllegalStateException("Can't access ViewModels from detached fragment");
        // Unlike the library, which keeps each fragment's store in its FragmentManager so that it
        // outlives a configuration change, this store lives on the fragment, and performDestroy
        // always clears it.
        if (mViewModelStore == null) mViewModelStore = new ViewModelStore();
        return mViewModelStore;
    }

    // ---- state queries ----

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final boolean n0() {
        return isAdded();
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public final boolean o0() {
        return isHidden();
    }

    public final boolean isVisible() {
        return isAdded() && !isHidden() && mView != null && mView.getWindowToken() != null
                && mView.getVisibility() == View.VISIBLE;
    }

    public final boolean v0() {
        return isVisible();
    }

    public final boolean isResumed() {
        return mState >= RESUMED;
    }

    public final boolean isRemoving() {
        return mRemoving;
    }

    public final boolean isDetached() {
        return mDetached;
    }

    public final boolean isStateSaved() {
        // Always false here; the library gives true once its FragmentManager has saved state.
        return false;
    }

    public final String getTag() {
        return mTag;
    }

    public final int getId() {
        return mFragmentId;
    }

    // ---- host, context, arguments ----

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost;
    }

    public final FragmentActivity H1() {
        return requireActivity();
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        Context c = getContext();
        if (c == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return c;
    }

    public final Context J1() {
        return requireContext();
    }

    public final Object getHost() {
        return mHost;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public void setArguments(Bundle args) {
        // There is no check here; the library throws IllegalStateException when the fragment is
        // added and its state has been saved.
        mArguments = args;
    }

    public final void P1(Bundle args) {
        setArguments(args);
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final Bundle requireArguments() {
        if (mArguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return mArguments;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final Fragment requireParentFragment() {
        if (mParentFragment == null) throw new IllegalStateException("Fragment " + this + " is not a child Fragment.");
        return mParentFragment;
    }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return mFragmentManager;
    }

    public final FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public final FragmentManager requireFragmentManager() {
        return getParentFragmentManager();
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            if (mHost == null) throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
            mChildFragmentManager = new FragmentManager(mHost, this);
        }
        return mChildFragmentManager;
    }

    public final FragmentManager C() {
        return getChildFragmentManager();
    }

    // ---- view ----

    public View getView() {
        return mView;
    }

    public final View requireView() {
        if (mView == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return mView;
    }

    public v_2 getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return mViewLifecycleOwner;
    }

    public final v_2 i0() {
        return getViewLifecycleOwner();
    }

    public final LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) mLayoutInflater = onGetLayoutInflater(null);
        return mLayoutInflater;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // This is a plain clone of the activity's inflater; the library also installs the child
        // FragmentManager's inflater factory on it.
        return LayoutInflater.from(requireActivity()).cloneInContext(requireActivity());
    }

    public void setMenuVisibility(boolean menuVisible) {
        mMenuVisible = menuVisible;
    }

    public final boolean isMenuVisible() {
        return mMenuVisible;
    }

    /**
     * These three setters ignore their argument here; the library stores each flag and acts on it.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void setHasOptionsMenu(boolean hasMenu) {
    }

    public void setRetainInstance(boolean retain) {
    }

    // ---- activities and results ----

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivity(Intent intent, Bundle options) {
        requireActivity().startActivity(intent, options);
    }

    /**
     * The launcher registers with the activity's registry once this fragment is created, and
     * delivers results while the fragment is at least STARTED.
     */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        final String key = mWho + "_rq#" + NEXT_KEY.incrementAndGet();
        final ActivityResultLauncher<I>[] delegate = new ActivityResultLauncher[1];
        Runnable register = () -> {
            ActivityResultRegistry registry = requireActivity().getActivityResultRegistry();
            delegate[0] = registry.register(key, this, contract, callback);
        };
        // The library registers when the fragment attaches, so launch works from onAttach on, and
        // it throws if this is called once the fragment is past CREATED; here registration waits
        // for ON_CREATE, and a call at CREATED or later registers at once.
        if (mState >= CREATED) {
            register.run();
        } else {
            mLifecycleRegistry.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        source.getLifecycle().removeObserver(this);
                        register.run();
                    }
                }
            });
        }
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                if (delegate[0] == null) {
                    throw new IllegalStateException("Operation cannot be started before fragment is in created state");
                }
                delegate[0].launch(input);
            }

            @Override
            public void unregister() {
                if (delegate[0] != null) delegate[0].unregister();
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    // ---- callbacks ----

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentLayoutId != 0) return inflater.inflate(mContentLayoutId, container, false);
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void Z0() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void J0() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void O0(boolean hidden) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    // ---- driven by FragmentManager ----

    void performAttach(FragmentManager fm, FragmentActivity host) {
        if (mLifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            mLifecycleRegistry = new LifecycleRegistry(this);
        }
        mFragmentManager = fm;
        mHost = host;
        mParentFragment = fm.mParent;
        mLayoutInflater = null;
        getChildFragmentManager();
        onAttach(host);
        fm.dispatchOnAttach(this);
    }

    void performCreate() {
        // onCreate always gets a null Bundle here, as do onCreateView, onViewCreated and
        // onActivityCreated below; the library passes the saved state when the fragment is
        // restored.
        onCreate(null);
        mState = CREATED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mChildFragmentManager.dispatchState(CREATED);
    }

    void performCreateView() {
        mContainer = mContainerId != 0 ? mFragmentManager.findContainer(this) : null;
        mViewLifecycleOwner = new ViewLifecycleOwner();
        mLayoutInflater = onGetLayoutInflater(null);
        mView = onCreateView(mLayoutInflater, mContainer, null);
        if (mView == null) {
            mViewLifecycleOwner = null;
        } else {
            // Unlike the library, the view is not given the view lifecycle, ViewModel store or
            // saved-state owners through ViewTree tags.
            if (mContainer != null && mView.getParent() == null) mContainer.addView(mView);
            if (mHidden) mView.setVisibility(View.GONE);
            onViewMade(mView);
            onViewCreated(mView, null);
        }
        onActivityCreated(null);
        mState = VIEW_CREATED;
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mChildFragmentManager.dispatchState(VIEW_CREATED);
    }

    /** The view is made and onViewCreated comes next (a DialogFragment puts it into its dialog here). */
    void onViewMade(View view) {
    }

    void performStart() {
        onStart();
        mState = STARTED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        mChildFragmentManager.dispatchState(STARTED);
    }

    void performResume() {
        onResume();
        Z0();
        mState = RESUMED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        mChildFragmentManager.dispatchState(RESUMED);
    }

    void performPause() {
        mChildFragmentManager.dispatchState(STARTED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mState = STARTED;
        onPause();
    }

    void performStop() {
        mChildFragmentManager.dispatchState(VIEW_CREATED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mState = VIEW_CREATED;
        onStop();
    }

    void performDestroyView() {
        mChildFragmentManager.dispatchState(CREATED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = CREATED;
        onDestroyView();
        J0();
        if (mView != null && mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
        mView = null;
        mContainer = null;
        mViewLifecycleOwner = null;
    }

    void performDestroy() {
        mChildFragmentManager.dispatchState(INITIALIZING);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = INITIALIZING;
        onDestroy();
        if (mViewModelStore != null) {
            mViewModelStore.clear();
            mViewModelStore = null;
        }
    }

    void performDetach() {
        onDetach();
        mChildFragmentManager = null;
        mHost = null;
        mFragmentManager = null;
        mParentFragment = null;
    }

    void performHiddenChanged(boolean hidden) {
        if (mView != null) mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        onHiddenChanged(hidden);
        O0(hidden);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{')
                .append(Integer.toHexString(System.identityHashCode(this))).append('}');
        if (mFragmentId != 0) sb.append(" id=0x").append(Integer.toHexString(mFragmentId));
        if (mTag != null) sb.append(" tag=").append(mTag);
        return sb.toString();
    }
}
