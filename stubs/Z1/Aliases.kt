// Stand-in for androidx.core.view.WindowInsetsControllerCompat under its shortened name (Kotlin only).
package Z1

typealias i1_2 = androidx.core.view.WindowInsetsControllerCompat
