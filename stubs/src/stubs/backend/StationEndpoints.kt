// Stand-in for the app backend's station endpoints: ChargeStationApi (clusters, geo search,
// previews, text search, details, QR code), ChargePointPricingApi (pricing) and OperatorApi.
package stubs.backend

import java.math.BigDecimal
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class StationEndpoints(private val state: StubState, private val dtos: StubDtos) {

    fun register(routes: Routes) = with(routes) {
        post("api/v1/charge-stations/clusters", Access.OPTIONAL_USER) { clusters(it) }
        post("api/v1/charge-stations/geo-search", Access.OPTIONAL_USER) { call ->
            val body = call.body()
            val (lat, lon) = point(body.obj("geoCoordinates"))
            val filter = body.objOrNull("filter")
            val near = state.stations.values
                .map { it to distanceKm(lat, lon, it) }
                .filter { (station, km) -> km <= GEO_SEARCH_RADIUS_KM && passes(station, filter) }
                .sortedBy { it.second }
                .take(MAX_RESULTS)
            ok(obj("stationPreviewList" to near.map { dtos.stationPreview(it.first) }))
        }
        post("api/v1/charge-stations/previews", Access.OPTIONAL_USER) { call ->
            val ids = call.body().strList("stationIdList").orEmpty()
            ok(obj("stationPreviewList" to ids.mapNotNull { state.stations[it] }.map(dtos::stationPreview)))
        }
        post("api/v1/charge-stations/search", Access.OPTIONAL_USER) { search(it) }
        post("api/v1/charge-stations/qr-code", Access.OPTIONAL_USER) { call ->
            val (station, point) = byQrCode(call.body().nonBlank("qrCodeContent"))
            ok(obj("stationId" to station.id, "evseId" to point?.evseId))
        }
        get("api/v1/charge-stations/charge-points/{evseId}/pricing", Access.OPTIONAL_USER) { pricing(it) }
        get("api/v1/charge-stations/{stationId}", Access.OPTIONAL_USER) { details(it) }

        get("api/v1/operators", Access.OPTIONAL_USER) { call ->
            val (page, size) = call.paging()
            val query = call.query("query")?.trim().orEmpty()
            val found = state.operators.values.filter {
                query.isEmpty() || it.name.contains(query, ignoreCase = true) || it.bdewId.contains(query, ignoreCase = true)
            }.sortedBy { it.name }
            ok(pageOf(found.map(dtos::operatorPreview), page, size))
        }
        get("api/v1/operators/{bdewId}", Access.OPTIONAL_USER) { call ->
            ok(dtos.operator(state.operators[call.params[0]] ?: notFound("operator ${call.params[0]}")))
        }
    }

    private fun point(coordinates: Body): Pair<Double, Double> {
        val lat = Body.coordinate(coordinates.map["latitude"], "latitude").toDouble()
        val lon = Body.coordinate(coordinates.map["longitude"], "longitude").toDouble()
        if (lat !in -90.0..90.0 || lon !in -180.0..180.0) badRequest("coordinates out of range")
        return lat to lon
    }

    // ---- filter (ChargePointFilterDto)

    /** A station passes when it and at least one of its charge points meet every filter set. */
    private fun passes(station: Station, filter: Body?): Boolean {
        if (filter == null) return true
        val operator = state.operatorOf(station)
        val open = dtos.openingState(station)
        if (filter.boolOrNull("open") == true && open !in setOf("OPEN", "CLOSES_SOON")) return false
        // roaming=false is the app's "in my network only".
        if (filter.boolOrNull("roaming") == false && station.roaming) return false
        if (filter.boolOrNull("appChargingPossible") == true && !operator.hasAppBackend) return false
        filter.strList("paymentMethodList")?.takeIf { it.isNotEmpty() }?.let { methods ->
            if (station.paymentMethods.none { it in methods }) return false
        }
        filter.strList("operatorBdewIdList")?.takeIf { it.isNotEmpty() }?.let { ids ->
            val viaProvider = state.providers.values.filter { it.bdewId in ids }.map { it.operatorBdewId }
            if (station.operatorBdewId !in ids && station.operatorBdewId !in viaProvider) return false
        }
        // Tariffs picked by offer: the station passes when one picked offer prices it with a picked tariff.
        filter.objList("tariffList")?.takeIf { it.isNotEmpty() }?.let { tariffs ->
            if (tariffs.none { state.offers[it.str("pelraDorId")]?.tariffFor(station.operatorBdewId)?.name in it.strList("tariffNames").orEmpty() }) return false
        }
        // Restrictions (the app's car sharing): the station passes when it has one of them.
        filter.strList("restrictionTypeList")?.takeIf { it.isNotEmpty() }?.let { types ->
            if (station.restrictionTypes.none { it in types }) return false
        }
        if (filter.boolOrNull("noTimePrice") == true && operator.adhocTariff.blockingPerMinute != null) return false
        val maxPrice = filter.objOrNull("maxKWHPrice")?.decimalOrNull("value")
        return station.points.any { point ->
            val plugs = filter.strList("plugTypeList")
            val current = filter.strOrNull("current")
            val power = filter.objOrNull("powerInterval")
            val lower = power?.decimalOrNull("lowerBound")?.toDouble()
            val upper = power?.decimalOrNull("upperBound")?.toDouble()
            (plugs.isNullOrEmpty() || point.plugs.any { it in plugs }) &&
                (current == null || point.current == current) &&
                (lower == null || point.maxPowerKw >= lower) &&
                (upper == null || point.maxPowerKw <= upper) &&
                (filter.boolOrNull("freeSpotsOnly") != true || point.available) &&
                (filter.boolOrNull("reducedPrice") != true || point.reducedPrice) &&
                (maxPrice == null || operator.adhocTariff.perKwh(point.current) <= maxPrice)
        }
    }

    // ---- map

    /**
     * Stations inside the requested area (centre plus or minus the two distances), put on a
     * grid whose cells shrink with the zoom level; a cell with several stations becomes a cluster.
     */
    private fun clusters(call: Call): Reply {
        val body = call.body()
        val area = body.obj("area")
        val (lat, lon) = point(area.obj("centerLocation"))
        val latSpan = Body.coordinate(area.map["latitudeDistance"], "latitudeDistance").toDouble()
        val lonSpan = Body.coordinate(area.map["longitudeDistance"], "longitudeDistance").toDouble()
        val zoom = (body.map["zoomLevel"] as? Number)?.toDouble() ?: badRequest("zoomLevel is required")
        if (zoom !in 0.0..22.0) badRequest("zoomLevel must be 0..22")
        val filter = body.objOrNull("filter")
        val inside = state.stations.values.filter {
            Math.abs(it.latitude.toDouble() - lat) <= latSpan && Math.abs(it.longitude.toDouble() - lon) <= lonSpan && passes(it, filter)
        }
        if (zoom >= NO_CLUSTER_ZOOM) {
            return ok(obj("chargeStations" to inside.map(dtos::stationForMap), "clusters" to emptyList<Any>()))
        }
        val cell = 360.0 / 2.0.pow(zoom) / CELLS_PER_TILE
        val cells = inside.groupBy { floor(it.latitude.toDouble() / cell).toLong() to floor(it.longitude.toDouble() / cell).toLong() }
        val singles = cells.values.filter { it.size == 1 }.map { dtos.stationForMap(it.single()) }
        val clusters = cells.filter { it.value.size > 1 }.map { (key, members) ->
            val lats = members.map { it.latitude.toDouble() }
            val lons = members.map { it.longitude.toDouble() }
            obj(
                "id" to "z${zoom.toInt()}:${key.first}:${key.second}",
                "count" to members.size,
                "markerLocation" to dtos.coordinates(BigDecimal(lats.average()), BigDecimal(lons.average())),
                "markerBounds" to obj(
                    "centerLocation" to dtos.coordinates(BigDecimal((lats.max() + lats.min()) / 2), BigDecimal((lons.max() + lons.min()) / 2)),
                    "latitudeDistance" to BigDecimal((lats.max() - lats.min()) / 2).setScale(6, java.math.RoundingMode.HALF_UP).toPlainString(),
                    "longitudeDistance" to BigDecimal((lons.max() - lons.min()) / 2).setScale(6, java.math.RoundingMode.HALF_UP).toPlainString(),
                ),
            )
        }
        return ok(obj("chargeStations" to singles, "clusters" to clusters))
    }

    private fun search(call: Call): Reply {
        val body = call.body()
        val query = body.nonBlank("query")
        val bias = body.objOrNull("locationBias")?.let(::point)
        val words = query.lowercase().split(Regex("\\s+"))
        val found = state.stations.values.filter { station ->
            val text = listOf(
                station.name, station.address.street, station.address.city, station.address.zipCode, state.operatorOf(station).name,
            ).plus(station.points.map { it.evseId }).joinToString(" ").lowercase()
            words.all { it in text }
        }
        val sorted = if (bias != null) found.sortedBy { distanceKm(bias.first, bias.second, it) } else found.sortedBy { it.name }
        return ok(obj("stationPreviewList" to sorted.take(MAX_RESULTS).map(dtos::stationPreview)))
    }

    /** The code holds an EVSE id (as text or inside a URL, with or without the stars) or a station id. */
    private fun byQrCode(content: String): Pair<Station, ChargePoint?> {
        val flat = content.uppercase().replace("*", "").replace("%2A", "")
        for (station in state.stations.values) {
            station.points.firstOrNull { flat.contains(it.evseId.uppercase().replace("*", "")) }?.let { return station to it }
        }
        state.stations.values.firstOrNull { content.contains(it.id) }?.let { return it to null }
        badRequest("no charge point for this QR code", "E_INVALID_QR_CODE")
    }

    // ---- details and prices

    /** The signed-in user's card, if one is named; a card of someone else is not found. */
    private fun cardOf(call: Call): ChargingCard? {
        val id = call.query("chargingCardId")?.takeIf { it.isNotBlank() } ?: return null
        val userId = call.userId ?: return null
        return state.cardsOf(userId).firstOrNull { it.id == id } ?: notFound("charging card $id")
    }

    private fun tariffFor(station: Station, card: ChargingCard?): Tariff =
        card?.let { state.offers.getValue(state.contracts.getValue(it.contractId).offerId).tariffFor(station.operatorBdewId) }
            ?: state.operatorOf(station).adhocTariff

    private fun chargingPossible(station: Station, card: ChargingCard?): Map<String, Any?> {
        val customer = card?.let { state.customers.getValue(it.customerId) }
        return when {
            !state.operatorOf(station).hasAppBackend -> dtos.appChargingPossible("NOT_POSSIBLE", "NO_OPERATOR_BACKEND")
            card == null && station.paymentMethods.isEmpty() -> dtos.appChargingPossible("VIEW_PRICES", "CHARGING_CARD_REQUIRED")
            card == null -> dtos.appChargingPossible("POSSIBLE")
            customer?.status != "ACTIVE" -> dtos.appChargingPossible("NOT_POSSIBLE", "CUSTOMER_BLOCKED")
            card.status == "LOCKED" -> dtos.appChargingPossible("NOT_POSSIBLE", "CHARGING_CARD_LOCKED")
            card.status != "ACTIVE" -> dtos.appChargingPossible("NOT_POSSIBLE", "CHARGING_CARD_NOT_ACTIVE")
            else -> dtos.appChargingPossible("POSSIBLE")
        }
    }

    private fun details(call: Call): Reply {
        val station = state.stations[call.params[0]] ?: notFound("charge station ${call.params[0]}")
        val card = cardOf(call)
        val tariff = tariffFor(station, card)
        return ok(
            obj(
                "locationName" to station.name,
                "stationId" to station.id,
                "coordinates" to dtos.coordinates(station.latitude, station.longitude),
                "roaming" to station.roaming,
                "hasReducedPrice" to station.points.any { it.reducedPrice },
                "imageList" to listOfNotNull(station.imageUri?.let { dtos.image(it, "STATION_PHOTO") }),
                "address" to dtos.address(station.address),
                "operator" to dtos.operator(state.operatorOf(station)),
                "chargePointList" to station.points.map(dtos::chargePoint),
                "openingState" to dtos.openingState(station),
                "liveStatus" to dtos.liveStatus(station),
                "authMethodList" to if (state.operatorOf(station).hasAppBackend) listOf("APP", "CHARGING_CARD") else listOf("CHARGING_CARD"),
                "appChargingPossible" to chargingPossible(station, card),
                "utilizationList" to emptyList<Any>(),
                "restrictionTypeList" to station.restrictionTypes,
                "tariffList" to station.points.groupBy { it.current }.map { (current, points) ->
                    obj("tariffComponent" to dtos.pricingBlock(tariff, current), "evseIdList" to points.map { it.evseId }, "tariffId" to tariff.id)
                },
                "openingTimes" to dtos.openingTimes(station),
                "paymentMethodList" to station.paymentMethods,
                "note" to station.note,
            ),
        )
    }

    private fun pricing(call: Call): Reply {
        val (station, point) = state.chargePoint(call.params[0]) ?: notFound("charge point ${call.params[0]}")
        val days = call.queryInt("days") ?: 7
        if (days !in 1..14) badRequest("days must be 1..14")
        val card = cardOf(call)
        val tariff = tariffFor(station, card)
        val today = state.clock.today()
        return ok(
            obj(
                "pricing" to (0 until days).map { dtos.tariffBlock(tariff, point.current) + ("date" to today.plusDays(it.toLong())) },
                "details" to obj(
                    "currency" to "EUR", "taxRate" to BigDecimal("19.00"),
                    "maxUsageTimePrice" to tariff.maxUsageTimePrice?.let { dtos.price(it) },
                ),
                "appChargingPossible" to chargingPossible(station, card),
            ),
        )
    }

    companion object {
        const val GEO_SEARCH_RADIUS_KM = 20.0
        const val MAX_RESULTS = 20
        const val NO_CLUSTER_ZOOM = 16.0
        const val CELLS_PER_TILE = 4.0

        fun distanceKm(lat: Double, lon: Double, station: Station): Double {
            val dLat = Math.toRadians(station.latitude.toDouble() - lat)
            val dLon = Math.toRadians(station.longitude.toDouble() - lon)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat)) * cos(Math.toRadians(station.latitude.toDouble())) * sin(dLon / 2).pow(2)
            return 2 * 6371.0 * asin(sqrt(a))
        }
    }
}
