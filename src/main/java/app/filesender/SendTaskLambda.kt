package app.filesender

import app.navigation.TaskDispatcher
import app.task.ClientTask

class SendTaskLambda(
    private val mode: Int,
    private val fileSender: TransferSession,
    private val clientTask: ClientTask,
) : () -> Unit {
    override fun invoke() {
        // Mode 0 reports that the current task is not active. Any other mode passes clientTask to
        // the current task.
        when (mode) {
            0 -> {
                com.bumptech.glide.c_2.d0(clientTask)
                b0.g_2.r(fileSender.log, "FileSender", "Single task is not active, can't deal child task")
                TransferSession.reportError(fileSender, "Single task is not active, can't deal child task")
            }
            else -> {
                // Reads the current task under the session lock.
                synchronized(fileSender) {
                    val currentTask = fileSender.currentTask().get()
                    if (currentTask != null) {
                        val session = currentTask.session
                        // The mode-0 lambda handles the inactive case.
                        currentTask.runIfActive(SendTaskLambda(0, session, clientTask), TaskDispatcher(currentTask, clientTask, session, 3))
                    } else {
                        // With no current task, clientTask is handed off and the error is
                        // reported.
                        com.bumptech.glide.c_2.d0(clientTask)
                        b0.g_2.r(fileSender.log, "FileSender", "No working sender to handle clientTask.")
                        TransferSession.reportError(fileSender, "No working sender to handle clientTask.")
                    }
                }
            }
        }
    }
}
