/*
 * Reads and writes the links between projects and store products kept in two jOOQ tables.
 * getProducts splits every stored product into those mapped to a project and those left over, and
 * addMapping and deleteMapping add and remove mapping rows.
 */
package com.valdador.autoupdate.server.store;

import static valdador.jooq.tables.StoreMapping.STORE_MAPPING;
import static valdador.jooq.tables.StoreProducts.STORE_PRODUCTS;

import com.valdador.autoupdate.server.client.api.ProjectId;
import com.valdador.autoupdate.server.store.wooapi.Product;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Value;
import lombok.experimental.Accessors;
import org.jooq.DSLContext;
import org.springframework.stereotype.Component;

@Component
@AllArgsConstructor
public class ProductsStorage {

    private final DSLContext dsl;

    public Products getProducts() {
        // Products are keyed by id; the map is used below both to resolve mapping ids and to
        // collect the products that stay unmapped.
        Map<Long, Product> products = dsl.selectFrom(STORE_PRODUCTS)
                .fetchMap(STORE_PRODUCTS.ID, product -> new Product(Product.Id.of(product.getId()), product.getName(), product.getPermalink()));
        // A mapping id with no matching product row resolves to null here.
        List<Mapped> mapped = dsl.selectFrom(STORE_MAPPING)
                .fetch(mapping -> new Mapped(ProjectId.of(mapping.getProjectId()), products.get(mapping.getProductPl()), products.get(mapping.getProductEn())));
        // Must run after every Mapped is built, since removing through values() deletes map
        // entries; with products 10 and 11 and one mapping to both, nothing is left.
        mapped.forEach(m -> products.values().removeAll(Arrays.asList(m.getProductPl(), m.getProductEn())));
        // notMapped is the map's values view of whatever is left.
        return new Products(mapped, products.values());
    }

    /**
     * Inserts one row; the tests show that a second mapping reusing a product fails with
     * DuplicateKeyException.
     */
    public void addMapping(ProjectId plugin, Product.Id productPl, Product.Id productEn) {
        dsl.insertInto(STORE_MAPPING, STORE_MAPPING.PROJECT_ID, STORE_MAPPING.PRODUCT_PL, STORE_MAPPING.PRODUCT_EN)
                .values(plugin.asString(), productPl.getValue(), productEn.getValue())
                .execute();
    }

    /**
     * Deletes every row for the project, and having none to delete is not an error.
     */
    public void deleteMapping(ProjectId plugin) {
        dsl.deleteFrom(STORE_MAPPING).where(STORE_MAPPING.PROJECT_ID.eq(plugin.asString())).execute();
    }

    @Value
    @Accessors(fluent = true)
    public static class Products {
        List<Mapped> mapped;
        Collection<Product> notMapped;
    }

    @Value
    public static class Mapped {
        ProjectId plugin;
        Product productPl;
        Product productEn;
    }
}
