/*
 * Maps backend station-detail and charge-point-pricing responses into the app's domain models.
 * toChargeStation walks the details DTO field by field. It translates each API enum with an
 * exhaustive when, wraps nested lists in persistent lists, and derives both per-charge-point
 * pricing and an optional station-wide pricing from the tariff list. toChargePointPricing turns a
 * pricing response into dated schedules, ordered by date, and drops dates that have no schedule
 * entries. Nested conversions such as address, operator, price and time span are delegated to
 * helper mappers.
 */
package app.mapper

import app.api.enums.AuthMethod
import app.api.enums.AvailabilityStatus
import app.api.enums.BlockReason
import app.api.enums.ChargingPossibility
import app.api.enums.ConnectorType
import app.api.enums.LocationType
import app.api.enums.ChargePointStatus as ApiChargePointStatus
import app.charging2.ChargePoint
import app.charging2.StationDetail
import app.charging4.StationAuthMethod
import app.charging4.ChargeStatus
import app.charging4.ChargePointId
import app.charging4.ChargePointPricing
import app.charging4.ChargePointPricingDetails
import app.charging4.OperativeStatus
import app.charging4.ChargingAvailability
import app.charging4.Coordinates
import app.charging4.DailyUtilization
import app.charging4.DataSource
import app.charging4.EnergyPrice
import app.charging4.ExceptionalPeriod
import app.charging4.FilterKind
import app.charging4.HourlyUtilization
import app.charging4.Image as Image2
import app.charging4.ChargePointStatus as LiveStatus
import app.charging4.OpeningTimes
import app.charging4.ParkingSpotInfo
import app.charging4.PlugType
import app.charging4.PricingDetails
import app.charging4.RatingsType
import app.charging4.RegularHours
import app.charging4.StartTimePricing
import app.charging4.StartingFee
import app.charging4.StationId
import app.charging4.StationPricing
import app.charging4.TariffId
import app.charging4.UsageTimePrice
import app.ui2.HourglassTopIcons
import app.ui2.Icons
import app.ui2.PriceIcons
import app.ui2.PricingBlockMapper.toPricingBlock
import app.ui2.Icons.mapChargingType
import app.ui2.TariffSchedule
import app.ui2.toAddress
import app.ui2.toDomain
import app.ui2.toCoordinate as toModel
import app.ui2.toPaymentMethod
import app.ui2.toPrice
import app.ui2.StartingFeeMapper.toStartingFeeModel
import app.ui2.StatusMapper.toStatusModel
import app.ui2.toTimeSpan
import app.ui3.ListFactory
import de.syletec.ladeapp.apimodel.model.ChargePointPricingResponseDto
import de.syletec.ladeapp.apimodel.model.ChargeStationDetailsResponseDto
import java.time.LocalTime

/**
 * Converts station detail and charge point pricing DTOs into the app's domain models.
 */
object StationDetailMappers {

    const val DEFAULT_VALUE = 0

