/*
 * Holds resource lookup helpers, a font scale test, a message for unsavable values and a
 * saveable-state composable. Each resolver reads a resource id from a typed array and tries a
 * lookup by that id. When that gives nothing, it falls back to the array's own value or the
 * holder's fallback. rememberSaveable2 keeps a value in a holder registered under a key and
 * restores it once. It recomputes the value whenever its inputs change.
 */
package app.ui3

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import app.holder2.TypedArrayHolder
import app.receivers.ReceiverRegistry
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry

fun unsavableObjectMessage(obj: Any?): String {
    return "$obj cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
}

fun resolveColorStateListWrapped(context: Context, holder: TypedArrayHolder, index: Int): ColorStateList? {
    val a = holder.typedArray
    if (a.hasValue(index)) {
        // A default of 0 means the attribute holds no resource reference, such as an inline color,
        // so the lookup is skipped and the fallback reads the value.
        val resId = a.getResourceId(index, 0)
        if (resId != 0) {
            val colorWrapped = ReceiverRegistry.resolveColor(context, resId)
            if (colorWrapped != null) return colorWrapped
        }
    }
    return holder.fallbackColorStateList(index)
}

fun resolveColorStateList(context: Context, a: TypedArray, index: Int): ColorStateList? {
    if (a.hasValue(index)) {
        val resId = a.getResourceId(index, 0)
        if (resId != 0) {
            val colorWrapped = ReceiverRegistry.resolveColor(context, resId)
            if (colorWrapped != null) return colorWrapped
        }
    }
    return a.getColorStateList(index)
}

fun resolveDrawable(context: Context, a: TypedArray, index: Int): Drawable? {
    if (a.hasValue(index)) {
        val resId = a.getResourceId(index, 0)
        if (resId != 0) {
            val drawableWrapped = Activity2.loadDrawable(context, resId)
            if (drawableWrapped != null) return drawableWrapped
        }
    }
    return a.getDrawable(index)
}

fun isLargeFontScale(context: Context): Boolean {
    // Example: scale 1.3 counts as large, 1.15 does not.
    return context.resources.configuration.fontScale >= 1.3f
}

@Composable
fun rememberSaveable2(
    inputs: Array<out Any?>,
    saver: Saver<Any, Any> = autoSaver(),
    key: String? = null,
    init: () -> Any?
): Any? {
    // Without a non-empty key, the composite key hash is written in base 36, so a hash of 35
    // becomes "z".
    val finalKey = if (!key.isNullOrEmpty()) key else currentCompositeKeyHash.toString(36)
    val registry = LocalSaveableStateRegistry.current
    // Runs once per call site. A restored entry is consumed and passed through the saver, and
    // init() runs only when there is none, including when the registry is null.
    val holder = remember {
        val restored = registry?.consumeRestored(finalKey)
        val result = restored?.let { saver.restore(it) }
        SaveableHolder(saver, registry, finalKey, result ?: init(), inputs)
    }
    // The stored value is only reused while the inputs are unchanged
    val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()
    // Runs only after the composition is applied, so the holder receives the value and inputs
    // then. A stored null value also leads to a fresh init() above.
    SideEffect {
        holder.update(saver, registry, finalKey, value, inputs)
    }
    return value
}
