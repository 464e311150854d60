package stationlookup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chargestation.ChargeStationSource
import app.chargestation.StationTargetInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Finds the charge station of a scanned QR code. [station] is null until a lookup succeeds;
 * [error] holds the failure of the last lookup.
 */
class StationScannerViewModel(
    private val chargeStationSource: ChargeStationSource,
) : ViewModel() {

    private val _station = MutableStateFlow<StationTargetInfo?>(null)
    val station: StateFlow<StationTargetInfo?> = _station.asStateFlow()

    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error.asStateFlow()

    private var lookupJob: Job? = null

    /** Looks up the station of [qrCodeContent]; a new scan replaces the previous result. */
    fun onCodeScanned(qrCodeContent: String) {
        lookupJob?.cancel()
        _error.value = null
        _station.value = null
        lookupJob = viewModelScope.launch {
            try {
                _station.value = chargeStationSource.fetchStation(qrCodeContent)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _error.value = e
            }
        }
    }
}
