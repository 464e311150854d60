/*
 * Retrofit API that reads the published version data with one GET request.
 */
package app.version

import de.syletec.ladeapp.apimodel.custom.model.VersionResult
import retrofit2.http.GET

interface VersionService {
    @GET("assets/mobile_version.json")
    suspend fun getVersion(): VersionResult
}
