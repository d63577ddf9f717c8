/*
 * Holds one channel's patches and answers which of them lead to a version newer than a given one.
 */
package com.valdador.autoupdate.server.channel;

import com.valdador.autoupdate.server.patch.Patch;
import com.valdador.autoupdate.server.patch.Version;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Value;

@AllArgsConstructor
public class UpdateChannel {

    private final List<Patch> patches;

    public Graph graph() {
        return new Graph();
    }

    public class Graph {

        /**
         * Keeps patches whose target version is strictly greater than from, newest first; from 1.0
         * with targets 1.0, 1.9 and 1.10 gives 1.10 then 1.9, while Version.ANY as from keeps
         * every patch because it sorts below any parsed version.
         */
        public AvailablePatches availablePatches(Version from) {
            return new AvailablePatches(patches.stream()
                    .filter(patch -> patch.getToVersion().compareTo(from) > 0)
                    .sorted(Comparator.comparing(Patch::getToVersion).reversed())
                    .collect(Collectors.toList()));
        }
    }

    @Value
    public static class AvailablePatches {
        List<Patch> newer;
    }
}
