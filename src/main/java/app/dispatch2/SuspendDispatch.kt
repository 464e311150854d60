/*
 * Wraps a FlowCollector and transforms or filters each emitted value before passing it to a
 * delegate collector. The integer case fixed at construction picks one branch of the `when`, so
 * each instance applies one conversion for the whole flow. Each branch casts the incoming value to
 * the type it expects and derives a result, which the trailing `let` forwards. Branches that hit
 * `return` leave emit early, so that value never reaches the delegate.
 */
package app.dispatch2

import android.location.Location
import app.charging.process.ZallaRoResult
import app.charging4.BdewId
import app.charging4.ZallaRoPreview
import app.charging4.ZallaRoStatus
import app.charging4.Coordinates
import app.charging4.Profile
import app.charging4.Provider
import app.charging4.StationId
import app.fenrelio.Filter
import app.transactions.Item
import app.charging4.Transaction
import app.screens.DateRangeCheckFunction
import app.favorite.Favorite
import app.favorite.FavoriteEntity
import app.favorite.LastViewed
import app.favorite.LastViewedEntity
import app.filter2.ComposeDataHolder
import app.filter3.FilterState
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import location.LocationProvider
import app.map3.FullName
import kotlinx.collections.immutable.toImmutableList
import app.ui2.roundedCoordinates
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.FlowCollector
import work.result.ScreenState
import java.math.RoundingMode

/**
 * caseIndex picks the branch in emit; any index outside 0 to 21 falls to the else branch, which
 * expects a ZallaRoResult.
 */
class SuspendDispatch(val delegate: FlowCollector<Any?>, val caseIndex: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return when (caseIndex) {
            0 -> ComposeDataHolder(value as ImmutableList<Provider>)
            1 -> (value as ImmutableList<Provider>).map { it.id }
            // Strings shorter than two characters are dropped: "a" is not emitted, while "ab"
            // passes unchanged.
            2 -> if (((value) as String).length >= 2) value else return

            3 -> FilterState(value as ImmutableList<Provider>)
            4 -> (value as ImmutableList<Provider>).map { it.id }
            5 -> (value as List<FavoriteEntity>).map {
                // Both coordinates are rounded half-up to six decimal places, so 52.5200005
                // becomes 52.520001.
                Favorite(StationId(it.stationId), Coordinates(it.coordinates.latitude.setScale(6, RoundingMode.HALF_UP), it.coordinates.longitude.setScale(6, RoundingMode.HALF_UP)), it.isRoaming, it.addressInfo, it.operatorName)
            }.toImmutableList()

            // Duplicate elements collapse into one entry of the persistent set.
            6 -> (value as List<*>).toPersistentSet()
            7 -> (value as List<FavoriteEntity>).map {
                Favorite(StationId(it.stationId), Coordinates(it.coordinates.latitude.setScale(6, RoundingMode.HALF_UP), it.coordinates.longitude.setScale(6, RoundingMode.HALF_UP)), it.isRoaming, it.addressInfo, it.operatorName)
            }.toImmutableList()

            8 -> (value as List<LastViewedEntity>).map {
                LastViewed(StationId(it.stationId), Coordinates(it.coordinates.latitude.setScale(6, RoundingMode.HALF_UP), it.coordinates.longitude.setScale(6, RoundingMode.HALF_UP)), it.isRoaming, it.addressInfo, it.operatorName)
            }.toImmutableList()

            // Each paging item is cast to Transaction and wrapped, then DateRangeCheckFunction(0)
            // decides the separators between neighbouring items.
            9 -> (value as PagingData<Any>).map { Item(it as Transaction) }.insertSeparators(generator = DateRangeCheckFunction(0))
            10 -> (value as ImmutableList<Provider>).map { it.bdewId }
            // A null operators list is forwarded as null, not dropped.
            11 -> (value as Filter).operators?.sortedBy { it.name }?.toImmutableList()
            // A null provider is dropped, while a non-null one forwards only its resell flag.
            12 -> (value as Provider?)?.electricityResellEnabled ?: return
            // Emits a Boolean for every update info rather than filtering.
            13 -> (value as AppUpdateInfo).installStatus() == 2
            14 -> (value as AppUpdateInfo).availableVersionCode()
            15 -> (value as Location).let { roundedCoordinates(it.latitude, it.longitude) }
            // Triples with a null second element are dropped, and all others are forwarded whole.
            16 -> if ((value as Triple<*, *, *>).second != null) value else return
            // Only disabled providers are forwarded.
            17 -> if (!(value as LocationProvider).enabled) value else return
            18 -> (value as Profile).let { FullName(it.firstName, it.lastName) }
            // An empty or null list, or a first preview whose status is not STARTED, yields null,
            // and that null is still emitted.
            19 -> ((value as ScreenState<*>).data as List<ZallaRoPreview>?)?.firstOrNull()?.takeIf { it.status == ZallaRoStatus.STARTED }
            // A null second element throws on the non-null assertion; the third element may be any
            // Number and is narrowed to Float.
            20 -> (value as Triple<*, *, *>).let { LocationProvider(it.first as Boolean, (it.second as LatLngBounds?)!!, (it.third as Number).toFloat()) }
            21 -> (value as Filter).hasCriteria
            else -> (value as ZallaRoResult).zallaRo ?: return
        }.let { delegate.emit(it) }
    }
}
