/*
 * Publishes whether a forced update is needed: a Refresher keyed "forceUpdate" fetches version
 * data and compares its minVersionCode with a fixed constant.
 */
package app.version

import app.flow3.Refresher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import work.result.Success

class ForceUpdateChecker(val service: VersionService, coroutineScope: CoroutineScope) {

    val forceUpdateState: StateFlow<Boolean>

    init {
        // Started eagerly with false, so the flag stays false until a Success holding true
        // arrives; failures and any other state also map to false.
        forceUpdateState =
            Refresher(coroutineScope, "forceUpdate") {
                val versionResult = service.getVersion()
                val version = versionResult.android.minVersionCode.toInt()
                // An update is forced when the published version code is newer than this build's
                202504663 < version
            }
                .stateFlow
                .map { (it as? Success<*>)?.value == true }
                .stateIn(coroutineScope, SharingStarted.Eagerly, false)
    }


}
