package app.ui2

import java.io.EOFException
import java.util.concurrent.atomic.AtomicLong
import com.google.android.gms.tasks.OnFailureListener

/**
 * Long-backed state holder whose meaning depends on [kind]: a chained bit set, a header reader,
 * a pointer slop tracker or a failure listener that stores [bits] into an [AtomicLong].
 */
class LongBitSet : OnFailureListener {
    /**
     * Fixed by the constructor: 2 for a listener, 5 for a header reader, 3 for a bit-set segment,
     * or any value given to the general constructor. toString only formats kind 3, and onFailure
     * branches on kind 0.
     */
    @JvmField
    val kind: Int

    @JvmField
    var bits: Long = 0L

    @JvmField
    var next: Any? = null

    constructor(next: Any?, kind: Int, bits: Long) {
        this.kind = kind
        this.next = next
        this.bits = bits
    }

    constructor(listener: x5.a_2) {
        kind = 2
        r5.C_2.h(listener)
        next = listener
    }

    /**
     * The header byte budget starts at 262144 (256 KiB), and readHeaders lowers it by each line's
     * length.
     */
    constructor(source: sd.i) {
        kind = 5
        next = source
        bits = 262144L
    }

    /**
     * An empty chain segment with no bits set and no next segment.
     */
    constructor() {
        kind = 3
        bits = 0L
    }

    /**
     * Adds the movement of [change] to the accumulated total and returns the part beyond
     * [touchSlop], or an unspecified offset while the slop is not yet exceeded.
     */
    fun addPointerChange(change: j1.t_2, touchSlop: Float): Long {
        val delta = W0.b_2.g(change.c, change.g)
        val total = W0.b_2.h(bits, delta)
        bits = total
        // A null orientation means the slop is compared against the whole distance, not one axis.
        val orientation = next as g0.t0_2?
        if ((if (orientation == null) W0.b_2.d(total) else Math.abs(mainAxis(total))) >= touchSlop) {
            if (orientation == null) {
                val current = bits
                val slop = W0.b_2.i(touchSlop, W0.b_2.b(W0.b_2.d(current), current))
                return W0.b_2.g(bits, slop)
            }
            // Moves the main axis toward zero by the slop; for example, 30 with slop 8 gives 22,
            // and -30 gives -22.
            val main = mainAxis(bits) - Math.signum(mainAxis(bits)) * touchSlop
            val current = bits
            val horizontal = g0.t0_2.Horizontal
            // The cross axis passes through unchanged. Horizontal packs main into the high 32
            // bits, matching mainAxis.
            val cross = Float.fromBits((if (orientation == horizontal) current and 0xffffffffL else current shr 32).toInt())
            if (orientation == horizontal) {
                return (main.toRawBits().toLong() shl 32) or (cross.toRawBits().toLong() and 0xffffffffL)
            }
            return (cross.toRawBits().toLong() shl 32) or (main.toRawBits().toLong() and 0xffffffffL)
        }
        // unspecified offset
        return 9205357640488583168L
    }

    /** Sets the bit at the specified index to 0. */
    fun clearBit(index: Int) {
        // Indices of 64 and above go to the next segment as index-64. A missing segment is not
        // created, since its bits would read as 0 anyway.
        if (index >= SIZE) {
            (next as LongBitSet?)?.clearBit(index - SIZE)
            return
        }
        bits = bits and (1L shl index).inv()
    }

    /**
     * Returns the number of bits set to 1 between the specified index of this [LongBitSet] and its
     * first bit.
     */
    fun countBitsBefore(index: Int): Int {
        // Counts set bits below index across the chain; for example, bits=0b1011 with index 2
        // gives 2.
        val nextSet = next as LongBitSet? ?: return if (index >= SIZE) {
            bits.countOneBits()
        } else {
            ((bits and ((1L shl index) - 1)).countOneBits())
        }

        return if (index >= SIZE) {
            bits.countOneBits() + nextSet.countBitsBefore(index - SIZE)
        } else {
            ((bits and ((1L shl index) - 1)).countOneBits())
        }
    }

    fun ensureNext() {
        if (next == null) {
            next = LongBitSet()
        }
    }

    /** Returns true if the bit at the specified index is 1. */
    fun getBit(index: Int): Boolean {
        // Reading past the chain creates empty segments as a side effect and then returns false.
        return if (index >= SIZE) {
            ensureNext()
            (next as LongBitSet).getBit(index - SIZE)
        } else {
            bits and (1L shl index) != 0L
        }
    }

