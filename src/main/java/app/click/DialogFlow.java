package app.click;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DialogFlow {
    /**
     * May return COROUTINE_SUSPENDED instead of completing at once.
     */
    Object collectFlow(Function2 function2, Function2 function22, Continuation continuation);
}
