/*
 * MapBuilder whose build returns a new empty LinkedHashMap. setKey and setValue store nothing and
 * return this for chaining, and finish does nothing.
 */
package ucs.remote;

import java.util.LinkedHashMap;

import report.MapBuilder;

public final class HeaderMapBuilder extends MapBuilder {
    @Override public final MapBuilder reset() {
        throw null;
    }
    /**
     * Each call creates a fresh map, so callers may modify it freely.
     */
    @Override public final LinkedHashMap<String, String> build() { return new LinkedHashMap<>(); }
    @Override public final void finish() {}
    @Override public final MapBuilder setMessage(String message) {
        throw null;
    }
    @Override public final MapBuilder setValue(String value) {
        return this;
    }
    @Override public final MapBuilder setCount(int count) {
        throw null;
    }
    @Override public final MapBuilder setKey(String key) {
        return this;
    }
}
