// Stand-in for TFLite Support's Category (plain): a label and its score. The app passes the score
// on as a Double, so the stand-in keeps it as a double.
package org.tensorflow.lite.support.label;

public final class Category {
    private final String label;
    private final double score;

    public Category(String label, double score) {
        this.label = label;
        this.score = score;
    }

    public String getLabel() {
        return label;
    }

    public double getScore() {
        return score;
    }

    @Override
    public String toString() {
        return "<Category \"" + label + "\" (score=" + score + ")>";
    }
}
