/*
 * Holds a point as two doubles, x and y, read through getX and getY and starting at 0.0. It
 * follows the BarcodeDetails pattern: one default instance built in the static block and passed to
 * zzeh.zzV, and a zzg dispatcher that tracks a byte flag starting at 2.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import proto.SchemaInfo;

public final class NormalizedPoint extends zzeh implements zzfn {
    private static final NormalizedPoint DEFAULT_INSTANCE;
    private int flags;
    private byte memoizedIsInitialized;
    private double x;
    private double y;

    static {
        NormalizedPoint normalizedPoint = new NormalizedPoint();
        DEFAULT_INSTANCE = normalizedPoint;
        zzeh.zzV(NormalizedPoint.class, normalizedPoint);
    }

    public NormalizedPoint() {
        memoizedIsInitialized = (byte) 2;
    }

    public static NormalizedPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NormalizedPoint getInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // Op 0 returns the flag, 2 the zzS result for a three-entry array, 3 a new point, 4
        // SchemaInfo(18, 0), 5 the default. Any other op sets the flag to 1 for non-null obj or 0
        // for null and returns null.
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
                    return new SchemaInfo(18, 0);
                }
                return new NormalizedPoint();
            }
            Object[] objects = new Object[]{"", "", ""};
            return zzeh.zzS(DEFAULT_INSTANCE, "", objects);
        }
        return Byte.valueOf(memoizedIsInitialized);
    }
}
