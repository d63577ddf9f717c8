/*
 * JPA entity for an API client; HasAccess compares its name to the logged-in user name.
 */
package com.valdador.autoupdate.server.project;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;

@Getter
@Entity
public class Client {

    @Id
    private Long id;

    private String name;
}
