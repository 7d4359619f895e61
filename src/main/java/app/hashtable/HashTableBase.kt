package app.hashtable

/**
 * Storage of a flat hash table: the control words (layout described on FlatHashMap), and keys and
 * values indexed by slot. bucketMask is both the slot count (0 or 2^n - 1) and the probe mask.
 */
abstract class HashTableBase {
    @JvmField
    var ctrl: LongArray = Delays.EMPTY_CTRL

    @JvmField
    var bucketMask: Int = 0

    @JvmField
    var keys: IntArray = IntArray(0)

    @JvmField
    var values: IntArray = IntArray(0)

    @JvmField
    var size: Int = 0

    /** Number of slots. */
    fun capacity(): Int = bucketMask
}
