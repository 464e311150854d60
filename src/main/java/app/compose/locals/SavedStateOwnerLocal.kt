package app.compose.locals

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.savedstate.SavedStateRegistryOwner

import views.ViewTagHolder

object SavedStateOwnerLocal {
    /**
     * Returns null when the platform local is missing or deprecated, or when it is not a
     * CompositionLocal.
     */
    private fun findSavedStateRegistryOwnerLocal(): CompositionLocal<SavedStateRegistryOwner>? {
        return try {
            val className = "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
            // If the class loader is null, the !! throws here and the catch below turns that into
            // the fallback.
            val classLoader = ViewTagHolder::class.java.classLoader!!
            val clazz = classLoader.loadClass(className)
            val getMethod = clazz.getMethod("getLocalSavedStateRegistryOwner")

            // The platform local is not used once its getter is marked @Deprecated.
            for (annotation in getMethod.annotations) {
                if (annotation is Deprecated) {
                    return null
                }
            }
            // The getter is static, so no receiver is passed. A result of any other type becomes
            // null through the safe cast.
            @Suppress("UNCHECKED_CAST") val staticField = getMethod.invoke(null)
            return staticField as? CompositionLocal<SavedStateRegistryOwner>
        } catch (t: Throwable) {
            // Any reflection failure falls back to our own local.
            null
        }
    }

    // Uses our own local when the platform one cannot be used.
    val savedStateRegistryOwner: CompositionLocal<SavedStateRegistryOwner> =
        findSavedStateRegistryOwnerLocal() ?: compositionLocalOf<SavedStateRegistryOwner> {
            // Reached only when no SavedStateRegistryOwner has been provided.
            throw IllegalStateException()
        }
}
