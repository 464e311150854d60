/*
 * Lazily builds and caches a vector icon as an extension property on ComposeUtils2, and maps API
 * payment status kinds onto the app's PaymentStatus values. On first access, the getter assembles
 * a 24dp square ImageVector from one filled path over a 960 by 960 viewport. It stores the vector
 * in the file-level directionsIcon field and returns it, so later reads get the same instance.
 * toPaymentStatus sends each kind to the status of the same name, except that both unknown kinds
 * become UNKNOWN.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.api.enums.PaymentStatusKind
import app.charging4.PaymentStatus

public val ComposeUtils2.getDirectionsIcon: ImageVector
    get() {
        // The cache ignores the receiver: every ComposeUtils2 instance reads and fills the same
        // file-level field, and null means it has not been built yet.
        val existing = directionsIcon
        if (existing != null) {
            return existing
        }
        // A 960 by 960 viewport on 24dp means one path unit is 24/960 = 0.025dp, so the point
        // (480, 480) lands at 12dp, 12dp, the icon's centre.
        val b = ImageVector.Builder(
            "Directions24dp000000Fill0Wght400Grad0Opsz24",
            24.dp, 24.dp, 960.0f,
            960.0f
        )
        val fill = SolidColor(Color(4278190080L))

        // The Relative calls move from the current point rather than the origin: after moveTo(400,
        // 480), horizontalLineToRelative(140) reaches (540, 480) and verticalLineToRelative(52)
        // reaches (540, 532). Each moveTo starts a subpath and each close ends it. Because stroke
        // is null, the stroke width, cap, join and miter values have no visible effect; only the
        // fill is drawn.
        b.addPath(
            pathData = PathBuilder()
                .moveTo(400.0f, 480.0f)
                .horizontalLineToRelative(140.0f)
                .verticalLineToRelative(52.0f)
                .quadToRelative(0.0f, 14.0f, 12.0f, 19.0f)
                .reflectiveQuadToRelative(22.0f, -5.0f)
                .lineToRelative(78.0f, -78.0f)
                .quadToRelative(12.0f, -12.0f, 12.0f, -28.0f)
                .reflectiveQuadToRelative(-12.0f, -28.0f)
                .lineToRelative(-78.0f, -78.0f)
                .quadToRelative(-10.0f, -10.0f, -22.0f, -5.0f)
                .reflectiveQuadToRelative(-12.0f, 19.0f)
                .verticalLineToRelative(52.0f)
                .lineTo(360.0f, 400.0f)
                .quadToRelative(-17.0f, 0.0f, -28.5f, 11.5f)
                .reflectiveQuadTo(320.0f, 440.0f)
                .verticalLineToRelative(120.0f)
                .quadToRelative(0.0f, 17.0f, 11.5f, 28.5f)
                .reflectiveQuadTo(360.0f, 600.0f)
                .quadToRelative(17.0f, 0.0f, 28.5f, -11.5f)
                .reflectiveQuadTo(400.0f, 560.0f)
                .verticalLineToRelative(-80.0f)
                .close()
                .moveTo(480.0f, 880.0f)
                .quadToRelative(-15.0f, 0.0f, -29.5f, -6.0f)
                .reflectiveQuadTo(424.0f, 856.0f)
                .lineTo(104.0f, 536.0f)
                .quadToRelative(-12.0f, -12.0f, -18.0f, -26.5f)
                .reflectiveQuadTo(80.0f, 480.0f)
                .quadToRelative(0.0f, -15.0f, 6.0f, -29.5f)
                .reflectiveQuadToRelative(18.0f, -26.5f)
                .lineToRelative(320.0f, -320.0f)
                .quadToRelative(12.0f, -12.0f, 26.5f, -18.0f)
                .reflectiveQuadToRelative(29.5f, -6.0f)
                .quadToRelative(15.0f, 0.0f, 29.5f, 6.0f)
                .reflectiveQuadToRelative(26.5f, 18.0f)
                .lineToRelative(320.0f, 320.0f)
                .quadToRelative(12.0f, 12.0f, 18.0f, 26.5f)
                .reflectiveQuadToRelative(6.0f, 29.5f)
                .quadToRelative(0.0f, 15.0f, -6.0f, 29.5f)
                .reflectiveQuadTo(856.0f, 536.0f)
                .lineTo(536.0f, 856.0f)
                .quadToRelative(-12.0f, 12.0f, -26.5f, 18.0f)
                .reflectiveQuadTo(480.0f, 880.0f)
                .close()
                .moveTo(320.0f, 640.0f)
                .lineToRelative(160.0f, 160.0f)
                .lineToRelative(320.0f, -320.0f)
                .lineToRelative(-320.0f, -320.0f)
                .lineToRelative(-320.0f, 320.0f)
                .lineToRelative(160.0f, 160.0f)
                .close()
                .moveTo(480.0f, 480.0f)
                .close()
                .nodes,
            fill = fill,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f
        )

        // The field is written before returning, so the next access takes the early return instead
        // of building the vector again.
        b.build().also {
            directionsIcon = it
            return it

        }
    }

/**
 * The when has no else branch, so if PaymentStatusKind gains a value, this expression stops
 * compiling until that value is mapped.
 */
