package app.favorites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Graph of the favourite stations. */
@Serializable
@SerialName("de.syletec.ladeapp.screens.favorites.NavRouteFavoritesGraph")
data object NavRouteFavoritesGraph
