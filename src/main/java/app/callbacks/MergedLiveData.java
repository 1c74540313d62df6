/*
 * Keeps a map from each added source to a wrapper that holds the observer given with it, and
 * reports its value from currentSource when that is set, else from the StateHolder passed to the
 * constructor. g() calls b() on every stored wrapper, and h() passes every wrapper to i() on the
 * wrapper's own a field. addSource calls b() at once on a newly stored wrapper when c is above
 * zero, so a source added later gets the same call g() gave the earlier ones.
 */
package app.callbacks;

import java.util.Iterator;
import java.util.Map;

import capture.StateHolder;
import collections.IterableMap;
import collections.MapIterator;

/**
 * Live data that mirrors added sources. Each source is observed only while this object itself has
 * active observers.
 */
public final class MergedLiveData extends androidx.lifecycle.h0_2 {
    public final IterableMap sources = new IterableMap();
    public androidx.lifecycle.e0_2 currentSource;
    public final Object defaultValue;

    public MergedLiveData(StateHolder merger) {
        this.defaultValue = merger;
    }

    @Override
    public final Object d() {
        // Reads currentSource once into a local so the null test and the d() call see the same
        // object.
        androidx.lifecycle.e0_2 liveData = this.currentSource;
        if (liveData == null) {
            return this.defaultValue;
        }
        return liveData.d();
    }

    @Override
    public final void g() {
        Iterator descendingIterator = this.sources.iterator();
        while (true) {
            MapIterator entries = (MapIterator) descendingIterator;
            if (entries.hasNext()) {
                androidx.lifecycle.f0_2 source = (androidx.lifecycle.f0_2) ((Map.Entry) entries.next()).getValue();
                source.b();
            } else {
                return;
            }
        }
    }

    @Override
    public final void h() {
        Iterator descendingIterator = this.sources.iterator();
        while (true) {
            MapIterator entries = (MapIterator) descendingIterator;
            if (entries.hasNext()) {
                androidx.lifecycle.f0_2 source = (androidx.lifecycle.f0_2) ((Map.Entry) entries.next()).getValue();
                source.a.i(source);
            } else {
                return;
            }
        }
    }

    /**
     * Adding the same source again with the same observer does nothing. Adding it with a different
     * observer throws.
     */
    public final void addSource(androidx.lifecycle.h0_2 source, ObserverDispatcher onChanged) {
        if (source == null) {
            throw new NullPointerException("source cannot be null");
        }
        androidx.lifecycle.f0_2 added = new androidx.lifecycle.f0_2(source, onChanged);
        // putIfAbsent keeps the first wrapper stored for a source, so a repeat add gets that
        // wrapper back and the new one is dropped; the observers are then compared by reference.
        androidx.lifecycle.f0_2 existing = (androidx.lifecycle.f0_2) this.sources.putIfAbsent(source, added);
        if (existing != null && existing.b != onChanged) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        } else if (existing == null && (this.c > 0 ? 1 : 0) != 0) {
            added.b();
        }
    }
}
