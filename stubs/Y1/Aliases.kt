// Stand-in for androidx.core.util.Consumer under its shortened name (Kotlin only).
package Y1

typealias a_2<T> = androidx.core.util.Consumer<T>
