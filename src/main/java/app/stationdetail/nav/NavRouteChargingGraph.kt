/*
 * A navigation route argument that carries a required station ID and an optional charge point ID.
 * NavRouteChargingGraphSerializer handles it and builds instances through the second constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.stationdetail.nav

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = NavRouteChargingGraphSerializer::class)
class NavRouteChargingGraph {

  val stationId: String
  val chargePointId: String?

  constructor(stationId: String, chargePointId: String?) {
    this.stationId = stationId
    this.chargePointId = chargePointId
  }

  /** Deserialization constructor; [seen] flags the decoded fields, `stationId` is required. */
  constructor(stationId: String?, seen: Int, chargePointId: String?) {
    // Bit 1 of seen marks stationId as decoded. Without it, a missing-field exception is thrown
    // before any property is assigned.
    if (1 != (seen and 1)) {
      throwMissingFieldException(seen, 1, NavRouteChargingGraphSerializer.descriptor)
    }
    this.stationId = stationId!!
    // If bit 2 is unset, chargePointId was absent from the input, so it is null whatever value was
    // passed.
    this.chargePointId = if ((seen and 2) == 0) null else chargePointId
  }

  companion object {

    fun serializer(): NavRouteChargingGraphSerializer {
      return NavRouteChargingGraphSerializer
    }
  }
}