public fun PaymentStatusKind.toPaymentStatus(): PaymentStatus =
    when (this) {
        PaymentStatusKind.PAID -> PaymentStatus.PAID
        PaymentStatusKind.REFUND -> PaymentStatus.REFUND
        PaymentStatusKind.FAILED -> PaymentStatus.FAILED
        PaymentStatusKind.AUTHORIZATION_REQUEST_APPROVED -> PaymentStatus.AUTHORIZATION_REQUEST_APPROVED
        PaymentStatusKind.AUTHORIZATION_REQUEST_PENDING -> PaymentStatus.AUTHORIZATION_REQUEST_PENDING
        PaymentStatusKind.AUTHORIZATION_REQUEST_ERROR -> PaymentStatus.AUTHORIZATION_REQUEST_ERROR
        PaymentStatusKind.APPOINTED -> PaymentStatus.APPOINTED
        PaymentStatusKind.INVOICE -> PaymentStatus.INVOICE
        PaymentStatusKind.UNDERPAID -> PaymentStatus.UNDERPAID
        PaymentStatusKind.CANCELATION -> PaymentStatus.CANCELATION
        PaymentStatusKind.TRANSFER -> PaymentStatus.TRANSFER
        PaymentStatusKind.DEBIT -> PaymentStatus.DEBIT

        // The capture, settlement and reminder-level kinds likewise map one-to-one onto the
        // statuses of the same names.
        PaymentStatusKind.CAPTURE -> PaymentStatus.CAPTURE
        PaymentStatusKind.VAUTHORIZATION -> PaymentStatus.VAUTHORIZATION
        PaymentStatusKind.VSETTLEMENT -> PaymentStatus.VSETTLEMENT
        PaymentStatusKind.RESETTLED -> PaymentStatus.RESETTLED
        PaymentStatusKind.REMINDER_LEVEL_0 -> PaymentStatus.REMINDER_LEVEL_0
        PaymentStatusKind.REMINDER_LEVEL_1 -> PaymentStatus.REMINDER_LEVEL_1
        PaymentStatusKind.REMINDER_LEVEL_2 -> PaymentStatus.REMINDER_LEVEL_2
        PaymentStatusKind.REMINDER_LEVEL_3 -> PaymentStatus.REMINDER_LEVEL_3
        PaymentStatusKind.REMINDER_LEVEL_4 -> PaymentStatus.REMINDER_LEVEL_4
        PaymentStatusKind.REMINDER_LEVEL_5 -> PaymentStatus.REMINDER_LEVEL_5
        PaymentStatusKind.REMINDER_LEVEL_A -> PaymentStatus.REMINDER_LEVEL_A
        PaymentStatusKind.REMINDER_LEVEL_S -> PaymentStatus.REMINDER_LEVEL_S
        PaymentStatusKind.REMINDER_LEVEL_M -> PaymentStatus.REMINDER_LEVEL_M
        PaymentStatusKind.REMINDER_LEVEL_I -> PaymentStatus.REMINDER_LEVEL_I
        PaymentStatusKind.REMINDER_LEVEL_UNKNOWN -> PaymentStatus.REMINDER_LEVEL_UNKNOWN

        // Both unknown kinds become the single UNKNOWN status, so callers can no longer tell them
        // apart after this mapping.
        PaymentStatusKind.UNKNOWN, PaymentStatusKind.UNKNOWN_API_VALUE -> PaymentStatus.UNKNOWN
    }

/**
 * File-private and shared by all receivers; it stays null until the getter first runs and is never
 * cleared afterwards.
 */
private var directionsIcon: ImageVector? = null
