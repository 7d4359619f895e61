// Stand-in for media3's StandaloneDatabaseProvider under the shortened name J2.c_2.
package J2;

public class c_2 extends androidx.media3.database.StandaloneDatabaseProvider {
    public c_2(android.content.Context context) {
        super(context);
    }
}
