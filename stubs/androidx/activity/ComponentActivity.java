// Stand-in for androidx.activity ComponentActivity: an Activity that is a LifecycleOwner (events
// follow the activity's own callbacks: CREATE/START/RESUME after them, PAUSE/STOP/DESTROY before),
// owns an OnBackPressedDispatcher and an ActivityResultRegistry that launches through
// startActivityForResult / requestPermissions and routes the answers back to the callbacks.
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.v_2;

import java.util.concurrent.atomic.AtomicInteger;

public class ComponentActivity extends Activity implements v_2, OnBackPressedDispatcherOwner, ViewModelStoreOwner {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    /**
     * A new empty store is made for each instance and nothing carries it across recreation,
     * whereas the library hands the same ViewModelStore to the activity recreated after a
     * configuration change.
     */
    private final ViewModelStore mViewModelStore = new ViewModelStore();
    // With no callback, back ends as Activity.onBackPressed ends on a device, in finishAfterTransition(),
    // which finishes through the activity's own finish() (the host's shadow of onBackPressed skips that).
    private final OnBackPressedDispatcher mOnBackPressedDispatcher =
            new OnBackPressedDispatcher(() -> finishAfterTransition());

    /**
     * Request codes and pending results are not saved in onSaveInstanceState here, so they do not
     * survive recreation as the library's saved registry state does.
     */
    private final ActivityResultRegistry mActivityResultRegistry = new ActivityResultRegistry() {
        @Override
        public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input) {
            ActivityResultContract.SynchronousResult<O> sync = contract.getSynchronousResult(ComponentActivity.this, input);
            if (sync != null) {
                new Handler(Looper.getMainLooper()).post(() -> dispatchResult(requestCode, sync.getValue()));
                return;
            }
            Intent intent = contract.createIntent(ComponentActivity.this, input);
            if (ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                String[] permissions = intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS);
                requestPermissions(permissions == null ? new String[0] : permissions, requestCode);
            } else {
                // An IntentSenderRequest intent also goes to startActivityForResult here, where
                // the library launches it with startIntentSenderForResult.
                startActivityForResult(intent, requestCode);
            }
        }
    };

    public ComponentActivity() {
        // The lifecycle is not moved back to CREATED in onSaveInstanceState, which the library's
        // ComponentActivity does.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            }

            @Override
            public void onActivityPostStarted(Activity activity) {
                ProcessLifecycleOwner.activityStarted();
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                ProcessLifecycleOwner.activityResumed();
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }

            @Override
            public void onActivityPrePaused(Activity activity) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                ProcessLifecycleOwner.activityPaused();
            }

            @Override
            public void onActivityPreStopped(Activity activity) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                ProcessLifecycleOwner.activityStopped();
            }

            @Override
            public void onActivityPreDestroyed(Activity activity) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                if (!isChangingConfigurations()) mViewModelStore.clear();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mOnBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }

    public final ActivityResultRegistry getActivityResultRegistry() {
        return mActivityResultRegistry;
    }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        return mActivityResultRegistry.register("activity_rq#" + NEXT_KEY.incrementAndGet(), this, contract, callback);
    }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultRegistry registry, ActivityResultCallback<O> callback) {
        return registry.register("activity_rq#" + NEXT_KEY.incrementAndGet(), this, contract, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mActivityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        if (!mActivityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
