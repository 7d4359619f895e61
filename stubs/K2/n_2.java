// Stand-in for media3's DefaultHttpDataSource under the shortened name K2.n_2; b_2 is its
// Factory, with c the shortened setAllowCrossProtocolRedirects.
package K2;

public class n_2 extends androidx.media3.datasource.DefaultHttpDataSource {
    protected n_2(boolean allowCrossProtocolRedirects) {
        super(allowCrossProtocolRedirects);
    }

    public static class b_2 extends androidx.media3.datasource.DefaultHttpDataSource.Factory {
        public b_2 c(boolean allowCrossProtocolRedirects) {
            setAllowCrossProtocolRedirects(allowCrossProtocolRedirects);
            return this;
        }
    }
}
