/*
 * map applies the function to each element and collects the results into a new list in the same
 * order.
 */
package com.valdador.autoupdate.server.util;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class Lists {

    public static <T, R> List<R> map(List<T> list, Function<? super T, ? extends R> function) {
        return list.stream().map(function).collect(Collectors.toList());
    }
}
