// Stand-in for Glide's RoundedCorners under the shortened name c5.G_2; the app passes a radius
// in pixels as any Number.
package c5;

public class G_2 extends com.bumptech.glide.load.resource.bitmap.RoundedCorners {
    public G_2(Number roundingRadius) {
        super(roundingRadius.floatValue());
    }
}
