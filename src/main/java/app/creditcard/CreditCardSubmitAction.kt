/*
 * A suspend action that ignores the coroutine scope it is given and passes the stored response to
 * onSubmit.
 */
package app.creditcard

import kotlinx.coroutines.CoroutineScope
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse

class CreditCardSubmitAction(
    private val onSubmit: (CreditCardResponse) -> Unit,
    private val response: CreditCardResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onSubmit(response)
    }
}
