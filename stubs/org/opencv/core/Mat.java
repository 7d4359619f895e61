// Stand-in for OpenCV's Mat (plain Java, no natives): an 8-bit image of rows x cols pixels with
// 1 to 4 interleaved channels.
package org.opencv.core;

public class Mat {
    public int rows;
    public int cols;
    public int channels = 1;
    /** Unsigned 8-bit samples, row-major, channels interleaved. */
    public byte[] data = new byte[0];

    public Mat() {
    }

    public void create(int rows, int cols, int channels) {
        this.rows = rows;
        this.cols = cols;
        this.channels = channels;
        this.data = new byte[rows * cols * channels];
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public int channels() {
        return channels;
    }

    public boolean empty() {
        return rows == 0 || cols == 0;
    }
}
