package app.ui3

/** List helpers that compiled code reaches by static calls; each is the Kotlin library call named. */
object ListFactory {

    /** `listOf(elements)`. */
    @JvmStatic
    fun <T> of(vararg elements: T): List<T> = elements.asList().toList()

    /** `listOf(elements)`, as `ListFactory(a, b)`. */
    @JvmStatic
    operator fun <T> invoke(vararg elements: T): List<T> = elements.asList().toList()

    /** `listOf(elements)`. */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList().toList()

    /** `listOf(element)`: an immutable one-element list. */
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)

    /** `list.lastIndex`: the last valid index, -1 for an empty list. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    /** `pair.toList()`: first, then second. */
    @JvmStatic
    fun <T> fromPair(pair: Pair<T, T>): List<T> = pair.toList()

    /** The builder `buildList` fills; [build] turns it into the list. */
    @JvmStatic
    fun <T> newBuilder(): MutableList<T> = ArrayList()

    /** The list a [newBuilder] holds, no longer to be changed. */
    @JvmStatic
    fun <T> build(builder: MutableList<T>): List<T> = java.util.Collections.unmodifiableList(builder)
}
