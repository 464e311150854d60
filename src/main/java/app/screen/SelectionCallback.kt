/*
 * Runs a stored callback by kind. Kind 0 passes argument as a nullable String to a one-argument
 * function, and kind 1 passes the Customer's orderCardUrl. Any other kind sends a PlacePrediction
 * to onSuggestionSelected, and a mismatched type throws ClassCastException.
 */
package app.screen

import app.charging4.Customer
import app.stations.search.PlacesSearchCallbacks
import places.PlacePrediction

class SelectionCallback(val kind: Int, val callback: Any?, val argument: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.kind) {
            0 -> (this.callback as Function1<Any?, Unit>).invoke(this.argument as String?)
            1 -> (this.callback as Function1<Any?, Unit>).invoke((this.argument as Customer).orderCardUrl)
            else -> {
                val callbacks = this.callback as PlacesSearchCallbacks
                val selection = this.argument as PlacePrediction
                callbacks.onSuggestionSelected.invoke(selection)
            }
        }
    }
}
