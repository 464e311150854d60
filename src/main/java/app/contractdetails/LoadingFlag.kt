package app.contractdetails

import androidx.compose.runtime.MutableState

/** Sets the loading flag of a contract action (the progress of its button). */
fun setLoading(loadingState: MutableState<Any?>, loading: Boolean) {
    loadingState.value = loading
}
