/*
 * Decides whether a requirement is met by what is installed, treating host entries as always
 * running and plugin entries by their state. The first installed entry with the requirement's id
 * decides the result, and if there is none the result is MISSING.
 */
package com.valdador.plugin.framework.requirements;

import com.valdador.plugin.framework.Plugin;
import com.valdador.plugin.framework.Reference;

import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class Capabilities {

    List<HostCapability> hostCapabilities;

    List<PluginCapability> pluginCapabilities;

    public Resolution resolve(Requirement requirement) {
        // Hosts are tried before plugins and the stream is lazy, so an id found on a host ignores
        // any plugin with the same id; both lists must be set, because a builder field left unset
        // is null.
        return Stream.concat(
                hostCapabilities.stream().map(host -> resolve(requirement, host.getReference(), true)),
                pluginCapabilities.stream().map(plugin -> resolve(requirement, plugin.getReference(), plugin.getState() == Plugin.PluginState.ACTIVE)))
                .filter(Objects::nonNull)
                .findFirst()
                .orElse(Resolution.MISSING);
    }

    /**
     * Returns null for a different id so the caller skips it; an equal version passes, and an
     * older one gives versionMismatch with the installed version, for example 1.9 installed when
     * 1.10 is required.
     */
    private static Resolution resolve(Requirement requirement, Reference installed, boolean active) {
        if (!installed.getId().equals(requirement.getId())) {
            return null;
        }
        if (installed.getVersion().compareTo(requirement.getVersion()) < 0) {
            return Resolution.versionMismatch(installed.getVersion());
        }
        return active ? Resolution.RUNNING : Resolution.NOT_ACTIVE;
    }

    @Value
    public static class HostCapability {
        Reference reference;
    }

    @Value
    public static class PluginCapability {
        Reference reference;
        Plugin.PluginState state;
    }
}
