// Stand-in for androidx.fragment.app FragmentOnAttachListener.
package androidx.fragment.app;

public interface FragmentOnAttachListener {
    void onAttachFragment(FragmentManager fragmentManager, Fragment fragment);
}
