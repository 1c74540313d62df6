package app.callbacks2;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.camera.core.ImageProcessingUtil;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.scanner.FragmentScanned;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import barcode.CodeScanner;
import barcodeimpl.CodeScannerImpl;
import callables.DetectCallable;
import capture.CameraFrame;
import capture.FrameAnalyzer;
import capture.StateChecks;
import continuations.DetectContinuation;
import detector.DetectorBase;
import encoding.PayloadEncoding;
import errors.DetectorException;
import handlers.CursorHandler;
import model.QueryResult;
import barcode.model.Checks;
import outputs.SessionOutputConfig;
import persistence.LocalEventStore;
import persistence.StoreFunction;
import qrscanner.RemoteConfigListener;
import qrscanner.ScanResultListener;
import sessioncallbacks.SessionConfigListener;
import sessioncore.ClosedSurfaceException;
import sessioncore.SharedSurface;
import sessionstate.SessionCallbackHolder;
import sessionstate.SessionException;
import signals.CancelListener;
import app.callbacks.TaskCallbackAdapter;
import transport.TransportKey;
import visionimage.VisionImage;

/**
 * One object with four untyped slots. What each slot must hold depends on which interface method
 * is called on it, and the casts fail if the slots were filled for another use.
 */
public final class CallbackAdapter implements androidx.concurrent.futures.l_2, CancelListener, StoreFunction, FrameAnalyzer {
    public final Object owner;
    public final Object input;
    public final Object callback;
    public final Object context;

    public CallbackAdapter(Object obj, Object obj2, Object obj3, Object obj4) {
        this.owner = obj;
        this.input = obj2;
        this.callback = obj3;
        this.context = obj4;
    }

    @Override
    public Object apply(Object v) {
        // Runs the stored query with no bind arguments on the given database. The cursor is passed
        // to withCursor together with a handler built from the schema map and key.
        LocalEventStore owner = (LocalEventStore) this.owner;
        String query = (String) this.input;
        Map schemaCommand = (Map) this.callback;
        TransportKey isLastRow = (TransportKey) this.context;
        SQLiteDatabase db = (SQLiteDatabase) v;
        PayloadEncoding defaultEncoding = LocalEventStore.DEFAULT_ENCODING;
        return (QueryResult) LocalEventStore.withCursor(db.rawQuery(query, new String[0]), new CursorHandler(owner, schemaCommand, isLastRow, 8));
    }

