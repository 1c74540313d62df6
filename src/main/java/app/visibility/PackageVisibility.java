/*
 * A singleton q1_2 subclass constructed with the name "package" and false. b gives its display
 * text, c returns m1_2.c, and a ranks another q1_2 against this one.
 */
package app.visibility;

import ba.e_2;

import za.k1_2;
import za.l1_2;
import za.m1_2;
import za.p1_2;
import za.q1_2;

public final class PackageVisibility extends q1_2 {
    public static final PackageVisibility INSTANCE;

    public PackageVisibility() {
        final String s = "package";
        final boolean b = false;
        super(s, b);
    }

    @Override
    public final Integer a(final q1_2 visibility) {
        w7.b_2.n(visibility, "visibility");
        // The result is 0 for this same instance, 1 for k1_2.c or l1_2.c, and -1 for anything
        // else; it is never null.
        if (this == visibility) {
            return 0;
        } else {
            final e_2 defaultValue = p1_2.a;
            return visibility == k1_2.c || visibility == l1_2.c ? 1 : -1;
        }
    }

    @Override
    public final String b() {
        return "public/*package*/";
    }

    @Override
    public final q1_2 c() {
        return m1_2.c;
    }

    static {

        INSTANCE = new PackageVisibility();
    }
}
