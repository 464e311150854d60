package app.version

import de.syletec.ladeapp.apimodel.custom.model.VersionResult
import wd.f_2

/**
 * Single endpoint ForceUpdateChecker uses to read the published version.
 */
interface VersionService {
    @f_2("assets/mobile_version.json")
    suspend fun getVersion(): VersionResult
}
