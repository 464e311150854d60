/*
 * Declares login, token refresh and logout as suspending Retrofit POST calls, each serialising its
 * request DTO into the body; logout returns Unit, so its only visible outcome is an exception on a
 * non-2xx status.
 */
package app.api3

import de.syletec.ladeapp.apimodel.model.LoginRequestDto
import de.syletec.ladeapp.apimodel.model.LoginResponseDto
import de.syletec.ladeapp.apimodel.model.LogoutRequestDto
import de.syletec.ladeapp.apimodel.model.RefreshTokenRequestDto
import de.syletec.ladeapp.apimodel.model.RefreshTokenResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("api/v1/auth/login")
    suspend fun login(@Body request: LoginRequestDto): LoginResponseDto

    @POST("api/v1/auth/refresh-token")
    suspend fun refreshToken(@Body request: RefreshTokenRequestDto): RefreshTokenResponseDto

    @POST("api/v1/auth/logout")
    suspend fun logout(@Body request: LogoutRequestDto)
}
