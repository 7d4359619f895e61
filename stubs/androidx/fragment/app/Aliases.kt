// Stand-in for androidx.fragment.app classes under the shortened names that only Kotlin code uses:
// p_2 = Fragment, I_2 = FragmentManager, P_2 = FragmentPagerAdapter.
package androidx.fragment.app

typealias p_2 = Fragment
typealias I_2 = FragmentManager
typealias P_2 = FragmentPagerAdapter
