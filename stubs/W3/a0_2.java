// Stand-in for media3-ui's R.id under the shortened name W3.a0_2: J is the progress bar's id,
// given to the FishTimeBar inside LegacyPlayerControlView.
package W3;

public final class a0_2 {
    public static final int J = android.view.View.generateViewId();

    private a0_2() {}
}
