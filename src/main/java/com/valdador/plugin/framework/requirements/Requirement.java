/*
 * A needed id and minimum version, mandatory unless the builder sets mandatory(false); getId and
 * getVersion read through the reference.
 */
package com.valdador.plugin.framework.requirements;

import com.valdador.plugin.framework.Reference;
import com.valdador.plugin.framework.Version;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class Requirement {

    Reference reference;

    @Builder.Default
    boolean mandatory = true;

    public String getId() {
        return reference.getId();
    }

    public Version getVersion() {
        return reference.getVersion();
    }
}