    /**
     * The station ID is taken from the caller, not from the DTO. The result is not a pure function
     * of its input, because the station pricing reads the current clock time.
     */
    fun ChargeStationDetailsResponseDto.toChargeStation(stationId: String) = StationDetail(
        stationId = StationId(stationId),
        coordinates = Coordinates(
            latitude = coordinates.latitude.toModel(),
            longitude = coordinates.longitude.toModel()
        ),
        name = locationName,
        roaming = roaming,
        hasReducedPrice = hasReducedPrice,
        images = imageList.map { Image2(imageUri = it.imageUri, thumbnailUri = it.thumbnailUri) },
        address = address.toAddress(),
        operator = operator.toDomain(),
        chargePoints = chargePointList.map { chargePoint ->
            ChargePoint(
                evseId = ChargePointId(chargePoint.evseId),
                liveStatus = when (chargePoint.liveStatus) {
                    // The when has no else branch, so a new AvailabilityStatus constant breaks
                    // compilation here instead of being mapped silently.
                    AvailabilityStatus.AVAILABLE -> LiveStatus.AVAILABLE
                    AvailabilityStatus.NOT_AVAILABLE -> LiveStatus.NOT_AVAILABLE
                    AvailabilityStatus.UNKNOWN -> LiveStatus.UNKNOWN
                },
                status = when (chargePoint.chargePointStatus) {
                    ApiChargePointStatus.OPERATIVE -> OperativeStatus.OPERATIVE
                    ApiChargePointStatus.INOPERATIVE -> OperativeStatus.INOPERATIVE
                    ApiChargePointStatus.UNKNOWN -> OperativeStatus.UNKNOWN
                    // A value the client enum could not recognise is folded into UNKNOWN, the same
                    // as an explicit UNKNOWN from the API.
                    ApiChargePointStatus.UNKNOWN_API_VALUE -> OperativeStatus.UNKNOWN
                },
                plugTypes = chargePoint.plugTypeList.map { connector ->
                    when (connector) {
                        // Plug types keep the API order and any duplicates, because the list is
                        // mapped element by element without filtering.
                        ConnectorType.CHADEMO -> PlugType.CHADEMO
                        ConnectorType.TYPE_1 -> PlugType.TYPE_1
                        ConnectorType.CCS -> PlugType.CCS
                        ConnectorType.TYPE_2 -> PlugType.TYPE_2
                        ConnectorType.SCHUKO_SOCKET -> PlugType.SCHUKO_SOCKET
                        ConnectorType.OTHER -> PlugType.OTHER
                        // An unrecognised connector becomes PlugType.UNKNOWN rather than being
                        // dropped, so the plug count always equals the API list size.
                        ConnectorType.UNKNOWN_API_VALUE -> PlugType.UNKNOWN
                    }
                },
                parkingSpots = chargePoint.parkingSpotList.map { spot ->
                    ParkingSpotInfo(
                        restrictions = ListFactory.toPersistentList(
                            spot.restrictionTypeList
                                ?.mapNotNull {
                                    // Restriction types for which mapChargingType returns null are
                                    // dropped. A null restriction list yields an empty list rather
                                    // than null.
                                    it.mapChargingType()
                                }.orEmpty()
                        ),
                        floorLevel = spot.floorLevel,
                        parkingSpotNumber = spot.parkingSpotNumber,
                    )
                },
                locationType = when (chargePoint.generalLocation) {
                    LocationType.ON_STREET -> FilterKind.ON_STREET
                    LocationType.PARKING_GARAGE -> FilterKind.PARKING_GARAGE
                    LocationType.UNDERGROUND_GARAGE -> FilterKind.UNDERGROUND_GARAGE
                    LocationType.PARKING_LOT -> FilterKind.PARKING_LOT
                    LocationType.OTHER -> FilterKind.OTHER
                    LocationType.PRIVATE -> FilterKind.PRIVATE
                    // An unrecognised location maps to FilterKind.UNKNOWN, unlike auth methods
                    // below, which are dropped.
                    LocationType.UNKNOWN_API_VALUE -> FilterKind.UNKNOWN
                },
                hasReducedPrice = chargePoint.reducedPrice,
                ratings = chargePoint.ratings?.let {
                    // Ratings are copied only when present; a charge point without ratings keeps
                    // null.
                    RatingsType(
                        maximumPower = it.maximumPower,
                        guaranteedPower = it.guaranteedPower,
                        nominalVoltage = it.nominalVoltage
                    )
                }
            )
        },
        openingState = openingState.toStatusModel(),
        authMethods = authMethodList.mapNotNull {
            when (it) {
                AuthMethod.APP -> StationAuthMethod.APP
                AuthMethod.CHARGING_CARD -> StationAuthMethod.CHARGING_CARD
                // Unrecognised auth methods are removed by mapNotNull, so authMethods can be
                // shorter than the API list, or empty.
                AuthMethod.UNKNOWN_API_VALUE -> null
            }
        },
        utilizations = utilizationList.map { daily ->
            DailyUtilization(
                weekday = daily.weekday,
                hourlyUtilizationList = ListFactory.toPersistentList(
                    daily.hourlyUtilizationList.map { hour ->
                        HourlyUtilization(
                            hour = hour.hour,
                            utilization = hour.utilization
                        )
                    }
                )
            )
        },
        restrictions = restrictionTypeList.mapNotNull { it.mapChargingType() },
        openingTimes = openingTimes?.let { times ->
            OpeningTimes(
                twentyFourSeven = times.twentyfourseven,
                regularHours = ListFactory.toPersistentList(times.regularHours.map { regular ->
                    RegularHours(
                        weekday = regular.weekday,
                        periodBegin = regular.periodBegin,
                        periodEnd = regular.periodEnd
                    )
                }),
                exceptionalOpenings = ListFactory.toPersistentList(times.exceptionalOpenings.map { period ->
                    ExceptionalPeriod(
                        periodBegin = period.periodBegin,
                        periodEnd = period.periodEnd
                    )
                }),
                exceptionalClosings = ListFactory.toPersistentList(times.exceptionalClosings.map { period ->
                    ExceptionalPeriod(
                        periodBegin = period.periodBegin,
                        periodEnd = period.periodEnd
                    )
                }),
                closedCharging = times.closedCharging
            )
        },
        paymentMethods = paymentMethodList.orEmpty().sortedBy { it.name }.mapNotNull { it.toPaymentMethod() },
        chargePointPricings = tariffList.let { pricing ->
            buildList<ChargePointPricing> {
                // Fails the whole mapping with IllegalArgumentException if any EVSE ID appears
                // twice across all tariffs, even twice within the same tariff. For example,
                // tariffs A [E1, E2] and B [E2] flatten to 3 IDs but only 2 distinct ones, so the
                // call throws.
                require(pricing.flatMap { it.evseIdList }.distinct().size == pricing.flatMap { it.evseIdList }.size) {
                    "each charge point should have only one current pricing at maximum"
                }
                // Emits one ChargePointPricing per EVSE ID. A tariff with an empty EVSE list
                // contributes nothing. The tariff's pricing block is converted again for each of
                // its EVSE IDs, and a missing tariffId stays null.
                addAll(pricing.flatMap { transfer ->
                    transfer.evseIdList.map { evseId ->
                        ChargePointPricing(
                            chargePointId = ChargePointId(evseId),
                            pricing = transfer.tariffComponent.toPricingBlock(),
                            tariffId = transfer.tariffId?.let { TariffId(it) }
                        )
                    }
                })
            }
        },
        // A station-wide pricing exists only when a single tariff covers every charge point.
        stationPricing = tariffList
            .singleOrNull()
            ?.takeIf { tariff -> chargePointList.all { tariff.evseIdList.contains(it.evseId) } }
            ?.let { tariff ->
                tariff.tariffComponent?.let { pricingBlock ->
                    if (pricingBlock.isFreeOfCharge == true) {
                        // A free tariff is recognised only when isFreeOfCharge is exactly true;
                        // null is treated as paid. Start and end time are both the clock time at
                        // mapping. Coverage only requires every charge point to be in the tariff,
                        // so extra EVSE IDs are allowed, and an empty charge point list passes. A
                        // tariff without a tariffComponent yields no station pricing.
                        StationPricing(
                            startTimePricing = StartTimePricing(
                                startTime = LocalTime.now(),
                                endTime = LocalTime.now(),
                                usageTimePrice = UsageTimePrice.noPricing,
                                energyPrice = EnergyPrice.FREE_ENERGY,
                                startingFee = StartingFee.FREE
                            ),
                            freeChargeTime = null,
                            maxUsageTimePrice = null
                        )
                    } else {
                        // In the paid branch each price component is mapped independently. A
                        // missing one stays null rather than defaulting to free.
                        StationPricing(
                            startTimePricing = StartTimePricing(
                                startTime = LocalTime.now(),
                                endTime = LocalTime.now(),
                                usageTimePrice = pricingBlock.usageTimePrice?.let { HourglassTopIcons.toPriceSchedule(it) },
                                energyPrice = pricingBlock.energyPrice?.let { PriceIcons.toEnergyPrice(it) },
                                startingFee = pricingBlock.startingFee?.let { it.toStartingFeeModel() }
                            ),
                            freeChargeTime = pricingBlock.freeTime?.toTimeSpan(),
                            maxUsageTimePrice = pricingBlock.maxUsageTimePrice?.toPrice()
                        )
                    }
                }
            },
        note = note,
        chargingAvailability = ChargingAvailability(
            chargingPossible = when (appChargingPossible.chargingPossible) {
                // Each charging possibility maps one to one onto the domain status.
                ChargingPossibility.POSSIBLE -> ChargeStatus.POSSIBLE
                ChargingPossibility.VIEW_PRICES -> ChargeStatus.VIEW_PRICES
                ChargingPossibility.NOT_POSSIBLE -> ChargeStatus.NOT_POSSIBLE
            },
            reason = appChargingPossible.reason?.let {
                // The reason is null when the API gives none. An unrecognised reason becomes
                // DataSource.UNKNOWN instead of being dropped.
                when (it) {
                    BlockReason.CHARGING_CARD_REQUIRED -> DataSource.CHARGING_CARD_REQUIRED
                    BlockReason.CUSTOMER_BLOCKED -> DataSource.CUSTOMER_BLOCKED
                    BlockReason.NO_OPERATOR_BACKEND -> DataSource.NO_OPERATOR_BACKEND
                    BlockReason.CHARGING_CARD_LOCKED -> DataSource.CHARGING_CARD_LOCKED
                    BlockReason.CHARGING_CARD_NOT_ACTIVE -> DataSource.CHARGING_CARD_NOT_ACTIVE
                    BlockReason.UNKNOWN_API_VALUE -> DataSource.UNKNOWN
                }
            }
        )
    )

