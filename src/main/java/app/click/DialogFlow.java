/*
 * Implemented by the state holder and by the dialog that forwards to it.
 */
package app.click;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DialogFlow {
    Object collectFlow(Function2 mapper, Function2 action, Continuation continuation);
}
