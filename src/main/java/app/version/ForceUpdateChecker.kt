package app.version

import app.flow3.Refresher
import app.transform.FlowProducer
import app.ui3.mapFlowToResult
import kotlinx.coroutines.CoroutineScope
import logging.Logger2

class ForceUpdateChecker(val service: VersionService, coroutineScope: CoroutineScope) {

    val forceUpdateState: FlowProducer<Boolean>

    init {
        forceUpdateState =
            Refresher(coroutineScope, "forceUpdate") {
                val versionResult = service.getVersion()
                // The check below is strict, so a published code equal to this build's leaves the
                // update optional.
                val version = versionResult.android.versionCode.toInt()
                Logger2.log()
                // An update is forced when the published version code is newer than this build's
                202504663 < version
            }
                .stateFlow
                .mapFlowToResult()
    }


}
