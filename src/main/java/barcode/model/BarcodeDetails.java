/*
 * Holds a parsed barcode result: two value strings, a zzck config, four zzeo lists and a text
 * string, with the strings starting empty. One default instance is built in the static block and
 * passed to zzeh.zzV. Its zzg dispatcher reads or records a byte flag, supplies a schema array, or
 * creates instances.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzck;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzco;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import proto.SchemaInfo;

public final class BarcodeDetails extends zzeh implements zzfn {
    private static final BarcodeDetails DEFAULT_INSTANCE;
    private int flags;
    private byte memoizedIsInitialized;
    private zzck config;
    private String barcodeValue;
    private String rawValue;
    private zzeo points = zzeh.zzP();
    private zzeo fields = zzeh.zzP();
    private zzeo lines = zzeh.zzP();
    private zzeo extras = zzeh.zzP();
    private String text;

    static {
        BarcodeDetails barcodeDetails = new BarcodeDetails();
        DEFAULT_INSTANCE = barcodeDetails;
        zzeh.zzV(BarcodeDetails.class, barcodeDetails);
    }

    public BarcodeDetails() {
        // 2 is the starting flag; an op outside 0 and 2 to 5 in zzg overwrites it with 1 or 0, and
        // op 0 reads it back.
        memoizedIsInitialized = (byte) 2;
        String str = "";
        barcodeValue = str;
        rawValue = str;
        text = str;
    }

    public static BarcodeDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BarcodeDetails getInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final zzeo getExtraList() {
        return this.extras;
    }

    public final zzeo getFieldsList() {
        return this.fields;
    }

    public final zzeo getPointsList() {
        return this.points;
    }

    public final zzeo getLinesList() {
        return this.lines;
    }

    /**
     * Never returns null: a missing config is replaced by zzck.zzb() on each call, and that result
     * is not stored back into the field.
     */
    public final zzck getConfig() {
        zzck config = this.config;
        if (config == null) {
            return zzck.zzb();
        }
        return config;
    }

    public final String getBarcodeValue() {
        return this.barcodeValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // Op 0 returns the flag, 2 the zzS result for the array below, 3 a new empty instance, 4
        // SchemaInfo(14, 0), 5 the default instance. Any other op, including 1 (i = 2), sets the
        // flag to 1 for non-null obj or 0 for null, then returns null.
        int op = i - 1;
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    int uninitialized = 0;
                    if (op != 4) {
                        if (op != 5) {
                            byte initialized;
                            if (obj != null) {
                                initialized = (byte) 1;
                            } else {
                                initialized = (byte) uninitialized;
                            }
                            this.memoizedIsInitialized = (byte) initialized;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SchemaInfo(14, 0);
                }
                return new BarcodeDetails();
            }
            // The array holds empty strings and the class objects zzco, BarcodeFormatInfo and
            // zzci, and is passed with DEFAULT_INSTANCE to zzS.
            Object[] objects = new Object[]{"", "", "", "", "", zzco.class, "", BarcodeFormatInfo.class, "", "", zzci.class, ""};
            return zzeh.zzS(BarcodeDetails.DEFAULT_INSTANCE, "", objects);
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }
}
