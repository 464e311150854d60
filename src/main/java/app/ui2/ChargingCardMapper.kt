/*
 * Converts charging card DTOs from the API into the app's ChargingCard model, and provides a bolt
 * vector icon that is built lazily. The icon getter checks the top-level cache field first. On a
 * miss it builds the vector once and stores it, so later reads return the same instance. The
 * mapper copies fields one to one, translates the API card status enum into the domain enum, and
 * requires a contract id.
 */
package app.ui2

import app.api.enums.CardStatusApi
import app.charging4.CardStatus
import app.charging4.ChargingCard
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.apimodel.model.ChargingCardDto

/**
 * Cache behind boltIcon. It stays null until the getter first runs, and because it is a public
 * mutable field, anything that sets it changes what boltIcon returns.
 */
@JvmField
var cachedBoltImageVector: ImageVector? = null

/** Bolt icon, built once and then served from [cachedBoltImageVector]. */
val boltIcon: ImageVector
    get() {
        val cached = cachedBoltImageVector
        if (cached != null) {
            return cached
        }
        // Path coordinates are in a 960 by 960 viewport drawn at 24dp, so each viewport unit is
        // 1/40 dp; for example, the point (422, 728) lands at 10.55dp, 18.2dp.
        val builder = ImageVector.Builder(
            name = "Filled.Bolt",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 960f,
            viewportHeight = 960f
        )
        val fill = SolidColor(Color(0xFFE8EAED))
        val pathBuilder = PathBuilder()
        pathBuilder.moveTo(422f, 728f)
        pathBuilder.lineToRelative(207f, -248f)
        pathBuilder.lineTo(469f, 480f)
        pathBuilder.lineToRelative(29f, -227f)
        pathBuilder.lineToRelative(-185f, 267f)
        pathBuilder.horizontalLineToRelative(139f)
        pathBuilder.lineToRelative(-30f, 208f)
        pathBuilder.close()
        pathBuilder.moveTo(360f, 600f)
        pathBuilder.lineTo(236f, 600f)
        pathBuilder.quadToRelative(-24f, 0f, -35.5f, -21.5f)
        pathBuilder.reflectiveQuadTo(203f, 537f)
        pathBuilder.lineToRelative(299f, -430f)
        pathBuilder.quadToRelative(10f, -14f, 26f, -19.5f)
        pathBuilder.reflectiveQuadToRelative(33f, 0.5f)
        pathBuilder.quadToRelative(17f, 6f, 25f, 21f)
        pathBuilder.reflectiveQuadToRelative(6f, 32f)
        pathBuilder.lineToRelative(-32f, 259f)
        pathBuilder.horizontalLineToRelative(155f)
        pathBuilder.quadToRelative(26f, 0f, 36.5f, 23f)
        pathBuilder.reflectiveQuadToRelative(-6.5f, 43f)
        pathBuilder.lineTo(416f, 860f)
        pathBuilder.quadToRelative(-11f, 13f, -27f, 17f)
        pathBuilder.reflectiveQuadToRelative(-31f, -3f)
        pathBuilder.quadToRelative(-15f, -7f, -23.5f, -21.5f)
        pathBuilder.reflectiveQuadTo(328f, 821f)
        pathBuilder.lineToRelative(32f, -221f)
        pathBuilder.close()
        pathBuilder.moveTo(471f, 490f)
        pathBuilder.close()
        builder.addPath(
            pathData = pathBuilder.nodes,
            fill = fill,
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f
        )
        // Stores the built vector before returning it, so the path is rebuilt only while the cache
        // is still null.
        return builder.build().also { cachedBoltImageVector = it }
    }

/**
 * Throws NullPointerException if contractId is null; every other field is passed through
 * unchanged.
 */
fun ChargingCardDto.toChargingCard(): ChargingCard = ChargingCard(
    id = this.id,
    contractId = this.contractId!!,
    customerId = this.customerId,
    pelraDorName = this.pelraDorName,
    status = when (this.status) {
        CardStatusApi.ACTIVE -> CardStatus.ACTIVE
        CardStatusApi.EXPIRED -> CardStatus.EXPIRED
        CardStatusApi.BLOCKED -> CardStatus.BLOCKED
        CardStatusApi.LOCKED -> CardStatus.LOCKED
        CardStatusApi.PIN_PENDING -> CardStatus.PIN_PENDING
        CardStatusApi.LISY_DEACTIVATION_FAILED -> CardStatus.LISY_DEACTIVATION_FAILED
        CardStatusApi.MIGRATED -> CardStatus.MIGRATED
        CardStatusApi.CONFIRMED -> CardStatus.CONFIRMED
        // An unrecognised API value maps to CardStatus.UNKNOWN instead of failing, unlike the
        // ZallaRo status mapping, which throws in the same case.
        CardStatusApi.UNKNOWN_API_VALUE -> CardStatus.UNKNOWN
    },
    activatedAt = this.activatedAt,
    version = this.version,
    description = this.description,
    expiredCardUrl = this.expiredCardUrl,
)
