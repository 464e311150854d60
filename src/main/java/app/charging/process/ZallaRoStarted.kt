/*
 * Wraps a ZallaRo as the started result and prints it as Started(zallaRo=...).
 */
package app.charging.process

import app.charging4.ZallaRo

internal data class ZallaRoStarted(override val zallaRo: ZallaRo) : ZallaRoResult {
    override fun toString(): String = "Started(zallaRo=$zallaRo)"
}
