/*
 * Abstract BaseHolder subclass exposing one shared HolderKind constant built from 4.
 */
package ui.base;

public abstract class ScannerHolderBase extends BaseHolder {
    public static final HolderKind backPressListener = new HolderKind(4);
}
