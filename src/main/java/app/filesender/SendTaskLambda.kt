/*
 * Hands a client task to the file sender's current file task, or closes it and reports an error
 * when that is not possible. Mode 1 looks up the current task while holding the file sender's
 * lock. It then calls runIfActive with a dispatcher and a mode 0 lambda. Mode 0 closes the client
 * task and reports that the single task is not active.
 */
package app.filesender

import android.util.Log
import app.navigation.TaskDispatcher
import app.task.ClientTask

class SendTaskLambda(
    private val mode: Int,
    private val fileSender: FileSender,
    private val clientTask: ClientTask,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                clientTask.close()
                Log.e("FileSender", "Single task is not active, can't deal child task")
                fileSender.reportError("Single task is not active, can't deal child task")
            }
            else -> {
                synchronized(fileSender) {
                    val currentTask = fileSender.currentTask().get()
                    if (currentTask != null) {
                        val session = currentTask.session
                        currentTask.runIfActive(SendTaskLambda(0, session, clientTask), TaskDispatcher(currentTask, clientTask, session, 3))
                    } else {
                        // With no current task, clientTask is closed and the error is reported.
                        clientTask.close()
                        Log.e("FileSender", "No working sender to handle clientTask.")
                        fileSender.reportError("No working sender to handle clientTask.")
                    }
                }
            }
        }
    }
}
