/*
 * Back-press callback that starts enabled; while registered, each back press runs an empty
 * handler.
 */
package ui.listeners;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(int type) {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
