// Stand-in for androidx.activity.result ActivityResultLauncher; a(input) is its shortened launch.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    public abstract void unregister();

    public abstract ActivityResultContract<I, ?> getContract();

    public void a(I input) {
        launch(input);
    }
}
