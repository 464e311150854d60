package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.ui.graphics.vector.ImageVector

/** The search icon, built once on first use (see PreviewContentLambda kind 12). */
object SearchIcon {
    @JvmStatic
    var cached: ImageVector? = null
}

/** The close icon, built once on first use (see PreviewContentLambda kind 3). */
object CloseIcon {
    @JvmStatic
    var cached: ImageVector? = null
}

/** The QR code scanner icon. */
object QrCodeScannerIcon {
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.QrCodeScanner
}
