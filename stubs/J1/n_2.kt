// Stand-in for androidx.constraintlayout.motion.widget.MotionLayout under the shortened name the
// app's Kotlin code uses (CollapsibleToolbar extends it).
package J1

typealias n_2 = androidx.constraintlayout.motion.widget.MotionLayout
