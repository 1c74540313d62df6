/*
 * Coroutine body that writes a FragmentCloneStorage's selected count into its label, using the
 * format string from the s_selected_files resource. It reads binding, activity and selectedCount
 * when it runs, so it shows whatever count is current at that moment. invoke creates a fresh
 * instance and runs invokeSuspend without suspending.
 */
package app.synobex;

import android.content.Context;
import android.widget.TextView;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage;

import app.binding.StorageBinding;

import java.util.Arrays;

public final class UpdateSelectedCountLabel extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FragmentCloneStorage storage;

    public UpdateSelectedCountLabel(FragmentCloneStorage storage, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UpdateSelectedCountLabel(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateSelectedCountLabel)this.create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure, before the fragment is read.
        kotlin.ResultKt.throwOnFailure(object);
        FragmentCloneStorage fragment = this.storage;
        StorageBinding binding = fragment.binding;
        TextView label = binding == null ? null : binding.selectedLabel;
        // Without a binding or label the method returns Unit, and the activity is never read.
        if(label != null) {
            Context context = fragment.activity;
            // A null activity throws UninitializedPropertyAccessException naming "activity", so
            // the throw null after it is never reached.
            if(context == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            String s = context.getString(R.string.s_selected_files);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
            Object[] args = {new Integer(fragment.selectedCount)};
            // The boxed count is the only format argument, so the resource pattern must use at
            // most one argument that accepts an Integer.
            String formatted = String.format(s, Arrays.copyOf(args, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            label.setText(formatted);
        }
        return kotlin.Unit.INSTANCE;
    }
}
