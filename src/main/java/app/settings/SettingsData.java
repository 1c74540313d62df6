/*
 * A value type for three transfer settings, compared and hashed field by field.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable settings value with fixed defaults: the "Smart Switch" folder in the public
 * Downloads as download directory, directory sharing on,
 * and at most 6 transfer connections. Equality compares all three fields.
 */
public final class SettingsData {
    public final String downloadDir;
    public final boolean shareMyDir;
    public final int transferFileMaxConnection;

    public SettingsData() {
        // The path is resolved when the object is constructed. Two default instances made under
        // the same storage root are therefore equal.
        this.downloadDir = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "Smart Switch").getPath();
        this.shareMyDir = true;
        this.transferFileMaxConnection = 6;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsData)) {
            return false;
        }
        final SettingsData settingsData = (SettingsData) other;

        // areEqual also handles null on either side.
        if (!Intrinsics.areEqual(this.downloadDir, settingsData.downloadDir)) {
            return false;
        }
        if (this.shareMyDir != settingsData.shareMyDir) {
            return false;
        }
        return this.transferFileMaxConnection == settingsData.transferFileMaxConnection;
    }

    @Override
    public final int hashCode() {
        // Matches equals field by field. For a path hash h with sharing on and 6 connections:
        // 31*(31*h+1)+6 = 961*h+37.
        return (31 * ((31 * this.downloadDir.hashCode()) + (this.shareMyDir ? 1 : 0))) + Integer.hashCode(
                this.transferFileMaxConnection);
    }

    @Override
    public final String toString() {
        // Prints, for example, "SettingsData(downloadDir=<path>, shareMyDir=true,
        // transferFileMaxConnection=6)".
        return new StringBuilder("SettingsData(downloadDir=").append(this.downloadDir)
                .append(", shareMyDir=").append(this.shareMyDir)
                .append(", transferFileMaxConnection=").append(this.transferFileMaxConnection).append(')').toString();
    }
}
