/*
 * Immutable pair of id and Version, built with Reference.of, naming either an installed item or a
 * requirement.
 */
package com.valdador.plugin.framework;

import lombok.Value;

@Value(staticConstructor = "of")
public class Reference {
    String id;
    Version version;
}
