package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.yalantis.ucrop.R
import com.yalantis.ucrop.util.RectUtils
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

/**
 * Rectangle Crop Image View
 *
 *
 * This class uses a rectangle to crop image and provides automatic detection functionality.
 * It will detect measure form and show the suggest crop area.
 *
 *
 * A rectangle crop area can be adjusted in horizontal and vertical directions.
 */
class RectCropImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : GestureCropImageView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Cropping rect corner touch area line length
     */
    private val mCropRectCornerTouchAreaLineLength: Int by lazy {
        // This length serves both as the corner stroke length and as the corner radius of the
        // frame path.
        resources.getDimensionPixelSize(R.dimen.cropRectCornerTouchAreaLineLength)
    }

    /**
     * Init dimmed color
     */
    private val mDimmedColor by lazy {
        ContextCompat.getColor(context, R.color.dimmedColor)
    }

    /**
     * Touch area threshold
     */
    private val mTouchPointThreshold: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.touchPointThreshold)
    }

    /**
     * Four corners of the cropping rect
     */
    private lateinit var mCropGridCorners: FloatArray

    /**
     * Helper rect used while drawing and moving the crop rect
     */
    private val tempCropRect = RectF()

    /**
     * A rectangle with better fitted edges on the screen will be cut out as the initial cropping range
     */
    private val cropRectCandidates = mutableListOf<RectF>()

    /**
     * Current transformation matrix
     */
    private val cropImageMatrix = Matrix()

    /**
     * Track touched handle index
     */
    private var touchedHandleIndex = -1

    /**
     * Value of last point on the screen recorded in the process of moving
     */
    private val previousTouchPoint = PointF(-1f, -1f)

    /**
     * Paint object for drawing cropping rect handle line
     */
    private val mCropFrameCornersPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth =
                (resources.getDimensionPixelSize(R.dimen.cropFrameCornerStrokeWidth) * 3).toFloat()
            color = ContextCompat.getColor(context, R.color.cropFrameColor)
            style = Paint.Style.STROKE
        }
    }

    /**
     * Paint object for drawing cropped area grid line
     */
    private val mCropGridLinePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth =
                resources.getDimensionPixelSize(R.dimen.cropGridStrokeWidth).toFloat() * 3
            color = Color.argb(26, 255, 255, 255)
            style = Paint.Style.STROKE
        }
    }

    init {
        OpenCVLoader.a() // Init OpenCV library
    }

    companion object {}

    override fun H(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) {
        if (touchedHandleIndex == -1) {
            super.H(e1, e2, distanceX, distanceY)
        } else {
            // While a handle is held, the deltas resize or move the crop rect instead of reaching
            // super.
            moveCropRectByHandle(distanceX, distanceY)
        }
    }

    override fun J(event: MotionEvent) {
        super.J(event)
        val x = event.x
        val y = event.y
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchedHandleIndex = getTouchedHandleIndex(x, y)
            if (touchedHandleIndex != -1) {
                // The start point is recorded only when a handle or the interior was hit.
                previousTouchPoint.set(x, y)
            }
        }
    }

    override fun I(event: MotionEvent) {
        super.I(event)
        val (touchX, touchY) = event.x to event.y

        val imageRect = RectUtils.trapToRect(mCurrentImageCorners)

        // Touches outside the image's bounding rect leave the crop rect unchanged.
        if (!imageRect.contains(touchX, touchY)) {
            return
        }

        // Map the candidates into view coordinates to compare with the touch point
        val matrix = imageMatrix
        val rectListWithMapping = cropRectCandidates.map { rect ->
            val mappedRect = RectF(rect)
            matrix.mapRect(mappedRect)

            // Remapped crop rect and the original candidate rect
            mappedRect to rect
        }

        /**
         * Default crop rect around the touch point, limited to the image area
         */
        val defaultCropRect = {
            val delta = (mThisWidth / 10).toFloat()
            val newCropRect = RectF(
                max(imageRect.left, touchX - delta),
                max(imageRect.top, touchY - delta),
                min(imageRect.right, touchX + delta),
                min(imageRect.bottom, touchY + delta),
            )
            setCropRect(newCropRect) // Then update the state
        }

        // Picks the smallest mapped candidate that contains the touch. It is used only if it lies
        // fully inside 0..mThisWidth by 0..mThisHeight.
        val targetRect = rectListWithMapping.filter { it.first.contains(touchX, touchY) }
            .minByOrNull { it.first.width() * it.first.height() }
            ?.run {
                val mappedRect = RectF(Rect(0, 0, mThisWidth, mThisHeight)).contains(first)
                if (mappedRect) {
                    this.first
                } else {
                    defaultCropRect.invoke()
                    return
                }
            }

        if (targetRect == null) {
            defaultCropRect.invoke()
            return
        }

        // Set crop rect
        setCropRect(targetRect)
    }

    override fun K(event: MotionEvent) {
        super.K(event)
        if (arrayOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL).contains(event.action)) {
            val normalizeCropRect = normalizeRect(mCropRect)
            setCropRect(normalizeCropRect)
            previousTouchPoint.set(-1f, -1f)
            // Resetting to -1 sends the next gesture's deltas back to super.
            touchedHandleIndex = -1
        }
    }

    /**
     * Returns the bounding rect of a contour whose area is large enough
     *
     * @param viewRect concurrent rect
     * @param contour concurrent contour
     */
    fun getCandidateRect(viewRect: Rect, contour: MatOfPoint): org.opencv.core.Rect? {
        // At least greater than 1/200 of the view area
        return if (Imgproc.d(contour) > viewRect.width() * viewRect.height() / 200.0f) {
            Imgproc.c(contour)
        } else {
            null
        }
    }

    /**
     * Drawing cropping rect after image
     */
    fun drawCropFrame(canvas: Canvas) {
        canvas.save()
        val cropRectNormal = normalizeRect(mCropRect)
        tempCropRect.set(cropRectNormal)
        tempCropRect.inset(
            mCropRectCornerTouchAreaLineLength.toFloat(),
            -mCropRectCornerTouchAreaLineLength.toFloat()
        )
        // Clip out the middle of each edge so that only the corners get the corner paint
        canvas.clipRect(tempCropRect, Region.Op.DIFFERENCE)
        // The second clip hides the middles of the left and right edges. Together with the first
        // clip, only L-long strokes remain at each corner.
        tempCropRect.set(cropRectNormal)
        tempCropRect.inset(
            -mCropRectCornerTouchAreaLineLength.toFloat(),
            mCropRectCornerTouchAreaLineLength.toFloat()
        )
        canvas.clipRect(tempCropRect, Region.Op.DIFFERENCE)
        val pathRectOfFrame =
            createRoundRectPath(cropRectNormal, mCropRectCornerTouchAreaLineLength, mCropRectCornerTouchAreaLineLength)
        canvas.drawPath(pathRectOfFrame, mCropFrameCornersPaint)
        canvas.restore()

        //绘制裁剪区域网格
        canvas.save()
        // Drawn outside the corner clip, so the whole outline shows faintly (alpha 26 of 255) on
        // top of the corners.
        canvas.drawPath(pathRectOfFrame, mCropGridLinePaint)
        canvas.restore()
    }

    /**
     * Dimmed background
     */
    fun drawDimmedOverlay(canvas: Canvas) {
        canvas.save()
        // Uses mCropRect as it is, not normalized. Everything outside the rounded rect is dimmed.
        val pathRect = createRoundRectPath(mCropRect, mCropRectCornerTouchAreaLineLength, mCropRectCornerTouchAreaLineLength)
        canvas.clipPath(pathRect, Region.Op.DIFFERENCE)
        canvas.drawColor(mDimmedColor)
        canvas.restore()
    }

    /**
     * Retrieve the index of the currently touched corner with its coordinates.
     * Returns 4 when the touch is inside the crop rect but near no corner, -1 otherwise.
     */
    fun getTouchedHandleIndex(x: Float, y: Float): Int {
        // Walks the flat corner array two floats at a time, so i is 0, 2, 4, 6 and i / 2 gives
        // corner 0 to 3, which moveCropRectByHandle reads as top-left, top-right, bottom-right,
        // bottom-left. mCropGridCorners must be set by setCropRect first, or this lateinit read
        // throws.
        if (!::mCropGridCorners.isInitialized) return -1
        val arrange = 0 until 8 step 2
        var minIndex = -1
        // The threshold is compared with the plain distance in pixels, not its square. The closest
        // corner within it wins, and a touch exactly at the threshold does not count.
        var minDistanceSquare = mTouchPointThreshold.toFloat()
        for (i in arrange.first..arrange.last step arrange.step) {
            val distSquare = (x - mCropGridCorners[i]).pow(2f) + (y - mCropGridCorners[i + 1]).pow(2f)
            val distSquareSqrt = sqrt(distSquare)
            if (distSquareSqrt < minDistanceSquare) {
                minDistanceSquare = distSquareSqrt
                minIndex = i / 2
            }
        }

        // Corners take priority over the interior. RectF.contains is false for an inverted rect,
        // so dragging the middle needs the rect normalized first.
        if (minIndex < 0 && mCropRect.contains(x, y)) {
            minIndex = 4
        }

        return minIndex
    }

    /**
     * Create rounded rect
     */
    fun createRoundRectPath(rect: RectF, roundX: Int, roundY: Int): Path {
        val path = Path()
        path.addRoundRect(rect, roundX.toFloat(), roundY.toFloat(), Path.Direction.CW)
        return path
    }

    /**
     * Returns a new rect and leaves the input untouched, e.g. left 300, right 100 gives left 100,
     * right 300.
     */
    fun normalizeRect(errorRect: RectF): RectF {
        val newCropRect = RectF()
        newCropRect.left = min(errorRect.left, errorRect.right)
        newCropRect.right = max(errorRect.left, errorRect.right)
        newCropRect.top = min(errorRect.top, errorRect.bottom)
        newCropRect.bottom = max(errorRect.top, errorRect.bottom)
        return newCropRect
    }

    /**
     * 设置系统手势排除区域
     */
    fun updateGestureExclusionRects(width: Int, height: Int) {
        setSystemGestureExclusionRects(listOf(Rect(0, 0, width, height)))
    }

    /**
     * The deltas are subtracted, so a positive dx moves an edge left. A corner moves only its two
     * edges and may pass the opposite one. K normalizes the rect when the gesture ends.
     */
    fun moveCropRectByHandle(dx: Float, dy: Float) {
        tempCropRect.set(mCropRect)
        when (touchedHandleIndex) {
            0 -> {//左上角
                tempCropRect.left -= dx
                tempCropRect.top -= dy
            }

            1 -> {//右上角
                tempCropRect.right -= dx
                tempCropRect.top -= dy
            }

            2 -> {//右下角
                tempCropRect.right -= dx
                tempCropRect.bottom -= dy
            }

            3 -> { //左下角
                tempCropRect.left -= dx
                tempCropRect.bottom -= dy
            }

            // Translates the whole rect, keeping its size, and pushes it back inside the view's
            // left, top, right and bottom. The right and bottom checks run last, so they win when
            // the rect is larger than the view.
            4 ->{ //中间按钮
                tempCropRect.left -= dx
                tempCropRect.top -= dy
                tempCropRect.right -= dx
                tempCropRect.bottom -= dy
                //保证拖动的时候不会超出四个边界
                var viewLeft = 0
                var viewTop = 0
                var viewRight = width
                var viewBottom = height
                if (tempCropRect.left < viewLeft) {
                    val width = tempCropRect.width()
                    tempCropRect.left = viewLeft.toFloat()
                    tempCropRect.right = tempCropRect.left + width
                }
                if (tempCropRect.right > viewRight) {
                    val width = tempCropRect.width()
                    tempCropRect.right = viewRight.toFloat()
                    tempCropRect.left = tempCropRect.right - width
                }
                if (tempCropRect.top < viewTop) {
                    val height = tempCropRect.height()
                    tempCropRect.top = viewTop.toFloat()
                    tempCropRect.bottom = tempCropRect.top + height
                }
                if (tempCropRect.bottom > viewBottom) {
                    val height = tempCropRect.height()
                    tempCropRect.bottom = viewBottom.toFloat()
                    tempCropRect.top = tempCropRect.bottom - height
                }
            }
        }
        setCropRect(tempCropRect)
    }

    /**
     * Retrieve crop rect bounds
     */
    override fun h() {
        super.h()
        // Without a bitmap, mCropRect and the candidates keep their previous values.
        val bitmap = getViewBitmap() ?: return
        // Step.1 Load view rect as a structure
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val source = Mat()
        Utils.bitmapToMat(getViewBitmap(), source)
        val blurred = Mat()
        val destination = Mat()

        // Step.2 Noise Reduction
        Imgproc.b(source, blurred, Size(3.0, 3.0), 0.0)
        // Detect edge
        Imgproc.a(blurred, destination, 100.0, 200.0, 3)

        // Step.3
        Imgproc.e(destination, destination, Mat(), Point(-1.0, -1.0), 4, 1, Scalar(1.0))

        // Step.4 找到轮廓
        val contours = mutableListOf<MatOfPoint>()
        Imgproc.f(destination, contours, Mat(), 3, 2)

        // Step.5 简单判断填充
        cropRectCandidates.clear()
        if (contours.isNotEmpty()) {
            contours.forEach { contour ->
                getCandidateRect(rect, contour)?.let { candidate ->
                    val topLeft = candidate.tl()
                    val bottomRight = candidate.br()
                    cropRectCandidates.add(
                        RectF(
                            topLeft.x.toFloat(),
                            topLeft.y.toFloat(),
                            bottomRight.x.toFloat(),
                            bottomRight.y.toFloat(),
                        )
                    )
                }
            }
        }

        // Step.6 计算最适切的默认原始矩形
        if (cropRectCandidates.isNotEmpty()) {
            // The first candidate found becomes the initial crop rect, mapped into view
            // coordinates.
            val cropRectInRound = RectF(cropRectCandidates.first())
            imageMatrix.mapRect(cropRectInRound)
            mCropRect.set(cropRectInRound)
        } else {
            mCropRect.also {
                val height = it.height()
                val width = it.width()
                // An oversized rect is cut to the middle band, e.g. mThisHeight 2000 gives top 500
                // and bottom 1500. Width works the same, from 10% to 90%.
                if (height > mThisHeight * 0.75) {
                    val offset = mThisHeight * 0.25f // Top 0.25 and Bottom 0.75 place
                    val safeHeight = mThisHeight * 0.5f
                    it.top = offset
                    it.bottom = offset + safeHeight
                }
                if (width > mThisWidth * 0.9f) {
                    val offset = mThisWidth * 0.1f // Left 0.1 and Right 0.9 place
                    val safeWidth = mThisWidth * 0.8f
                    it.left = offset
                    it.right = offset + safeWidth
                }
            }
        }

        // Step.7 Update crop rect
        cropImageMatrix.set(imageMatrix)
        setCropRect(mCropRect)
    }

    /**
     * Sets the crop rect, refreshes its corners and redraws the view.
     */
    fun setCropRect(rect: RectF) {
        // The values are copied, so passing the shared tempCropRect is fine. The corners are
        // refreshed here so handle hit tests match the new rect.
        mCropRect.set(rect)
        updateGridCorners()
        // postInvalidate also works from threads other than the UI thread.
        postInvalidate()
    }

    fun updateGridCorners() {
        mCropGridCorners = RectUtils.getCornersFromRect(mCropRect)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制变暗的裁剪背景
        drawDimmedOverlay(canvas)
        // 绘制裁剪边框
        drawCropFrame(canvas)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // 限制系统手势区域
        if (changed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Excludes the whole view, in its own coordinates, from system gestures. The API
            // exists only from Android Q, hence the version check.
            updateGestureExclusionRects(right - left, bottom - top)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // Always consumes the event, so the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true
    }

    override fun setImageToWrapCropBounds(animate: Boolean) {
        super.setImageToWrapCropBounds(animate)
        if (t()) {
            L(null)
        }
    }
}
