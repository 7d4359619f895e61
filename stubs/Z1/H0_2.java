// Stand-in for androidx.core.view.WindowInsetsCompat under its shortened name Z1.H0_2; n_2 = its
// Type: a = captionBar, b = displayCutout, c = ime, d = mandatorySystemGestures, e = navigationBars,
// f = statusBars, g = systemBars, h = systemGestures, i = tappableElement.
package Z1;

import androidx.core.view.WindowInsetsCompat;

public final class H0_2 {
    private H0_2() {
    }

    public static final class n_2 {
        private n_2() {
        }

        public static int a() {
            return WindowInsetsCompat.Type.captionBar();
        }

        public static int b() {
            return WindowInsetsCompat.Type.displayCutout();
        }

        public static int c() {
            return WindowInsetsCompat.Type.ime();
        }

        public static int d() {
            return WindowInsetsCompat.Type.mandatorySystemGestures();
        }

        public static int e() {
            return WindowInsetsCompat.Type.navigationBars();
        }

        public static int f() {
            return WindowInsetsCompat.Type.statusBars();
        }

        public static int g() {
            return WindowInsetsCompat.Type.systemBars();
        }

        public static int h() {
            return WindowInsetsCompat.Type.systemGestures();
        }

        public static int i() {
            return WindowInsetsCompat.Type.tappableElement();
        }
    }
}
