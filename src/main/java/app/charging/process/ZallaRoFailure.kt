/*
 * The failed status of a charge process, holding the process when known.
 */
package app.charging.process

import app.charging4.ZallaRo

internal data class ZallaRoFailure(override val zallaRo: ZallaRo? = null) : ZallaRoResult {
    override fun toString(): String = "Failure(zallaRo=$zallaRo)"
}
