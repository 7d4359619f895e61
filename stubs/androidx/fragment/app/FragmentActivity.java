// Stand-in for androidx.fragment.app FragmentActivity: a ComponentActivity whose FragmentManager
// follows the activity: fragments are created after onCreate, get their views and start after
// onStart, resume after onResume, and go back down before onPause, onStop and onDestroy.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager mFragmentManager = new FragmentManager(this, null);

    public FragmentActivity() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                mFragmentManager.dispatchState(Fragment.CREATED);
            }

            @Override
            public void onActivityPostStarted(Activity activity) {
                mFragmentManager.dispatchState(Fragment.STARTED);
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                mFragmentManager.dispatchState(Fragment.RESUMED);
            }

            @Override
            public void onActivityPrePaused(Activity activity) {
                mFragmentManager.dispatchState(Fragment.STARTED);
            }

            @Override
            public void onActivityPreStopped(Activity activity) {
                mFragmentManager.dispatchState(Fragment.VIEW_CREATED);
            }

            @Override
            public void onActivityPreDestroyed(Activity activity) {
                mFragmentManager.dispatchState(Fragment.INITIALIZING);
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

    public FragmentManager getSupportFragmentManager() {
        return mFragmentManager;
    }
}
