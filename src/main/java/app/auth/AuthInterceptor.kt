package app.auth

import A1.B_2
import android.accounts.Account
import android.app.Application
import app.persistence.ServiceFactory
import fd.G_2
import fd.L_2
import fd.y_2
import kd.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.Session
import java.util.Locale

/**
 * One class with four behaviours, chosen by the constructor used: a token header, logout on 401,
 * an API key, or client headers.
 */
class AuthInterceptor : y_2 {

    // Selects which of the header/response behaviours below this instance applies.
    private val kind: Int
    private val target: Any
    private val extra: Any

    constructor(manager: AccountTokenFetcher, account: Account) {
        kind = 0
        target = manager
        extra = account
    }

    constructor(session: Session, coroutineScope: CoroutineScope) {
        kind = 1
        target = session
        extra = coroutineScope
    }

    constructor(application: Application) {
        kind = 2
        target = application
        // The key is resolved on the first request, not at construction.
        extra = lazy(ServiceFactory(this, 3))
    }

    constructor(application: Application, userAgent: String) {
        kind = 3
        target = application
        extra = userAgent
        val logger = xd.a_2.a
        val os = arrayOf<Any>()
        t2.a_2.l(os)
    }

    override fun a(chain: f_2): L_2 {
        when (kind) {
            0 -> {
                val request: G_2 = chain.e
                val token = (target as AccountTokenFetcher).fetchAuthToken(extra as Account)
                val response: L_2
                // With no token the request goes out unchanged, rather than with an empty Bearer
                // header.
                if (token.isEmpty()) {
                    response = chain.b(request)
                } else {
                    val builder: B_2 = request.a().apply {
                        g("Authorization", "Bearer ".plus(token))
                    }
                    response = chain.b(builder.l())
                }
                return response
            }

            1 -> {
                val response = chain.b(chain.e)
                // A 401 starts a logout on the main dispatcher without waiting for it. The
                // response is still returned to the caller.
                if (response.d0 == 401) {
                    (extra as CoroutineScope).launch(Dispatchers.Main) {
                        (target as Session).logout()
                    }
                }
                return response
            }

            2 -> {
                val builder: B_2 = chain.e.a()
                builder.g(
                    "X-API-KEY",
                    (extra as Lazy<*>).value as String
                )
                return chain.b(builder.l())
            }

            else -> {
                val builder: B_2 = chain.e.a()
                builder.g("User-Agent", extra as String)
                val resources = (target as Application).resources
                val c = resources.configuration
                // Sends every configured locale in preference order, for example "de-DE,en-US".
                val tags = c.locales.toLanguageTags()
                builder.g("Accept-Language", tags)
                val string = "Android"
                val locale = Locale.ROOT
                // Gives "android". The root locale keeps the lowercasing independent of the device
                // language.
                val platform = string.lowercase(locale)
                builder.g("X-Client-Platform", platform)
                val req = builder.l()
                return chain.b(req)
            }
        }
    }
}
