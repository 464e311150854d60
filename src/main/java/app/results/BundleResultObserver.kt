package app.results

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.Y_2
import state.MutableBooleanState

/**
 * Wird als [Observer] registriert und leitet das erhaltene [Bundle] an den Callback weiter.
 */
internal class BundleResultObserver<T>(
    private val liveData: Y_2,
    private val key: String,
    private val decoder: NavigatorContract<T>,
    private val callback: MutableBooleanState<(T) -> Unit>
) : Observer<Bundle> {

    /**
     * The emitted value is not used; when c returns null for key, decoding and the callback are
     * skipped.
     */
    override fun onChanged(value: Bundle) {
        val bundleData = liveData.c<Bundle>(key) ?: return
        val decodedData = decoder.decode(bundleData)
        callback.value.invoke(decodedData)
    }
}
