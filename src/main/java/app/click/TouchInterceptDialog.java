/*
 * An AppCompat dialog that lets a supplied filter claim each touch event before the dialog's own
 * handling.
 */
package app.click;

import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class TouchInterceptDialog extends AppCompatDialog {

    public final Function1 touchFilter;

    public TouchInterceptDialog(FragmentActivity activity, int theme, Function1 touchFilter) {
        super(activity, theme);
        this.touchFilter = touchFilter;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // If the filter returns true, the event counts as handled and default handling, such as
        // outside-touch dismissal, is skipped. If it returns false, the usual onTouchEvent runs.
        // The filter must return a Boolean, or the cast throws.
        return !((Boolean) touchFilter.invoke(motionEvent)).booleanValue() ? super.onTouchEvent(motionEvent) : true;
    }
}
