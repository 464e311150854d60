/*
 * Translates the API status enum of a ZallaRo into the domain ZallaRoStatus, with a top-level
 * ImageVector cache field alongside.
 */
package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import app.api.enums.ZallaRoStatusApi
import app.charging4.ZallaRoStatus

@JvmField
var cachedStatusImageVector: ImageVector? = null

/**
 * One-to-one by name. UNKNOWN_API_VALUE throws IllegalStateException instead of mapping, so any
 * DTO carrying it fails toZallaRo().
 */
fun ZallaRoStatusApi.toZallaRoStatus(): ZallaRoStatus =
    when (this) {
        ZallaRoStatusApi.CREATED -> ZallaRoStatus.CREATED
        ZallaRoStatusApi.PAYMENT_METHOD_APPROVED -> ZallaRoStatus.PAYMENT_METHOD_APPROVED
        ZallaRoStatusApi.PAYMENT_METHOD_ERROR -> ZallaRoStatus.PAYMENT_METHOD_ERROR
        ZallaRoStatusApi.FAILED_TO_START -> ZallaRoStatus.FAILED_TO_START
        ZallaRoStatusApi.STARTED -> ZallaRoStatus.STARTED
        ZallaRoStatusApi.FAILURE_FROM_BACKEND -> ZallaRoStatus.FAILURE_FROM_BACKEND
        ZallaRoStatusApi.FINISHED -> ZallaRoStatus.FINISHED
        ZallaRoStatusApi.READY_TO_CONNECT -> ZallaRoStatus.READY_TO_CONNECT
        ZallaRoStatusApi.TIMEOUT -> ZallaRoStatus.TIMEOUT
        // ZallaRoStatus has no unknown member (the exhaustive when in createChargeState covers
        // nine values), so this branch has nothing to map to.
        ZallaRoStatusApi.UNKNOWN_API_VALUE -> error("we can't really handle unknown here")
    }
