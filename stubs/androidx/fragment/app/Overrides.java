// Part of the fragment stand-in: tells whether a method is overridden below a base class, for the
// pairs of long and shortened names that callers override (getItem / s).
package androidx.fragment.app;

final class Overrides {
    private Overrides() {
    }

    static boolean declaredBelow(Class<?> cls, Class<?> base, String name, Class<?>... params) {
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod(name, params);
                return true;
            } catch (NoSuchMethodException ignored) {
                // keep looking in the superclass
            }
        }
        return false;
    }
}
