package app.auth

import de.syletec.ladeapp.apimodel.model.UserResponseDto
import wd.f_2
import wd.i

interface UserApi {

    /**
     * The caller passes the whole header value, including the "Bearer " prefix.
     */
    @f_2("api/v1/users/self")
    suspend fun getSelf(
        @i("Authorization")
        bearerToken: String
    ): UserResponseDto
}
