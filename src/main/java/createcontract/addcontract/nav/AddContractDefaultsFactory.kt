/*
 * Maps an integer kind to one value: kotlinx serializers for routes and model types, filter enum
 * entries, a fresh nullable Compose state, the NameFormatter object, newly built theme defaults,
 * or sample charging data. The kind is fixed at construction and read on every invoke, so one
 * instance always takes the same branch, though constructor branches build a new object per call.
 * Kinds 15 and 18 throw instead of returning. The samples nest: the station detail of kind 26
 * reads shared sample holders for charge points, images, pricing and utilization.
 */
package createcontract.addcontract.nav

import androidx.compose.runtime.mutableStateOf
import app.charging2.ChargePoint
import app.charging2.StationDetail
import app.charging4.Address
import app.charging4.StationAuthMethod as AuthMethods
import app.charging4.ChargePointPricing
import app.charging4.ChargePointStatus
import app.charging4.ChargeStatus
import app.charging4.ChargingAvailability
import app.charging4.ChargingPower
import app.charging4.Coordinates
import createcontract.addcontract.nav.DailyUtilizationSamples
import createcontract.addcontract.nav.EvseIdSamples as EvseId
import app.charging4.FilterKind
import app.charging4.FilterKind as FilterOption
import app.charging4.Image as Image2
import app.charging4.OpeningState
import app.charging4.OpeningTimes
import app.charging4.Operator
import app.charging4.OperativeStatus
import app.charging4.ParkingSpotInfo
import app.charging4.PaymentMethod
import app.charging4.PlugType
import app.charging4.StationId
import app.charging4.StationItem
import app.charging4.StationPricing
import app.createcontract.registration.NavRouteBillingAddress.INSTANCE as NavRouteBillingAddress
import app.format.NameFormatter as LocaleFormatterF
import app.format.NameFormatter as LocaleFormatterG
import app.format.NameFormatter
import app.navigation.routes.NavRouteContractTariffs as NavRoutePelraDorTariffs
import createcontract.addcontract.nav.AddContractProviderRoute.INSTANCE as NavRouteAddContractContractProvider
import app.theme.AppAlpha
import app.theme.AppColors
import app.theme.AppDefaultColors
import app.theme.AppElevation
import app.theme.AppShapes
import app.theme.AppTypography
import app.theme.ThemeOptions
import de.syletec.ladeapp.model.AddressType
import de.syletec.ladeapp.model.CustomerType

/**
 * Supplies default and sample values; [kind] selects which one is returned.
 */
