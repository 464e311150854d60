package app.request

import app.operators.ReloadFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The load of one operator's details by its BDEW id (the operator support screen): [apiService]
 * is the operator API, [reloads] takes reload requests, [state] holds the latest result.
 */
class OperatorRequest {
    /** The operator API (app.api3.OperatorApi). */
    var apiService: Any? = null

    /** The BDEW id the operator is loaded by. */
    var bdewId: String? = null

    var reloads: ReloadFlow? = null

    var state: StateFlow<*>? = null

    /** The id the operator API is asked for: the BDEW id. */
    val operatorId: String? get() = bdewId

    /** Loads the operator again. */
    fun reload() {
        reloads?.reload()
    }
}
