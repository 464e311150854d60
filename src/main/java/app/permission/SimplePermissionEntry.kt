/*
 * Immutable permission entry whose name and status are fixed at construction.
 */
package app.permission

class SimplePermissionEntry(
  permission: String,
  status: Flag,
) : ItemEntry {
  override val permission: String = permission

  override val status: Flag = status
}
