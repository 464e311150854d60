package mappers

import app.charging.process.ZallaRoResult
import app.charging4.ZallaRo
import app.charging4.ZallaRoStatus
import app.ui2.ZallaRoUtils

/** What the app makes of a charge process's [ZallaRoStatus] (see [ZallaRoUtils.createChargeState]). */
object ChargeStateMapper {
    fun toState(status: ZallaRoStatus, zallaRo: ZallaRo): ZallaRoResult = ZallaRoUtils.createChargeState(status, zallaRo)
}
