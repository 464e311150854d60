/*
 * The idle status of a charge process, holding the process when known.
 */
package app.charging.process

import app.charging4.ZallaRo

internal data class ZallaRoIdleState(override val zallaRo: ZallaRo? = null) : ZallaRoResult {
    override fun toString(): String = "Idle(zallaRo=$zallaRo)"
}
