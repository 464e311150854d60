package util

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The loaded entries as the immutable list the screens take. */
fun <T> List<T>.mapEventList(): ImmutableList<T> = toImmutableList()
