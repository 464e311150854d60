/*
 * Invoking a LogoutTask logs out the interceptor's target, which must be a SessionManager.
 */
package app.auth

class LogoutCoroutine {

    class LogoutTask(private val owner: AuthInterceptor) {

        operator fun invoke() {
            (owner.target as SessionManager).logout()
        }
    }
}
