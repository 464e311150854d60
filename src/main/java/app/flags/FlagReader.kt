package app.flags

/** Reads the current value of one flag. */
interface FlagReader {
    fun getFlagValue(): Any?
}
