/*
 * Charge process result for an unknown state; its process may be null.
 */
package app.charging.process

import app.charging4.ZallaRo

internal data class ZallaRoUnknownState(override val zallaRo: ZallaRo?) : ZallaRoResult {
    override fun toString(): String = "Unknown(zallaRo=$zallaRo)"
}
