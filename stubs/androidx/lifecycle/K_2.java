// Stand-in for androidx.lifecycle.ProcessLifecycleOwner under its shortened name: K_2.i.a() = get().
package androidx.lifecycle;

public final class K_2 {
    public static final ProcessLifecycleOwner.Companion i = ProcessLifecycleOwner.i;

    private K_2() {
    }
}
