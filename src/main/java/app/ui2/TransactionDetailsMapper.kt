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
import de.syletec.ladeapp.apimodel.model.TransactionDetailsResponseDto

/**
 * Holds the built vector after the first read of FilledHome24. It is null until then.
 */
private var _filledHome24: ImageVector? = null

val FilledHome24: ImageVector
    get() {
        // Later reads return the cached instance instead of rebuilding the path.
        _filledHome24?.let { return it }
        // Path coordinates use a 960x960 viewport scaled to 24dp, so one dp covers 40 viewport
        // units.
        return ImageVector.Builder(
            name = "Filled.Home24DpE8EAEDFILL0Wght400GRAD0Opsz24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 960f,
            viewportHeight = 960f
        ).apply {
            path(fill = SolidColor(Color(0xFFE8EAED))) {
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
                // A single-point subpath that is closed immediately; it encloses no area and draws
                // nothing visible.
                moveTo(480f, 490f)
                close()
            }
        }.build().also { _filledHome24 = it }
    }

/**
 * Optional DTO sections stay null: payment method, prices, attachments, sdm, billing address and
 * provider details are mapped only when present and never given defaults. Payment status is always
 * converted.
 */
fun TransactionDetailsResponseDto.toTransactionDetails(): TransactionDetails =
    TransactionDetails(
        id = id,
        type = ChargingTypes.toChargeType(type),
        paymentDetails = PaymentDetails(
            paymentMethod = paymentDetails.paymentMethod?.let { PaymentIcons.toPaymentMethod(it) },
            paymentStatus = paymentDetails.paymentStatus.toPaymentStatus(),
            totalNetPrice = paymentDetails.totalNetPrice?.toPrice(),
            totalGrossPrice = paymentDetails.totalGrossPrice?.toPrice(),
            maskedCreditCard = paymentDetails.maskedCreditCard,
            invoiceId = paymentDetails.invoiceNumber,
            refundAvailable = paymentDetails.refundAvailable,
            attachments = paymentDetails.attachments
                ?.map { attachment ->
                    attachment.toAttachment()
                }
        ),
        timestamp = timestamp,
        description = description,
        sdm = sdm?.let {
            // Built only when sdm is present. Inside it, location and coordinates are read without
            // null checks, so they are required. Latitude and longitude are converted separately
            // through toCoordinateDecimal.
            TransactionChargingData(
                start = it.start,
                end = it.end,
                chargeDuration = TimeSpanMapper.toTimeSpan(it.chargeDuration),
                chargedEnergy = it.chargedEnergy,
                location = it.location.let { location ->
                    ChargePointLocation(
                        evseId = location.evseId,
                        stationId = location.stationId,
                        locationName = location.locationName,
                        coordinates = location.coordinates.let { coordinates ->
                            Coordinates(
                                latitude = toCoordinateDecimal(coordinates.latitude),
                                longitude = toCoordinateDecimal(coordinates.longitude)
                            )
                        }
                    )
                },
                operator = it.operator.toOperator()
            )
        },
        reference = reference,
        billingAddress = billingAddress?.toBillingAddress(),
        providerDetails = providerDetails?.toProviderProfile()
    )
