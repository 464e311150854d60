package app.io.fs

import app.io.Buffer
import app.io.Options
import app.io.Segment

object BufferUtils {

    /**
     * Maps a value from 0 to 15 to its lowercase hex digit byte, e.g. DIGITS[10] is 'a'.
     */
    val DIGITS = "0123456789abcdef".toByteArray()

    /**
     * Entry i is the largest value with i decimal digits, e.g. 999 at index 3. Index 0 is -1, and
     * the last entry is capped at Long.MAX_VALUE.
     */
    val NINES_LIMITS: LongArray =
        longArrayOf(
            -1L,
            9L,
            99L,
            999L,
            9999L,
            99999L,
            999999L,
            9999999L,
            99999999L,
            999999999L,
            9999999999L,
            99999999999L,
            999999999999L,
            9999999999999L,
            99999999999999L,
            999999999999999L,
            9999999999999999L,
            99999999999999999L,
            999999999999999999L,
            Long.MAX_VALUE,
        )

    /**
     * Returns true if the range of this buffer starting at `segmentPos` in `segment` is equal to
     * `bytes[1..<bytesLimit]`.
     */
    fun rangeEquals(
        segment: Segment,
        segmentPos: Int,
        bytes: ByteArray,
        bytesLimit: Int,
    ): Boolean {
        var s = segment
        var segmentPos1 = segmentPos
        var segmentLimit = s.limit
        var segmentData = s.data

        // j starts at 1, so bytes[0] is never compared and the range checked is bytesLimit - 1
        // bytes long.
        run {
            var j = 1
            while (j < bytesLimit) {
                // When a segment is used up, comparison continues in the next one. The chain must
                // hold at least bytesLimit - 1 bytes from segmentPos on.
                if (segmentPos1 == segmentLimit) {
                    s = s.next!!
                    segmentData = s.data
                    segmentPos1 = s.pos
                    segmentLimit = s.limit
                }
                if (segmentData[segmentPos1] != bytes[j]) {
                    return false
                }
                segmentPos1++
                j++
            }
        }

        return true
    }

    /**
     * Reads the UTF-8 line that ends at [newline] and drops its `\n` or `\r\n` terminator.
     */
    fun readLine(
        source: Buffer,
        newline: Long,
    ): String {
        // newline is the index of '\n'. The newline > 0 guard avoids reading index -1 for a line
        // that ends at the first byte.
        if (
            newline > 0 &&
                source[newline - 1] == '\r'.code.toByte()
        ) {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result =
                source.readString(newline - 1L, Charsets.UTF_8)
            source.skip(2L)
            return result
        } else {
            // Read everything until '\n', then skip the '\n'.
            val result = source.readString(newline, Charsets.UTF_8)
            source.skip(1L) // Skip '\n'.
            return result
        }
    }

    /**
     * Walks the trie of [options] over the buffered bytes of [source] without consuming them and
     * returns the index of the matching option, or else the index of the longest option that is a
     * prefix of the buffered bytes, or -1 if there is none. If the buffered bytes run out before a
     * match is decided, returns -2 when [selectTruncated] is true.
     */
    fun select(
        source: Buffer,
        options: Options,
        selectTruncated: Boolean,
    ): Int {
        val head = source.head
        // An empty buffer decides nothing, so the result is -2 if truncation was requested and -1
        // otherwise.
        if (head == null) {
            return if (selectTruncated) SELECT_TRUNCATED else SELECT_MISS
        }

        var s: Segment? = head
        var data = head.data
        var pos = head.pos
        var limit = head.limit
        val trie = options.trie
        var triePos = 0

        var prefixIndex = SELECT_MISS
        scanTrie@ while (true) {
            // Each node starts with two ints: a negative scan length or a non-negative choice
            // count, then the option ending here or -1.
            val scanOrSelect = trie[triePos++]
            val possiblePrefixIndex = trie[triePos++]
            if (possiblePrefixIndex != SELECT_MISS) {
                prefixIndex = possiblePrefixIndex
            }
            // This is checked after the prefix is recorded, so a node reached with all bytes
            // consumed still counts its option.
            if (s == null) break@scanTrie

            val nextStep: Int
            if (scanOrSelect < 0) {
                // Scan through the byte range of the node.
                val trieLimit = -1 * scanOrSelect + triePos
                while (true) {
                    // The trie stores bytes as unsigned ints from 0 to 255, hence the mask.
                    val byteToScan = data[pos++].toInt() and 0xff
                    if (byteToScan != trie[triePos++]) {
                        return prefixIndex
                    }
                    val scanComplete = triePos == trieLimit
                    if (pos == limit) {
                        s = s!!.next!!
                        pos = s.pos
                        data = s.data
                        limit = s.limit
                        // Segments form a ring, so returning to head means every buffered byte was
                        // consumed. Reaching head mid-scan means the input is truncated.
                        if (s === head) {
                            if (!scanComplete) break@scanTrie
                            s = null // We were holding the tail: we're at the end.
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[triePos]
                        break
                    }
                }
            } else {
                // Select the child whose byte equals the next buffered byte.
                val selectChoiceCount = scanOrSelect
                // A select node holds selectChoiceCount bytes followed by the same number of steps
                // in matching order.
                val byteToSelect = data[pos++].toInt() and 0xff
                val selectLimit = triePos + selectChoiceCount
                while (true) {
                    // If no child byte matches, the longest option already seen as a prefix is
                    // returned.
                    if (triePos == selectLimit) {
                        return prefixIndex
                    }
                    if (byteToSelect == trie[triePos]) {
                        nextStep = trie[triePos + selectChoiceCount]
                        if (pos == limit) {
                            s = s.next!!
                            pos = s.pos
                            data = s.data
                            limit = s.limit
                            if (s === head) {
                                s = null // We were holding the tail: we're at the end.
                            }
                        }
                        break
                    }
                    triePos++
                }
            }
            // A non-negative step is a result, a negative one points to the next node.
            if (nextStep >= 0) {
                return nextStep
            }
            // -nextStep is the trie offset of the next node.
            triePos = -nextStep
        }
        // The buffered bytes ran out before a match was decided.
        if (selectTruncated) {
            return SELECT_TRUNCATED
        }

        return prefixIndex
    }
}

/**
 * Both results are negative, so they never collide with an option index, which is always 0 or
 * more.
 */
private const val SELECT_MISS = -1
private const val SELECT_TRUNCATED = -2
