/*
 * JPA entity for a channel, keyed by a composite of channel name and project name, so two projects
 * can each have a channel with the same name.
 */
package com.valdador.autoupdate.server.channel;

import java.io.Serializable;
import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@Entity
public class Channel {

    @EmbeddedId
    private ChannelId id;

    @Data
    @Embeddable
    @NoArgsConstructor
    @AllArgsConstructor(staticName = "of")
    public static class ChannelId implements Serializable {
        private String name;
        private String projectName;
    }
}
