/*
 * Wraps a TensorFlow Lite Task image classifier built from a model file on disk and run with two
 * threads. Callers get an instance through Factory.create and pass a bitmap with its rotation to
 * classifyBitmap. That method turns the bitmap into a rotated TensorImage and hands it to
 * classify. The native classifier is held until close is called.
 */
package classifier.model

import android.graphics.Bitmap
import java.io.File
import org.tensorflow.lite.support.common.internal.SupportPreconditions.checkNotEmpty
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.Rot90Op
import org.tensorflow.lite.support.label.Category
import org.tensorflow.lite.task.core.BaseOptions
import org.tensorflow.lite.task.vision.classifier.ImageClassifier

class ImageClassifierHelper private constructor(modelPath: String) {

    val classifier: ImageClassifier

    init {
        // An empty path is rejected before any classifier is built.
        checkNotEmpty(modelPath, "Model path in the asset folder cannot be empty.")

        val optionBuilder = ImageClassifier.ImageClassifierOptions.builder()

        val baseOptionsBuilder = BaseOptions.builder().setNumThreads(2)

        optionBuilder.setBaseOptions(baseOptionsBuilder.build())

        // 初始化分类器
        classifier = ImageClassifier.createFromFileAndOptions(File(modelPath), optionBuilder.build())
    }

    fun close() {
        this.classifier.close()
    }

    /**
     * 分类后回收图片的 bitmap , 返回第一个结果的类别列表
     */
    fun classify(tensorImage: TensorImage) = let {
        val r = this.classifier.classify(tensorImage)
        tensorImage.bitmap.recycle()
        r.first().categories
    }

    fun classifyBitmap(bitmap: Bitmap, rotation: Int): List<Category> {
        // Rotation is in degrees, so 90 gives Rot90Op(-1), a quarter turn against the op's
        // positive direction.
        val imageProcessor = ImageProcessor.Builder().add(Rot90Op(-rotation / 90)).build()
        val tensorImage = imageProcessor.process(TensorImage.fromBitmap(bitmap))

        return classify(tensorImage)
    }

    companion object Factory {
        fun create(modelPath: String) = ImageClassifierHelper(modelPath)
    }
}
