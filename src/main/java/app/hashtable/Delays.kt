package app.hashtable

/**
 * Sizing rules and control-byte helpers for the flat hash tables. Control bytes: below 128 full,
 * 128 free, 254 deleted (during an in-place rehash: waiting to be placed), 0xFF the terminator.
 */
object Delays {
    /**
     * Control words of a table with no slots: the terminator at index 0 followed by free bytes, so
     * a probe stops at once and the first insert grows the table.
     */
    @JvmField
    val EMPTY_CTRL = longArrayOf(0x80808080808080FFuL.toLong(), -1L)

    /** Slots needed to hold [capacity] entries without growing (the inverse of capacityToGrowth). */
    fun normalizeCapacity(capacity: Int): Int = when {
        capacity <= 0 -> 0
        capacity == 7 -> 8
        else -> capacity + (capacity - 1) / 7
    }

    /** The smallest slot count of the form 2^n - 1 that is at least [capacity]. */
    fun bucketCountFor(capacity: Int): Int =
        if (capacity > 0) -1 ushr capacity.countLeadingZeroBits() else 0

    /** The capacity to resize to once a table with [bucketMask] slots is full. */
    fun nextCapacity(bucketMask: Int): Int = if (bucketMask == 0) 6 else bucketMask * 2 + 1

    /** Entries a table of [capacity] slots may hold: 7/8 of them, and at least one slot stays free. */
    fun capacityToGrowth(capacity: Int): Int = if (capacity == 7) 6 else capacity - capacity / 8

    /**
     * First step of an in-place rehash: full slots become 254 (to be placed again), deleted ones
     * become free, and the cloned group at the end is refreshed. The terminator stays.
     */
    fun convertSpecialToEmpty(ctrl: LongArray, bucketMask: Int) {
        for (i in 0 until bucketMask) {
            val shift = (i and 7) shl 3
            val state = if (((ctrl[i shr 3] shr shift) and 0xFF) < 128L) 254L else 128L
            ctrl[i shr 3] = (ctrl[i shr 3] and (0xFFL shl shift).inv()) or (state shl shift)
        }
        ctrl[ctrl.lastIndex] = (ctrl[0] and 0x00FF_FFFF_FFFF_FFFFL) or (0x80L shl 56)
    }

    /** Index of the first free (128) slot in [start, end), or -1. */
    fun findFirstNonFull(ctrl: LongArray, start: Int, end: Int): Int {
        for (i in start until end) {
            if (((ctrl[i shr 3] shr ((i and 7) shl 3)) and 0xFF) == 128L) return i
        }
        return -1
    }
}
