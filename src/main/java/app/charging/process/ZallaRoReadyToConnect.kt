/*
 * Marks a result as ready to connect, with an optional ZallaRo and error, both null by default.
 */
package app.charging.process

import app.charging4.ZallaRo

internal data class ZallaRoReadyToConnect(override val zallaRo: ZallaRo? = null, val error: Throwable? = null) : ZallaRoResult {
    override fun toString(): String = "ReadyToConnect(zallaRo=$zallaRo, error=$error)"
}
