package app.start

import app.api3.ZallaRoApi
import app.zallaro.StartZallaRoBlock
import app.zallaro.StartZallaRoParams
import de.syletec.ladeapp.apimodel.model.ZallaRoDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import work.result.ScreenState

/**
 * The request that starts charging at [evseId] with the charging card [chargingCardId] (contract
 * charging), held by the charge-start screen's view model.
 */
class ChargeProcessesScreenViewModel(
    val chargingCardId: String,
    val evseId: String,
    private val zallaRoApi: ZallaRoApi,
) {
    /** The started process as the screen shows it; set by the view model that owns the request. */
    lateinit var zallaRo: StateFlow<ScreenState<Any>>

    /** Sends the start request once per collection and emits the process the backend created. */
    @Suppress("UNCHECKED_CAST")
    fun startFlow(): Flow<ZallaRoDto> = flow {
        StartZallaRoBlock(StartZallaRoParams(chargingCardId, evseId, zallaRoApi))(this as FlowCollector<Any?>)
    }
}
