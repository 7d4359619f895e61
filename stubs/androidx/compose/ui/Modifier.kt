// Stand-in for Compose's Modifier and Alignment (working, view-backed): a modifier is an ordered
// list of elements that the stand-in composables apply to the view they create.
package androidx.compose.ui

import android.view.Gravity

interface Modifier {
    val elements: List<Element> get() = emptyList()

    infix fun then(other: Modifier): Modifier =
        if (other.elements.isEmpty()) this else CombinedModifier(elements + other.elements)

    interface Element : Modifier {
        override val elements: List<Element> get() = listOf(this)
    }

    companion object : Modifier
}

private class CombinedModifier(override val elements: List<Modifier.Element>) : Modifier

/** Where a child sits in its box, as an Android gravity. */
class Alignment private constructor(val gravity: Int) {
    companion object {
        val TopStart = Alignment(Gravity.TOP or Gravity.START)
        val Center = Alignment(Gravity.CENTER)
        val CenterStart = Alignment(Gravity.CENTER_VERTICAL or Gravity.START)
        val CenterEnd = Alignment(Gravity.CENTER_VERTICAL or Gravity.END)
    }
}
