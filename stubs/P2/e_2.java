// Stand-in for media3's DefaultRenderersFactory under the shortened name P2.e_2; o is the
// shortened setEnableDecoderFallback and p setExtensionRendererMode.
package P2;

public class e_2 extends androidx.media3.exoplayer.DefaultRenderersFactory {
    public e_2(android.content.Context context) {
        super(context);
    }

    public e_2 o(boolean enableDecoderFallback) {
        setEnableDecoderFallback(enableDecoderFallback);
        return this;
    }

    public e_2 p(int extensionRendererMode) {
        setExtensionRendererMode(extensionRendererMode);
        return this;
    }
}
