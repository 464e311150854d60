package app.work

import H3.z

@JvmField
val logTag: String = z.tagWithPrefix("WorkForegroundRunnable")
