package app.io.fs

import app.io.Buffer
import app.io.ByteString
import app.io.ByteString.Companion.encodeUtf8
import app.io.Path

object PathUtils {

    val SLASH: ByteString = "/".encodeUtf8()

    val BACKSLASH: ByteString = "\\".encodeUtf8()

    /**
     * Holds both separators so indexOfElement finds whichever comes first.
     */
    val SLASH_BACKSLASH: ByteString = "/\\".encodeUtf8()

    val DOT: ByteString = ".".encodeUtf8()

    val DOUBLE_DOT: ByteString = "..".encodeUtf8()

    /**
     * Returns the number of bytes in the path root. Returns -1 if the path has no root.
     */
    fun rootLength(path: Path): Int {
        // For example, "/a" gives 1, "\a" gives 1, "C:\x" gives 3, and "a/b" gives -1.
        val bytes = path.bytes
        if (bytes.size == 0) {
            return -1
        }
        if (bytes[0] == '/'.code.toByte()) {
            return 1
        }
        if (bytes[0] == '\\'.code.toByte()) {
            // Path starts with '\\', probably a UNC.
            if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) {
                // Look for the next backslash.
                val uncRootDelimiter = bytes.indexOf(BACKSLASH.toByteArray(), fromIndex = 2)
                // For "\\srv\share" the third backslash is at index 5, so the root is "\\srv".
                return if (uncRootDelimiter == -1) {
                    // Path is '\\net\'.
                    bytes.size
                } else {
                    // Path is '\\net\path'.
                    uncRootDelimiter
                }
            }
            return 1
        }
        // A bare "C:" or "C:x" has no root here, because the backslash is required.
        if (bytes.size > 2 &&
            bytes[1] == ':'.code.toByte() &&
            bytes[2] == '\\'.code.toByte()
        ) {
            val c = bytes[0].toInt().toChar()
            if (c in 'a'..'z' || c in 'A'..'Z') {
                // Path starts with 'C:\', probably a local absolute path.
                return 3
            }
        }
        return -1
    }

    /** Resolves [child] against [path]. */
    fun resolve(
        path: Path,
        child: Path,
        normalizeDotDot: Boolean,
    ): Path =
        if (rootLength(child) != -1) {
            // The child is an absolute path. Use it as-is.
            child
        } else if (child.h() != null) {
            child
        } else {
            // Find a non-null separator to use.
            var slash = findSlash(path)
            if (slash == null) {
                slash = findSlash(child)
                if (slash == null) {
                    slash = slashOfString(Path.DIRECTORY_SEPARATOR)
                }
            }
            val buffer = Buffer().apply {
                this.write(path.bytes)
                // No separator follows an empty base, so resolving "a" against an empty path gives
                // "a" and not "/a".
                if (this.size > 0) {
                    this.write(slash)
                }
            }
            buffer.write(child.bytes)
            // For example, "a/b" joined with "../c" gives "a/c" when normalizeDotDot is true.
            normalize(buffer, normalizeDotDot)
        }

    fun findSlash(path: Path): ByteString? {
        val bytes = path.bytes
        val slash = SLASH
        // "/" wins whenever it appears anywhere, even if a backslash comes earlier.
        if (bytes.indexOf(slash) != -1) {
            return slash
        }
        val backslash = BACKSLASH
        if (bytes.indexOf(backslash) != -1) {
            return backslash
        }
        return null
    }

    /** Builds a normalized [Path] from the bytes of [buffer], consuming them. */
    fun normalize(
        buffer: Buffer,
        normalizeDotDot: Boolean,
    ): Path {
        val result = Buffer()

        // Get the root and create the new normalized path.
        var slash: ByteString? = null
        var rootElements = 0
        // All leading separators are consumed and counted. The first one fixes the separator used
        // in the whole result.
        while (buffer.p(SLASH) || buffer.p(BACKSLASH)) {
            val slashByte = buffer.readByte()
            if (slash == null) slash = slashOfByte(slashByte)
            rootElements++
        }

        // Two or more leading backslashes start a UNC root.
        val uncRoot = (rootElements >= 2 && slash == BACKSLASH)

        if (uncRoot) {
            // A UNC root is always written as exactly two separators, however many led the path.
            result.write(slash!!)
            result.write(slash)
        } else if (rootElements > 0) {
            // Repeated leading separators collapse to one, so "///a" becomes "/a".
            result.write(slash!!)
        } else {
            // Take the separator from the first one in the path, else the platform's.
            val slashIndex = buffer.indexOfElement(SLASH_BACKSLASH)
            if (slash == null) {
                slash =
                    if (slashIndex == -1L) {
                        slashOfString(Path.DIRECTORY_SEPARATOR)
                    } else {
                        slashOfByte(buffer[slashIndex])
                    }
            }
            // With backslash separators, "C:\x" copies "C:\" and "C:x" copies "C:". Either way the
            // drive prefix counts as a root.
            if (slash == BACKSLASH && buffer.size >= 2 && buffer[1] == ':'.code.toByte()) {
                val c1 = buffer[0].toInt().toChar()
                if (c1 in 'a'..'z' || c1 in 'A'..'Z') {
                    // Windows normalization, we can safely write the `X:` from `X:\`.
                    if (slashIndex == 2L) {
                        result.write(buffer, 3L)
                    } else {
                        result.write(buffer, 2L)
                    }
                }
            }
        }
        val hasRoot = result.size > 0

        // add elements
        val list =
            ArrayList<ByteString>()
        while (!buffer.exhausted()) {
            // An element ends at the next separator of either kind. Mixed separators are all
            // rewritten as slash.
            val slashIndex = buffer.indexOfElement(SLASH_BACKSLASH)
            val part: ByteString =
                if (slashIndex == -1L) {
                    buffer.readByteString(buffer.size)
                } else {
                    buffer.readByteString(slashIndex).also {
                        buffer.readByte() // Skip the separator.
                    }
                }
            if (part == DOUBLE_DOT) {
                // A ".." directly after a root is dropped, so "/../a" becomes "/a".
                if (hasRoot && list.isEmpty()) {
                    // Got a .. without any path elements to consume.
                    continue
                }
                // In a relative path, a leading ".." or one that follows another ".." is kept, so
                // "../../a" stays unchanged.
                if (normalizeDotDot &&
                    (hasRoot || (list.isNotEmpty() && list.last() != DOUBLE_DOT))
                ) {
                    // The server element after a UNC root is never removed. In that case the ".."
                    // itself is dropped.
                    if ((!uncRoot || list.size != 1) && !list.isEmpty()) {
                        // Remove the element before ..
                        list.removeAt(list.lastIndex)
                        continue
                    }
                } else {
                    // Just unconditionally copy to list on .. if we're not normalizing or
                    // it is a relative path without any path elements to consume.
                    list.add(part)
                }
            } else if (part != DOT && part != ByteString.EMPTY) {
                // Just ignore '.' and empty segments.
                list.add(part)
            }
        }

        // Append segments to the path.
        for (i in 0..<list.size) {
            // Separators go only between elements, because a root already ends with its own
            // separator.
            if (i > 0) result.write(slash!!)
            result.write(list[i])
        }

        // An empty path becomes '.'.
        if (result.size == 0L) {
            result.write(DOT)
        }

        // For example, "a/.." with normalizeDotDot true yields ".".
        return Path((result.readByteString(result.size)))
    }

    /**
     * Any byte other than '/' or '\' throws IllegalArgumentException.
     */
    fun slashOfByte(b: Byte): ByteString =
        when (b) {
            '/'.code.toByte() -> SLASH
            '\\'.code.toByte() -> BACKSLASH
            else -> throw IllegalArgumentException("not a directory separator: $b")
        }

    fun slashOfString(s: String): ByteString =
        when (s) {
            "/" -> SLASH
            "\\" -> BACKSLASH
            else -> throw IllegalArgumentException("not a directory separator: $s")
        }
}
