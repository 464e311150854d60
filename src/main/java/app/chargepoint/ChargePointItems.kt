package app.chargepoint

import app.ui.state.ChargePointWithInfo

/** The rows of a station's charge point list. */
typealias ChargePointItems = List<ChargePointWithInfo>
