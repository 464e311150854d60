package work.result

import java.util.Objects
import kotlin.coroutines.coroutineContext
import logger.DefaultLogger
import logtree.Logger2

/**
 * Each tree's explicitTag is assumed to be a ThreadLocal<String>, so the tag applies only to the
 * thread that runs this call.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ScreenState<*>.tagSetting(tag: String) {
    val context = coroutineContext
    Objects.toString(this)
    Objects.toString(context)
    // Both branches set the same tag. They differ only in clearing error tags rather than tags.
    if (this is ErrorWithValue) {
        // sets the tag on every tree
        for (tree in DefaultLogger.trees) {
            (tree.explicitTag as ThreadLocal<String>).set(tag)
        }
        Logger2.clearErrorTags()
    } else {
        for (tree in DefaultLogger.trees) {
            (tree.explicitTag as ThreadLocal<String>).set(tag)
        }
        Logger2.clearTags()
    }
}
