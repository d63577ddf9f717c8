/*
 * Dotted numeric version compared number by number.
 */
package com.valdador.plugin.framework;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class Version implements Comparable<Version> {

    private final List<Integer> numbers;

    public static Version parse(String text) {
        // Each dot-separated part must be a decimal integer, or Integer.valueOf throws
        // NumberFormatException; "1.10" gives [1, 10].
        return new Version(Arrays.stream(text.split("\\.")).map(Integer::valueOf).collect(Collectors.toList()));
    }

    @Override
    public int compareTo(Version other) {
        // Shared positions compare numerically, so 1.10 beats 1.9 because 10 > 9.
        for (int i = 0; i < Math.min(numbers.size(), other.numbers.size()); i++) {
            int compared = numbers.get(i).compareTo(other.numbers.get(i));
            if (compared != 0) {
                return compared;
            }
        }
        // With an equal prefix the longer list wins, so 2.0.1 > 2.0 and 2.0 > 2.
        return Integer.compare(numbers.size(), other.numbers.size());
    }

    @Override
    public String toString() {
        return numbers.stream().map(String::valueOf).collect(Collectors.joining("."));
    }
}
