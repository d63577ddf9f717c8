/*
 * Checks each Resolution outcome of Capabilities.resolve by turning the result into a string
 * through a visitor.
 */
package com.valdador.plugin.framework.requirements;

import static com.valdador.plugin.framework.Plugin.PluginState.ACTIVE;
import static com.valdador.plugin.framework.Plugin.PluginState.INACTIVE;
import static org.assertj.core.api.Assertions.assertThat;

import com.valdador.plugin.framework.Reference;
import com.valdador.plugin.framework.Version;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RequirementsTest {

    /**
     * A host at 1.9, plus an active plugin and an inactive plugin both at 2.0.
     */
    private final Capabilities capabilities = Capabilities.builder()
            .hostCapabilities(Collections.singletonList(new Capabilities.HostCapability(Reference.of("host", Version.parse("1.9")))))
            .pluginCapabilities(Arrays.asList(
                    new Capabilities.PluginCapability(Reference.of("active", Version.parse("2.0")), ACTIVE),
                    new Capabilities.PluginCapability(Reference.of("inactive", Version.parse("2.0")), INACTIVE)))
            .build();

    /**
     * Builds a mandatory requirement and reads the outcome as missing, mismatch plus the installed
     * version, not active, or running.
     */
    private String resolve(String id, String version) {
        return capabilities.resolve(Requirement.builder().reference(Reference.of(id, Version.parse(version))).build())
                .accept(new Resolution.Visitor<String>() {
                    public String missing() {
                        return "missing";
                    }

                    public String versionMismatch(Version version) {
                        return "mismatch " + version;
                    }

                    public String notActive() {
                        return "not active";
                    }

                    public String running() {
                        return "running";
                    }
                });
    }

    @Test
    public void resolvesRequirementsAgainstCapabilities() {
        assertThat(resolve("other", "1.0")).isEqualTo("missing");
        // 1.9 is below 1.10 because 9 < 10, so the host reports a mismatch carrying 1.9.
        assertThat(resolve("host", "1.10")).isEqualTo("mismatch 1.9");
        // 2.0 is a shorter prefix of 2.0.1, so it counts as older.
        assertThat(resolve("inactive", "2.0.1")).isEqualTo("mismatch 2.0");
        // 2.0 meets 1.5, but the plugin is inactive.
        assertThat(resolve("inactive", "1.5")).isEqualTo("not active");
        assertThat(resolve("host", "1.9")).isEqualTo("running");
        // 2.0 is above 1.10 on the first number, 2 > 1.
        assertThat(resolve("active", "1.10")).isEqualTo("running");
    }
}
