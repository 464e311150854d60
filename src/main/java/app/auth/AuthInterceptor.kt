/*
 * An OkHttp interceptor whose behaviour is fixed by the constructor used: kind 0 adds a Bearer
 * Authorization header from an account token, kind 1 passes requests through and logs the session
 * out on a 401, kind 2 adds an X-API-KEY header, and kind 3 adds User-Agent, Accept-Language and
 * platform headers. Each constructor stores its two arguments in target and extra, and intercept
 * casts them back by kind, so kind and the stored types must always match.
 */
package app.auth

import okhttp3.Request.Builder
import android.accounts.Account
import android.app.Application
import app.persistence.ApiKeyLookup
import okhttp3.Request as G_2
import okhttp3.Response as L_2
import okhttp3.Interceptor as y_2
import okhttp3.Interceptor.Chain
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.Session
import java.util.Locale

class AuthInterceptor : y_2 {

    // Selects which of the header/response behaviours below this instance applies.
    private val kind: Int
    /**
     * Public and typed Any; whether it is a token fetcher, a session or an application depends on
     * which constructor ran.
     */
    val target: Any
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
        // Wrapped in lazy, so the key is computed the first time intercept reads it rather than
        // when the interceptor is built, and reused after that.
        extra = lazy(ApiKeyLookup(this, 3))
    }

    constructor(application: Application, userAgent: String) {
        kind = 3
        target = application
        extra = userAgent
        // Logged once per construction, not per request.
        Timber.d("Client headers: %s", userAgent)
    }

    override fun intercept(chain: Chain): L_2 {
        when (kind) {
            0 -> {
                val request: G_2 = chain.request()
                val token = (target as AccountTokenFetcher).fetchAuthToken(extra as Account)
                val response: L_2
                // An empty token sends the request unchanged with no Authorization header; a token
                // such as "abc" becomes "Bearer abc".
                if (token.isEmpty()) {
                    response = chain.proceed(request)
                } else {
                    val builder: Builder = request.newBuilder().apply {
                        header("Authorization", "Bearer ".plus(token))
                    }
                    response = chain.proceed(builder.build())
                }
                return response
            }

            1 -> {
                val response = chain.proceed(chain.request())
                // The 401 response is still returned to the caller; logout is only launched on the
                // main dispatcher and is not awaited here.
                if (response.code == 401) {
                    (extra as CoroutineScope).launch(Dispatchers.Main) {
                        (target as Session).logout()
                    }
                }
                return response
            }

            2 -> {
                val builder: Builder = chain.request().newBuilder()
                // OkHttp's header replaces any X-API-KEY value the request already carries.
                builder.header(
                    "X-API-KEY",
                    (extra as Lazy<*>).value as String
                )
                return chain.proceed(builder.build())
            }

            else -> {
                val builder: Builder = chain.request().newBuilder()
                builder.header("User-Agent", extra as String)
                val resources = (target as Application).resources
                val c = resources.configuration
                // LocaleList.toLanguageTags joins the device locales in order with commas, for
                // example "de-DE,en-US".
                val tags = c.locales.toLanguageTags()
                builder.header("Accept-Language", tags)
                val string = "Android"
                val locale = Locale.ROOT
                // Lowercasing with Locale.ROOT gives "android" whatever the device's default
                // locale is.
                val platform = string.lowercase(locale)
                builder.header("X-Client-Platform", platform)
                val req = builder.build()
                return chain.proceed(req)
            }
        }
    }
}
