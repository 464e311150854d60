/*
 * Pairs one permission name with whether it was granted.
 */
package app.browser

internal data class PermissionGrantStatus(
    val permission: String,
    val isGranted: Boolean,
)
