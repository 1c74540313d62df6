/*
 * A Runnable that runs one wrapped Runnable on the caller's thread. Both kind branches do the same
 * work.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;

public final class RunnableWrapper implements Runnable {

    public final java.lang.Runnable runnable;
    public final int kind;


    public RunnableWrapper(Runnable runnable, int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }


    @Override
    public final void run() {
        // kind only selects a branch, and the branches are the same, so any kind value runs the
        // runnable once.
        switch (kind) {
            case 0:
                java.lang.Runnable runnable = (java.lang.Runnable) this.runnable;
                int i = BaseDialogFragment.NO_FLAGS;
                // A null runnable fails here with a NullPointerException naming the parameter,
                // before anything runs.
                Intrinsics.checkNotNullParameter(runnable, "$r");
                runnable.run();
                return;
            default:
                java.lang.Runnable runnable2 = (java.lang.Runnable) this.runnable;
                int i2 = BaseDialogFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(runnable2, "$r");
                runnable2.run();
                return;
        }
    }
}
