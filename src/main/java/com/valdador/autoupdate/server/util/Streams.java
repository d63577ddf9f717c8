/*
 * Supplies a combiner that throws UnsupportedOperationException, for reductions meant only for
 * sequential streams, which do not call it.
 */
package com.valdador.autoupdate.server.util;

import java.util.function.BinaryOperator;

public class Streams {

    public static <T> BinaryOperator<T> parallelNotSupported() {
        return (left, right) -> {
            throw new UnsupportedOperationException();
        };
    }
}
