/*
 * A singleton q1_2 subclass constructed with the name "protected_and_package" and true. b gives
 * its display text, c returns m1_2.c, and a ranks another q1_2 against this one.
 */
package app.visibility;

import ba.e_2;

import za.h1_2;
import za.k1_2;
import za.l1_2;
import za.m1_2;
import za.p1_2;
import za.q1_2;

public final class ProtectedAndPackageVisibility extends q1_2 {
    public static final ProtectedAndPackageVisibility INSTANCE;

    public ProtectedAndPackageVisibility() {
        final String s = "protected_and_package";
        final boolean b = true;
        super(s, b);
    }

    @Override
    public final Integer a(final q1_2 visibility) {
        w7.b_2.n(visibility, "visibility");
        // The result is 0 when w7.b_2.f(this, visibility) holds and null for h1_2.c. Otherwise it
        // is 1 for k1_2.c or l1_2.c and -1 for everything else.
        if (w7.b_2.f(this, visibility)) {
            return 0;
        }
        if ((visibility == h1_2.c)) {
            return null;
        }
        final e_2 defaultValue = p1_2.a;
        int n;
        // n becomes 1 only for k1_2.c or l1_2.c, and it selects between the 1 and -1 results
        // below.
        if (visibility != k1_2.c && visibility != l1_2.c) {
            n = 0;
        }
        else {
            n = 1;
        }
        if (n == 0) {
            return -1;
        }
        return 1;
    }

    @Override
    public final String b() {
        return "protected/*protected and package*/";
    }

    @Override
    public final q1_2 c() {
        return m1_2.c;
    }

    static {

        INSTANCE = new ProtectedAndPackageVisibility();
    }
}
