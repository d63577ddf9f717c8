/*
 * Store listing entry that ties a project id to its permalinkPl and permalinkEn links, as built by
 * Store.list.
 */
package com.valdador.autoupdate.server.client.api;

import lombok.Value;

@Value
public class Product {

    ProjectId plugin;

    String permalinkPl;

    String permalinkEn;
}
