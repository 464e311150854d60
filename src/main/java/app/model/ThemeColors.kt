package app.model

import androidx.room.ColumnInfo

/**
 * One set of provider theme colours as ARGB ints, stored as the primary and secondary columns.
 */
data class ThemeColors(
    @ColumnInfo(name = "primary")
    val primary: Int,
    @ColumnInfo(name = "secondary")
    val secondary: Int
)
