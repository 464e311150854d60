package work.result

import java.util.Objects
import kotlin.coroutines.coroutineContext
import timber.log.Timber

/**
 * The tag applies only to the thread that runs this call (Timber keeps it per thread), and only
 * to the one log call made here.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ScreenState<*>.tagSetting(tag: String) {
    val context = coroutineContext
    Objects.toString(this)
    Objects.toString(context)
    // Both branches set the same tag; an error state is logged as an error.
    if (this is ErrorWithValue) {
        // Timber.tag sets the tag on every tree for this thread's next log call.
        Timber.tag(tag).e("%s in %s", this, context)
    } else {
        Timber.tag(tag).d("%s in %s", this, context)
    }
}
