/*
 * Converts between the app's and the API's salutation enums, and builds a filled heart icon on
 * demand. The conversions are inverses of each other: OTHER has no API value and becomes null, and
 * null turns back into OTHER. So MR, MRS, MX and OTHER each come back unchanged after a round
 * trip. The icon is built on the first request and kept in a field, so later requests reuse the
 * stored vector.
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
import app.api.enums.Salutation as ApiSalutation
import app.charging4.Salutation

/**
 * Maps [Salutation] to [ApiSalutation]; [Salutation.OTHER] maps to `null`.
 */
fun Salutation.toPlaceCategory(): ApiSalutation? =
    when (this) {
        Salutation.MR -> ApiSalutation.MR
        Salutation.MRS -> ApiSalutation.MRS
        Salutation.MX -> ApiSalutation.MX
        // OTHER has no API counterpart, so the result type is nullable.
        Salutation.OTHER -> null
    }

/**
 * Maps [ApiSalutation] back to [Salutation].
 *
 * Falls back to [Salutation.OTHER] when the value is absent.
 */
fun ApiSalutation?.toLocalSalutation(): Salutation =
    when (this) {
        ApiSalutation.MR -> Salutation.MR
        ApiSalutation.MRS -> Salutation.MRS
        ApiSalutation.MX -> Salutation.MX
        // A missing API value maps to OTHER, which undoes the null produced by toPlaceCategory.
        null -> Salutation.OTHER
    }

/**
 * Filled "favorite" heart icon, built once and then cached.
 */
public object FavoriteIcons {
   /**
    * Stays null until getFavoriteFilled has built the vector once.
    */
   private var favoriteFilled: ImageVector? = null
   fun getFavoriteFilled(): ImageVector {
           val cached = favoriteFilled
           // Once the field is set, the builder below is skipped and the stored instance is
           // returned.
           if (cached != null) return cached
           // Path coordinates use a 960 by 960 viewport scaled to a 24 dp box. The trailing also
           // stores the result, so the building happens only while the field is null.
           return ImageVector.Builder(
               name = "FavoriteFilled",
               defaultWidth = 24.dp,
               defaultHeight = 24.dp,
               viewportWidth = 960.0f,
               viewportHeight = 960.0f
           ).apply {
               // A single filled path with no stroke. It starts at the bottom tip (480, 840),
               // traces the left lobe, then the right lobe, and closes back at the tip.
               path(
                   fill = SolidColor(Color(0xFFE8EAED)),
                   fillAlpha = 1f,
                   stroke = null,
                   strokeAlpha = 1f,
                   strokeLineWidth = 0.0f,
                   strokeLineCap = StrokeCap.Butt,
                   strokeLineJoin = StrokeJoin.Miter,
                   strokeLineMiter = 4.0f,
                   pathFillType = PathFillType.NonZero,
                   pathBuilder = {
                       moveTo(480.0f, 840.0f)
                       lineToRelative(-58.0f, -52.0f)
                       quadToRelative(-101.0f, -91.0f, -167.0f, -157.0f)
                       reflectiveQuadTo(150.0f, 512.5f)
                       quadTo(111.0f, 460.0f, 95.5f, 416.0f)
                       reflectiveQuadTo(80.0f, 326.0f)
                       quadToRelative(0.0f, -94.0f, 63.0f, -157.0f)
                       reflectiveQuadToRelative(157.0f, -63.0f)
                       quadToRelative(52.0f, 0.0f, 99.0f, 22.0f)
                       reflectiveQuadToRelative(81.0f, 62.0f)
                       quadToRelative(34.0f, -40.0f, 81.0f, -62.0f)
                       reflectiveQuadToRelative(99.0f, -22.0f)
                       quadToRelative(94.0f, 0.0f, 157.0f, 63.0f)
                       reflectiveQuadToRelative(63.0f, 157.0f)
                       quadToRelative(0.0f, 46.0f, -15.5f, 90.0f)
                       reflectiveQuadTo(810.0f, 512.5f)
                       quadTo(771.0f, 565.0f, 705.0f, 631.0f)
                       reflectiveQuadTo(538.0f, 788.0f)
                       lineToRelative(-58.0f, 52.0f)
                       close()
                   }
               )
           }.build()
           .also { favoriteFilled = it }
   }
}
