// Stand-in for androidx.core.graphics.Insets under its shortened name (Kotlin only).
package R1

typealias c_2 = androidx.core.graphics.Insets
