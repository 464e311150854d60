package app.ui.state

import app.charging2.ChargePoint

/** Charge point ids for Java callers, which cannot build the ChargePointId value class. */
object ChargePointIds {
    /** The id ([app.charging4.ChargePointId], boxed) of [chargePoint]. */
    @JvmStatic
    fun idOf(chargePoint: ChargePoint): Any = chargePoint.evseId
}
