// Stand-in for TFLite Support's ImageProcessor (plain): applies its operators in order.
package org.tensorflow.lite.support.image;

import java.util.ArrayList;
import java.util.List;

public class ImageProcessor {
    private final List<ImageOperator> operators;

    private ImageProcessor(List<ImageOperator> operators) {
        this.operators = operators;
    }

    public TensorImage process(TensorImage image) {
        TensorImage out = image;
        for (ImageOperator op : operators) out = op.apply(out);
        return out;
    }

    public static class Builder {
        private final List<ImageOperator> operators = new ArrayList<>();

        public Builder add(ImageOperator op) {
            // Accepts a null op, unlike TFLite Support, which rejects it on add.
            operators.add(op);
            return this;
        }

        public ImageProcessor build() {
            return new ImageProcessor(new ArrayList<>(operators));
        }
    }
}
