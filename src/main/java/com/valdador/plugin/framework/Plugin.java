/*
 * Plugin run state; Capabilities resolves an ACTIVE plugin as running and an INACTIVE one as not
 * active.
 */
package com.valdador.plugin.framework;

public interface Plugin {

    enum PluginState {
        ACTIVE, INACTIVE
    }
}
