package app.charging3

import androidx.work.OneTimeWorkRequest

/** Hands the id of the charge process to stop to the worker ("charge_process_id" input), with the stop work's settings. */
fun OneTimeWorkRequest.Builder.splitWorkSpec(zallaRoId: String) {
    ZallaRoConfigurer.configure(this, zallaRoId)
}
