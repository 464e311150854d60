package app.navigation.routes

class SuspendActionLambda(
    private val actions: ChargeCardViewModel
) : suspend (Oc.z) -> Unit {
    /**
     * The scope argument is ignored; each call only refreshes the cards.
     */
    override suspend fun invoke(scope: Oc.z) {
        actions.refreshCards()
    }
}
