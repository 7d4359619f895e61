// Stand-in for TFLite Support's SupportPreconditions: argument checks.
package org.tensorflow.lite.support.common.internal;

public final class SupportPreconditions {
    private SupportPreconditions() {}

    public static String checkNotEmpty(String string, Object errorMessage) {
        if (string == null || string.isEmpty()) throw new IllegalArgumentException(String.valueOf(errorMessage));
        return string;
    }
}
