package app.zallaro

import app.zallaro.StartZallaRoParams as ChargeAbortedPayload
import de.syletec.ladeapp.apimodel.model.StartContractZallaRoRequestDto
import kotlinx.coroutines.flow.FlowCollector

class StartZallaRoBlock(private val params: ChargeAbortedPayload) {

    suspend operator fun invoke(flow: FlowCollector<Any?>) {
        // The charging card id goes in as the card to charge with. The response is emitted to the
        // collector as returned.
        val startContractZallaRoRequestDto = StartContractZallaRoRequestDto(
            chargingCardId = params.chargingCardId,
            evseId = params.evseId
        )
        val response = params.zallaRoApi.startContractZallaRo(startContractZallaRoRequestDto)
        flow.emit(response)

    }

}
