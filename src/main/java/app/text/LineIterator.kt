/*
 * Splits a character sequence into lines at "\n", "\r" or "\r\n". hasNext finds the end of the
 * next line and caches that in state, so repeated calls scan only once; next then cuts the line
 * out and resets state.
 */
package app.text

import java.util.NoSuchElementException

class LineIterator(@JvmField val string: CharSequence) : Iterator<String> {

    // 0: next line not computed yet, 1: next line ready, 2: no more lines
    @JvmField
    var state = 0

    @JvmField
    var nextStart = 0

    @JvmField
    var lineEnd = 0

    // Length of the separator after the current line, -1 once the last line was found
    @JvmField
    var separatorLength = 0

    override fun hasNext(): Boolean {
        if (state != 0) {
            return state == 1
        }

        if (separatorLength < 0) {
            state = 2
            return false
        }

        var separator = -1
        var index = nextStart
        var end = string.length

        while (index < string.length) {
            val char = string[index]
            if (char == '\r' || char == '\n') {
                // "\r\n" counts as a single two-character separator, so "a\r\nb" gives "a" and "b"
                // with no empty line between them.
                separator = if (char == '\r' && index + 1 < string.length && string[index + 1] == '\n') 2 else 1
                end = index
                break
            }
            index++
        }

        state = 1
        separatorLength = separator
        lineEnd = end
        return true
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = 0

        val result = string.substring(nextStart, lineEnd)
        // Moves past the separator; for "a\n" the next start becomes 2, so hasNext then yields a
        // final empty line.
        nextStart = lineEnd + separatorLength

        return result
    }
}
