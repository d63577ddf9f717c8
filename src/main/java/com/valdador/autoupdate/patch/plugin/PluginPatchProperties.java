/*
 * Holds the property key "requirements" and an immutable pair of id and version strings.
 */
package com.valdador.autoupdate.patch.plugin;

import lombok.Value;

public interface PluginPatchProperties {

    String REQUIREMENTS = "requirements";

    @Value
    class PluginRequirement {
        String id;
        String version;
    }
}
