/*
 * Maps Int keys to Int values in open-addressed slots, with one control byte per slot packed eight
 * to a Long in ctrl. A byte of 128 marks an empty slot, a byte with bit 7 clear holds the low
 * seven hash bits of a stored key, and 0xFF sits at index bucketMask as an end marker. put goes
 * through findOrPrepareSlot, which probes eight control bytes at a time and calls maybeRehash once
 * growthLeft is spent. maybeRehash then either reorders entries in place or moves them to larger
 * arrays via resizeTo, initBuckets and allocateSlots.
 */
package app.hashtable

import kotlin.math.max

/**
 * A negative capacity fails with IllegalArgumentException; any other value is normalized and sized
 * by initBuckets before first use.
 */
class FlatHashMap(capacity: Int = 6) : HashTableBase() {
    /**
     * Counts the empty slots that inserts may still fill; it drops only when an insert lands on a
     * byte of 128.
     */
    @JvmField
    var growthLeft: Int = 0

    init {
        require(capacity >= 0) { "Capacity must be a positive value." }
        val normalized = Delays.normalizeCapacity(capacity)
        initBuckets(normalized)
    }

    /**
     * Reorders in place when bucketMask is above 8 and size is at most 25/32 of it, otherwise
     * grows to Delays.nextCapacity. Example: with bucketMask 15, size 11 gives 352 <= 375 (in
     * place), while size 12 gives 384 > 375 (resize).
     */
    fun maybeRehash() {
        // The products are taken as ULong so that size * 32 cannot overflow Int.
        val shouldGrow = bucketMask > 8 &&
            size.toULong() * 32u <= bucketMask.toULong() * 25u
        if (shouldGrow) {
            rehashInPlace()
        } else {
            resizeTo(Delays.nextCapacity(bucketMask))
        }
    }

    fun clearSlots() {
        size = 0
        // EMPTY_CTRL, which allocateSlots hands to every zero-bucket table, is never written here.
        if (ctrl !== Delays.EMPTY_CTRL) {
            ctrl.fill(0x8080808080808080u.toLong())
            // After every byte is set to 128, the byte at bucketMask is put back to 0xFF as the
            // end marker, matching allocateSlots.
            ctrl[bucketMask shr 3] = (ctrl[bucketMask shr 3] and (0xFFL shl ((bucketMask and 7) shl 3)).inv()) or (0xFFL shl ((bucketMask and 7) shl 3))
        }
        updateGrowthLeft()
    }

    /**
     * After convertSpecialToEmpty, each slot whose byte reads 254 is moved to the first free slot
     * of its probe sequence, and slots reading 128 are remembered as scratch space for swaps.
     */
    fun rehashInPlace() {
        val ctrlBytes = ctrl
        val bucketMask = bucketMask
        val keys = keys
        val values = values

        Delays.convertSpecialToEmpty(ctrlBytes, bucketMask)

        var index = 0
        var nextTargetIndex = -1
        while (index != bucketMask) {
            val ctrlIndex = index shr 3
            val shift = (index and 7) shl 3
            val ctrlWord = ctrlBytes[ctrlIndex]
            val state = (ctrlWord shr shift) and 0xFF
            if (state == 128L) {
                nextTargetIndex = index
                index++
                continue
            }
            if (state != 254L) {
                index++
                continue
            }

            // This is the same scramble as findOrPrepareSlot: the bits above 7 pick the probe
            // start and the low seven become the control byte.
            val scrambled = keys[index] * -862048943
            val hash = scrambled xor (scrambled shl 16)
            val desiredIndex = findEmptySlot(hash ushr 7) and bucketMask
            val currentGroup = (index - (hash ushr 7)) and bucketMask
            val desiredGroup = (desiredIndex - (hash ushr 7)) and bucketMask
            // Both positions are measured from the probe start, and if they share a group of
            // eight, only the control byte is rewritten. Example: start 3, index 5 and desired 4
            // give offsets 2 and 1, both in group 0.
            if (currentGroup / 8 == desiredGroup / 8) {
                ctrlBytes[index shr 3] =
                    (ctrlBytes[index shr 3] and (0xFFL shl ((index and 7) shl 3)).inv()) or
                        ((hash and 0x7F).toLong() shl ((index and 7) shl 3))
                // Refreshes the last control word from the first seven bytes of word 0 and forces
                // its top byte to 128.
                ctrlBytes[ctrlBytes.lastIndex] =
                    (ctrlBytes[0] and 0x00FF_FFFF_FFFF_FFFFuL.toLong()) or (0x80uL shl 56).toLong()
                index++
                continue
            }

            val targetState = (ctrlBytes[desiredIndex shr 3] shr ((desiredIndex and 7) shl 3)) and 0xFF
            // The desired slot is free, so the entry moves there and the old slot becomes 128 and
            // the next scratch slot.
            if (targetState == 128L) {
                ctrlBytes[desiredIndex shr 3] =
                    (ctrlBytes[desiredIndex shr 3] and (0xFFL shl ((desiredIndex and 7) shl 3)).inv()) or
                        ((hash and 0x7F).toLong() shl ((desiredIndex and 7) shl 3))
                ctrlBytes[index shr 3] =
                    (ctrlBytes[index shr 3] and (0xFFL shl ((index and 7) shl 3)).inv()) or
                        ((128uL) shl ((index and 7) shl 3)).toLong()
                keys[desiredIndex] = keys[index]
                keys[index] = 0
                values[desiredIndex] = values[index]
                values[index] = 0
                nextTargetIndex = index
            } else {
                ctrlBytes[desiredIndex shr 3] =
                    (ctrlBytes[desiredIndex shr 3] and (0xFFL shl ((desiredIndex and 7) shl 3)).inv()) or
                        ((hash and 0x7F).toLong() shl ((desiredIndex and 7) shl 3))
                if (nextTargetIndex == -1) {
                    nextTargetIndex = Delays.findFirstNonFull(ctrlBytes, index + 1, bucketMask)
                }
                keys[nextTargetIndex] = keys[desiredIndex]
                keys[desiredIndex] = keys[index]
                keys[index] = keys[nextTargetIndex]

                values[nextTargetIndex] = values[desiredIndex]
                values[desiredIndex] = values[index]
                values[index] = values[nextTargetIndex]
                index--
            }
            ctrlBytes[ctrlBytes.lastIndex] =
                (ctrlBytes[0] and 0x00FF_FFFF_FFFF_FFFFuL.toLong()) or (0x80uL shl 56).toLong()
            index++
        }
        updateGrowthLeft()
    }

