/*
 * Packs the arguments of one of two lazy-list builders into an indexed list, so one function
 * object can fill a LazyListScope. Each secondary constructor fixes the variant and the storage
 * order: variant 0 stores ten mixed values, variant 1 ten FieldStates. invoke reads them back by
 * position and casts each one, so the list order in a constructor and the indices in invoke must
 * change together.
 */
package app.listing

import androidx.compose.foundation.lazy.LazyListScope
import app.charging2.StationDetail
import app.charging4.ChargePointId
import app.charging4.PaymentMethod
import app.charging4.ZallaRoType
import app.navigation.NavigationCallbacks
import app.ui.components.FieldState
import work.result.AnyScreenState
import work.result.ScreenState

/**
 * The items of ContentPaddingLambda's lazy column. Variant 0 is the charge point detail list
 * ([stationDetail]), variant 1 the ten invoice fields ([stationInvoiceScreenContent]).
 */
class ListContentLambda private constructor(
    private val variant: Int,
    private val values: List<Any?>,
) : (LazyListScope) -> Unit {

    /** Variant 0: the charge point [chargePointId] of the station in [stationState]. */
    constructor(
        stationState: AnyScreenState,
        callbacks: StationDetailScreenCallbacks,
        chargePointId: String,
        zallaRoType: ZallaRoType,
        navigationCallbacks: NavigationCallbacks,
        currency: String,
        paymentMethod: PaymentMethod?,
        detailState: AnyScreenState,
        termsState: FieldState,
        privacyState: FieldState,
    ) : this(
        0,
        listOf(stationState, callbacks, chargePointId, zallaRoType, navigationCallbacks, currency, paymentMethod, detailState, termsState, privacyState),
    )

    /** Variant 1: the ten invoice fields in their order. */
    constructor(
        first: FieldState, second: FieldState, third: FieldState, fourth: FieldState, fifth: FieldState,
        sixth: FieldState, seventh: FieldState, eighth: FieldState, ninth: FieldState, tenth: FieldState,
    ) : this(1, listOf(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth))

    /**
     * The casts to ScreenState<StationDetail> and List<FieldState> cannot be checked for their
     * type argument at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // Only the two constructors set variant, so it is 0 or 1 here.
        if (variant == 0) {
            // Arguments are not passed in storage order: detailState (index 7) goes second, and
            // navigationCallbacks (4) comes after paymentMethod (6). The raw id at index 2 is
            // wrapped in ChargePointId.
            scope.stationDetail(
                values[0] as ScreenState<StationDetail>,
                values[7] as AnyScreenState,
                values[1] as StationDetailScreenCallbacks,
                ChargePointId(values[2] as String),
                values[3] as ZallaRoType,
                values[5] as String,
                values[6] as PaymentMethod?,
                values[4] as NavigationCallbacks,
                values[8] as FieldState,
                values[9] as FieldState,
            )
        } else {
            // The variant 1 constructor stores nothing but FieldStates, which is what lets the
            // whole list be read as FieldStates.
            val fields = values as List<FieldState>
            scope.stationInvoiceScreenContent(
                fields[0], fields[1], fields[2], fields[3], fields[4],
                fields[5], fields[6], fields[7], fields[8], fields[9],
            )
        }
    }
}
