// Stand-in for OpenCV's Scalar: up to four values.
package org.opencv.core;

public class Scalar {
    public double[] val;

    public Scalar(double v0) {
        val = new double[]{v0, 0, 0, 0};
    }
}
