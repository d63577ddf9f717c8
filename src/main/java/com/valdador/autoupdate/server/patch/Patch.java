/*
 * JPA entity for one patch, holding its channel, its target version kept as text, and free-form
 * name and value properties stored in a patchProperty table keyed by patchId.
 */
package com.valdador.autoupdate.server.patch;

import com.valdador.autoupdate.server.channel.Channel;

import java.util.Map;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MapKeyColumn;

import lombok.AccessLevel;
import lombok.Getter;

@Getter
@Entity
public class Patch {

    @Id
    private Long id;

    @ManyToOne
    private Channel channel;

    /**
     * The raw text is hidden so callers see only the parsed form below.
     */
    @Getter(AccessLevel.NONE)
    private String toVersion;

    @ElementCollection
    @CollectionTable(name = "patchProperty", joinColumns = @JoinColumn(name = "patchId"))
    @MapKeyColumn(name = "name")
    @Column(name = "value")
    private Map<String, String> properties;

    /**
     * Parses on every call, so a stored value with a non-numeric part fails here with
     * NumberFormatException rather than when the row is loaded.
     */
    public Version getToVersion() {
        return Version.parse(toVersion);
    }

    /**
     * Returns null when no property has that name.
     */
    public String getProperty(String name) {
        return properties.get(name);
    }
}
