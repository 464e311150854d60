/*
 * A String callback that hands each URL to openCustomTab, whatever kind is given.
 */
package app.navigation.routes

import app.browser.CustomTabLauncher

class UrlCallback(
    private val callback: CustomTabLauncher,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(url: String) {
        when (kind) {
            0 -> callback.openCustomTab(url)
            else -> callback.openCustomTab(url)
        }
    }
}
