/*
 * Spring-based float animation that answers position, velocity and duration queries from a single
 * shared SpringSolver. Each position or velocity query resets the solver's target to the requested
 * end value and then evaluates it at the elapsed time. The duration estimate uses the solver's
 * stiffness and damping on start offset and velocity rescaled by scale. Because one solver
 * instance serves every call, its final position reflects whichever query ran last.
 */
package app.animation

class SpringAnimation(
    val damping: Float = 1.0f,
    val stiffness: Float = 1500.0f,
    val scale: Float = 0.01f
) : Animation {

    /**
     * Created with a final position of 1.0f, which getPosition and getVelocity overwrite before
     * every evaluation.
     */
    val solver = SpringSolver(1.0f).apply {
        setDampingRatio(damping)
        setStiffness(stiffness)
    }

    override fun createAnimation(animationContext: AnimationContext): TypeAnimation {
        return AnimationUtils.createAnimation(this, animationContext)
    }

    override fun getPosition(
        playTimeNanos: Long,
        startValue: Float,
        endValue: Float,
        startVelocity: Float
    ): Float {
        // Integer division drops sub-millisecond time, so 1,999,999 ns evaluates as 1 ms.
        val timeMs = playTimeNanos / 1000000L
        solver.setFinalPosition(endValue)
        return FloatMath.positionOf(solver.update(startValue, startVelocity, timeMs))
    }

    override fun getDurationUs(startValue: Float, endValue: Float, startVelocity: Float): Long {
        val solverStiffness = solver.stiffness()
        val solverDamping = solver.dampingRatio()
        // Offsets are divided by scale, so with 0.01 a distance of 1.0 becomes 100, and the
        // millisecond estimate is multiplied by 1,000,000.
        return SpringMath.estimateDurationMillis(
            solverStiffness,
            solverDamping,
            startVelocity / scale,
            (startValue - endValue) / scale,
            1.0f
        ) * 1000000L
    }

    override fun getAcceleration(startValue: Float, endValue: Float, startVelocity: Float): Float {
        // Always zero, whatever the inputs.
        return 0.0f
    }

    override fun getVelocity(
        playTimeNanos: Long,
        startValue: Float,
        endValue: Float,
        startVelocity: Float
    ): Float {
        val timeMs = playTimeNanos / 1000000L
        solver.setFinalPosition(endValue)
        return FloatMath.velocityOf(solver.update(startValue, startVelocity, timeMs))
    }

    override fun createVectorAnimation(animationContext: AnimationContext): VectorValue {
        return AnimationUtils.createVectorAnimation(this, animationContext)
    }
}
