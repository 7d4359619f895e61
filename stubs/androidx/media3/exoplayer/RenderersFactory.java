// Stand-in for media3's RenderersFactory: supplies a player's renderers.
package androidx.media3.exoplayer;

public interface RenderersFactory {
}
