package work.result

/** A value that is there once it is not null: a Success then, Loading before. */
fun <V : Any> Loadable(value: V?): ScreenState<V> = if (value != null) Success(value) else Loading(null)
