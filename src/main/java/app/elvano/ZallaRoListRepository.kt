/*
 * Loads the active charge processes for this installation and turns each into a ZallaRoPreview
 * holding its id, start time and converted status.
 */
package app.elvano

import app.api3.ZallaRoApi
import app.charging.process.ZallaRoListSource
import app.charging3.ChargeSource
import app.charging4.ZallaRoPreview
import tasks.TaskRepository as CameraUpdate
import app.ui2.toZallaRoStatus

internal class ZallaRoListRepository(
    private val apiService: ZallaRoApi,
    private val cameraUpdate: CameraUpdate
) : ChargeSource(), ZallaRoListSource {

    override suspend fun fetch(): List<ZallaRoPreview> {
        // The installation id is read once per fetch, so a later change only takes effect on the
        // next call.
        val installationId = cameraUpdate.installationIdStore.installationId.value
        val chargeProcesses = apiService.getActiveChargeProcesses(
            null,
            installationId = installationId
        ).processes

        return chargeProcesses.map {
            ZallaRoPreview(
                id = it.id,
                chargingInitiatedDateTime = it.chargingInitiatedDateTime,
                status = it.status.toZallaRoStatus()
            )
        }
    }

}
