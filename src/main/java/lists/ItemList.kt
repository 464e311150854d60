package lists

import kotlinx.collections.immutable.ImmutableList

/** The options of a selection group as the compiled flow row reads them. */
typealias ItemList = ImmutableList<*>
