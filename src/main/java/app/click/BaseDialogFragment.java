/*
 * Base for dialog fragments that build their own dialog. onCreateDialog inflates, binds and wraps
 * the content view, and falls back to the platform dialog when wrapInDialog returns null. onStart
 * calls onDialogReady once per fragment instance, although onStart repeats on every return to the
 * foreground. The static helpers post dismissing or showing to the main looper.
 */
package app.click;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment built from a content view: the subclass inflates and binds it, wraps it in its
 * own dialog, and starts its work in onDialogReady once the dialog is shown.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    public static final int NO_FLAGS = 0;

    /**
     * Not saved with instance state, so a recreated fragment starts false and runs onDialogReady
     * again.
     */
    private boolean ready;

    public abstract View createContentView(FragmentActivity context, ViewGroup container);

    public abstract void bindContentView(View contentView);

    public abstract TouchInterceptDialog wrapInDialog(View contentView);

    public abstract void onDialogReady();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated against a parent so that the layout's own width and height reach wrapInDialog.
        View contentView = createContentView(requireActivity(), new android.widget.FrameLayout(requireActivity()));
        bindContentView(contentView);
        Dialog dialog = wrapInDialog(contentView);
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!ready) {
            ready = true;
            onDialogReady();
        }
    }

    /** Closes the dialog if it is still added; state loss is allowed. */
    public static void dismissDialog(BaseDialogFragment fragment) {
        // An unadded fragment is skipped. dismissAllowingStateLoss does not throw
        // IllegalStateException after the state has been saved.
        if (fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    /** Closes the dialog from the main thread. */
    public static void postOnMainThread(BaseDialogFragment fragment) {
        // Posting delays the dismissal to a later turn of the main looper, so callers on any
        // thread can use it.
        new Handler(Looper.getMainLooper()).post(new RunnableWrapper(() -> dismissDialog(fragment), 0));
    }

    /** Shows the dialog from the main thread. */
    public static void showOnMainThread(BaseDialogFragment dialog, FragmentManager manager, String tag) {
        new Handler(Looper.getMainLooper()).post(new RunnableWrapper(() -> dialog.show(manager, tag), 1));
    }
}
