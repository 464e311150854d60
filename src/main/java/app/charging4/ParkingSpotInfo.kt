/*
 * Describes a parking spot by its restriction items and optional floor and spot number; the
 * companion holds sample data behind Lazy wrappers, built on first read.
 */
package app.charging4

import kotlinx.collections.immutable.ImmutableList
import app.syletec.preview.MockDataFactory

data class ParkingSpotInfo(
    val restrictions: ImmutableList<StationItem>,
    val floorLevel: String?,
    val parkingSpotNumber: String?
) {

    companion object {
        val lazyFloorLevels = lazy(MockDataFactory(26))
        val lazyParkingSpotNumbers = lazy(MockDataFactory(27))
        val lazyRestrictionsSet = lazy(MockDataFactory(28))
        val lazyParkingSpotSet = lazy(MockDataFactory(29))
        /**
         * ValueSupplier case 0 gives floor "4", spot "153" and no restrictions, typed as Any.
         */
        val defaultParkingSpotInfo = lazy(ValueSupplier(0))
    }

}
