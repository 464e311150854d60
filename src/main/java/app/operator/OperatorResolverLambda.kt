/*
 * Acts as a two-argument suspend function whose idx picks the job. With idx 0 it builds an
 * Operator for the OperatorViewModel in ref. With any other idx it keeps the higher-ranked of two
 * Ranked values and uses ref as Tiebreaker.
 */
package app.operator

import app.charging4.Operator
import app.charging4.OperatorId
import kotlinx.collections.immutable.ImmutableList
import app.charging4.Provider
import app.charging.provider.ProviderChargeCard
import java.util.Optional
import work.result.ScreenState

class OperatorResolverLambda(private val idx: Int, private val ref: Any?) :
    suspend (Any, Any) -> Any? {

    override suspend fun invoke(p1: Any, p2: Any): Any? {
        return when (idx) {
            0 -> resolveOperator(p1, p2)
            else -> pickHigher(p1, p2)
        }
    }

    // Prefers the provider from the list, falls back to the one of the loaded charge card
    private fun resolveOperator(p1: Any, p2: Any): Operator? {
        val viewModel = ref as OperatorViewModel
        // A listed provider whose id equals the operatorId argument wins over the charge card.
        val filteredResult = (p2 as ImmutableList<Provider>).firstOrNull { it.id.value == viewModel.args.operatorId }
        // If no provider matches, p1's data is used. No data, an empty Optional or no provider all
        // give a null Operator.
        val extractedValue =
            filteredResult ?: ((p1 as ScreenState<*>).dataOrNull() as Optional<ProviderChargeCard>?)
                ?.orElse(null)?.provider
        return extractedValue?.let {
            Operator(OperatorId(it.id.value), it.bdewId, it.name, it.logo, it.contact, null, it.legalDocuments)
        }
    }


    private fun pickHigher(previous: Any?, incoming: Any?): Any? {
        val incoming2 = incoming as Ranked
        val existing2 = previous as Ranked
        val tieBreaker = ref as Tiebreaker

        // Highest rank wins; ties broken by strategy on key
        val takeIncoming = when {
            // Example: an incoming rank of 3 against an existing 2 keeps incoming, and equal ranks
            // go to breakTie on the keys.
            incoming2.rank > existing2.rank -> true
            incoming2.rank < existing2.rank -> false
            else -> breakTie(incoming2.key, existing2.key, tieBreaker)
        }

        return if (takeIncoming) incoming2 else existing2
    }
}
