// Stand-in for androidx.activity.result ActivityResultCallback; a(result) is its shortened name.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);

    default void a(O result) {
        onActivityResult(result);
    }
}
