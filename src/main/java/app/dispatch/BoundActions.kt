package app.dispatch

import app.contracts.ContractUi

/** Click actions bound to their argument, remembered by the lists that show them. */
object BoundActions {
    /** [onClick] applied to [contract]: the click action of one contract card. */
    @JvmStatic
    fun action1(onClick: (ContractUi) -> Unit, contract: ContractUi): () -> Unit = { onClick(contract) }
}
