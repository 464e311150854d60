/*
 * Searches Throwable's public methods by reflection once, when the object initializes. It stores
 * the first addSuppressed method that takes a single Throwable, leaving addSuppressedMethod null
 * if none matches.
 */
package app.util.throwable

import java.lang.reflect.Method

object SuppressedMethodFinder {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        val length = methods.size
        var i = 0
        var any: Any? = null
        while (true) {
            if (i >= length) {
                break
            }
            val candidate = methods[i]
            if (candidate.name == "addSuppressed") {
                val paramTypes = candidate.parameterTypes
                // Both the parameter count and the parameter type must match, and the first match
                // stops the scan.
                if (paramTypes.size == 1 && paramTypes[0] == Throwable::class.java) {
                    any = candidate
                    break
                }
            }
            i++
        }
        // This stays null when nothing matched, so callers must null-check before invoking it.
        addSuppressedMethod = any as? Method
        // The result of this search is not kept
        for (candidate in methods) {
            if (candidate.name == "getSuppressed") {
                break
            }
        }
    }
}
