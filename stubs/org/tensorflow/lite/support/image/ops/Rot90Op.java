// Stand-in for TFLite Support's Rot90Op (plain): rotates the image counter-clockwise by k quarter
// turns (negative k turns clockwise); k a multiple of 4 returns the image unchanged.
package org.tensorflow.lite.support.image.ops;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.tensorflow.lite.support.image.ImageOperator;
import org.tensorflow.lite.support.image.TensorImage;

public class Rot90Op implements ImageOperator {
    private final int numRotation;

    public Rot90Op(int k) {
        numRotation = ((k % 4) + 4) % 4;
    }

    @Override
    public TensorImage apply(TensorImage image) {
        if (numRotation == 0) return image;
        Bitmap in = image.getBitmap();
        Matrix m = new Matrix();
        m.setRotate(-90f * numRotation);
        return TensorImage.fromBitmap(Bitmap.createBitmap(in, 0, 0, in.getWidth(), in.getHeight(), m, true));
    }
}
