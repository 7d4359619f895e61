// Stand-in for OpenCV's MatOfPoint (plain Java): the points of one contour.
package org.opencv.core;

public class MatOfPoint extends Mat {
    private Point[] points;

    public MatOfPoint(Point... points) {
        this.points = points.clone();
        rows = points.length;
        cols = 1;
        channels = 2;
    }

    public Point[] toArray() {
        return points.clone();
    }
}
