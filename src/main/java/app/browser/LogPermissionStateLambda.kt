package app.browser

import app.browser.PermissionHost as OwnerHolder
import app.browser.PermissionLog as DefaultLogger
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
