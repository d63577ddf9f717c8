/*
 * Wraps a project name and maps it to and from a bare JSON string through Jackson.
 */
package com.valdador.autoupdate.server.client.api;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class ProjectId {

    private final String name;

    /**
     * Jackson calls this to build an id from a plain JSON string, and asString writes it back as
     * that same string.
     */
    @JsonCreator
    public static ProjectId of(String name) {
        return new ProjectId(name);
    }

    @JsonValue
    public String asString() {
        return name;
    }
}
