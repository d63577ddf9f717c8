/*
 * Loads every patch whose channel key equals the given ChannelId and wraps them in an
 * UpdateChannel for version queries.
 */
package com.valdador.autoupdate.server.channel;

import com.valdador.autoupdate.server.patch.Patch;

import javax.persistence.EntityManager;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Component;

@Component
@AllArgsConstructor
public class Channels {

    private final EntityManager entityManager;

    public UpdateChannel get(Channel.ChannelId id) {
        // The query compares the whole embedded key, so both name and project must match; no match
        // gives an empty list, and rows come back in no set order.
        return new UpdateChannel(entityManager.createQuery("select p from Patch p where p.channel.id = :id", Patch.class)
                .setParameter("id", id)
                .getResultList());
    }
}
