/*
 * An immutable pair of a long interval and any element, with value equality. Two pairs are equal
 * when the intervals match and the elements are equal or both null.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;

public final class TimeInterval {
    public final long interval;
    public final Object element;

    public TimeInterval(long interval, Object element) {
        this.interval = interval;
        this.element = element;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TimeInterval)) {
            return false;
        }
        TimeInterval timedValue = (TimeInterval) object;
        if (this.interval != timedValue.interval) {
            return false;
        }
        return Intrinsics.areEqual(this.element, timedValue.element);
    }

    public final int hashCode() {
        // Example: interval 2 with a null element gives Long.hashCode(2) * 31 + 0 = 62.
        int result = Long.hashCode(this.interval) * 31;
        Object elementVal = this.element;
        return result + (elementVal == null ? 0 : elementVal.hashCode());
    }

    public final String toString() {
        return "TimeInterval(interval=" + this.interval + ", element=" + this.element + ")";
    }
}
