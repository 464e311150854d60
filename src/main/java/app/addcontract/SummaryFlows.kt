package app.addcontract

import android.net.Uri
import app.deeplink.DeepLinkSchemeRewriter
import kotlinx.coroutines.flow.Flow
import work.result.ScreenState
import work.result.mapSuccess

/** Maps the value of every state of [flow]; the kind of state (and an error) is kept. */
internal fun <T : Any, R : Any> transformFlow(flow: Flow<ScreenState<T>>, transform: (T) -> R): Flow<ScreenState<R>> =
    flow.mapSuccess(transform)

/** The deep link with the app's scheme (host, path and query unchanged). */
internal fun DeepLinkSchemeRewriter.rewriteDeepLink(uri: Uri): Uri = withScheme(uri)
