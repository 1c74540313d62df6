/*
 * A singleton q1_2 subclass constructed with "protected_static" and true. It overrides only b, for
 * its display text, and c, which returns m1_2.c, so a comes from q1_2.
 */
package app.visibility;

import za.m1_2;
import za.q1_2;

public final class ProtectedStaticVisibility extends q1_2 {
    public static final ProtectedStaticVisibility INSTANCE;

    public ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override
    public final String b() {
        return "protected/*protected static*/";
    }

    @Override
    public final q1_2 c() {
        return m1_2.c;
    }

    static {

        INSTANCE = new ProtectedStaticVisibility();
    }
}