    /**
     * Inserts a bit at the correct location in this [LongBitSet]. If [value] is true, the bit is
     * set to 1, otherwise it is set to 0.
     */
    fun insertBit(index: Int, value: Boolean) {
        if (index >= SIZE) {
            ensureNext()
            (next as LongBitSet).insertBit(index - SIZE, value)
            return
        }
        // Bit 63 is captured before the shift pushes it out; it becomes bit 0 of the next segment.
        val isMsbSet = (bits and (1L shl (SIZE - 1))) != 0L
        val mask = (1L shl index) - 1
        // Bits at or above index move up one place and lower bits stay put; for example, 0b101 at
        // index 1 becomes 0b1001.
        bits = (bits and mask.inv() shl 1) or (bits and mask)
        if (value) {
            setBit(index)
        } else {
            clearBit(index)
        }
        // Even a 0 carry must go down an existing chain, because every later segment has to shift
        // too.
        if (isMsbSet || next != null) {
            ensureNext()
            (next as LongBitSet).insertBit(0, isMsbSet)
        }
    }

    /** Returns the coordinate of [offset] along the orientation held in [next]. */
    fun mainAxis(offset: Long): Float {
        return Float.fromBits((if ((next as g0.t0_2?) == g0.t0_2.Horizontal) offset shr 32 else offset and 0xffffffffL).toInt())
    }

    /** Reads header lines until an empty line; [bits] holds the remaining byte budget. */
    @Throws(EOFException::class)
    fun readHeaders(): fd.v_2 {
        val builder = I4.d_2(3)
        while (true) {
            val line = (next as sd.i).C(bits)
            bits -= line.length.toLong()
            if (line.length == 0) {
                return builder.d()
            }
            // The search starts at 1, so a leading ':' is not taken as the separator; ":a:b" gives
            // name ":a" and value "b".
            val index = line.indexOf(':', 1)
            if (index != -1) {
                builder.b(line.substring(0, index), line.substring(index + 1))
                continue
            }
            // The line is non-empty here, so line[0] exists. ":x" gives an empty name and value
            // "x".
            if (line[0] == ':') {
                builder.b("", line.substring(1))
                continue
            }
            builder.b("", line)
        }
    }

    /**
     * Removes a bit at the correct location in this [LongBitSet]. Returns true if the bit was set.
     */
    fun removeBit(index: Int): Boolean {
        if (index >= SIZE) {
            ensureNext()
            return (next as LongBitSet).removeBit(index - SIZE)
        }
        val mask: Long = (1L shl index)
        val value = (bits and mask) != 0L

        bits = bits and mask.inv()
        // Higher bits rotate down one place. Because the removed bit was cleared first, bit 63
        // ends up 0 and is free for the carry.
        bits = (bits and (mask - 1)) or java.lang.Long.rotateRight((mask - 1).inv() and bits, 1)
        val nextSet = next as LongBitSet?
        if (nextSet == null) {
            return value
        } else {
            // Bit 0 of the next segment fills bit 63 and is then removed there, which repeats down
            // the chain. Segments are never dropped.
            if (nextSet.getBit(0)) {
                setBit(SIZE - 1)
            }
            (next as LongBitSet).removeBit(0)
        }
        return value
    }

    /** Sets all bits to 0. */
    fun clearAll() {
        bits = 0
        (next as LongBitSet?)?.clearAll()
    }

    /** Sets the bit at the specified index to 1. */
    fun setBit(index: Int) {
        if (index >= SIZE) {
            ensureNext()
            (next as LongBitSet).setBit(index - SIZE)
        } else {
            bits = bits or (1L shl index)
        }
    }

    /**
     * The exception is ignored. Kind 0 stores bits into Q3.l_2.Z, and every other kind stores them
     * into z6.g_2.Z.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> {
                val target = next as Q3.l_2
                val value = bits
                (target.Z as AtomicLong).set(value)
            }
            else -> {
                val target = next as z6.g_2
                val value = bits
                (target.Z as AtomicLong).set(value)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Later segments print first, joined by "xx", so higher indices are on the left.
            // Leading zeros are omitted.
            3 -> if (next == null) {
                java.lang.Long.toBinaryString(bits)
            } else {
                (next as LongBitSet).toString() + "xx" + java.lang.Long.toBinaryString(bits)
            }
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Each segment holds 64 bits.
         */
        private const val SIZE = java.lang.Long.SIZE
    }
}
