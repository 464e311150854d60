/*
 * Implements AppUpdateManager. requestUpdateInfo2 returns a task that is completed later by work
 * posted to the handler of manager.listRoot. It fails at once with UpdateException(-9, 0) when
 * listRoot is null. startUpdateFlow launches the pending intent of an update info through the
 * given ActionCallbacks, and it does so only once per info object.
 */
package app.update.play

import app.error.Listener
import app.error.LoggerDispatcher
import app.error.ServiceTask
import app.launcher.ActionCallbacks
import app.launcher.LocaleFormatterC
import app.tasks.ZallaRoState
import app.tasks.Task
import app.ui2.TaskFactory
import app.update.exceptions.UpdateException
import android.app.PendingIntent
import android.content.Context
import android.content.IntentSender
import android.os.Handler
import android.os.Looper
import android.util.Log

class PlayAppUpdateManager(
    manager: LocaleFormatterB,
    context: Context
) : AppUpdateManager {
    private val context: Context
    private val manager: LocaleFormatterB

    init {
        this.manager = manager
        this.context = context
        Handler(Looper.getMainLooper())
    }

    override fun requestUpdateInfo2(): Task<CardsRoute> {
        val packageName = context.getPackageName()
        val logger2: LoggerDispatcher = LocaleFormatterB.logger
        val stub: Listener? = manager.listRoot
        // With no listRoot nothing can run the request, so the error is logged (when PlayCore
        // error logging is enabled) and an already-failed task is returned.
        if (stub == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", LoggerDispatcher.format(logger2.tag, "onError(%d)", arrayOf<Any>(-9)))
            }
            return TaskFactory.forException(
                UpdateException(-9, 0)
            )
        }
        logger2.log("requestUpdateInfo(%s)", packageName)
        val zallaRo = ZallaRoState<CardsRoute>()
        // task4 carries the package name and zallaRo. task3 pairs it with stub, and only task3 is
        // posted.
        val task4 = ServiceTask(
            manager,
            zallaRo,
            packageName,
            zallaRo
        )
        val task3 = ServiceTask(
            stub, zallaRo, zallaRo, task4
        )
        // Work runs on the handler's thread. zallaRo completes the task that this method
        // returns.
        stub.handler().post(task3)
        // The task is returned before the posted work runs, so callers must wait for its
        // completion.
        return zallaRo.task
    }

    override fun startUpdateFlow(
        info: CardsRoute?,
        registry: ActionCallbacks?,
        options: UpdateOptions?
    ): Boolean {
        if (info != null && registry != null) {
            val pendingIntent: PendingIntent? = info.pendingIntent
            if (pendingIntent != null) {
                // The launched flag makes a second call with the same info return false without
                // launching again.
                if (!info.launched) {
                    info.launched = true
                    val intentSender: IntentSender = pendingIntent.intentSender
                    val launchRequest = LocaleFormatterC(
                        intentSender, null, 0, 0
                    )
                    registry.launch(launchRequest)
                    return true
                }
            }
        }
        // Reached when info, registry or the pending intent is null, or when the flow was already
        // launched.
        return false
    }
}
