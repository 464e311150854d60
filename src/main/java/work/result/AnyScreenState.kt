package work.result

/** A [ScreenState] of any value, for code that does not name the value type. */
typealias AnyScreenState = ScreenState<*>
