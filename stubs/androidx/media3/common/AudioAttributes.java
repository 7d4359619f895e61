// Stand-in for media3's AudioAttributes (plain): the usage and content type of played audio.
package androidx.media3.common;

public final class AudioAttributes {
    /** usage USAGE_MEDIA (1), content type AUDIO_CONTENT_TYPE_UNKNOWN (0), as media3's DEFAULT. */
    public static final AudioAttributes DEFAULT = new AudioAttributes(1, 0);

    public final int usage;
    public final int contentType;

    private AudioAttributes(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }
}
