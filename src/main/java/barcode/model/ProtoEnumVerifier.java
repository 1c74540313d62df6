/*
 * Checks whether an integer is one of the codes that BarcodeFormatInfo.getFormat maps.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;

public final class ProtoEnumVerifier
implements zzel {
    public static final ProtoEnumVerifier INSTANCE = new ProtoEnumVerifier();

    // Accepts only the enum values 0, 1 and 2.
    @Override
    public final boolean zza(int i) {
        int code;
        if (i != 0) {
            code = 2;
            if (i != 1) {
                // code follows the getFormat mapping, with 0 meaning rejection; for example 5
                // yields 0 and returns false.
                code = i != 2 ? 0 : 3;
            }
        } else {
            code = 1;
        }
        return code != 0;
    }
}
