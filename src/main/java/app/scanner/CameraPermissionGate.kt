/*
 * Shows a QR code scanner screen that first makes sure the camera permission is granted, then
 * hands each newly read code to the view model. CameraPermissionGate owns the permission and the
 * navigation: it collects the view model's station and error, and once a station arrives it opens
 * the charging graph in place of the scanner. QrCodeScanner binds a CameraX preview and an image
 * analysis to the lifecycle owner. It runs each frame through an ML Kit QR scanner on the main
 * executor and unbinds both when it leaves composition or the owner changes.
 */
package app.scanner

import android.Manifest
import android.view.SurfaceView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.stationdetail.nav.NavRouteChargingGraph
import app.theme.ThemeUtils
import app.theme.background
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.MaterialComponentsKt.PrimaryButton
import app.ui.components.TopBarOptions
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import de.syletec.ladeapp.R
import stationlookup.StationScannerViewModel

/**
 * The QR code scanner (NavRouteScanner): asks for the camera first, then reads QR codes; the
 * station a code stands for opens in place of the scanner.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraPermissionGate(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: StationScannerViewModel = hiltViewModel(backStackEntry),
) {
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA)
    // Keyed on Unit, so the request starts by itself once per entry into composition; any later
    // request comes only from the button below.
    LaunchedEffect(Unit) {
        if (!cameraPermission.status.isGranted) cameraPermission.launchPermissionRequest()
    }
    val station by viewModel.station.collectAsState()
    val error by viewModel.error.collectAsState()
    // Runs again each time station changes; a null station does nothing.
    LaunchedEffect(station) {
        station?.let {
            navController.navigate(NavRouteChargingGraph(it.stationId.value, it.evseId)) {
                // Removing the scanner graph inclusively means going back from the charging screen
                // skips the scanner.
                popUpTo(NavRouteScannerGraph::class) { inclusive = true }
            }
        }
    }
    val background = ThemeUtils.colorLocal.current.background
    AppScaffold(
        Modifier,
        background,
        TopBarOptions(stringResource(R.string.scanner_title), background, onNavigateUp = navController::navigateUp),
    ) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The permission status is observed, so granting it recomposes this branch and starts
            // the camera.
            if (cameraPermission.status.isGranted) {
                QrCodeScanner(viewModel::onCodeScanned, Modifier.fillMaxWidth().aspectRatio(1f))
                // A non-null error swaps the hint for the not-found text while scanning goes on.
                StyledText(stringResource(if (error != null) R.string.scanner_not_found else R.string.scanner_hint))
            } else {
                StyledText(stringResource(R.string.scanner_permission_text))
                PrimaryButton(stringResource(R.string.scanner_permission_button), Modifier.fillMaxWidth(), cameraPermission::launchPermissionRequest)
            }
        }
    }
}

/**
 * The back camera's picture with QR code reading: each code read hands its text to [onCodeScanned]
 * (the same code again only after another one was read).
 */
@androidx.annotation.OptIn(ExperimentalGetImage::class)
@Composable
internal fun QrCodeScanner(onCodeScanned: (String) -> Unit, modifier: Modifier) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect below is keyed only on the lifecycle owner, so reading the callback through this
    // state lets a new onCodeScanned take effect without rebinding the camera.
    val onCode by rememberUpdatedState(onCodeScanned)
    // Remembered so one view, and its surface, outlives recompositions.
    val surfaceView = remember { SurfaceView(context) }
    DisposableEffect(lifecycleOwner) {
        val executor = ContextCompat.getMainExecutor(context)
        val scanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build())
        // Lives for one run of the effect; reading A, A, B, A reports A, B, A.
        var lastCode: String? = null
        val preview = Preview.Builder().build()
        // The holder is sized to the camera's resolution before its surface is handed over; the
        // surface result callback is ignored.
        preview.setSurfaceProvider(executor) { request ->
            surfaceView.holder.setFixedSize(request.resolution.width, request.resolution.height)
            request.provideSurface(surfaceView.holder.surface, executor) { }
        }
        // With keep-only-latest, frames that arrive while one is being analysed are dropped, and
        // no new frame comes until the current proxy is closed.
        val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        analysis.setAnalyzer(executor) { proxy ->
            val image = proxy.image
            // A proxy without an image is closed at once so analysis does not stall.
            if (image == null) {
                proxy.close()
            } else {
                // The proxy is closed on completion, after success or failure, which frees the
                // analyzer for the next frame.
                scanner.process(InputImage.fromMediaImage(image, proxy.imageInfo.rotationDegrees))
                    .addOnSuccessListener { codes ->
                        val code = codes.firstNotNullOfOrNull { it.rawValue }
                        if (code != null && code != lastCode) {
                            lastCode = code
                            onCode(code)
                        }
                    }
                    .addOnCompleteListener { proxy.close() }
            }
        }
        // Binding waits until the provider future completes; its listener runs on the main
        // executor.
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            providerFuture.get().bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, executor)
        onDispose {
            // get() is called only on a finished future, so disposing never blocks waiting for the
            // provider.
            if (providerFuture.isDone) providerFuture.get().unbind(preview, analysis)
            scanner.close()
        }
    }
    AndroidView({ surfaceView }, modifier)
}
