// Stand-in for the fragment-transaction helper the app calls as androidx.fragment.app.Z_2.a(...)
// (AppExt showFragment / showChildFragment): shows one fragment in a container, hiding the other
// fragments shown there; adds it if it is not added yet, else shows it; optionally on the back stack.
package androidx.fragment.app;

public final class Z_2 {
    private Z_2() {
    }

    /** Returns false when nothing was committed (the manager is destroyed). */
    public static boolean a(FragmentManager fm, Fragment fragment, int containerId, String tag,
            boolean addToBackStack, String backStackName, Integer enter, Integer exit) {
        if (fm.isDestroyed()) return false;
        fm.executePendingTransactions();
        FragmentTransaction t = fm.beginTransaction();
        if (enter != null || exit != null) {
            t.setCustomAnimations(enter == null ? 0 : enter, exit == null ? 0 : exit);
        }
        for (Fragment f : fm.getFragments()) {
            if (f != fragment && f.mContainerId == containerId && !f.isHidden()) t.hide(f);
        }
        if (fragment.isAdded() && fragment.getFragmentManager() == fm) {
            if (fragment.isHidden()) t.show(fragment);
        } else {
            t.add(containerId, fragment, tag);
        }
        if (t.isEmpty()) return false;
        if (addToBackStack) t.addToBackStack(backStackName);
        t.commitAllowingStateLoss();
        return true;
    }
}
