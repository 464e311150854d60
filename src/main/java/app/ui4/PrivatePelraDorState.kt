package app.ui4

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The private (activation-code) offers of the contract offers dialog: [input] holds the code as
 * typed, [onCodeEntered] takes a confirmed code and looks its offer up through [submit]
 * (e.g. `PrivatePelraDorState(viewModel.formState, viewModel::submit)` of [UserProfile]).
 */
class PrivatePelraDorState(
    val input: MutableStateFlow<String>,
    private val submit: () -> Unit,
) {
    fun onCodeEntered(code: String) {
        input.value = code
        submit()
    }
}
