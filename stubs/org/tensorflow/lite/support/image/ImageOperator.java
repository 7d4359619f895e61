// Stand-in for TFLite Support's ImageOperator: one step of an ImageProcessor.
package org.tensorflow.lite.support.image;

public interface ImageOperator {
    TensorImage apply(TensorImage image);
}
