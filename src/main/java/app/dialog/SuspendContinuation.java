/*
 * Holds the saved fields and state label of a suspended runWithLoadingDialog call. When resumed,
 * it passes itself back into that function.
 */
package app.dialog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import dialogs.LoadingDialogs;

public final class SuspendContinuation extends ContinuationImpl {
    public LoadingDialog fragment;
    public Object input;
    public boolean loading;
    public int label;
    public Object result;
    public Object target;

    protected SuspendContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Kept so the re-entered function can read the value it resumed with.
        this.result = $result;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return LoadingDialogs.runWithLoadingDialog(null, null, this);
    }
}
