// Stand-in for media3's Player under the shortened name E2.L_2; d_2 is its Listener, whose
// shortened r0 receives onIsPlayingChanged.
package E2;

public interface L_2 extends androidx.media3.common.Player {
    interface d_2 extends androidx.media3.common.Player.Listener {
        default void r0(boolean isPlaying) {}

        @Override
        default void onIsPlayingChanged(boolean isPlaying) {
            r0(isPlaying);
        }
    }
}
