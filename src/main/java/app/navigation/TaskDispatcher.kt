package app.navigation

import android.util.Log
import androidx.fragment.app.b1_2
import androidx.fragment.app.d0_2
import app.backstack.TransitionTracker
import app.binding.PremiumTwoBinding
import app.chunk.FileChunk
import app.collections.ArrayUtils
import app.descriptors.ClassSymbol
import app.errors.ReflectionError
import app.filesender.FileSendState
import app.filesender.FileWriteTask
import app.filesender.TransferPipelineImpl
import app.filesender.TransferRequestData
import app.filesender.TransferSession
import app.filesender.TransferSink
import app.filesender.TransferSource
import app.logging.EventLog
import app.metadata.MetadataComponents
import app.parsing.AbstractMessageParser
import app.parsing.MessageParser
import app.payload.TransferPipeline
import app.reflection.HistoryViewHolder
import app.reflection.ReflectedClass
import app.reflection.ReflectionUtils
import app.types.SuperType
import java.io.ByteArrayInputStream
import java.io.RandomAccessFile
import java.lang.reflect.Type
import kotlin.jvm.internal.Lambda

/** Several small callbacks in one class; [kind] selects which one runs. */
class TaskDispatcher(
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kinds 0 and 3 run performAction and yield Unit; 1 and 2 build a pipeline; 4 resolves a
     * generic supertype; any other kind parses a message.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            performAction()
            Unit
        }
        1 -> createRequest()
        2 -> createRequest()
        3 -> {
            // Kind 3 reaches the file-chunk branch of performAction, because only kind 0 selects
            // the transition branch.
            performAction()
            Unit
        }
        4 -> {
            val classifier = (this.second as SuperType).typeConstructor().classifier()
            if (classifier !is ClassSymbol) {
                // Only class classifiers can be mapped to a Java class.
                throw ReflectionError("Supertype not a class: $classifier")
            }
            val superClass = ReflectionUtils.toJavaClass(classifier)
                ?: throw ReflectionError("Unsupported superclass of ${this.third as ReflectedClass}: $classifier")
            val owner = this.fourth as HistoryViewHolder
            // The supertype is either the Java superclass or one of the implemented interfaces.
            val type: Type = if (owner.jClass.superclass == superClass) {
                owner.jClass.genericSuperclass
            } else {
                // getInterfaces and getGenericInterfaces list interfaces in the same order, so
                // this index selects the matching generic type.
                val index = ArrayUtils.indexOf(superClass, owner.jClass.interfaces)
                if (index < 0) {
                    throw ReflectionError("No superclass of ${this.third as ReflectedClass} in Java reflection for $classifier")
                }
                owner.jClass.genericInterfaces[index]
            }
            type
        }
        else -> {
            val parser = this.second as MessageParser
            val stream = this.third as ByteArrayInputStream
            // Extensions are resolved against the registry held in the binding's metadata
            // components.
            val registry = ((this.fourth as PremiumTwoBinding).storage.components as MetadataComponents).extensionRegistry
            (parser as AbstractMessageParser).parseFrom(stream, registry)
        }
    }

    fun performAction() {
        when (kind) {
            0 -> {
                val state = this.third as TransitionTracker
                val fragment = this.fourth as d0_2
                // Every entry still in progress is marked complete, so none waits on a fragment
                // whose view model was cleared.
                for (entry in state.transitionsInProgress.value) {
                    if (b1_2.J(2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared")
                    }
                    state.markTransitionComplete(entry)
                }
            }
            else -> {
                val sendState = this.second as FileSendState
                // With no file handle the chunk cannot be written, so the chunk goes to c_2.d0 and
                // the session fails.
                val file = sendState.fileHandle().get() as RandomAccessFile?
                if (file != null) {
                    sendState.pendingWrites().add(FileWriteTask(sendState, file, this.third as FileChunk))
                } else {
                    val chunk = this.third as FileChunk
                    com.bumptech.glide.c_2.d0(chunk)
                    val session = this.fourth as TransferSession
                    EventLog.log(session.logger, "FileSender", "File handle is null")
                    TransferSession.failTransfer(session, "File handle is null")
                }
                // Runs on both paths, so queued writes are still processed after a failure.
                sendState.processPending()
            }
        }
    }

    fun createRequest(): TransferPipeline {
        return when (kind) {
            1 -> {
                val request = this.second as TransferRequestData
                TransferPipelineImpl(request.logger, this.third as TransferSink, request, this.fourth as TransferSource)
            }
            else -> {
                val session = this.second as TransferSession
                TransferPipelineImpl(session.logger, this.third as FileWriteTask, this.fourth as FileSendState, session)
            }
        }
    }
}
