/*
 * Supplies one item of a lazy list of transaction details, chosen by kind. Kind 0 gives a
 * CreatedDateSection with the total gross price and creation time. Kind 1 gives three
 * ExpandableCard entries and a spacer. Any other kind gives a ShowContactCard for the operator and
 * provider. The three-argument invoke unpacks its untyped arguments and passes the item scope to
 * the composable invoke, which does the rendering.
 */
package app.energy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.charging4.TransactionDetails
import app.energy.ShowContactCard
import app.energy.TransactionCardContent as DayOfWeekFormatterFactory
import androidx.compose.runtime.Composer
import app.ui.components.ComposeComponents2.MaxWidthContainer as ExpandableCard
import app.ui3.CreatedDateSection
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding

class LazyItemContent(val state: TransactionDetails, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /** The compiled item-content form, (item scope, composer, changed), that the list's items call. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The composable lambda lets the untyped arguments be cast to the item scope, the composer
        // and the changed flags.
        val content: @Composable () -> Unit = { this(p1 as LazyItemScope) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p2 as Composer, (p3 as Int) and 1)
        return Unit
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        with(scope) {
            when (kind) {
                0 -> {
                    CreatedDateSection(
                        request = state.paymentDetails.totalGrossPrice,
                        createdDate = state.createdDateTime,
                    )
                }

                1 -> {
                    // All three cards share one modifier with 16 dp padding on every side.
                    val mod = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)

                    // Only the first card is marked isFirst, and only the third isLast.
                    // Indices 3, 4 and 5 select each card's content.
                    ExpandableCard(
                        isFirst = true,
                        content = DayOfWeekFormatterFactory(state, mod, 3)
                    )
                    ExpandableCard(
                        content = DayOfWeekFormatterFactory(state, mod, 4)
                    )

                    ExpandableCard(
                        isLast = true,
                        content = DayOfWeekFormatterFactory(state, mod, 5)
                    )

                    Spacer(Modifier.height(24.dp))
                }

                else -> {
                    // chargingData may be null, and then null is passed as the operator.
                    ShowContactCard(state.chargingData?.operator, state.provider)
                }
            }
        }

    }

}
