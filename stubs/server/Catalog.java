// Part of the local replacement of the app's servers (stubs/server, see README): not a real server.
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import stubs.server.graphql.Request;
import stubs.server.shop.Seed.AttributeDef;
import stubs.server.shop.Seed.CategoryDef;
import stubs.server.shop.Seed.OptionDef;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.Seed.StoreDef;
import stubs.server.shop.ShopStore;
import stubs.server.shop.ShopStore.Scope;

/**
 * The shop backend's catalog as the recommendations, search and visual-search replacements read it:
 * the products each store lists (variants under their product), their categories, storefront links
 * (the app's shareUrl form, http://localhost:4010/{division}/{url_key}.html), brand and colours.
 * A view over the one {@link ShopStore}: nothing is copied, so all the servers answer from the same data.
 */
public final class Catalog {
    public final ShopStore shop;
    /** Scheme, host and port of the shop's own server, where product pages and images are. */
    public final String shopUrl;
    private final Map<ProductDef, ProductDef> parents = new HashMap<>();
    private final Map<CategoryDef, CategoryDef> categoryParents = new HashMap<>();

    public Catalog(ShopStore shop, String shopUrl) {
        this.shop = shop;
        this.shopUrl = shopUrl;
        for (ProductDef product : shop.products()) for (ProductDef variant : product.variants) parents.put(variant, product);
        for (CategoryDef root : shop.seed.categories) indexCategories(root);
    }

    private void indexCategories(CategoryDef category) {
        for (CategoryDef child : category.children) {
            categoryParents.put(child, category);
            indexCategories(child);
        }
    }

    public StoreDef store(String code) {
        return shop.stores().stream().filter(s -> s.code.equals(code)).findFirst().orElse(null);
    }

    /** The shop backend's view of one store, as a request with that store's "Store" header gets it. */
    public Scope scope(StoreDef store) {
        return shop.scope(new Request(Map.of("Store", store.code), shopUrl));
    }

    /** The products a store lists on their own (no variants), in catalog order. */
    public List<ProductDef> listed(StoreDef store) {
        return shop.listed(shop.category(store.rootCategoryId));
    }

    /** The first store that lists the product, or null. */
    public StoreDef storeOf(ProductDef product) {
        return shop.stores().stream().filter(s -> shop.inCategory(product, shop.category(s.rootCategoryId))).findFirst().orElse(null);
    }

    /** The product a variant belongs to; the product itself otherwise. */
    public ProductDef own(ProductDef product) {
        return parents.getOrDefault(product, product);
    }

    /** A product (or a variant's product) by sku or by numeric id, as the app's calls name products; null when unknown. */
    public ProductDef find(String skuOrId) {
        if (skuOrId == null) return null;
        ProductDef product = shop.productBySku(skuOrId.trim());
        if (product == null && skuOrId.trim().matches("\\d{1,9}")) product = shop.product(Integer.parseInt(skuOrId.trim()));
        return product == null ? null : own(product);
    }

    public CategoryDef parent(CategoryDef category) {
        return categoryParents.get(category);
    }

    /** The product's own categories (those it is placed in). */
    public List<CategoryDef> categories(ProductDef product) {
        return own(product).categories.stream().map(shop::category).filter(Objects::nonNull).toList();
    }

    /** The category's names from below the store's root down to it, e.g. [Women, Dresses]. */
    public List<String> path(CategoryDef category) {
        List<String> names = new ArrayList<>();
        for (CategoryDef c = category; c != null && parent(c) != null; c = parent(c)) names.add(0, c.name);
        return names;
    }

    /** The storefront address of a product, as the app's share links write it. */
    public String productUrl(ProductDef product, StoreDef store) {
        return shopUrl + "/" + store.division + "/" + own(product).urlKey + ".html";
    }

    /** The storefront address of a category: its url keys from below the root, e.g. /apparel/women/dresses.html. */
    public String categoryUrl(CategoryDef category, StoreDef store) {
        StringBuilder path = new StringBuilder();
        for (CategoryDef c = category; c != null && parent(c) != null; c = parent(c)) path.insert(0, "/" + c.urlKey);
        return shopUrl + "/" + store.division + path + ".html";
    }

    /** The label of the product's brand, or "". */
    public String brand(ProductDef product) {
        Integer value = own(product).attributes.get("mrp_brand");
        return Objects.toString(shop.optionLabel("mrp_brand", value), "");
    }

    /** The labels of the product's values of an attribute: its own and its variants'. */
    public List<String> labels(ProductDef product, String code) {
        List<String> labels = new ArrayList<>();
        for (ProductDef p : withVariants(product)) {
            String label = shop.optionLabel(code, p.attributes.get(code));
            if (label != null && !labels.contains(label)) labels.add(label);
        }
        return labels;
    }

    /** Every colour the product comes in (swatch attributes of the product and its variants): label to "#RRGGBB". */
    public Map<String, String> colours(ProductDef product) {
        Map<String, String> colours = new LinkedHashMap<>();
        for (ProductDef p : withVariants(product)) {
            p.attributes.forEach((code, value) -> {
                AttributeDef attribute = shop.attribute(code);
                OptionDef option = attribute != null && attribute.swatch ? shop.option(code, value) : null;
                if (option != null && option.swatch != null && option.swatch.startsWith("#")) colours.putIfAbsent(option.label, option.swatch);
            });
        }
        return colours;
    }

    private static List<ProductDef> withVariants(ProductDef product) {
        List<ProductDef> all = new ArrayList<>(List.of(product));
        all.addAll(product.variants);
        return all;
    }

    /** Text without HTML tags, for descriptions. */
    public static String plain(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    public static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }
}