class AddContractDefaultsFactory(@JvmField val kind: Int) : Function0<Any?> {
  /**
   * Nothing is cached: kinds 6, 11 to 14, 16, 17 and 19 to 26 construct on each call, so two
   * invokes give two distinct objects, and a caller needing one shared value must keep the first
   * result.
   */
  override fun invoke(): Any? {
    // Only 0 to 28 are matched; every other value, negatives included, falls to else and yields
    // the CustomerType serializer rather than failing.
    return when (kind) {
      0 -> NavRouteAddContractContractProvider.serializer()
      1 -> NavRoutePelraDorTariffs.serializer()
      // Kinds 2 to 5 all return the same entries list of FilterOption, an alias of FilterKind.
      2 -> FilterOption.entries
      3 -> FilterOption.entries
      4 -> FilterOption.entries
      5 -> FilterOption.entries
      // Each call yields a new state holder starting at null, so writes to one are not seen
      // through another.
      6 -> mutableStateOf<Any?>(null)
      // Kinds 7, 8 and 9 all return NameFormatter, since LocaleFormatterF and LocaleFormatterG
      // alias that same import.
      7 -> NameFormatter
      8 -> LocaleFormatterF
      9 -> LocaleFormatterG
      10 -> AppDefaultColors.Default
      11 -> AppTypography()
      12 -> AppShapes()
      13 -> ThemeOptions()
      14 -> AppColors()
      // error throws IllegalStateException with this message, so kind 15 never returns a value;
      // kind 18 below does the same.
      15 -> error("LocalAppFormatters not bound")
      16 -> AppAlpha()
      17 -> AppElevation()
      18 -> error("CompositionLocal LocalLifecycleOwner not present")
      // The charge point samples vary plugs, parking spots, availability and power: this one has a
      // single Schuko plug and no parking spots.
      19 -> ChargePoint(
        EvseId.sample1.value, ChargePointStatus.AVAILABLE, OperativeStatus.OPERATIVE,
        listOf(PlugType.SCHUKO_SOCKET), emptyList(), FilterKind.ON_STREET, false,
        ChargingPower.sample1.value
      )
      20 -> ChargePoint(
        EvseId.sample2.value, ChargePointStatus.AVAILABLE, OperativeStatus.OPERATIVE,
        listOf(PlugType.CCS, PlugType.TYPE_1, PlugType.TYPE_2),
        listOf(ParkingSpotInfo.defaultSpot, ParkingSpotInfo.sample1.value), FilterKind.ON_STREET, false,
        ChargingPower.sample1.value
      )
      21 -> ChargePoint(
        EvseId.sample3.value, ChargePointStatus.AVAILABLE, OperativeStatus.OPERATIVE,
        listOf(PlugType.TYPE_1, PlugType.TYPE_2),
        listOf(ParkingSpotInfo.defaultSpot, ParkingSpotInfo.sample1.value, ParkingSpotInfo.sample2.value),
        FilterKind.ON_STREET, false, ChargingPower.sample2.value
      )
      // The only charge point sample with NOT_AVAILABLE status.
      22 -> ChargePoint(
        EvseId.sample4.value, ChargePointStatus.NOT_AVAILABLE, OperativeStatus.OPERATIVE,
        listOf(PlugType.CHADEMO, PlugType.TYPE_2),
        listOf(ParkingSpotInfo.defaultSpot, ParkingSpotInfo.sample3.value), FilterKind.ON_STREET, false,
        ChargingPower.sample2.value
      )
      23 -> ChargePoint(
        EvseId.sample5.value, ChargePointStatus.AVAILABLE, OperativeStatus.OPERATIVE,
        listOf(PlugType.CHADEMO, PlugType.TYPE_1),
        listOf(ParkingSpotInfo.defaultSpot, ParkingSpotInfo.sample4.value), FilterKind.ON_STREET, false,
        ChargingPower.sample3.value
      )
      // Passes exactly the arguments of kind 23.
      24 -> ChargePoint(
        EvseId.sample5.value, ChargePointStatus.AVAILABLE, OperativeStatus.OPERATIVE,
        listOf(PlugType.CHADEMO, PlugType.TYPE_1),
        listOf(ParkingSpotInfo.defaultSpot, ParkingSpotInfo.sample4.value), FilterKind.ON_STREET, false,
        ChargingPower.sample3.value
      )
      // Same as kind 23 except for OperativeStatus.INOPERATIVE.
      25 -> ChargePoint(
        EvseId.sample5.value, ChargePointStatus.AVAILABLE, OperativeStatus.INOPERATIVE,
        listOf(PlugType.CHADEMO, PlugType.TYPE_1),
        listOf(ParkingSpotInfo.defaultSpot, ParkingSpotInfo.sample4.value), FilterKind.ON_STREET, false,
        ChargingPower.sample3.value
      )
      // Builds a full station from shared sample holders, reading .value on each: five images,
      // five charge points, seven daily utilizations from Monday to Sunday and five pricings, plus
      // every entry of AuthMethods, StationItem and PaymentMethod, and an availability of POSSIBLE
      // with a null second argument.
      26 -> StationDetail(
        StationId.sample.value, Coordinates.cologne, "My Station", false, false,
        listOf(Image2.LAZY_IMAGE_1.value, Image2.LAZY_IMAGE_2.value, Image2.LAZY_IMAGE_3.value,
          Image2.LAZY_IMAGE_4.value, Image2.LAZY_IMAGE_5.value),
        Address.sampleAddress, Operator.lazyConfig.value,
        listOf(ChargePoint.lazyConstant19.value, ChargePoint.lazyConstant20.value,
          ChargePoint.lazyConstant21.value, ChargePoint.lazyConstant22.value,
          ChargePoint.lazyConstant23.value),
        OpeningState.OPEN, AuthMethods.entries,
        listOf(DailyUtilizationSamples.MONDAY_UTILIZATION.value, DailyUtilizationSamples.TUESDAY_UTILIZATION.value,
          DailyUtilizationSamples.WEDNESDAY_UTILIZATION.value, DailyUtilizationSamples.THURSDAY_UTILIZATION.value,
          DailyUtilizationSamples.FRIDAY_UTILIZATION.value, DailyUtilizationSamples.SATURDAY_UTILIZATION.value,
          DailyUtilizationSamples.SUNDAY_UTILIZATION.value),
        StationItem.entries, OpeningTimes.DEFAULT.value, PaymentMethod.entries,
        listOf(ChargePointPricing.firstPricing, ChargePointPricing.secondPricing,
          ChargePointPricing.thirdPricing, ChargePointPricing.fourthPricing,
          ChargePointPricing.fifthPricing),
        StationPricing.DEFAULT_PRICING, "This is a note",
        ChargingAvailability(ChargeStatus.POSSIBLE, null)
      )
      // Kinds 27 and 28 return serializers for the billing address route object and the
      // AddressType model.
      27 -> NavRouteBillingAddress.serializer()
      28 -> AddressType.serializer()
      else -> CustomerType.serializer()
    }
  }
}
