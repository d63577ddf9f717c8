/*
 * Server-side version that wraps the framework Version and adds ANY, a value that ranks below
 * every parsed version.
 */
package com.valdador.autoupdate.server.patch;

import java.util.Comparator;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class Version implements Comparable<Version> {

    /**
     * Holds null, so nullsFirst ranks it below any parsed version and equal to itself, and
     * toString prints "null".
     */
    public static final Version ANY = new Version(null);

    private final com.valdador.plugin.framework.Version version;

    public static Version parse(String text) {
        return new Version(com.valdador.plugin.framework.Version.parse(text));
    }

    @Override
    public int compareTo(Version other) {
        // When both sides hold numbers this defers to the framework order, for example 1.10 above
        // 1.9.
        return Comparator.nullsFirst(Comparator.<com.valdador.plugin.framework.Version>naturalOrder()).compare(version, other.version);
    }

    @Override
    public String toString() {
        return String.valueOf(version);
    }
}
