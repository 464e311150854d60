package work.result

/**
 * State of a value that loads: [Loading] (maybe with an older value), [Success] or
 * [ErrorWithValue] (maybe with the last value).
 */
sealed class ScreenState<out V : Any>(open val value: V?) {

    /** The value this state holds, whatever the state; some callers name it data. */
    val data: V? get() = value

    fun dataOrNull(): V? = value

    fun getOrNull(): V? = value

    fun data(): V? = value
}
