// Stand-in for androidx.activity.result under its shortened names (Kotlin callers only):
// b_2 = ActivityResultCallback (a = onActivityResult), c_2 = ActivityResultLauncher (a = launch).
package d

typealias b_2<O> = androidx.activity.result.ActivityResultCallback<O>
typealias c_2<I> = androidx.activity.result.ActivityResultLauncher<I>
