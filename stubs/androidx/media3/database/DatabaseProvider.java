// Stand-in for media3's DatabaseProvider: where a cache keeps its index.
package androidx.media3.database;

public interface DatabaseProvider {
}
