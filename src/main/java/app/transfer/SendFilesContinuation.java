/*
 * Resumed with the awaited result, which it stores in result before handing itself back to
 * sendFiles; owner is the transporter whose sendFiles continues.
 */
package app.transfer;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter;

import java.util.List;

/**
 * Keeps the transporter and a list across a suspension of sendFiles.
 */
public final class SendFilesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FragmentTransporter L$0;
    public List L$1;
    public int label;
    public final FragmentTransporter owner;
    public Object result;

    public SendFilesContinuation(FragmentTransporter owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // E.g. label 1 becomes Integer.MIN_VALUE + 1, a negative number whose low bits still hold
        // the 1.
        this.label |= Integer.MIN_VALUE;
        int defaultState = FragmentTransporter.defaultState;
        // Resuming re-enters sendFiles with a null list and this continuation, after setting
        // label's high bit.
        return this.owner.sendFiles((List) null, this);
    }
}
