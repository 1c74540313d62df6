/*
 * Saved frame of the suspending FragmentTransporter.transferFiles. When that function suspends,
 * its loop index, file list and transporter are kept in these fields, and invokeSuspend calls back
 * into outer's transferFiles with this frame so it can continue.
 */
package app.transfer;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter;

import java.util.List;

/**
 * Holds the locals of transferFiles (index, files, transporter) across suspension, so the loop
 * resumes where it stopped.
 */
public final class TransferFilesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int index;
    public List files;
    public int resultState;
    public Object result;
    public FragmentTransporter transporter;
    public final FragmentTransporter outer;

    public TransferFilesContinuation(FragmentTransporter fragmentTransporter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        outer = fragmentTransporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result carries the value or failure the awaited call resumed with, for transferFiles to
        // read on re-entry.
        this.result = obj;
        // The sign bit marks that transferFiles is being re-entered with this saved state.
        this.resultState |= Integer.MIN_VALUE;
        return outer.transferFiles(null, 0, this);
    }
}
