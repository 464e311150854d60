/*
 * Wraps a ZallaRo as the finished result and prints it as Finished(zallaRo=...).
 */
package app.charging.process

import app.charging4.ZallaRo

internal data class ZallaRoFinished(override val zallaRo: ZallaRo) : ZallaRoResult {
    override fun toString(): String = "Finished(zallaRo=$zallaRo)"
}
