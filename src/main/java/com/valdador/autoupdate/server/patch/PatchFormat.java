/*
 * Kinds of patch a project can hold; Project stores the chosen value as its name, and
 * ProjectRepository filters by it.
 */
package com.valdador.autoupdate.server.patch;

public enum PatchFormat {
    PLUGIN
}
