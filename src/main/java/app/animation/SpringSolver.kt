package app.animation

import kotlin.math.E
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sin
import kotlin.math.sqrt

/** A damped spring of unit mass pulling toward a final position; times in milliseconds. */
class SpringSolver(private var finalPosition: Float) {
    private var stiffnessValue = 1500.0f
    private var dampingRatioValue = 1.0f

    fun setFinalPosition(position: Float) {
        finalPosition = position
    }

    fun setStiffness(stiffness: Float) {
        stiffnessValue = stiffness
    }

    fun setDampingRatio(dampingRatio: Float) {
        dampingRatioValue = dampingRatio
    }

    fun stiffness(): Float = stiffnessValue

    fun dampingRatio(): Float = dampingRatioValue

    /** Position and velocity (packed by FloatMath) timeMs after leaving startValue at startVelocity. */
    fun update(startValue: Float, startVelocity: Float, timeMs: Long): Long {
        val motion = SpringMath.motion(
            stiffnessValue, dampingRatioValue, startValue - finalPosition, startVelocity, timeMs / 1000.0
        )
        return FloatMath.pack(FloatMath.positionOf(motion) + finalPosition, FloatMath.velocityOf(motion))
    }
}

object SpringMath {
    /** Displacement and velocity (packed by FloatMath) of the spring t seconds after (x0, v0). */
    fun motion(stiffness: Float, dampingRatio: Float, x0: Float, v0: Float, t: Double): Long {
        val omega = sqrt(stiffness.toDouble())
        val zeta = dampingRatio.toDouble()
        val x: Double
        val v: Double
        if (zeta < 1.0) {
            val omegaD = omega * sqrt(1.0 - zeta * zeta)
            val a = x0.toDouble()
            val b = (v0 + zeta * omega * x0) / omegaD
            val decay = exp(-zeta * omega * t)
            x = decay * (a * cos(omegaD * t) + b * sin(omegaD * t))
            v = -zeta * omega * x + decay * omegaD * (b * cos(omegaD * t) - a * sin(omegaD * t))
        } else if (zeta == 1.0) {
            val c2 = v0 + omega * x0
            val decay = exp(-omega * t)
            x = (x0 + c2 * t) * decay
            v = (c2 - omega * (x0 + c2 * t)) * decay
        } else {
            val s = omega * sqrt(zeta * zeta - 1.0)
            val r1 = -zeta * omega + s
            val r2 = -zeta * omega - s
            val c2 = (v0 - r1 * x0) / (r2 - r1)
            val c1 = x0 - c2
            x = c1 * exp(r1 * t) + c2 * exp(r2 * t)
            v = r1 * c1 * exp(r1 * t) + r2 * c2 * exp(r2 * t)
        }
        return FloatMath.pack(x.toFloat(), v.toFloat())
    }

    /**
     * Milliseconds after which the spring stays within delta of its final position, for a start
     * displacement and velocity in the same units as delta.
     */
    fun estimateDurationMillis(
        stiffness: Float,
        dampingRatio: Float,
        initialVelocity: Float,
        initialDisplacement: Float,
        delta: Float
    ): Long {
        val omega = sqrt(stiffness.toDouble())
        val zeta = dampingRatio.toDouble()
        val x0 = initialDisplacement.toDouble()
        val v0 = initialVelocity.toDouble()
        // |x(t)| <= amplitude * e^(-rate * t) for every t, so past ln(amplitude / delta) / rate the
        // spring is settled; the exact time is then found stepping back a millisecond at a time.
        val amplitude: Double
        val rate: Double
        if (zeta < 1.0) {
            val b = (v0 + zeta * omega * x0) / (omega * sqrt(1.0 - zeta * zeta))
            amplitude = sqrt(x0 * x0 + b * b)
            rate = zeta * omega
        } else if (zeta == 1.0) {
            // t * e^(-omega * t / 2) is at most 2 / (e * omega).
            amplitude = abs(x0) + 2.0 * abs(v0 + omega * x0) / (E * omega)
            rate = omega / 2.0
        } else {
            val r1 = -zeta * omega + omega * sqrt(zeta * zeta - 1.0)
            val r2 = -zeta * omega - omega * sqrt(zeta * zeta - 1.0)
            val c2 = (v0 - r1 * x0) / (r2 - r1)
            amplitude = abs(x0 - c2) + abs(c2)
            rate = -r1
        }
        if (amplitude <= delta) return 0L
        val boundMs = ceil(ln(amplitude / delta) / rate * 1000.0)
        if (boundMs >= Long.MAX_VALUE.toDouble()) return Long.MAX_VALUE
        var t = boundMs.toLong()
        while (t > 0 &&
            abs(FloatMath.positionOf(motion(stiffness, dampingRatio, initialDisplacement, initialVelocity, (t - 1) / 1000.0))) <= delta
        ) {
            t--
        }
        return t
    }
}
