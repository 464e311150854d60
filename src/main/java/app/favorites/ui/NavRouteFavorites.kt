package app.favorites.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The list of favourite stations, the start of [app.favorites.NavRouteFavoritesGraph]. */
@Serializable
@SerialName("de.syletec.ladeapp.screens.favorites.impl.NavRouteFavorites")
data object NavRouteFavorites
