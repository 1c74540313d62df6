/*
 * Fieldless ConnectionState marker; every NotExecuted instance equals every other and all share
 * one constant hash code, so objects built with the public constructor behave like INSTANCE in
 * sets and maps.
 */
package app.net.session;

public final class NotExecuted extends ConnectionState {
    public static final NotExecuted INSTANCE = new NotExecuted();

    public NotExecuted() {
        super();
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotExecuted)) {
            return false;
        }
        NotExecuted notExecute = (NotExecuted) object;
        return true;
    }

    public final int hashCode() {
        return 413539708;
    }

    public final String toString() {
        return "NotExecute";
    }
}
