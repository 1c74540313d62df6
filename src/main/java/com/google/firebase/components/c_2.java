/*
 * Defers one of three static calls into a Runnable: kind picks the target and the two stored
 * objects become its arguments, cast at run time.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class c_2 implements Runnable {
    // Selects which deferred runtime action run() performs.
    public final int b;
    public final Object i;
    public final Object f;

    public c_2(int kind, Object firstArg, Object secondArg) {
        this.b = kind;
        this.i = firstArg;
        this.f = secondArg;
    }

    @Override
    public final void run() {
        int kind = this.b;
        Object secondArg = this.f;
        Object firstArg = this.i;

        switch (kind) {

            case 0:
                ComponentRuntime.d((OptionalProvider) firstArg, (Provider) secondArg);
                return;

            case 1:
                ComponentRuntime.c((LazySet) firstArg, (Provider) secondArg);
                return;

            // Every kind other than 0 or 1 lands here; arguments of the wrong type fail at the
            // casts with ClassCastException.
            default:
                EventBus.a((Map.Entry) firstArg, (Event) secondArg);
                return;
        }
    }
}
