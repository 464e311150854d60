package de.syletec.ladeapp.apimodel.model

import app.api.enums.ChargingType
import app.api.enums.ConnectorType
import app.api.enums.LocationType
import app.api.enums.PaymentMethod
import app.api.enums.RestrictionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ChargePointFilterDTO
 */

@JsonClass(generateAdapter = true)
data class ChargePointFilterDto(

    @Json(name = "plugTypeList")
    val plugTypeList: kotlin.collections.List<ConnectorType>? = null,

    @Json(name = "current")
    val current: ChargingType? = null,

    @Json(name = "powerInterval")
    val powerInterval: de.syletec.ladeapp.apimodel.model.ChargePointPowerIntervalDto? = null,

    @Json(name = "appChargingPossible")
    val appChargingPossible: kotlin.Boolean? = null,

    @Json(name = "paymentMethodList")
    val paymentMethodList: kotlin.collections.List<PaymentMethod>? = null,

    @Json(name = "open")
    val open: kotlin.Boolean? = null,

    @Json(name = "freeSpotsOnly")
    val freeSpotsOnly: kotlin.Boolean? = null,

    @Json(name = "roaming")
    val roaming: kotlin.Boolean? = null,

    @Json(name = "reducedPrice")
    val reducedPrice: kotlin.Boolean? = null,

    @Json(name = "maxKWHPrice")
    val maxKWHPrice: de.syletec.ladeapp.apimodel.model.PriceDto? = null,

    @Json(name = "noTimePrice")
    val noTimePrice: kotlin.Boolean? = null,

    @Json(name = "tariffList")
    val tariffList: kotlin.collections.List<de.syletec.ladeapp.apimodel.model.PelraDorTariffsDto>? = null,

    @Json(name = "operatorBdewIdList")
    val operatorBdewIdList: kotlin.collections.List<kotlin.String>? = null,

    @Json(name = "restrictionTypeList")
    val restrictionTypeList: kotlin.collections.List<RestrictionType>? = null,

    @Json(name = "generalLocationType")
    val generalLocationType: LocationType? = null
)
