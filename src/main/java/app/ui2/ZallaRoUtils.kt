/*
 * Status helpers built on ZallaRoStatus: a startability check, the mapping from a status and its
 * ZallaRo to a ZallaRoResult charge state, and a point-in-rectangle test.
 */
package app.ui2

import androidx.compose.ui.geometry.Rect
import app.charging4.ZallaRoStatus
import app.charging4.ZallaRo
import app.charging.process.ZallaRoResult
import app.charging.process.ZallaRoIdleState
import app.charging.process.ZallaRoFailure
import app.charging.process.ZallaRoStarted
import app.charging.process.ZallaRoFinished
import app.charging.process.ZallaRoReadyToConnect
import app.charging.process.ZallaRoUnknownState

object ZallaRoUtils {

    @Suppress("unused")
    fun containsPoint(rect: Rect, x: Float, y: Float):Boolean {
        // All four edges are inclusive, so a point exactly on the border counts as inside; a rect
        // with left greater than right never contains any point.
        return rect.left <= x && x <= rect.right && rect.top <= y && y <= rect.bottom
    }
    /**
     * The six other statuses, including TIMEOUT and every failure status, return false.
     */
    fun isStartable(status: ZallaRoStatus): Boolean =
        status == ZallaRoStatus.READY_TO_CONNECT ||
                status == ZallaRoStatus.PAYMENT_METHOD_APPROVED ||
                status == ZallaRoStatus.CREATED

    /**
     * Exhaustive, so a new status must be mapped here. TIMEOUT becomes the unknown state, not a
     * failure. The three error statuses share ZallaRoFailure, and CREATED and
     * PAYMENT_METHOD_APPROVED both map to idle.
     */
    fun createChargeState(status: ZallaRoStatus, zallaRo: ZallaRo): ZallaRoResult {
        return when (status) {
            ZallaRoStatus.TIMEOUT -> ZallaRoUnknownState(zallaRo)
            ZallaRoStatus.FAILED_TO_START -> ZallaRoFailure(zallaRo)
            ZallaRoStatus.FAILURE_FROM_BACKEND -> ZallaRoFailure(zallaRo)
            ZallaRoStatus.STARTED -> ZallaRoStarted(zallaRo)
            ZallaRoStatus.FINISHED -> ZallaRoFinished(zallaRo)
            ZallaRoStatus.CREATED -> ZallaRoIdleState(zallaRo)
            ZallaRoStatus.PAYMENT_METHOD_ERROR -> ZallaRoFailure(zallaRo)
            // This is the only result built with a second argument, and it is passed as null here.
            ZallaRoStatus.READY_TO_CONNECT -> ZallaRoReadyToConnect(zallaRo, null)
            ZallaRoStatus.PAYMENT_METHOD_APPROVED -> ZallaRoIdleState(zallaRo)
        }
    }
}
