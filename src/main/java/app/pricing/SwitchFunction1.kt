/*
 * Bundles several one-argument bodies in one class, chosen by kind, which defaults to 3. Kind 0
 * refreshes the target repository's pricing flow. Kind 2 cancels the target. Kind 3 copies a
 * Boolean onto the target when it is not null. Kind 1 builds a new mutable state from a source
 * state. Any other kind looks up a station preview by index and returns a fixed string. Because
 * target is a var, one instance can be pointed at a different object between calls.
 */
package app.pricing

import androidx.compose.runtime.SnapshotMutationPolicy as V0_2
import androidx.compose.runtime.MutableState as e0_2
import Jc.b_2
import N0.l_2
import O0.n_2
import app.charging4.StationPreview
import pricing.ChargePointPricingRepo as ChargePointPricingRepoImpl
import pricing.ChargePointPricingRepo
import app.tasks.Cancellable
import j1.y_2
import androidx.compose.runtime.mutableStateOf

/** Several small function bodies sharing one class; [kind] selects the body. */
class SwitchFunction1(
    target: Any? = null,
    kind: Int = 3,
) : (Any?) -> Any? {

    val kind: Int = kind
    var target: Any? = target

    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val active = receiver as Boolean
                ((target as ChargePointPricingRepo) as ChargePointPricingRepoImpl).pricingFlow.refresh()
                Unit
            }
            1 -> {
                val src = receiver as e0_2<Any?>
                // require throws IllegalArgumentException when the source state is not an n_2.
                require(src is n_2)
                // A null source value stays null and is not passed to d. The new state takes the
                // source's b() result as its mutation policy.
                val result = if (src.value != null) (target as l_2<Any?, Any>).d(src.value!!) else null
                mutableStateOf(result, src.b() as V0_2<Any?>)
            }
            2 -> {
                val cause = receiver as Throwable?
                (target as Cancellable).cancel()
                Unit
            }
            3 -> {
                val enabled = receiver as Boolean
                // A null target makes kind 3 a no-op that still returns Unit.
                val holder = target as y_2?
                if (holder != null) {
                    holder.d = enabled
                }
                Unit
            }
            else -> {
                val index = (receiver as Number).toInt()
                // The index must lie within the target's range, and the cast throws if that
                // element is not a StationPreview.
                val item = (target as b_2<*>).get(index) as StationPreview
                "MapStationListItem"
            }
        }
    }
}
