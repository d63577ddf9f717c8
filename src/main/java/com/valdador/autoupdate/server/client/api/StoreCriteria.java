/*
 * Request body describing what the client has installed and which channel names it wants, shaped
 * as clientCapabilities with host and plugins lists, plus a channels array.
 */
package com.valdador.autoupdate.server.client.api;

import java.util.HashSet;
import java.util.List;

import lombok.Value;

@Value
public class StoreCriteria {

    ClientCapabilities clientCapabilities;

    Channels channels;

    @Value
    public static class ClientCapabilities {

        List<Component> host;

        List<Component> plugins;

        @Value
        public static class Component {
            String id;
            String version;
        }
    }

    /**
     * Extends HashSet so a JSON array reads straight into a set; duplicates collapse, and matches
     * is an exact, case-sensitive lookup.
     */
    public static class Channels extends HashSet<String> {

        public boolean matches(String name) {
            return contains(name);
        }
    }
}
