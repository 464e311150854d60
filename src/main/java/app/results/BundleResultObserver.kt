/*
 * Listens for bundle changes but ignores the emitted value. It rereads the bundle stored under key
 * in the SavedStateHandle, decodes it with the contract, and passes the result to the callback
 * currently held in the state.
 */
package app.results

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.compose.runtime.MutableState

/**
 * Wird als [Observer] registriert und leitet das erhaltene [Bundle] an den Callback weiter.
 */
internal class BundleResultObserver<T>(
    private val liveData: SavedStateHandle,
    private val key: String,
    private val decoder: NavigatorContract<*, T>,
    private val callback: MutableState<(T) -> Unit>
) : Observer<Bundle> {

    override fun onChanged(value: Bundle) {
        // A missing bundle or a result that cannot be decoded ends the call silently, so the
        // callback is not invoked.
        val bundleData = liveData.get<Bundle>(key) ?: return
        val decodedData = decoder.unpackResult(bundleData) ?: return
        // The callback is read from the state at each change, so the latest lambda receives the
        // result.
        callback.value.invoke(decodedData)
    }
}
