@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package app.ui2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import timber.log.Timber

/**
 * Serial descriptor builders and [Context] helpers.
 */
object ContextSerialHelpers {
    /**
     * Builds a class descriptor named [serialName] whose elements are added by [builderAction].
     */
    inline fun buildSerialDescriptor(
        serialName: String,
        typeParameters: Array<out SerialDescriptor>,
        builderAction: ClassSerialDescriptorBuilder.() -> Unit
    ): SerialDescriptor {
        // A blank name fails before builderAction runs, so the builder is never called for it.
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        val sdBuilder = ClassSerialDescriptorBuilder(serialName)
        sdBuilder.builderAction()
        // The element count is read only after builderAction has run, so it covers every element
        // the action added. The kind is always StructureKind.CLASS here.
        return SerialDescriptorImpl(serialName, StructureKind.CLASS, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
    }

    /**
     * Builds a descriptor of the given [kind] whose elements are added by [builderAction].
     * The class kind is rejected.
     */
    inline fun buildStructuredDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<out SerialDescriptor>,
        builderAction: ClassSerialDescriptorBuilder.() -> Unit
    ): SerialDescriptor {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        // The class kind must go through buildSerialDescriptor, which fixes the kind itself.
        require(!kind.equals(StructureKind.CLASS)) {
            "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead"
        }
        val sdBuilder = ClassSerialDescriptorBuilder(serialName)
        sdBuilder.builderAction()
        return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
    }

    /**
     * Returns the [Activity] this context wraps, or `null` if there is none.
     */
    tailrec fun Context.findActivity(): Activity? =
        when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }

    /**
     * Tries to open Google Maps with a directions intent.
     *
     * @param mapsDirectionsIntent The destination appended to the Google Maps directions URL.
     * @param onError Callback to be executed if the intent fails to open Google Maps.
     * @return `true` when the intent was started, otherwise the result of [onError].
     */
    fun Context.openMapsDirections(mapsDirectionsIntent: String, onError: () -> Unit): Any {
        return try {
            val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$mapsDirectionsIntent")
            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            // Fixing the package means no other app can handle the intent; if Google Maps is
            // missing, startActivity throws and the catch below runs.
            mapIntent.setPackage("com.google.android.apps.maps")

            startActivity(mapIntent)
            // The result is true on success, or whatever onError returns (Unit), which is why the
            // return type is Any.
            true
        } catch (throwable: Throwable) {
            // Every Throwable is caught, not just a missing activity.
            Timber.w(throwable, "Google Maps could not be opened")
            onError()
        }
    }
}
