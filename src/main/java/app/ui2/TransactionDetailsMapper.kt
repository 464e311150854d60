/*
 * Provides a lazily built filled home icon and converts a transaction-details response DTO into
 * the app's TransactionDetails model. FilledHome24 builds its vector on the first read, keeps it
 * in a file-level slot and hands back that same instance afterwards. toTransactionDetails copies
 * ids, dates and card fields across unchanged and routes each nested section through its own
 * converter. ChargingTypes and ProviderMapper are brought into scope with with, and PaymentIcons
 * resolves the payment method. The charge point location and its coordinates are assembled inline.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.charging4.ChargePointLocation
import app.charging4.ChargingTypes
import app.charging4.Coordinates
import app.charging4.PaymentDetails
import app.charging4.TransactionChargingData
import app.charging4.TransactionDetails
import app.charging4.PaymentMethod
import de.syletec.ladeapp.apimodel.model.TransactionDetailsResponseDto

/**
 * Null until FilledHome24 is first read. From then on it holds the built icon and is never cleared
 * in this file.
 */
private var _filledHome24: ImageVector? = null

val FilledHome24: ImageVector
    get() {
        // Fast path: after the first build, every read returns the cached instance without running
        // the builder again.
        _filledHome24?.let { return it }
        // The 960 by 960 viewport is drawn at 24 by 24 dp, so 40 viewport units map to 1 dp. For
        // example, the path point (240, 760) lands at (6 dp, 19 dp).
        return ImageVector.Builder(
            name = "Filled.Home24DpE8EAEDFILL0Wght400GRAD0Opsz24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 960f,
            viewportHeight = 960f
        ).apply {
            // One path with a single solid fill holds all three subpaths, so every outline below
            // is painted in the same color.
            path(fill = SolidColor(Color(0xFFE8EAED))) {
                // First subpath, traced: it starts at (240, 760), runs right to (360, 760) and up
                // to (360, 560), then takes curved corners through (400, 520) and (560, 520) to
                // (600, 560). It goes down to (600, 760), right to (720, 760), up to (720, 400),
                // on to the peak (480, 220), across to (240, 400) and back down to the start.
                moveTo(240f, 760f)
                horizontalLineToRelative(120f)
                verticalLineToRelative(-200f)
                quadToRelative(0f, -17f, 11.5f, -28.5f)
                reflectiveQuadTo(400f, 520f)
                horizontalLineToRelative(160f)
                quadToRelative(17f, 0f, 28.5f, 11.5f)
                reflectiveQuadTo(600f, 560f)
                verticalLineToRelative(200f)
                horizontalLineToRelative(120f)
                verticalLineToRelative(-360f)
                lineTo(480f, 220f)
                lineTo(240f, 400f)
                verticalLineToRelative(360f)
                close()
                // Second subpath, from (160, 760): the left side rises to y = 400, the roof runs
                // through (480, 140) to (800, 400), and the right side falls to y = 760. The
                // bottom edge comes back along y = 840 with a notch up to y = 600 between x = 440
                // and x = 520, with rounded corners throughout.
                moveTo(160f, 760f)
                verticalLineToRelative(-360f)
                quadToRelative(0f, -19f, 8.5f, -36f)
                reflectiveQuadToRelative(23.5f, -28f)
                lineToRelative(240f, -180f)
                quadToRelative(21f, -16f, 48f, -16f)
                reflectiveQuadToRelative(48f, 16f)
                lineToRelative(240f, 180f)
                quadToRelative(15f, 11f, 23.5f, 28f)
                reflectiveQuadToRelative(8.5f, 36f)
                verticalLineToRelative(360f)
                quadToRelative(0f, 33f, -23.5f, 56.5f)
                reflectiveQuadTo(720f, 840f)
                lineTo(560f, 840f)
                quadToRelative(-17f, 0f, -28.5f, -11.5f)
                reflectiveQuadTo(520f, 800f)
                verticalLineToRelative(-200f)
                horizontalLineToRelative(-80f)
                verticalLineToRelative(200f)
                quadToRelative(0f, 17f, -11.5f, 28.5f)
                reflectiveQuadTo(400f, 840f)
                lineTo(240f, 840f)
                quadToRelative(-33f, 0f, -56.5f, -23.5f)
                reflectiveQuadTo(160f, 760f)
                close()
                // A moveTo followed at once by close makes a zero-length subpath that adds no
                // filled area.
                moveTo(480f, 490f)
                close()
            }
        }.build().also { _filledHome24 = it }
    }

/**
 * Optional DTO sections stay null: prices, attachments, charging data, billing address and
 * provider are mapped only when present and never given defaults. A payment method the app does
 * not know counts as an invoice.
 */
fun TransactionDetailsResponseDto.toTransactionDetails(): TransactionDetails =
    TransactionDetails(
        id = id,
        type = with(ChargingTypes) { type.toChargeType() },
        paymentDetails = PaymentDetails(
            paymentMethod = PaymentIcons.toPaymentMethod(paymentDetails.paymentMethod) ?: PaymentMethod.INVOICE,
            billingStatus = paymentDetails.billingStatus?.toPaymentStatus(),
            totalNetPrice = paymentDetails.totalNetPrice?.toPrice(),
            totalGrossPrice = paymentDetails.totalGrossPrice?.toPrice(),
            maskedCreditCard = paymentDetails.maskedCreditCard,
            invoiceId = paymentDetails.invoiceId,
            refundId = paymentDetails.refundId,
            attachments = paymentDetails.attachments
                ?.map { attachment ->
                    attachment.toAttachment()
                }
        ),
        createdDateTime = createdDateTime,
        contractId = contractId,
        chargingData = chargingData?.let {
            // Built only when charging data is present. Latitude and longitude are converted
            // separately through toCoordinate.
            TransactionChargingData(
                start = it.start,
                end = it.end,
                timeSpan = it.duration.toTimeSpan(),
                chargedKwh = it.chargedKwh,
                chargePoint = it.chargePoint.let { location ->
                    ChargePointLocation(
                        evseId = location.evseId,
                        stationId = location.stationId,
                        locationName = location.locationName,
                        coordinates = location.coordinates.let { coordinates ->
                            Coordinates(
                                latitude = coordinates.latitude.toCoordinate(),
                                longitude = coordinates.longitude.toCoordinate()
                            )
                        }
                    )
                },
                operator = it.operator.toDomain()
            )
        },
        chargingCardId = chargingCardId,
        billingAddress = billingAddress?.toBillingAddress(),
        provider = provider?.let { with(ProviderMapper) { it.toProviderProfile() } }
    )
