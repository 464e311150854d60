package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EvStation
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of a provider filter chip. */
fun providerIcon(): ImageVector = Icons.Outlined.EvStation
