package createcontract.addcontract.nav

import app.charging2.ChargePoint
import app.charging4.Address
import app.charging4.ChargePointId
import app.charging4.DailyUtilization
import app.charging4.ParkingSpotInfo
import app.charging4.StationId

/*
 * The preview samples AddContractDefaultsFactory builds its charge points and station from, each
 * made once on first use (as the sample holders of the model classes are).
 */

/** The sample charge point ids, as lazily made values. */
object EvseIdSamples {
    val sample1: Lazy<ChargePointId> = lazy { ChargePointId.sample1 }
    val sample2: Lazy<ChargePointId> = lazy { ChargePointId.sample2 }
    val sample3: Lazy<ChargePointId> = lazy { ChargePointId.sample3 }
    val sample4: Lazy<ChargePointId> = lazy { ChargePointId.sample4 }
    val sample5: Lazy<ChargePointId> = lazy { ChargePointId.sample5 }
}

/** The sample utilization of each weekday, as lazily made values. */
object DailyUtilizationSamples {
    val MONDAY_UTILIZATION: Lazy<DailyUtilization> = lazy { DailyUtilization.MONDAY_UTILIZATION }
    val TUESDAY_UTILIZATION: Lazy<DailyUtilization> = lazy { DailyUtilization.TUESDAY_UTILIZATION }
    val WEDNESDAY_UTILIZATION: Lazy<DailyUtilization> = lazy { DailyUtilization.WEDNESDAY_UTILIZATION }
    val THURSDAY_UTILIZATION: Lazy<DailyUtilization> = lazy { DailyUtilization.THURSDAY_UTILIZATION }
    val FRIDAY_UTILIZATION: Lazy<DailyUtilization> = lazy { DailyUtilization.FRIDAY_UTILIZATION }
    val SATURDAY_UTILIZATION: Lazy<DailyUtilization> = lazy { DailyUtilization.SATURDAY_UTILIZATION }
    val SUNDAY_UTILIZATION: Lazy<DailyUtilization> = lazy { DailyUtilization.SUNDAY_UTILIZATION }
}

private val sampleStationId = lazy { StationId.DEFAULT }

/** The sample station's id. */
val StationId.Companion.sample: Lazy<StationId> get() = sampleStationId

/** The sample station's address. */
val Address.Companion.sampleAddress: Address get() = Address.DEFAULT

/** The parking spot every sample charge point lists first ("4", "153"). */
val ParkingSpotInfo.Companion.defaultSpot: ParkingSpotInfo get() = defaultParkingSpotInfo.value as ParkingSpotInfo

/** The further sample parking spots, floor 2 spots 150-152 and floor 3 spot 153. */
@Suppress("UNCHECKED_CAST")
val ParkingSpotInfo.Companion.sample1: Lazy<ParkingSpotInfo> get() = lazyFloorLevels as Lazy<ParkingSpotInfo>

@Suppress("UNCHECKED_CAST")
val ParkingSpotInfo.Companion.sample2: Lazy<ParkingSpotInfo> get() = lazyParkingSpotNumbers as Lazy<ParkingSpotInfo>

@Suppress("UNCHECKED_CAST")
val ParkingSpotInfo.Companion.sample3: Lazy<ParkingSpotInfo> get() = lazyRestrictionsSet as Lazy<ParkingSpotInfo>

@Suppress("UNCHECKED_CAST")
val ParkingSpotInfo.Companion.sample4: Lazy<ParkingSpotInfo> get() = lazyParkingSpotSet as Lazy<ParkingSpotInfo>

private val chargePointSamples = (19..23).associateWith { kind ->
    lazy { AddContractDefaultsFactory(kind)() as ChargePoint }
}

/** The sample charge points of the sample station (AddContractDefaultsFactory kinds 19 to 23). */
val ChargePoint.Companion.lazyConstant19: Lazy<ChargePoint> get() = chargePointSamples.getValue(19)
val ChargePoint.Companion.lazyConstant20: Lazy<ChargePoint> get() = chargePointSamples.getValue(20)
val ChargePoint.Companion.lazyConstant21: Lazy<ChargePoint> get() = chargePointSamples.getValue(21)
val ChargePoint.Companion.lazyConstant22: Lazy<ChargePoint> get() = chargePointSamples.getValue(22)
val ChargePoint.Companion.lazyConstant23: Lazy<ChargePoint> get() = chargePointSamples.getValue(23)