    /** [toChargePointPricing] for callers outside this object. */
    @JvmName("toChargePointPricingOf")
    fun toChargePointPricing(dto: ChargePointPricingResponseDto): ChargePointPricingDetails = dto.toChargePointPricing()

    /**
     * Sorts the pricing entries by date before building schedules. The sort is stable, so entries
     * with equal dates keep their response order. Free time and maximum usage price come from the
     * response's details and apply to all dates.
     */
    fun ChargePointPricingResponseDto.toChargePointPricing(): ChargePointPricingDetails {
        return ChargePointPricingDetails(
            startTimePricings = pricing.sortedBy { it.date }
                .map { transfer ->
                    PricingDetails(
                        date = transfer.date,
                        startTimePricings = TariffSchedule.buildSchedule(
                            isFreeOfCharge = transfer.isFreeOfCharge,
                            usageTimePrices = transfer.usageTimePrices,
                            energyPrices = transfer.energyPrices,
                            startingFees = transfer.startingFees
                        )
                    )
                }.filter {
                    // Filtering runs after the schedules are built, so a date whose
                    // TariffSchedule.buildSchedule result is empty is left out entirely.
                    it.startTimePricings.isNotEmpty()
                },
            freeChargeTime = details.freeTime?.toTimeSpan(),
            maxUsageTimePrice = details.maxUsageTimePrice?.toPrice()
        )
    }
}
