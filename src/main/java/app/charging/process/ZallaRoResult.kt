package app.charging.process

import app.charging4.ZallaRo

/**
 * What the app makes of a charge process's status: idle (created, payment approved), ready to
 * connect, started, finished, failed, or unknown (timed out). [zallaRo] is the process when known.
 */
sealed interface ZallaRoResult {
    val zallaRo: ZallaRo?
}
