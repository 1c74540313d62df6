/*
 * Moves a sender's queue of file tasks forward: mode 0 closes out one task and mode 1 goes on to
 * the next. Mode 0 marks the task finished once, releases it, and queues a mode 1 step on the
 * session. Mode 1 records the finished task, notifies observers and clears the current task. It
 * then opens and starts the next pending task, or moves the session to its finished state when the
 * queue is empty.
 */
package app.filesender

import android.util.Log
import java.io.RandomAccessFile

class SendStepLambda(
    private val fileTask: SendFileTask?,
    private val session: FileSender,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val task = fileTask!!
                // Because of compareAndSet, only the first mode 0 call for a task does anything;
                // later calls for the same task do nothing.
                if (task.finished.value.compareAndSet(false, true)) {
                    Log.d("FileSender", "File: ${task.fileInfo.exploreFile.name} send success!!!")
                    task.release()
                    synchronized(session) {
                        session.execute(SendStepLambda(task, session, 1))
                    }
                }
            }
            else -> {
                if (fileTask != null) {
                    session.finishedTasks.add(fileTask)
                    for (observer in session.observers) {
                        observer.onFileFinished(fileTask.fileInfo.exploreFile)
                    }
                }

                session.currentTask().set(null)

                val nextTask = session.pendingTasks.pollFirst()
                if (nextTask != null) {
                    val fileInfo = nextTask.fileInfo
                    // Open the file only once, and only for a task that is neither cancelled nor finished
                    if (!nextTask.cancelled.value.get() && !nextTask.finished.value.get()
                        && nextTask.started.value.compareAndSet(false, true)
                    ) {
                        try {
                            val file = nextTask.randomAccessFileRef().get()
                            file?.close()
                            nextTask.randomAccessFileRef().set(RandomAccessFile(fileInfo.file, "r"))
                            nextTask.startSending()
                        } catch (e: Throwable) {
                            val errStr = "Read file: $fileInfo error: ${e.message}"
                            Log.d("FileSender", errStr)
                            nextTask.session.reportError(errStr)
                        }
                    }

                    // The polled task becomes current and is announced to observers even when it
                    // was skipped or failed to open.
                    session.currentTask().set(nextTask)
                    for (observer in session.observers) {
                        observer.onFileStarted(fileInfo.exploreFile)
                    }
                } else {
                    // This is also reached when mode 1 runs with a null task and an empty queue.
                    session.newState(FinishedState)
                    session.onAllTasksFinished()
                }
            }
        }
    }
}
