/*
 * Store product with id, name and permalink; its Id reads from and writes to JSON as a bare
 * number, so product 11 appears as 11 rather than as an object.
 */
package com.valdador.autoupdate.server.store.wooapi;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.Value;

@Value
public class Product {

    Id id;

    String name;

    String permalink;

    @Value
    public static class Id {

        long value;

        @JsonCreator
        public static Id of(long value) {
            return new Id(value);
        }

        @JsonValue
        public long getValue() {
            return value;
        }
    }
}
