package app.scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils
import app.theme.background
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.MaterialComponentsKt.PrimaryButton
import app.ui.components.TopBarOptions
import de.syletec.ladeapp.R

/**
 * The QR code scanner's screen once the camera may be used: the camera picture (each code read
 * goes to [onCodeScanned]), the hint or, while [notFound] (the last code stands for no station),
 * the not-found text with a button to scan again, and a way to type the charge point's id instead
 * ([onEnterCode]).
 */
@Composable
fun ScannerScaffold(
    onEnterCode: () -> Unit,
    onCodeScanned: (String) -> Unit,
    onScanAgain: () -> Unit,
    onBack: () -> Unit,
    notFound: State<Boolean>,
    modifier: Modifier,
) {
    val background = ThemeUtils.colorLocal.current.background
    AppScaffold(
        modifier,
        background,
        TopBarOptions(stringResource(R.string.scanner_title), background, onNavigateUp = onBack),
    ) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            QrCodeScanner(onCodeScanned, Modifier.fillMaxWidth().aspectRatio(1f))
            if (notFound.value) {
                StyledText(stringResource(R.string.scanner_not_found))
                PrimaryButton(stringResource(R.string.scanner_scan_again), Modifier.fillMaxWidth(), onScanAgain)
            } else {
                StyledText(stringResource(R.string.scanner_hint))
            }
            TextButton(onClick = onEnterCode, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.scanner_enter_code))
            }
        }
    }
}
