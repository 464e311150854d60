package app.graphics

import androidx.compose.ui.graphics.Color
import app.charging4.BrandingColors

/** Packed Compose colours from ARGB ints. */
object Color2 {
    /** The packed value of the colour with the ARGB int [argb]. */
    @JvmStatic
    fun fromValue(argb: Int): Long = Color(argb).value.toLong()
}

/** The main colour of a branding colour set (its primary colour, as ARGB). */
val BrandingColors.value: Int get() = primary
