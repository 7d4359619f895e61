// Stand-in for OpenCV's OpenCVLoader: the stand-in's image functions are plain Java, so there is
// no native library to load; a() (initDebug) reports whether the Java implementation is present.
package org.opencv.android;

public class OpenCVLoader {
    public static boolean a() {
        try {
            Class.forName("org.opencv.imgproc.Imgproc");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
