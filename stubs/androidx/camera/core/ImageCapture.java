// Stand-in for CameraX's ImageCapture (plain, the device): only the parts a
// CameraController.takePicture call takes — where to write the shot, the callback, and its result.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public final class ImageCapture {
    /** The shot could not be written to the output file. */
    public static final int ERROR_FILE_IO = 1;
    /** No camera was open to take the shot. */
    public static final int ERROR_CAMERA_CLOSED = 3;

    private ImageCapture() {}

    public static final class OutputFileOptions {
        @Nullable private final File file;

        OutputFileOptions(@Nullable File file) {
            this.file = file;
        }

        /** For the camera that writes the shot. */
        @Nullable
        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(@NonNull File file) {
                this.file = file;
            }

            @NonNull
            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        /** For the camera that wrote the shot. */
        public OutputFileResults() {}
    }

    public interface OnImageSavedCallback {
        void onImageSaved(@NonNull OutputFileResults outputFileResults);

        void onError(@NonNull ImageCaptureException exception);
    }
}
