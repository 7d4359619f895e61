// Stand-in for TFLite Task's BaseOptions (plain): the thread count for inference.
package org.tensorflow.lite.task.core;

/**
 * Keeps only a thread count; TFLite Task's BaseOptions also offers GPU and NNAPI settings.
 */
public final class BaseOptions {
    private final int numThreads;

    private BaseOptions(int numThreads) {
        this.numThreads = numThreads;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getNumThreads() {
        return numThreads;
    }

    public static final class Builder {
        private int numThreads = -1;

        public Builder setNumThreads(int numThreads) {
            if (numThreads == 0 || numThreads < -1) throw new IllegalArgumentException("numThreads should be greater than 0 or equal to -1.");
            this.numThreads = numThreads;
            return this;
        }

        public BaseOptions build() {
            return new BaseOptions(numThreads);
        }
    }
}
