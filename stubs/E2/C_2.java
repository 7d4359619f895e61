// Stand-in for media3's MediaItem under the shortened name E2.C_2; c_2 is its Builder.
package E2;

public class C_2 extends androidx.media3.common.MediaItem {
    private C_2() {
        super("", null);
    }

    public static class c_2 extends androidx.media3.common.MediaItem.Builder {
    }
}
