package app.browser

import A1.OwnerHolder
import xd.DefaultLogger
import java.util.Objects

internal class LogPermissionStateLambda(
    val host: OwnerHolder,
) {
    suspend operator fun invoke() {
        // The string form is computed but not passed to the logger.
        Objects.toString(host.items.value)
        DefaultLogger.instance.log()
    }
}
