// Stand-in for TFLite Task's ImageClassifier (plain). The model file it is opened with is plain
// UTF-8 text listing the labels, one per line (blank lines and lines starting with '#' are
// skipped); no network is run. classify() ranks every label by how close its place in the list
// (label i of n sits at (i + 0.5) / n) lies to a measure of the image's pixels: the mean of the
// image's hue fraction and mean brightness, on a circle. Scores are in [0, 1], highest first,
// limited by maxResults and scoreThreshold.
package org.tensorflow.lite.task.vision.classifier;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.core.BaseOptions;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageClassifier implements java.io.Closeable {
    private final List<String> labels;
    private final ImageClassifierOptions options;
    private boolean closed;

    private ImageClassifier(List<String> labels, ImageClassifierOptions options) {
        this.labels = labels;
        this.options = options;
    }

    public static ImageClassifier createFromFileAndOptions(File modelFile, ImageClassifierOptions options) throws IOException {
        byte[] bytes = Files.readAllBytes(modelFile.toPath());
        for (byte b : bytes) {
            if (b == 0) throw new IOException("Not a label list: " + modelFile);
        }
        List<String> labels = new ArrayList<>();
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\r?\n")) {
            String label = line.trim();
            if (!label.isEmpty() && !label.startsWith("#")) labels.add(label);
        }
        if (labels.isEmpty()) throw new IllegalArgumentException("The model file lists no labels: " + modelFile);
        return new ImageClassifier(Collections.unmodifiableList(labels), options);
    }

    public List<Classifications> classify(TensorImage image) {
        if (closed) throw new IllegalStateException("Internal error: The image classifier has already been closed.");
        double measure = measure(image.getBitmap());
        List<Category> categories = new ArrayList<>();
        int n = labels.size();
        for (int i = 0; i < n; i++) {
            double d = Math.abs(measure - (i + 0.5) / n);
            d = Math.min(d, 1 - d);
            double score = 1 - 2 * d;
            if (score >= options.scoreThreshold) categories.add(new Category(labels.get(i), score));
        }
        categories.sort((a, b) -> Double.compare(b.getScore(), a.getScore()));
        if (options.maxResults > 0 && categories.size() > options.maxResults) {
            categories = new ArrayList<>(categories.subList(0, options.maxResults));
        }
        return Collections.singletonList(new Classifications(categories, 0));
    }

    @Override
    public void close() {
        closed = true;
    }

    /** Mean of hue fraction and brightness over a grid of at most 64 x 64 samples, in [0, 1). */
    private static double measure(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int stepX = Math.max(1, w / 64), stepY = Math.max(1, h / 64);
        double r = 0, g = 0, b = 0;
        int count = 0;
        for (int y = 0; y < h; y += stepY) {
            for (int x = 0; x < w; x += stepX) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                count++;
            }
        }
        if (count == 0) return 0;
        float[] hsv = new float[3];
        Color.RGBToHSV((int) (r / count), (int) (g / count), (int) (b / count), hsv);
        double brightness = (r + g + b) / (3.0 * 255 * count);
        double m = (hsv[0] / 360.0 + brightness) / 2;
        return m - Math.floor(m);
    }

    public static final class ImageClassifierOptions {
        final BaseOptions baseOptions;
        final int maxResults;
        final float scoreThreshold;

        private ImageClassifierOptions(Builder b) {
            baseOptions = b.baseOptions;
            maxResults = b.maxResults;
            scoreThreshold = b.scoreThreshold;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private BaseOptions baseOptions = BaseOptions.builder().build();
            private int maxResults = -1;
            private float scoreThreshold = Float.NEGATIVE_INFINITY;

            public Builder setBaseOptions(BaseOptions baseOptions) {
                this.baseOptions = baseOptions;
                return this;
            }

            public Builder setMaxResults(int maxResults) {
                if (maxResults == 0) throw new IllegalArgumentException("maxResults cannot be 0.");
                this.maxResults = maxResults;
                return this;
            }

            public Builder setScoreThreshold(float scoreThreshold) {
                this.scoreThreshold = scoreThreshold;
                return this;
            }

            public ImageClassifierOptions build() {
                return new ImageClassifierOptions(this);
            }
        }
    }
}
