// Stand-in for Glide's CenterCrop under the shortened name c5.l_2 that the app calls.
package c5;

public class l_2 extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
}
