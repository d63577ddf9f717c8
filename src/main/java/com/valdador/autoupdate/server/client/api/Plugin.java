/*
 * Response view of one plugin release: its version, the newest version on offer, a download link
 * and the requirements the client could not meet.
 */
package com.valdador.autoupdate.server.client.api;

import java.net.URI;
import java.util.List;

import lombok.Value;
import lombok.With;

@Value
public class Plugin {

    String name;

    String version;

    @With
    String newestVersion;

    URI download;

    List<Unresolved> unresolved;

    /**
     * Compatible unless some unresolved requirement is mandatory, so an empty list counts as
     * compatible.
     */
    public boolean isCompatible() {
        return unresolved.stream().noneMatch(Unresolved::isMandatory);
    }

    @Value
    public static class Unresolved {

        String id;

        String version;

        boolean mandatory;

        Error error;

        public enum Error {
            MISSING, VERSION_MISMATCH
        }
    }
}
