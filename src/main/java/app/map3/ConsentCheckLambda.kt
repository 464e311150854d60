package app.map3

internal class ConsentCheckLambda(
    private val viewModel: MapViewModel
) {
    /**
     * Only one of the two sources is asked to refresh per call.
     */
    suspend operator fun invoke() {
        // Asks the source matching the session state to refresh
        if (viewModel.sessionState.value == true) {
            viewModel.filterRepo.get().requestUpdate()
        } else {
            viewModel.activeZallaRoRepo.requestUpdate()
        }
    }
}