    @Override
    public void onCancel() {
        // Runs when a fragment view animation is cancelled. The transition is ended on the
        // container so the view is no longer held there as transitioning, and the animation info
        // is then notified.
        View view = (View) this.owner;
        androidx.fragment.app.l_2 container = (androidx.fragment.app.l_2) this.input;
        androidx.fragment.app.h_2 animationInfo = (androidx.fragment.app.g_2) this.callback;
        androidx.fragment.app.a2_2 operation = (androidx.fragment.app.a2_2) this.context;
        Checks.requireParameter(container, "this$0");
        Checks.requireParameter(animationInfo, "$animationInfo");
        Checks.requireParameter(operation, "$operation");
        view.clearAnimation();
        container.a.endViewTransition(view);
        animationInfo.a();
        if (androidx.fragment.app.b1_2.J(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }

    @Override
    public void analyze(CameraFrame image) {
        // Converts the frame to a bitmap first, so throttled frames are still converted before
        // being dropped. Accepted formats are 1 (PixelFormat.RGBA_8888), 35
        // (ImageFormat.YUV_420_888) and 256 (ImageFormat.JPEG); any other format throws.
        AtomicBoolean shouldThrottle = (AtomicBoolean) this.owner;
        CodeScanner scanner = (CodeScanner) this.input;
        FragmentScanned scannedFragment = (FragmentScanned) this.callback;
        InetAddress inetAddress = (InetAddress) this.context;
        int format = image.getFormat();
        Bitmap rgbBitmap = null;
        if (format != 1) {
            if (format != 35) {
                if (format == 256) {
                    if (image.getFormat() != 256) {
                        throw new IllegalArgumentException("Incorrect image format of the input image proxy: " + image.getFormat());
                    }
                    // Copies the whole buffer from position 0 up to its capacity. If the bytes do
                    // not decode as an image, this throws rather than passing a null bitmap on.
                    ByteBuffer b = image.getPlanes()[0].getBuffer();
                    int capacity = b.capacity();
                    byte[] bufferData = new byte[capacity];
                    b.rewind();
                    b.get(bufferData);
                    rgbBitmap = BitmapFactory.decodeByteArray(bufferData, 0, capacity, null);
                    if (rgbBitmap == null) {
                        throw new UnsupportedOperationException("Decode jpeg byte array failed");
                    }
                } else {
                    throw new IllegalArgumentException("Incorrect image format of the input image proxy: " + image.getFormat() + ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported");
                }
            } else {
                rgbBitmap = ImageProcessingUtil.c(image);
            }
        } else {
            // Copies plane 0 row by row using its row stride. The stride can be wider than width *
            // 4 bytes.
            Bitmap rgbBitmap2 = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888);
            image.getPlanes()[0].getBuffer().rewind();
            ImageProcessingUtil.e(rgbBitmap2, image.getPlanes()[0].getBuffer(), image.getPlanes()[0].getRowStride());
            rgbBitmap = rgbBitmap2;
        }
        // While throttled, the frame is closed right away. Otherwise it stays open and is passed
        // to the completion listener attached at the end.
        if (!shouldThrottle.get()) {
            int rotationDegrees = image.imageInfo.getRotationDegrees();
            long timeStamp = SystemClock.elapsedRealtime();
            VisionImage inputImage = new VisionImage(rgbBitmap, rotationDegrees);
            int height = rgbBitmap.getHeight();
            int width = rgbBitmap.getWidth();
            int byteCount = rgbBitmap.getAllocationByteCount();
            zzmu.zza(zzms.zzb("vision-common"), -1, 1, timeStamp, height, width, byteCount, rotationDegrees);
            DetectorBase detectorBase = (CodeScannerImpl) scanner;
            Task task;
            // A closed detector gives a failed task with code 14. An image under 32 pixels in
            // either dimension gives code 3; for example, 31x480 fails. Both failures go to the
            // fragment's failure listener, not a thrown exception.
            synchronized (detectorBase) {
                Preconditions.checkNotNull(inputImage, "InputImage can not be null");
                DetectorException error;
                if (detectorBase.closed.get()) {
                    error = new DetectorException("This detector is already closed!", 14);
                    task = Tasks.forException(error);
                } else if (inputImage.width >= 32 && inputImage.height >= 32) {
                    task = detectorBase.taskRunner.schedule(detectorBase.executor, new DetectCallable(detectorBase, inputImage, 3), detectorBase.cancellationSource.getToken());
                } else {
                    error = new DetectorException("InputImage width and height should be at least 32!", 3);
                    task = Tasks.forException(error);
                }
            }
            int imageWidth = inputImage.width;
            int imageHeight = inputImage.height;
            Task resultTask = task.onSuccessTask(new DetectContinuation(detectorBase, imageWidth, imageHeight, 3));
            ScanResultListener scanResultListener = new ScanResultListener(shouldThrottle, scannedFragment, inetAddress);
            resultTask.addOnSuccessListener(new TaskCallbackAdapter(scanResultListener)).addOnFailureListener(new TaskCallbackAdapter(scannedFragment)).addOnCompleteListener(new RemoteConfigListener(image, 0));
            return;
        }
        image.close();
    }

    @Override
    public Object n(final androidx.concurrent.futures.k_2 openCaptureSessionCompleter) throws SessionException, ClosedSurfaceException {
        // Releases the previously held surfaces, then takes a use count on each new one. Both
        // happen under the session lock.
        CaptureSessionBase session = (CaptureSessionBase) this.owner;
        List sessionConfigs = (List) this.input;
        SessionCallbackHolder adaptingCaptureSession = (SessionCallbackHolder) this.callback;
        SessionOutputConfig configs = (SessionOutputConfig) this.context;
        String description;
        synchronized (session.lock) {
            synchronized (session.lock) {
                session.releaseHeldSurfaces();
                if (!sessionConfigs.isEmpty()) {
                    int i = 0;
                    try {
                        do {
                            ((SharedSurface) sessionConfigs.get(i)).incrementUseCount();
                            i++;
                        } while (i < sessionConfigs.size());
                    } catch (ClosedSurfaceException e) {
                        // undo the holds taken so far before rethrowing
                        while (true) {
                            i--;
                            if (i < 0) {
                                throw e;
                            }
                            ((SharedSurface) sessionConfigs.get(i)).decrementUseCount();
                        }
                    }
                }
                // An empty list is stored as is, so the session then holds no surfaces.
                session.heldSurfaces = sessionConfigs;
            }
            // A session accepts only one completer; a second call fails here.
            StateChecks.checkState(session.openCompleter == null, "The openCaptureSessionCompleter can only set once!");
            session.openCompleter = openCaptureSessionCompleter;
            ((SessionConfigListener) adaptingCaptureSession.callback).accept(configs);
            description = "openCaptureSession[session=" + session + "]";
        }
        // The returned text is the description attached to the completer.
        return description;
    }
}
