/*
 * Maps the API operator model to the domain Operator and supplies the bolt icon shown on the
 * quick-filter header chip. The mapping copies the plain fields. It builds the logo, contact and
 * reservation amount only when the API value is present, and it passes legal documents on to
 * toLegalDocuments. ElectricBolt builds its ImageVector on first access and keeps it in a private
 * top-level variable, so later reads return that same instance.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.api.enums.Currency2 as CurrencyDto
import app.ui2.DocumentIcons.toLegalDocuments
import app.charging4.Contact
import app.charging4.Image as Image2
import app.charging4.Operator
import app.currency.CurrencyAmount2
import app.currency.CurrencyConstants
import de.syletec.ladeapp.apimodel.model.OperatorDto

fun OperatorDto.toDomain(): Operator =
    Operator(
        id = id,
        bdewId = bdewId,
        name = name,
        logo = logo?.let { Image2(imageUri = it.imageUri, it.thumbnailUri) },
        contact = contact?.let { Contact(email = it.email, phoneNumber = it.phoneNumber) },
        reservationAmount = reservationAmount?.let {
            CurrencyAmount2.fromNullable(
                amount = it.value,
                currency = when (it.currency) {
                    CurrencyDto.EUR -> CurrencyConstants.EUR
                    CurrencyDto.UNKNOWN_API_VALUE -> null
                }
            )
        },
        legalDocuments = legalDocuments?.toLegalDocuments()
    )

/**
 * This cache is null until the first read of ElectricBolt.
 */
private var _ElectricBolt: ImageVector? = null

public val ElectricBolt: ImageVector
    get() {
        if (_ElectricBolt != null) {
            return _ElectricBolt!!
        }
        // The 960 by 960 viewport is drawn into a default size of 20dp by 20dp.
        _ElectricBolt = ImageVector.Builder(
            name = "ElectricBolt16dp000000Fill0Wght400Grad0Opsz20",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 960.0f,
            viewportHeight = 960.0f
        ).apply {
            // This is a solid opaque fill with no stroke. Icon applies its own tint by default, so
            // this colour does not reach the screen there.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The path is made of three subpaths, and each one ends with close.
                moveToRelative(432f, 576f)
                lineToRelative(-217f, -36f)
                quadToRelative(-22f, -4f, -28.5f, -25.5f)
                reflectiveQuadTo(197f, 478f)
                lineToRelative(394f, -373f)
                quadToRelative(5f, -5f, 11.5f, -7f)
                reflectiveQuadToRelative(17.5f, -2f)
                quadToRelative(18f, 0f, 27.5f, 15.5f)
                reflectiveQuadTo(649f, 143f)
                lineTo(528f, 384f)
                lineToRelative(217f, 36f)
                quadToRelative(22f, 4f, 28.5f, 25.5f)
                reflectiveQuadTo(763f, 482f)
                lineTo(369f, 855f)
                quadToRelative(-5f, 5f, -11.5f, 7f)
                reflectiveQuadTo(340f, 864f)
                quadToRelative(-18f, 0f, -27.5f, -15.5f)
                reflectiveQuadTo(311f, 817f)
                lineToRelative(121f, -241f)
                close()
                moveTo(470f, 660f)
                lineTo(661f, 480f)
                lineTo(420f, 439f)
                lineTo(490f, 300f)
                lineTo(299f, 481f)
                lineTo(540f, 521f)
                lineTo(470f, 660f)
                close()
                // The last subpath has only a move and a close, so it adds no filled area.
                moveTo(480f, 480f)
                close()
            }
        }.build()

        // This returns the instance that was just cached, so every later read takes the early
        // return above.
        return _ElectricBolt!!
    }
