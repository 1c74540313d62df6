/*
 * A single shared repository whose settings holder starts with default SettingsData and handles
 * all flow collection.
 */
package app.settings;

import app.click.DialogFlow;
import app.click.MutableStateHolder;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SettingsRepository implements DialogFlow {
    public static final SettingsRepository INSTANCE = new SettingsRepository();

    /**
     * Created once, when the class is initialized, and shared by every caller through INSTANCE.
     */
    public final MutableStateHolder store = new MutableStateHolder(new SettingsData());

    @Override
    public final Object collectFlow(Function2 collect, Function2 onUpdate, Continuation completion) {
        return this.store.collectFlow(collect, onUpdate, completion);
    }
}
