package app.charging3

import androidx.work.WorkRequest
import androidx.work.workDataOf

/** Hands the id of the charge process to stop to the worker ("charge_process_id" input). */
fun WorkRequest.Builder<*, *>.splitWorkSpec(zallaRoId: String) {
    setInputData(workDataOf("charge_process_id" to zallaRoId))
}
