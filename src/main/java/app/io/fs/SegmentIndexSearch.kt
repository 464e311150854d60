package app.io.fs

import app.io.SegmentedByteString

object SegmentIndexSearch {

    /**
     * Returns the segment index for a byte position by dividing-in-half until our target segment is
     * discovered.
     */
    fun segmentIndex(
        segments: SegmentedByteString,
        pos: Int,
    ): Int =
        segments.directory
            .binarySearch(
                pos + 1,
                0,
                segments.segments.size,
            )
            .let { if (it >= 0) it else -(it + 1) }
}
