/*
 * JPA entity for a project keyed by name, with its patch format, its channels and the clients
 * allowed to use it.
 */
package com.valdador.autoupdate.server.project;

import com.valdador.autoupdate.server.channel.Channel;
import com.valdador.autoupdate.server.patch.PatchFormat;

import java.util.List;
import java.util.Set;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;

import lombok.Getter;

@Getter
@Entity
public class Project {

    @Id
    private String name;

    /**
     * Stored as the enum name text, so renaming a constant no longer matches rows already stored.
     */
    @Enumerated(EnumType.STRING)
    private PatchFormat patchFormat;

    /**
     * Joined on the channel table's projectName column, which also backs ChannelId.projectName.
     */
    @OneToMany
    @JoinColumn(name = "projectName")
    private List<Channel> channels;

    @ManyToMany
    private Set<Client> permittedClients;
}
