/*
 * A camera capture callback that either ignores completed captures or, after each one, submits a
 * single FLASH_MODE_OFF request built from the session's current capture settings. The settings
 * are read and the request submitted while holding the session holder's lock.
 */
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Collections;

import logging.CameraLog;
import sessioncore.CaptureSettings;
import sessioncore.SessionSettings;
import workaround.FlashOffRequests;

public final class FlashOffCaptureCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * Chooses the behavior: 0 ignores completed captures, and any other value submits the
     * flash-off request.
     */
    public final int kind;
    public final CaptureSessionHolder session;

    public FlashOffCaptureCallback(CaptureSessionHolder session, int i) {
        this.kind = i;
        this.session = session;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        switch (this.kind) {
            case 0:
                return;
            default:
                CaptureSessionHolder holder = this.session;
                // Reading the settings and submitting stay together under one lock.
                synchronized (holder.lock) {
                    SessionSettings settings = holder.sessionConfig;
                    // Without session settings, no request is submitted.
                    if (settings != null) {
                        CaptureSettings captureSettings = settings.captureConfig;
                        CameraLog.debug("CaptureSession", "Submit FLASH_MODE_OFF request");
                        this.session.submitRequests(Collections.singletonList(FlashOffRequests.create(captureSettings)));
                    }
                }
                return;
        }
    }
}
