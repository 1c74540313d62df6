/*
 * Holds resume state for the four-argument TransferDialogsKt.sendFiles. invokeSuspend stores the
 * result, sets the top bit of label and re-enters sendFiles with only this continuation non-null.
 */
package app.transfer;

import java.util.List;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return app.common.TransferDialogsKt.sendFiles(null, null, null, this);
    }

    protected ListContinuation() {
        super(null);
    }
}
