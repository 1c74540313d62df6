package app.transfer;

import app.click.CancellableFlowDialog;
import app.filesender.ManagerListener;

/**
 * Holds a flow dialog and an index; the jobs here pass 1 when sending and 0 when receiving. Each
 * speed text from the manager goes into the dialog state's speedString.
 */
public final class StateListener implements ManagerListener {
    public final int index;
    public final CancellableFlowDialog dialog;

    public StateListener(CancellableFlowDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onSpeedUpdated(String speed) {
        this.dialog.state.updateState(state -> {
            FileTransferDialogState old = (FileTransferDialogState) state;
            return new FileTransferDialogState(old.transferFile, old.process, speed, old.finishedFiles);
        });
    }
}
