package app.map3

import work.result.ScreenState

/** The value the state holds, loaded or not (the map code reads states with get()). */
internal fun <V : Any> ScreenState<V>.get(): V? = value
