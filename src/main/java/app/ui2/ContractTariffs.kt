/*
 * Holds a lazily built vector icon and the mapping from the contract tariffs DTO to
 * ContractTariffsResponse. The first read of CheckCircle builds the icon and stores it in a
 * private field, so later reads return the same instance, including reads through CheckCircle16dp.
 * The mapper hands each tariff to ContractTariffMapper.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.charging4.ContractTariffsResponse
import de.syletec.ladeapp.apimodel.model.GetContractTariffsResponseDto

object ContractTariffs {
    /**
     * Null until the first getter call. The getter fills it and never clears it.
     */
    private var _checkCircle: ImageVector? = null

    /** [CheckCircle] under its drawing's name (Java: getCheckCircle16dp()). */
    @JvmStatic
    val CheckCircle16dp: ImageVector get() = CheckCircle

    // Built once on first access, then served from the cache.
    val CheckCircle: ImageVector
        get() {
            // Returns early with the cached instance, so only the first call reaches the builder
            // below.
            _checkCircle?.let { return it }
            // The 960-unit viewport maps onto 12dp, so one dp spans 80 path units.
            _checkCircle = ImageVector.Builder(
                name = "CheckCircle16dp000000Fill0Wght400Grad0Opsz20",
                defaultWidth = 12.dp,
                defaultHeight = 12.dp,
                viewportWidth = 960f,
                viewportHeight = 960f
            ).apply {
                // The fill colour is fixed opaque black inside the vector.
                path(fill = SolidColor(Color(0xFF000000))) {
                    // Absolute and relative commands are mixed here, and each relative one is an
                    // offset from the end of the previous command.
                    moveToRelative(429f, 522f)
                    lineToRelative(-60f, -59f)
                    quadToRelative(-11f, -11f, -25f, -11f)
                    // A reflective quad mirrors the previous command's control point, so its shape
                    // depends on the command before it.
                    reflectiveQuadToRelative(-25f, 11f)
                    quadToRelative(-11f, 11f, -11f, 25.5f)
                    reflectiveQuadToRelative(11f, 25.5f)
                    lineToRelative(85f, 85f)
                    quadToRelative(11f, 11f, 25f, 11f)
                    reflectiveQuadToRelative(25f, -11f)
                    lineToRelative(187f, -187f)
                    quadToRelative(11f, -11f, 11f, -25.5f)
                    reflectiveQuadTo(641f, 361f)
                    quadToRelative(-11f, -11f, -25f, -11f)
                    reflectiveQuadToRelative(-25f, 11f)
                    lineTo(429f, 522f)
                    close()
                    moveTo(480f, 864f)
                    quadToRelative(-79f, 0f, -149f, -30f)
                    reflectiveQuadToRelative(-122.5f, -82.5f)
                    quadTo(156f, 699f, 126f, 629f)
                    reflectiveQuadTo(96f, 480f)
                    quadToRelative(0f, -80f, 30f, -149.5f)
                    reflectiveQuadToRelative(82.5f, -122f)
                    quadTo(261f, 156f, 331f, 126f)
                    reflectiveQuadToRelative(149f, -30f)
                    quadToRelative(80f, 0f, 149.5f, 30f)
                    reflectiveQuadToRelative(122f, 82.5f)
                    quadTo(804f, 261f, 834f, 330.5f)
                    reflectiveQuadTo(864f, 480f)
                    quadToRelative(0f, 79f, -30f, 149f)
                    reflectiveQuadToRelative(-82.5f, 122.5f)
                    quadTo(699f, 804f, 629.5f, 834f)
                    reflectiveQuadTo(480f, 864f)
                    close()
                    moveTo(480f, 792f)
                    quadToRelative(130f, 0f, 221f, -91f)
                    reflectiveQuadToRelative(91f, -221f)
                    quadToRelative(0f, -130f, -91f, -221f)
                    reflectiveQuadToRelative(-221f, -91f)
                    quadToRelative(-130f, 0f, -221f, 91f)
                    reflectiveQuadToRelative(-91f, 221f)
                    quadToRelative(0f, 130f, 91f, 221f)
                    reflectiveQuadToRelative(221f, 91f)
                    close()
                    moveTo(480f, 480f)
                    close()
                }
            }.build()
            // Non-null here because the assignment above has just run.
            return _checkCircle!!
        }

    /**
     * The basic tariff is always mapped. The specific tariffs keep their order, and an empty list
     * maps to an empty list.
     */
    fun toContractTariffs(
        dto: GetContractTariffsResponseDto
    ): ContractTariffsResponse =
        ContractTariffsResponse(
            basic = ContractTariffMapper.toContractTariff(dto.basicTariff),
            specific = dto.specificTariffs.map { ContractTariffMapper.toContractTariff(it) }
        )
}
