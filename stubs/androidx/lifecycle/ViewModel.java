// Stand-in for androidx.lifecycle:lifecycle-viewmodel ViewModel: lives in a ViewModelStore and is
// cleared with it.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
