/*
 * A coroutine exception handler bound to a fragment or a flow dialog. kind only picks a branch,
 * and every branch does the same work. handleException rethrows the exception it gets, so
 * exceptions pass through it unchanged. The other methods follow the default single-element
 * context rules under CoroutineExceptionHandler.Key.
 */
package app.click;

import androidx.fragment.app.Fragment;
import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ContextElementHandler implements CoroutineExceptionHandler {

    public final Fragment owner;
    public final CoroutineContext.Key key;
    public final int kind;

    /**
     * Every kind stores the same owner and key. A kind other than 0 or 1 later takes the default
     * branch of handleException, which needs the owner to be a BaseFlowDialog for its cast.
     */
    public ContextElementHandler(BaseFragment hostFragment, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
            case 1:
                this.owner = hostFragment;
                this.key = CoroutineExceptionHandler.Key;
                break;
            default:
                this.owner = hostFragment;
                this.key = CoroutineExceptionHandler.Key;
                break;
        }
    }

    /**
     * Fixes kind to 2 so handleException takes the default branch, which casts the owner back to
     * BaseFlowDialog.
     */
    public ContextElementHandler(BaseFlowDialog baseFlowDialog) {
        this.kind = 2;
        this.owner = baseFlowDialog;
        this.key = CoroutineExceptionHandler.Key;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Each branch checks both arguments, casts the owner, and calls getClass, which throws
        // NullPointerException on a null owner. It then rethrows the original exception, so no
        // branch returns normally.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(coroutineContext, "context");
                Intrinsics.checkNotNullParameter(th, "exception");
                BaseFragment hostFragment = (BaseFragment) this.owner;
                hostFragment.getClass();
                // rethrow throws before returning, so this outer throw is never reached; it only
                // ends the case without falling through.
                throw rethrow(th);
            case 1:
                Intrinsics.checkNotNullParameter(coroutineContext, "context");
                Intrinsics.checkNotNullParameter(th, "exception");
                BaseFragment otherHostFragment = (BaseFragment) this.owner;
                otherHostFragment.getClass();
                throw rethrow(th);
            default:
                Intrinsics.checkNotNullParameter(coroutineContext, "context");
                Intrinsics.checkNotNullParameter(th, "exception");
                BaseFlowDialog baseFlowDialog = (BaseFlowDialog) this.owner;
                baseFlowDialog.getClass();
                throw rethrow(th);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(coroutineContext, "context");
                return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
            case 1:
                Intrinsics.checkNotNullParameter(coroutineContext, "context");
                return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
            default:
                Intrinsics.checkNotNullParameter(coroutineContext, "context");
                return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
        }
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        switch (this.kind) {
            case 0:
                return operation.invoke(initial, this);
            case 1:
                return operation.invoke(initial, this);
            default:
                return operation.invoke(initial, this);
        }
    }

    @Override
    public final CoroutineContext.Key getKey() {
        // Always CoroutineExceptionHandler.Key, so a context holding this element finds it as its
        // exception handler.
        return this.key;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        // Returns this element when key is CoroutineExceptionHandler.Key, and null for any other
        // key.
        switch (this.kind) {
            case 0:
                return CoroutineContext.Element.DefaultImpls.get(this, key);
            case 1:
                return CoroutineContext.Element.DefaultImpls.get(this, key);
            default:
                return CoroutineContext.Element.DefaultImpls.get(this, key);
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // Returns the empty context when key matches this element's key; otherwise it returns this
        // element unchanged.
        switch (this.kind) {
            case 0:
                return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
            case 1:
                return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
            default:
                return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, leaves as it
        // came; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
