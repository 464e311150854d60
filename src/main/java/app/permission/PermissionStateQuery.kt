package app.permission

import app.ui2.ListUtils

class PermissionStateQuery(
  val state: PermissionStateHolder,
  val mode: Int,
) : () -> Any? {
  override fun invoke(): Any = when (mode) {
    // Entries that are not granted.
    0 -> {
      state.entries.filter {
        it.status != Granted
      }
    }

    // Whether everything is granted.
    1 -> {
      // Also true when deniedEntries is empty, even if some entry in entries is not granted.
      state.entries.all { item ->
        item.status == Granted
      } || (state.deniedEntries.value).isEmpty()
    }

    // Whether a rationale should be shown.
    else -> {
      // True only if at least one entry counts as denied per ListUtils.isDenied and every other
      // entry is granted.
      state.entries.any { ListUtils.isDenied(it.status) } &&
        state.entries.all {
          val status = it.status
          status == Granted || ListUtils.isDenied(it.status)
        }
    }
  }
}
