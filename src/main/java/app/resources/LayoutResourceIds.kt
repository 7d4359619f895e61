package app.resources

import com.lorvedex.fishes.app.R

/** Layout ids of screens whose layout the code names through this holder. */
object LayoutResourceIds {
    const val b = R.layout.b
    const val g = R.layout.g
    const val searchKeyLayout = R.layout.layout_search_key
    const val FRAGMENT_LIST = R.layout.fragment_list
}
