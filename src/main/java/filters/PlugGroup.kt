package filters

import app.charging4.PlugType

/** A group of plug types offered as one filter choice (its [id] keys it in lists). */
data class PlugGroup(val id: String, val label: String, val plugTypes: Set<PlugType>)
