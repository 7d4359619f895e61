package app.animation

/** Describes an animation; binding it to an [AnimationContext] gives the animation to run. */
interface Spec {
    fun createAnimation(animationContext: AnimationContext): TypeAnimation
}

/** What a [Spec] creates for one [AnimationContext]. */
interface TypeAnimation

/** The type being animated: turns its values into float components. */
interface AnimationContext {
    fun toFloats(value: Any): FloatArray
}

/** Maps the fraction of elapsed time (0 to 1) to the fraction of the change. */
fun interface Easing {
    fun transform(fraction: Float): Float
}

/** A float animation: position and velocity at a play time, from start to end value. */
interface Animation : Spec {
    fun getPosition(playTimeNanos: Long, startValue: Float, endValue: Float, startVelocity: Float): Float

    fun getVelocity(playTimeNanos: Long, startValue: Float, endValue: Float, startVelocity: Float): Float

    fun getAcceleration(startValue: Float, endValue: Float, startVelocity: Float): Float

    fun getDurationUs(startValue: Float, endValue: Float, startVelocity: Float): Long

    fun createVectorAnimation(animationContext: AnimationContext): VectorValue
}

/** An [IntSpec] bound to a context: the two whole numbers and the easing. */
class IntKeyframe(val width: Int, val height: Int, val easing: Easing) : TypeAnimation

/** A [TwoFloatSpec] bound to a context: its source as float components, or null. */
class FloatKeyframe(val startValue: Float, val endValue: Float, val source: FloatArray?) : TypeAnimation

/** An [Animation] run on every float component of the context's values. */
class VectorValue(val animation: Animation, val animationContext: AnimationContext) : TypeAnimation

object SpecUtils {
    fun convertValue(animationContext: AnimationContext, value: Any?): FloatArray? =
        value?.let { animationContext.toFloats(it) }
}

object AnimationUtils {
    fun createAnimation(animation: Animation, animationContext: AnimationContext): TypeAnimation =
        createVectorAnimation(animation, animationContext)

    fun createVectorAnimation(animation: Animation, animationContext: AnimationContext): VectorValue =
        VectorValue(animation, animationContext)
}

/** Two floats packed in a Long: the position in the high half, the velocity in the low half. */
object FloatMath {
    fun pack(position: Float, velocity: Float): Long =
        (position.toRawBits().toLong() shl 32) or (velocity.toRawBits().toLong() and 0xFFFF_FFFFL)

    fun positionOf(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    fun velocityOf(packed: Long): Float = Float.fromBits(packed.toInt())
}
