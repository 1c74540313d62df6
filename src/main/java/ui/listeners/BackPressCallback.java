package ui.listeners;

import callbacks.BackCallback;

public final class BackPressCallback extends BackCallback {
    public BackPressCallback(int type) {
        super(true);
    }

    @Override
    public final void onBack() {
    }
}
