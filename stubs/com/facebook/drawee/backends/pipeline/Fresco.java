// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.Fresco (Fresco is AAR-only): initializes
// the process's image pipeline (with the given config, else defaults) and hands out controller
// builders and the pipeline. Drawee views need it initialized first, as with the library.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;
import android.util.Log;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

/**
 * Keeps the application context and an initialized flag. newDraweeControllerBuilder hands out
 * whatever context it holds, which is null before initialize and after shutDown, so initialize
 * must come first. A second initialize only warns and then sets up the pipeline factory again.
 */
public class Fresco {
    private static final String TAG = "Fresco";
    private static Context sContext;
    private static volatile boolean sIsInitialized = false;

    private Fresco() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
        if (sIsInitialized) {
            Log.w(TAG, "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
        } else {
            sIsInitialized = true;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (imagePipelineConfig == null) ImagePipelineFactory.initialize(app);
        else ImagePipelineFactory.initialize(imagePipelineConfig);
        sContext = app;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder(sContext, getImagePipeline());
    }

    public static ImagePipelineFactory getImagePipelineFactory() {
        return ImagePipelineFactory.getInstance();
    }

    public static ImagePipeline getImagePipeline() {
        return getImagePipelineFactory().getImagePipeline();
    }

    public static boolean hasBeenInitialized() {
        return sIsInitialized;
    }

    public static void shutDown() {
        sContext = null;
        ImagePipelineFactory.shutDown();
        sIsInitialized = false;
    }
}
