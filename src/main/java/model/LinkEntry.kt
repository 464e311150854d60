package model

import androidx.compose.ui.graphics.vector.ImageVector

/** An entry of a links list: [title] opens [url]; [icon] leads the row. */
data class LinkEntry(val title: String, val url: String, val icon: ImageVector)
