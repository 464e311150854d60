/*
 * Bundles unrelated one-argument callbacks behind one function type, picking the behaviour from
 * the integer kind and casting the captured receiver and the argument to the types that branch
 * expects. Two branches fill a lazy list with a header and keyed rows for each filter group.
 * Others turn statuses or result codes into strings, push values into view model or holder state,
 * format collection and map elements without recursing into themselves, or zoom the map camera. A
 * receiver or argument of the wrong type for its kind fails with ClassCastException.
 */
package app.filter2

import addressform.unauth.InvoiceAddressViewModel
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.map2.CameraChange
import app.charging4.ResultCode
import app.charging4.InvoiceStatus
import app.chargepoint.ChargePointFilterMapper
import app.database.SessionStore
import app.filter3.CostTypeFilter
import app.filter3.FilterItemsLambda
import app.filter3.FilterState
import app.filter3.ProviderFilter
import app.filter3.costTypeHeader
import app.filter3.providerFilterHeader
import app.lists.ItemKeyLambda
import app.login.LoginViewModel
import app.filter4.ScreenViewModel
import app.storage.MapControlsHolder
import app.ui.components.IndexedKeyLambda
import app.ui3.IntSize
import app.ui3.ItemList
import com.google.android.gms.maps.CameraUpdateFactory
import java.util.concurrent.Callable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.filter2.ComposeDataHolder as ProviderFilterHolder

/** One-argument callbacks; [kind] selects which one [receiver] is used for. */
class FilterLambda(private val receiver: Any, private val kind: Int) : (Any?) -> Any? {
    /**
     * Side-effect branches return Unit, label and formatter branches return a String, kinds 4 and
     * 6 return what they call, and the camera branch returns false.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = receiver as ProviderFilterHolder
                val scope = p1 as LazyListScope
                // Splits the holder's mixed list by runtime type, so an item that is neither
                // Provider nor Status is dropped; an empty group still gets its header, with zero
                // rows.
                val providers = holder.providers.filterIsInstance<Provider>()
                val statuses = holder.providers.filterIsInstance<Status>()
                scope.item(content = providerHeader)
                val keyOfProvider = ItemKeyLambda(8)
                val spacing = 16.dp
                // Provider rows follow the provider header and come before the status section,
                // giving the order header, providers, header, statuses; both row builders get the
                // same spacing.
                scope.items(
                    providers.size,
                    IndexedKeyLambda(4, keyOfProvider, providers),
                    ContentTypeLambda(0, providers),
                    composableLambdaInstance(-589096418, true, FilterRowLambda(providers, spacing, holder, 0)) as @Composable LazyItemScope.(Int) -> Unit
                )
                scope.item(content = statusHeader)
                val keyOfStatus = ItemKeyLambda(9)
                scope.items(
                    statuses.size,
                    IndexedKeyLambda(5, keyOfStatus, statuses),
                    ContentTypeLambda(1, statuses),
                    composableLambdaInstance(-589096418, true, FilterRowLambda(statuses, spacing, holder, 1)) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            1 -> {
                val status = receiver as InvoiceStatus
                val context = p1 as Context
                // The label depends on the enum ordinal, so reordering or inserting InvoiceStatus
                // constants changes which string each status shows; ordinals 0 to 16 are covered
                // and any other throws.
                val labelRes = when (status.ordinal) {
                    0 -> 2131952258
                    1 -> 2131952260
                    2 -> 2131952259
                    3 -> 2131952257
                    4 -> 2131952265
                    5 -> 2131952266
                    6 -> 2131952282
                    7 -> 2131952261
                    8 -> 2131952267
                    9 -> 2131952281
                    10 -> 2131952264
                    11 -> 2131952279
                    12 -> 2131952263
                    13 -> 2131952262
                    14 -> 2131952284
                    15 -> 2131952285
                    16 -> 2131952280
                    else -> throw NoWhenBranchMatchedException()
                }
                return context.getString(labelRes)
            }

            2 -> {
                val filterState = receiver as FilterState
                val scope = p1 as LazyListScope
                // Same layout as kind 0, driven by FilterState.allFilters: cost type rows first,
                // then provider filter rows, each under its own header.
                val costTypes = filterState.allFilters.filterIsInstance<CostTypeFilter>()
                val providerFilters = filterState.allFilters.filterIsInstance<ProviderFilter>()
                scope.item(content = costTypeHeader)
                val keyOfCostType = ItemKeyLambda(14)
                val spacing = 16.dp
                scope.items(
                    costTypes.size,
                    IndexedKeyLambda(6, keyOfCostType, costTypes),
                    ContentTypeLambda(2, costTypes),
                    composableLambdaInstance(-589096418, true, FilterItemsLambda(costTypes, spacing, filterState, 0)) as @Composable LazyItemScope.(Int) -> Unit
                )
                scope.item(content = providerFilterHeader)
                val keyOfProviderFilter = ItemKeyLambda(15)
                scope.items(
                    providerFilters.size,
                    IndexedKeyLambda(7, keyOfProviderFilter, providerFilters),
                    ContentTypeLambda(3, providerFilters),
                    composableLambdaInstance(
                        -589096418, true, FilterItemsLambda(providerFilters, spacing, filterState, 1)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            3 -> {
                val code = receiver as ResultCode
                val context = p1 as Context
                // The mapper's result goes straight to getString, so it must be a string resource
                // id.
                return context.getString(ChargePointFilterMapper.toChargePointFilter(code))
            }

            4 -> {
                // The argument is ignored, and any exception from call propagates to the invoker.
                return (receiver as Callable<*>).call()
            }

            5 -> {
                val holder = receiver as MapControlsHolder
                val db = p1 as SessionStore
                holder.database = db
                return Unit
            }

            6 -> {
                val itemList = receiver as ItemList
                val config = p1 as IntSize
                return itemList.create(config)
            }

            7 -> {
                val viewModel = receiver as ScreenViewModel
                val result = p1 as String
                viewModel.query.value = result
                return Unit
            }

            8 -> {
                // The identity check, not equals, stops a collection that contains itself from
                // recursing forever in toString; a null element prints as null.
                return if (p1 === receiver as AbstractCollection<*>) "(this Collection)" else p1.toString()
            }

            9 -> {
                val self = receiver as AbstractMap<*, *>
                val entry = p1 as Map.Entry<*, *>
                val sb = StringBuilder()
                // Builds key=value and replaces either side with the marker when it is the map
                // itself; for example, an entry with key a whose value is the map yields a=(this
                // Map).
                return sb.append(if (entry.key === self) "(this Map)" else entry.key).append('=')
                    .append(if (entry.value === self) "(this Map)" else entry.value).toString()
            }

            10 -> {
                val viewModel = receiver as InvoiceAddressViewModel
                val value = p1 as TextFieldValue
                viewModel::email.set(value.copy(text = value.text.trim()))
                return Unit
            }

            11 -> {
                val viewModel = receiver as LoginViewModel
                val value = p1 as TextFieldValue
                // Same trimming as kind 10, applied to the login view model's email.
                viewModel::email.set(value.copy(text = value.text.trim()))
                return Unit
            }

            else -> {
                // Any kind not listed above, including negative values, lands here.
                val camera = receiver as CameraChange
                camera.move(CameraUpdateFactory.zoomIn())
                return false
            }
        }
    }
}
