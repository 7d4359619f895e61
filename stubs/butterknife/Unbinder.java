// Stand-in for butterknife.Unbinder (ButterKnife's runtime, an AAR-only library): what bind returns;
// the generated *_ViewBinding classes implement it.
package butterknife;

public interface Unbinder {
    void unbind();

    /** Returned by ButterKnife.bind when the target has no binding class. */
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
