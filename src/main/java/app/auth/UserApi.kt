/*
 * Retrofit endpoint for the signed-in user's profile; callers pass the full header value, e.g.
 * "Bearer abc".
 */
package app.auth

import de.syletec.ladeapp.apimodel.model.UserResponseDto
import retrofit2.http.GET
import retrofit2.http.Header

interface UserApi {

    @GET("api/v1/users/self")
    suspend fun getSelf(
        @Header("Authorization")
        bearerToken: String
    ): UserResponseDto
}
