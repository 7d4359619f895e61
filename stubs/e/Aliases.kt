// Stand-in for androidx.activity.result.contract.ActivityResultContract under its shortened name.
package e

typealias a_2<I, O> = androidx.activity.result.contract.ActivityResultContract<I, O>