    /**
     * Returns the first slot whose control byte has bit 7 set and bit 0 clear (128 or 254, never
     * 0xFF); inv() shl 7 moves each byte's inverted bit 0 into bit 7. The loop only ends when such
     * a byte is found.
     */
    fun findEmptySlot(hash: Int): Int {
        val mask = bucketMask
        var index = hash and mask
        var step = 0
        while (true) {
            // Read the 8 control bytes starting at index, spanning two words when unaligned
            val wordIndex = index shr 3
            val shift = (index and 7) shl 3
            // When shift is 0, -shift shr 63 is 0 and masks out the next word, since a Long shift
            // by 64 acts as a shift by 0; otherwise the mask is all ones.
            val ctrlWord = ((ctrl[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or (ctrl[wordIndex] ushr shift)
            val empties = ctrlWord and (ctrlWord.inv() shl 7) and 0x8080808080808080u.toLong()
            if (empties != 0L) {
                val bit = empties.countTrailingZeroBits() shr 3
                return (index + bit) and mask
            }
            // The step grows by 8 each round, so from start s the probe reads groups at s, s+8,
            // s+24, s+48, and so on, wrapped by mask.
            step += 8
            index = (index + step) and mask
        }
    }

    /**
     * Returns the slot already holding key, or the bitwise inverse (negative) of a newly claimed
     * slot whose control byte is already written; size grows only on the second path.
     */
    fun findOrPrepareSlot(key: Int): Int {
        val scrambled = -862048943 * key
        val hash = scrambled xor (scrambled shl 16)
        val control7 = hash and 0x7F
        // Copies the tag into all eight bytes (0x05 becomes 0x0505050505050505), so one XOR zeroes
        // each matching byte.
        val filter = (control7 * 0x0101_0101_0101_0101L)
        val mask = bucketMask
        var index = (hash ushr 7) and mask
        var step = 0
        while (true) {
            // Read the 8 control bytes starting at index, spanning two words when unaligned
            val wordIndex = index shr 3
            val shift = (index and 7) shl 3
            val ctrlWord = ((ctrl[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or (ctrl[wordIndex] ushr shift)
            // This zero-byte test sets bit 7 of each byte that XORed to zero. It can flag extra
            // bytes, so every candidate is confirmed by comparing keys.
            var matches = (ctrlWord xor filter).inv() and ((ctrlWord xor filter) - 0x0101_0101_0101_0101) and 0x8080808080808080u.toLong()
            if (matches != 0L) {
                var tmp = matches
                while (tmp != 0L) {
                    val bit = tmp.countTrailingZeroBits() shr 3
                    val candidateIndex = (index + bit) and mask
                    if (keys[candidateIndex] == key) {
                        return candidateIndex
                    }
                    tmp = tmp and (tmp - 1)
                }
            }

            // Probing ends only at a group holding a byte with bit 7 set and bit 1 clear, such as
            // 128; a byte of 254 does not end it.
            val emptyOrDeleted = ctrlWord and (ctrlWord.inv() shl 6) and 0x8080808080808080u.toLong()
            if (emptyOrDeleted != 0L) {
                var target = findEmptySlot(hash ushr 7)
                // Rehashing happens only when growthLeft is spent and the slot is not a 254 byte.
                // The slot is then searched again because the arrays may have changed.
                if (growthLeft == 0 && ((ctrl[target shr 3] shr ((target and 7) shl 3)) and 0xFF) != 254L) {
                    maybeRehash()
                    target = findEmptySlot(hash ushr 7)
                }
                size += 1
                // Reusing a 254 slot leaves growthLeft unchanged.
                growthLeft -= if (((ctrl[target shr 3] shr ((target and 7) shl 3)) and 0xFF) == 128L) 1 else 0
                val updatedWord =
                    (ctrl[target shr 3] and (0xFFL shl ((target and 7) shl 3)).inv()) or
                        (control7.toLong() shl ((target and 7) shl 3))
                ctrl[target shr 3] = updatedWord
                // Mirror the control byte into the cloned group at the end of the table
                ctrl[(((target - 7) and bucketMask) + (bucketMask and 7)) shr 3] = updatedWord
                return target.inv()
            }

            step += 8
            index = (index + step) and mask
        }
    }

    /**
     * Delays.capacityToGrowth gives the fill budget for capacity(), and subtracting size leaves
     * what inserts may still use.
     */
    fun updateGrowthLeft() {
        growthLeft = Delays.capacityToGrowth(capacity()) - size
    }

    fun allocateSlots(bucketCount: Int) {
        ctrl = if (bucketCount == 0) {
            Delays.EMPTY_CTRL
        } else {
            // Rounds bucketCount + 8 up to a multiple of 8 bytes, leaving room for the end marker
            // and a cloned group: 7 buckets give 2 words and 15 give 3.
            val wordCount = ((bucketCount + 15) and 7.inv()) shr 3
            LongArray(wordCount) { 0x8080808080808080uL.toLong() }
        }
        ctrl[bucketCount shr 3] =
            (ctrl[bucketCount shr 3] and (0xFFL shl ((bucketCount and 7) shl 3)).inv()) or
                (0xFFL shl ((bucketCount and 7) shl 3))
        updateGrowthLeft()
    }

    /**
     * bucketMask also serves as the slot count, with a floor of 7 for any positive capacity; keys
     * and values start zeroed.
     */
    fun initBuckets(capacity: Int) {
        bucketMask = if (capacity > 0) max(7, Delays.bucketCountFor(capacity)) else 0
        allocateSlots(bucketMask)
        keys = IntArray(bucketMask)
        values = IntArray(bucketMask)
    }

    /**
     * Reinserts every old slot with bit 7 clear through findEmptySlot, which now probes the new
     * ctrl. size is kept, so the growthLeft set by allocateSlots already counts the moved entries.
     */
    fun resizeTo(capacity: Int) {
        val oldCtrl = ctrl
        val oldKeys = keys
        val oldValues = values
        val oldBucketMask = bucketMask

        initBuckets(capacity)

        val newCtrl = ctrl
        val newKeys = keys
        val newValues = values
        val newBucketMask = bucketMask

        var i = 0
        while (i < oldBucketMask) {
            val state = (oldCtrl[i shr 3] shr ((i and 7) shl 3)) and 0xFF
            if (state >= 128L) {
                i++
                continue
            }
            val key = oldKeys[i]
            val scrambled = -862048943 * key
            val hash = scrambled xor (scrambled shl 16)
            val slot = findEmptySlot(hash ushr 7)
            newCtrl[slot shr 3] =
                (newCtrl[slot shr 3] and (0xFFL shl ((slot and 7) shl 3)).inv()) or
                    ((hash and 0x7F).toLong() shl ((slot and 7) shl 3))
            newCtrl[(((slot - 7) and newBucketMask) + (newBucketMask and 7)) shr 3] =
                newCtrl[slot shr 3]
            newKeys[slot] = key
            newValues[slot] = oldValues[i]
            i++
        }
    }

    /**
     * Overwrites the value when the key exists; otherwise fills the slot that findOrPrepareSlot
     * claimed, after decoding its inverted index.
     */
    fun put(key: Int, value: Int) {
        val index = findOrPrepareSlot(key).let { if (it < 0) it.inv() else it }
        keys[index] = key
        values[index] = value
    }
}
