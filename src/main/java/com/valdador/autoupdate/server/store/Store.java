/*
 * Builds the client-facing store list from mapped products only, taking permalinkPl from productPl
 * and permalinkEn from productEn, so unmapped products never appear.
 */
package com.valdador.autoupdate.server.store;

import com.valdador.autoupdate.server.client.api.Product;
import com.valdador.autoupdate.server.util.Lists;

import java.util.List;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Component;

@Component
@AllArgsConstructor
public class Store {

    private final ProductsStorage productsStorage;

    public List<Product> list() {
        return Lists.map(productsStorage.getProducts().mapped(), mapped -> new Product(mapped.getPlugin(), mapped.getProductPl().getPermalink(), mapped.getProductEn().getPermalink()));
    }
}
