package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** An image address and whether loading it failed; remembered per address. */
class UrlState(val url: String?) {
    var failed by mutableStateOf(false)
}

@Composable
fun rememberUrlState(url: String?): UrlState = remember(url) { UrlState(url) }
