// Stand-in for androidx.fragment.app classes under the shortened names that only Kotlin code uses:
// P_2 = FragmentPagerAdapter.
package androidx.fragment.app

typealias P_2 = FragmentPagerAdapter
