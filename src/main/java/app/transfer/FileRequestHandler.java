/*
 * Answers an incoming file request and, for a new one, starts the matching transfer work in the
 * background. With kind 0 the request is treated as a download request; with any other kind it is
 * treated as a send request. The launched coroutine gets the transporter and the request. The
 * reply is built and returned at once, without waiting for that coroutine. The download reply
 * carries the connection limit from the current settings state, and the send reply carries a fixed
 * number.
 */
package app.transfer;

import app.connection.RequestHandler;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.DownloadFilesReq;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.DownloadFilesResp;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendFilesReq;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendFilesResp;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter;

import app.settings.SettingsData;
import app.settings.SettingsRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FileRequestHandler implements RequestHandler {
    /**
     * Set once in the constructor. It picks the branch in handle: 0 means download, and every
     * other value means send.
     */
    public final int kind;

    /**
     * Supplies the coroutine scope for launched work and is also handed to each coroutine it
     * starts.
     */
    public final FragmentTransporter transporter;

    public FileRequestHandler(FragmentTransporter fragmentTransporter, int kind) {
        this.kind = kind;
        transporter = fragmentTransporter;
    }

    @Override
    public final Object handle(Object request, boolean isNew) {
        int kind = this.kind;
        FragmentTransporter fragmentTransporter = transporter;
        // Each branch casts request to the type its kind expects, so a mismatched request throws
        // ClassCastException before anything is launched.
        switch (kind) {
            case 0:
                DownloadFilesReq downloadFilesReq = (DownloadFilesReq) request;
                // isNew only decides whether work is launched. The response is returned either way,
                // and with no scope set nothing is launched while the reply still goes out.
                if (isNew) {
                    CoroutineScope scope = fragmentTransporter.getScope();
                    if (scope != null) {
                        // launch returns as soon as the coroutine is scheduled, so the reply below
                        // does not wait for the download to run or finish.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (s, continuation) -> new DownloadFilesCoroutine(
                                        fragmentTransporter, downloadFilesReq).run((Continuation) continuation));
                    }
                }
                // The settings snapshot is read each time a reply is built, so a settings change
                // takes effect on the next download request.
                return new DownloadFilesResp(((SettingsData)
                        SettingsRepository.INSTANCE.store.state.getValue()).transferFileMaxConnection);
            default:
                SendFilesReq sendFilesReq = (SendFilesReq) request;
                if (isNew) {
                    CoroutineScope scope = fragmentTransporter.getScope();
                    if (scope != null) {
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (s, continuation) -> new SendFilesRequestCoroutine(
                                        fragmentTransporter, sendFilesReq).run((Continuation) continuation));
                    }
                }
                // The send reply's number is a constant, unlike the download reply, which takes
                // its value from settings.
                return new SendFilesResp(524288);
        }
    }
}
