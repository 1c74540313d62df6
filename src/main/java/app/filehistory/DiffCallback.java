package app.filehistory;

import a0.q_2;

/**
 * Each adapter in this package passes its own number (8, 0, 1 or 3), which limit keeps unchanged.
 */
public final class DiffCallback extends q_2 {
    public final int limit;

    public DiffCallback(int i) {
        super();
        this.limit = i;
    }
}
