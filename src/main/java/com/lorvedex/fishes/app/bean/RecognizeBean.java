package com.lorvedex.fishes.app.bean;

/**
 * One candidate of a recognition answer: the label (a species id or Latin name) and its score.
 */
public class RecognizeBean {
    private String label;
    private double score;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
