/*
 * Immutable integer animation spec whose equality and hash cover width, height and easing, and
 * which builds an IntKeyframe from those three values.
 */
package app.animation

class IntSpec(
    val width: Int,
    val height: Int,
    val spec: Easing
) : Spec {
    override fun equals(other: Any?): Boolean {
        if (other is IntSpec) {
            val otherSpec = other
            return otherSpec.width == width && otherSpec.height == height && otherSpec.spec == spec
        }
        return false
    }

    override fun createAnimation(animationContext: AnimationContext): IntKeyframe {
        // The animation context is not used, so equal specs always produce keyframes with the same
        // inputs.
        return IntKeyframe(width, height, spec)
    }

    /**
     * Combines the same three fields that equals compares, so equal specs hash alike.
     */
    override fun hashCode(): Int {
        return ((width * 31 + spec.hashCode()) * 31) + height
    }
}
