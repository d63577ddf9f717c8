/*
 * compose turns a predicate on R into one on T by applying the function first, for example testing
 * a project by its name.
 */
package com.valdador.autoupdate.server.util;

import java.util.function.Function;
import java.util.function.Predicate;

public class Predicates {

    public static <T, R> Predicate<T> compose(Predicate<? super R> predicate, Function<? super T, ? extends R> function) {
        return value -> predicate.test(function.apply(value));
    }
}
