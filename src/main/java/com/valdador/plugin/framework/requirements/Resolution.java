/*
 * Closed set of outcomes read through a visitor: each instance stores which Visitor method to
 * call, so callers must handle all four cases. Only code in this package can create one.
 */
package com.valdador.plugin.framework.requirements;

import com.valdador.plugin.framework.Version;

import java.util.function.Function;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class Resolution {

    static final Resolution MISSING = new Resolution(Visitor::missing);
    static final Resolution NOT_ACTIVE = new Resolution(Visitor::notActive);
    static final Resolution RUNNING = new Resolution(Visitor::running);

    private final Function<Visitor<?>, ?> choice;

    static Resolution versionMismatch(Version version) {
        // Captures the installed version so the visitor receives it.
        return new Resolution(visitor -> visitor.versionMismatch(version));
    }

    @SuppressWarnings("unchecked")
    public <T> T accept(Visitor<T> visitor) {
        // Returns whatever the chosen visitor method returns, which is a T for a Visitor<T>, so
        // the cast matches.
        return (T) choice.apply(visitor);
    }

    public interface Visitor<T> {
        T missing();

        T versionMismatch(Version version);

        T notActive();

        T running();
    }
}
