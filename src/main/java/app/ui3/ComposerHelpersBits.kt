package app.ui3

/** Index helpers of the persistent hash trie (app.collections). */
abstract class ComposerHelpers {
    companion object {
        /**
         * The 5-bit trie index of [value] at [position]: always in 0..31, also for a negative
         * value; only the low 5 bits of position count, as for any Int shift.
         */
        @JvmStatic
        fun extractBits(value: Int, position: Int): Int = (value shr position) and 0x1F
    }
}
