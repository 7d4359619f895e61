// Stand-in for androidx.lifecycle.LifecycleOwner under the shortened name the binding classes use
// (B(v_2), setLifecycleOwner(v_2)). Every owner in these stand-ins implements it.
package androidx.lifecycle;

public interface v_2 extends LifecycleOwner {
}
