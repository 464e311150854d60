package app.ui3

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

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

    /** `list.take(count)`: at most the first [count] elements. */
    @JvmStatic
    fun <T> limit(list: Iterable<T>, count: Int): List<T> = list.take(count)

    /** `iterable.toList()`. */
    @JvmStatic
    fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()

    /** `list.toImmutableList()`. */
    @JvmStatic
    fun <T> toImmutable(list: Iterable<T>): ImmutableList<T> = list.toImmutableList()

    /** `list.toPersistentList()`. */
    @JvmStatic
    fun <T> toPersistentList(list: Iterable<T>): PersistentList<T> = list.toPersistentList()
}
