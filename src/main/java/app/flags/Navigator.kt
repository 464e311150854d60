package app.flags

import java.util.Collections

/** Registry of the measurement flags; flag readers touch it before they read a flag. */
object Navigator {
    @JvmField
    val items: MutableList<Any> = Collections.synchronizedList(ArrayList())
}
