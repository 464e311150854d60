package app.colors

import app.charging4.ProviderTheme
import app.remoteconfig.RemoteFlagSource
import app.theme.AppDefaultColors

/** The provider's light and dark colours as the app's colour pair. */
fun ProviderTheme.toColorPair(): AppDefaultColors = RemoteFlagSource.toColorPair(this)
