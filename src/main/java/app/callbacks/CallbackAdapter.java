package app.callbacks;

import android.graphics.Bitmap;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.scanner.FragmentScanned;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;

import qrscanner.ScanResultListener;

/**
 * The scanner's frame analyzer: each camera frame goes to the barcode scanner until a QR code has
 * been found.
 */
public final class CallbackAdapter implements ImageAnalysis.Analyzer {
    public final Object foundFlag;
    public final Object scanner;
    public final Object fragment;
    public final Object localAddress;

    public CallbackAdapter(Object foundFlag, Object scanner, Object fragment, Object localAddress) {
        this.foundFlag = foundFlag;
        this.scanner = scanner;
        this.fragment = fragment;
        this.localAddress = localAddress;
    }

    @Override
    public void analyze(ImageProxy image) {
        // Converts the frame to a bitmap first, so throttled frames are still converted before
        // being dropped.
        AtomicBoolean shouldThrottle = (AtomicBoolean) this.foundFlag;
        BarcodeScanner scanner = (BarcodeScanner) this.scanner;
        FragmentScanned scannedFragment = (FragmentScanned) this.fragment;
        InetAddress inetAddress = (InetAddress) this.localAddress;
        Bitmap rgbBitmap = image.toBitmap();
        // While throttled, the frame is closed right away. Otherwise it stays open and is closed
        // by the completion listener attached at the end.
        if (!shouldThrottle.get()) {
            int rotationDegrees = image.getImageInfo().getRotationDegrees();
            InputImage inputImage = InputImage.fromBitmap(rgbBitmap, rotationDegrees);
            ScanResultListener scanResultListener = new ScanResultListener(shouldThrottle, scannedFragment, inetAddress);
            scanner.process(inputImage)
                    .addOnSuccessListener(scanResultListener)
                    .addOnFailureListener(new TaskCallbackAdapter(scannedFragment))
                    .addOnCompleteListener(task -> image.close());
            return;
        }
        image.close();
    }
}
