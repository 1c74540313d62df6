/*
 * Describes a selectable language entry by its display text, a text code and an int image, with a
 * selection flag that starts false. heading is always the empty string, because it is final and
 * the only constructor sets it. All five fields feed equals and hashCode.
 */
package filemodel;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    public final int image;
    public boolean isSelected;
    public final String text;
    public final String textCode;
    public final String heading;

    /**
     * Throws if text or textCode is null; image is stored as given.
     */
    public LanguageModel(String text, String textCode, int image) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(textCode, "textCode");
        this.text = text;
        this.textCode = textCode;
        this.isSelected = false;
        this.image = image;
        this.heading = "";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageModel)) {
            return false;
        }
        LanguageModel languageModel = (LanguageModel) obj;
        if (!Intrinsics.areEqual(this.text, languageModel.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textCode, languageModel.textCode)) {
            return false;
        }
        // Selection takes part in equality, so two entries for the same text and code differ when
        // only one of them is selected.
        if (this.isSelected != languageModel.isSelected) {
            return false;
        }
        if (this.image != languageModel.image) {
            return false;
        }
        return Intrinsics.areEqual(this.heading, languageModel.heading);
    }

    /**
     * The terms are folded in this order: text, textCode, isSelected (1 or 0), image, heading,
     * with the running value multiplied by 31 at each step. Because heading is the same for every
     * instance, it never tells two models apart.
     */
    public final int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        String str = this.textCode;

        int hashCode2 = (hashCode + str.hashCode()) * 31;
        boolean selected = this.isSelected;
        hashCode = 1;
        if (!selected) {
            hashCode = selected ? 1 : 0;
        }
        hashCode2 = ((hashCode + hashCode2) * 31) + Integer.hashCode(this.image);
        str = this.heading;

        return (hashCode2 * 31) + str.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LanguageModel(text=");
        sb.append(this.text);
        sb.append(", textCode=");
        sb.append(this.textCode);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", heading=");
        sb.append(this.heading);
        sb.append(')');
        return sb.toString();
    }
}
