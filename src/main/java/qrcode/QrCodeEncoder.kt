/*
 * Encodes the content with ZXing and copies the bit matrix into an ARGB bitmap; width and height
 * must be set before createBitmap.
 */
package qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws content as a QR code bitmap of width x height pixels.
 */
class QrCodeEncoder(private val content: String) {
    var width = 200
    var height = 200

    fun createBitmap(): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height)
        // Pixels are row-major: with width 200, index 201 is column 1, row 1.
        val pixels = IntArray(width * height) { i -> if (matrix.get(i % width, i / width)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
