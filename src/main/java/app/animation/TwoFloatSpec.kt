/*
 * Float animation spec holding a start value, an end value and a source object, with value
 * equality over all three. createAnimation passes the source through SpecUtils.convertValue with
 * the animation context before building a FloatKeyframe.
 */
package app.animation

class TwoFloatSpec(
    val startValue: Float,
    val endValue: Float,
    val source: Any?
) : Spec {
    override fun equals(other: Any?): Boolean {
        if (other is TwoFloatSpec) {
            return other.startValue == startValue && other.endValue == endValue && other.source == source
        }
        return false
    }

    override fun createAnimation(animationContext: AnimationContext): FloatKeyframe {
        return FloatKeyframe(startValue, endValue, SpecUtils.convertValue(animationContext, source))
    }

    override fun hashCode(): Int {
        val sourceHash = source?.hashCode() ?: 0
        // Floats are hashed by bit pattern, and a null source contributes 0.
        return ((sourceHash * 31 + startValue.toBits()) * 31) + endValue.toBits()
    }
}
