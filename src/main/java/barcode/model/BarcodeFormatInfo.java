/*
 * Holds one barcode format entry: an integer code plus raw, content and display strings, which
 * start empty. A shared default instance is built once and passed to zzeh.zzV. getFormat turns the
 * stored code into 1 to 3. ProtoEnumVerifier.INSTANCE, which accepts the same codes 0 to 2, sits
 * in the array that zzg builds for op 2.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import proto.SchemaInfo;

public final class BarcodeFormatInfo extends zzeh implements zzfn {
    private static final BarcodeFormatInfo DEFAULT_INSTANCE;
    private int flags;
    private int formatCode;
    private String rawCode;
    private String content;
    private String displayName;

    static {
        BarcodeFormatInfo barcodeFormatInfo = new BarcodeFormatInfo();
        DEFAULT_INSTANCE = barcodeFormatInfo;
        zzeh.zzV(BarcodeFormatInfo.class, barcodeFormatInfo);
    }

    public BarcodeFormatInfo() {
        String str = "";
        rawCode = str;
        content = str;
        displayName = str;
    }

    public static BarcodeFormatInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared DEFAULT_INSTANCE as getDefaultInstance, not a new object.
     */
    public static BarcodeFormatInfo getInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    // Maps the stored code 0, 1, 2 to 1, 2, 3; anything else falls back to 1.
    public final int getFormat() {
        int format = 1;
        int code = this.formatCode;
        if (code != 0) {
            if (code != format) {
                if (code != 2) {
                    format = 0;
                } else {
                    format = 3;
                }
            } else {
                format = 2;
            }
        }
        // Format 0 marks an unmatched code; replacing it with 1 keeps the result in 1 to 3, so
        // code 7 returns 1, the same as code 0.
        if (format != 0) {
            return format;
        }
        return 1;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getRawCode() {
        return this.rawCode;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // Unlike BarcodeDetails, op 0 always returns 1 without a stored flag. Every op outside 0
        // and 2 to 5 just returns null, and op 4 gives SchemaInfo(16, 0).
        int op = i - 1;
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SchemaInfo(16, 0);
                }
                return new BarcodeFormatInfo();
            }
            Object[] objects = new Object[]{"", "", ProtoEnumVerifier.INSTANCE, "", "", ""};
            return zzeh.zzS(BarcodeFormatInfo.DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
