// Stand-in for OpenCV's Imgproc (plain Java, no natives), under the shortened names the app
// calls: a Canny, b GaussianBlur, c boundingRect, d contourArea, e dilate, f findContours.
// Canny takes the strongest channel's Sobel gradient (L1 norm), thins it and links it with
// hysteresis; findContours follows borders as Suzuki and Abe describe (outer borders and holes,
// in raster order), keeping only corner points when method is CHAIN_APPROX_SIMPLE (2).
package org.opencv.imgproc;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class Imgproc {
    public static final int CHAIN_APPROX_NONE = 1;
    public static final int CHAIN_APPROX_SIMPLE = 2;

    /** Canny(image, edges, threshold1, threshold2, apertureSize); only aperture 3 is supported. */
    public static void a(Mat src, Mat dst, double threshold1, double threshold2, int apertureSize) {
        if (apertureSize != 3) throw new IllegalArgumentException("apertureSize " + apertureSize + " is not supported");
        int h = src.rows, w = src.cols, cn = src.channels;
        double low = Math.min(threshold1, threshold2), high = Math.max(threshold1, threshold2);
        int[] mag = new int[w * h];
        byte[] dir = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int best = -1, bdx = 0, bdy = 0;
                for (int c = 0; c < cn; c++) {
                    int gx = -at(src, x - 1, y - 1, c) + at(src, x + 1, y - 1, c)
                            - 2 * at(src, x - 1, y, c) + 2 * at(src, x + 1, y, c)
                            - at(src, x - 1, y + 1, c) + at(src, x + 1, y + 1, c);
                    int gy = -at(src, x - 1, y - 1, c) - 2 * at(src, x, y - 1, c) - at(src, x + 1, y - 1, c)
                            + at(src, x - 1, y + 1, c) + 2 * at(src, x, y + 1, c) + at(src, x + 1, y + 1, c);
                    int m = Math.abs(gx) + Math.abs(gy);
                    if (m > best) {
                        best = m;
                        bdx = gx;
                        bdy = gy;
                    }
                }
                mag[y * w + x] = best;
                dir[y * w + x] = sector(bdx, bdy);
            }
        }
        // 0 none, 1 weak, 2 strong
        byte[] mark = new byte[w * h];
        ArrayDeque<Integer> stack = new ArrayDeque<>();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x, m = mag[i];
                if (m <= low) continue;
                int n1, n2;
                switch (dir[i]) {
                    case 0: n1 = mag(mag, w, h, x - 1, y); n2 = mag(mag, w, h, x + 1, y); break;
                    case 1: n1 = mag(mag, w, h, x - 1, y - 1); n2 = mag(mag, w, h, x + 1, y + 1); break;
                    case 2: n1 = mag(mag, w, h, x, y - 1); n2 = mag(mag, w, h, x, y + 1); break;
                    default: n1 = mag(mag, w, h, x + 1, y - 1); n2 = mag(mag, w, h, x - 1, y + 1); break;
                }
                if (m > n1 && m >= n2) {
                    mark[i] = (byte) (m > high ? 2 : 1);
                    if (m > high) stack.push(i);
                }
            }
        }
        while (!stack.isEmpty()) {
            int i = stack.pop(), x = i % w, y = i / w;
            for (int dy = -1; dy <= 1; dy++) {
                for (int dx = -1; dx <= 1; dx++) {
                    int nx = x + dx, ny = y + dy;
                    if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                    int j = ny * w + nx;
                    if (mark[j] == 1) {
                        mark[j] = 2;
                        stack.push(j);
                    }
                }
            }
        }
        Mat out = new Mat();
        out.create(h, w, 1);
        for (int i = 0; i < mark.length; i++) out.data[i] = (byte) (mark[i] == 2 ? 255 : 0);
        copyInto(out, dst);
    }

    /** GaussianBlur(src, dst, ksize, sigmaX), with reflected borders. */
    public static void b(Mat src, Mat dst, Size ksize, double sigmaX) {
        int kx = (int) ksize.width, ky = (int) ksize.height;
        double[] wx = kernel(kx, sigmaX), wy = kernel(ky, sigmaX);
        int h = src.rows, w = src.cols, cn = src.channels;
        double[] tmp = new double[w * h * cn];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                for (int c = 0; c < cn; c++) {
                    double s = 0;
                    for (int k = 0; k < kx; k++) s += wx[k] * at(src, x + k - kx / 2, y, c);
                    tmp[(y * w + x) * cn + c] = s;
                }
        Mat out = new Mat();
        out.create(h, w, cn);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                for (int c = 0; c < cn; c++) {
                    double s = 0;
                    for (int k = 0; k < ky; k++) {
                        int yy = reflect(y + k - ky / 2, h);
                        s += wy[k] * tmp[(yy * w + x) * cn + c];
                    }
                    out.data[(y * w + x) * cn + c] = (byte) Math.min(255, Math.round(s));
                }
        copyInto(out, dst);
    }

    /** boundingRect(points): the smallest upright rectangle holding every point. */
    public static Rect c(Mat points) {
        // Only a MatOfPoint is accepted here, and any other Mat throws ClassCastException, whereas
        // OpenCV's boundingRect also takes a grey image and bounds its nonzero pixels.
        Point[] pts = ((MatOfPoint) points).toArray();
        if (pts.length == 0) return new Rect(0, 0, 0, 0);
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Point p : pts) {
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        return new Rect((int) minX, (int) minY, (int) (maxX - minX) + 1, (int) (maxY - minY) + 1);
    }

    /** contourArea(contour): the polygon's area by the shoelace formula. */
    public static double d(Mat contour) {
        Point[] pts = ((MatOfPoint) contour).toArray();
        double sum = 0;
        for (int i = 0; i < pts.length; i++) {
            Point p = pts[i], q = pts[(i + 1) % pts.length];
            sum += p.x * q.y - q.x * p.y;
        }
        return Math.abs(sum) / 2;
    }

    /** dilate(src, dst, kernel, anchor, iterations, borderType, borderValue); an empty kernel is 3x3. */
    public static void e(Mat src, Mat dst, Mat kernel, Point anchor, int iterations, int borderType, Scalar borderValue) {
        // borderType and borderValue are ignored and pixels outside the image are just skipped;
        // this matches OpenCV's default constant border for dilation, but not any other border
        // OpenCV is asked for.
        int kw = kernel.empty() ? 3 : kernel.cols, kh = kernel.empty() ? 3 : kernel.rows;
        int ax = anchor.x < 0 ? kw / 2 : (int) anchor.x, ay = anchor.y < 0 ? kh / 2 : (int) anchor.y;
        Mat cur = src;
        // An iterations value of 0 still dilates once here, whereas OpenCV copies src to dst
        // unchanged when iterations is 0.
        for (int it = 0; it < Math.max(1, iterations); it++) {
            Mat out = new Mat();
            out.create(cur.rows, cur.cols, cur.channels);
            for (int y = 0; y < cur.rows; y++)
                for (int x = 0; x < cur.cols; x++)
                    for (int c = 0; c < cur.channels; c++) {
                        int max = 0;
                        for (int j = 0; j < kh; j++)
                            for (int i = 0; i < kw; i++) {
                                if (!kernel.empty() && kernel.data[j * kw + i] == 0) continue;
                                int xx = x + i - ax, yy = y + j - ay;
                                if (xx < 0 || yy < 0 || xx >= cur.cols || yy >= cur.rows) continue;
                                max = Math.max(max, cur.data[(yy * cur.cols + xx) * cur.channels + c] & 0xFF);
                            }
                        out.data[(y * cur.cols + x) * cur.channels + c] = (byte) max;
                    }
            cur = out;
        }
        copyInto(cur, dst);
    }

    /** findContours(image, contours, hierarchy, mode, method): every border, outer and hole. */
    public static void f(Mat image, List<MatOfPoint> contours, Mat hierarchy, int mode, int method) {
        // mode is ignored and hierarchy is never filled, so every outer and hole border comes back
        // as a flat list; OpenCV fills hierarchy and, for RETR_EXTERNAL, returns outer borders
        // only.
        int h = image.rows, w = image.cols, W = w + 2;
        int[] f = new int[(h + 2) * W];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                if ((image.data[(y * w + x) * image.channels] & 0xFF) != 0) f[(y + 1) * W + x + 1] = 1;
        // clockwise on screen: E, SE, S, SW, W, NW, N, NE
        int[] dy = {0, 1, 1, 1, 0, -1, -1, -1};
        int[] dx = {1, 1, 0, -1, -1, -1, 0, 1};
        int nbd = 1;
        for (int i = 1; i <= h; i++) {
            for (int j = 1; j <= w; j++) {
                int p = i * W + j;
                int startDir;
                if (f[p] == 1 && f[p - 1] == 0) {
                    startDir = 4; // outer border: start from the west neighbour
                } else if (f[p] >= 1 && f[p + 1] == 0) {
                    startDir = 0; // hole border: start from the east neighbour
                } else {
                    continue;
                }
                nbd++;
                List<Point> pts = new ArrayList<>();
                // 3.1: clockwise from the start neighbour for a nonzero pixel
                int d1 = -1;
                for (int k = 0; k < 8; k++) {
                    int d = (startDir + k) % 8;
                    if (f[(i + dy[d]) * W + j + dx[d]] != 0) {
                        d1 = d;
                        break;
                    }
                }
                if (d1 < 0) {
                    f[p] = -nbd;
                    pts.add(new Point(j - 1, i - 1));
                    contours.add(new MatOfPoint(pts.toArray(new Point[0])));
                    continue;
                }
                int i3 = i, j3 = j, d2 = d1; // (i2, j2) is (i3, j3) + dir d2
                int i1 = i + dy[d1], j1 = j + dx[d1];
                while (true) {
                    pts.add(new Point(j3 - 1, i3 - 1));
                    // 3.3: counter-clockwise from the element after (i2, j2)
                    boolean eastZeroExamined = false;
                    int d4 = -1;
                    for (int k = 1; k <= 8; k++) {
                        int d = ((d2 - k) % 8 + 8) % 8;
                        int q = (i3 + dy[d]) * W + j3 + dx[d];
                        if (d == 0 && f[q] == 0) eastZeroExamined = true;
                        if (f[q] != 0) {
                            d4 = d;
                            break;
                        }
                    }
                    int p3 = i3 * W + j3;
                    if (eastZeroExamined) f[p3] = -nbd;
                    else if (f[p3] == 1) f[p3] = nbd;
                    int i4 = i3 + dy[d4], j4 = j3 + dx[d4];
                    if (i4 == i && j4 == j && i3 == i1 && j3 == j1) break;
                    // next: (i2, j2) = (i3, j3), seen from (i4, j4)
                    d2 = (d4 + 4) % 8;
                    i3 = i4;
                    j3 = j4;
                }
                // Any method other than CHAIN_APPROX_SIMPLE keeps every border point, so OpenCV's
                // TC89 approximation methods come back unapproximated here.
                if (method == CHAIN_APPROX_SIMPLE) pts = simplify(pts);
                contours.add(new MatOfPoint(pts.toArray(new Point[0])));
            }
        }
    }

    private static List<Point> simplify(List<Point> pts) {
        int n = pts.size();
        if (n < 3) return pts;
        List<Point> out = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            Point prev = pts.get((k + n - 1) % n), cur = pts.get(k), next = pts.get((k + 1) % n);
            double ax = cur.x - prev.x, ay = cur.y - prev.y, bx = next.x - cur.x, by = next.y - cur.y;
            if (ax != bx || ay != by) out.add(cur);
        }
        return out.isEmpty() ? pts.subList(0, 1) : out;
    }

    private static double[] kernel(int size, double sigma) {
        // A size below 1 throws here, whereas OpenCV's GaussianBlur accepts a zero size and
        // derives the kernel size from sigma.
        if (size < 1 || size % 2 == 0) throw new IllegalArgumentException("ksize must be odd and positive");
        // When sigma is not positive, OpenCV uses fixed tables for odd sizes up to 7, so its
        // 3-wide kernel is 1/4, 1/2, 1/4. This formula instead gives sigma 0.8 for size 3, and so
        // weights of about 0.239, 0.522, 0.239.
        if (sigma <= 0) sigma = 0.3 * ((size - 1) * 0.5 - 1) + 0.8;
        double[] k = new double[size];
        double sum = 0;
        for (int i = 0; i < size; i++) {
            double x = i - size / 2;
            k[i] = Math.exp(-x * x / (2 * sigma * sigma));
            sum += k[i];
        }
        for (int i = 0; i < size; i++) k[i] /= sum;
        return k;
    }

    /** Sample with reflect-101 borders, as OpenCV's default. */
    private static int at(Mat m, int x, int y, int c) {
        x = reflect(x, m.cols);
        y = reflect(y, m.rows);
        return m.data[(y * m.cols + x) * m.channels + c] & 0xFF;
    }

    private static int reflect(int v, int n) {
        if (n == 1) return 0;
        while (v < 0 || v >= n) v = v < 0 ? -v : 2 * n - 2 - v;
        return v;
    }

    private static int mag(int[] mag, int w, int h, int x, int y) {
        return x < 0 || y < 0 || x >= w || y >= h ? 0 : mag[y * w + x];
    }

    /** Gradient direction in four sectors: 0 horizontal gradient, 1 diagonal \, 2 vertical, 3 diagonal /. */
    private static byte sector(int gx, int gy) {
        double angle = Math.toDegrees(Math.atan2(gy, gx));
        if (angle < 0) angle += 180;
        if (angle < 22.5 || angle >= 157.5) return 0;
        if (angle < 67.5) return 1;
        if (angle < 112.5) return 2;
        return 3;
    }

    private static void copyInto(Mat from, Mat to) {
        to.rows = from.rows;
        to.cols = from.cols;
        to.channels = from.channels;
        to.data = from.data;
    }
}
