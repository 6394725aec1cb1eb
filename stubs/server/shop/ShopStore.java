// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import stubs.server.graphql.GraphQLError;
import stubs.server.graphql.Json;
import stubs.server.graphql.Request;
import stubs.server.shop.Seed.AttributeDef;
import stubs.server.shop.Seed.CategoryDef;
import stubs.server.shop.Seed.OptionDef;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.Seed.StoreDef;

/**
 * The backend's data in memory, loaded from the seed, with the lookups the handlers share: stores,
 * the category trees, products by id, uid and sku (variants included), attributes, prices and
 * stock. Handlers that keep state of their own (carts, customers ...) keep it beside this one.
 */
public final class ShopStore {
    /** The seed file, relative to the project's folder (the working folder of tests and of the README command). */
    public static final String SEED = "stubs/server/data/shop.json";

    public final Seed seed;
    private final Map<String, StoreDef> stores = new LinkedHashMap<>();
    private final Map<Integer, CategoryDef> categories = new HashMap<>();
    private final Map<Integer, ProductDef> products = new LinkedHashMap<>();
    private final Map<String, ProductDef> productsBySku = new HashMap<>();
    private final Map<String, AttributeDef> attributes = new LinkedHashMap<>();

    public ShopStore(Seed seed) {
        this.seed = seed;
        seed.stores.forEach(s -> stores.put(s.code, s));
        seed.attributes.forEach(a -> attributes.put(a.code, a));
        for (CategoryDef root : seed.categories) index(root, null, 1, 0);
        int position = 0;
        for (ProductDef product : seed.products) {
            product.position = position++;
            add(product);
            for (ProductDef variant : product.variants) {
                variant.parent = product;
                variant.position = product.position;
                if (variant.name == null) variant.name = product.name + " " + optionLabels(variant);
                if (variant.urlKey == null) variant.urlKey = product.urlKey + "-" + variant.sku;
                if (variant.price == null) variant.price = product.price;
                if (variant.specialPrice == null) variant.specialPrice = product.specialPrice;
                if (variant.categories.isEmpty()) variant.categories = product.categories;
                product.attributes.forEach(variant.attributes::putIfAbsent);
                add(variant);
            }
        }
    }

    public static ShopStore load() {
        Path file = Path.of(System.getProperty("stubs.server.seed", SEED));
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new ShopStore(Json.GSON.fromJson(reader, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed " + file.toAbsolutePath(), e);
        }
    }

    private void index(CategoryDef category, CategoryDef parent, int level, int position) {
        category.parent = parent;
        category.level = level;
        category.position = position;
        category.urlPath = parent == null || parent.parent == null ? category.urlKey : parent.urlPath + "/" + category.urlKey;
        categories.put(category.id, category);
        for (int i = 0; i < category.children.size(); i++) index(category.children.get(i), category, level + 1, i + 1);
    }

    private void add(ProductDef product) {
        if (products.put(product.id, product) != null || productsBySku.put(product.sku, product) != null) {
            throw new IllegalStateException("product id or sku used twice: " + product.id + " " + product.sku);
        }
    }

    /** The store the request's "Store" header names; the first store when there is none. */
    public Scope scope(Request request) {
        return request.cached(ShopStore.class, r -> {
            String code = r.header("Store");
            StoreDef store = code == null || code.isEmpty() ? seed.stores.get(0) : stores.get(code);
            if (store == null) throw GraphQLError.notFound("Requested store is not found");
            return new Scope(this, store, categories.get(store.rootCategoryId), r.baseUrl());
        });
    }

    public Collection<StoreDef> stores() {
        return stores.values();
    }

    /** Magento-style uid: the base64 text of an id or of a composite key such as "configurable/93/101". */
    public static String uid(Object key) {
        return Base64.getEncoder().encodeToString(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
    }

    /** The key a uid stands for, or null when it is not base64 text. */
    public static String key(String uid) {
        try {
            return new String(Base64.getDecoder().decode(uid), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public CategoryDef category(int id) {
        return categories.get(id);
    }

    /** A category by numeric id or by uid. */
    public CategoryDef category(String idOrUid) {
        if (idOrUid == null) return null;
        CategoryDef byId = parseInt(idOrUid).map(categories::get).orElse(null);
        return byId != null ? byId : parseInt(key(idOrUid)).map(categories::get).orElse(null);
    }

    public ProductDef product(int id) {
        return products.get(id);
    }

    public ProductDef productBySku(String sku) {
        return productsBySku.get(sku);
    }

    public ProductDef productByUid(String uid) {
        return parseInt(key(uid)).map(products::get).orElse(null);
    }

    public Collection<ProductDef> products() {
        return products.values();
    }

    public AttributeDef attribute(String code) {
        return attributes.get(code);
    }

    public Collection<AttributeDef> attributes() {
        return attributes.values();
    }

    public OptionDef option(String attributeCode, Integer value) {
        AttributeDef attribute = attributes.get(attributeCode);
        if (attribute == null || value == null) return null;
        return attribute.options.stream().filter(o -> o.value == value).findFirst().orElse(null);
    }

    public String optionLabel(String attributeCode, Integer value) {
        OptionDef option = option(attributeCode, value);
        return option == null ? null : option.label;
    }

    private String optionLabels(ProductDef variant) {
        List<String> labels = new ArrayList<>();
        variant.attributes.forEach((code, value) -> labels.add(optionLabel(code, value)));
        return String.join(" ", labels);
    }

    public static boolean isUnder(CategoryDef category, CategoryDef ancestor) {
        for (CategoryDef c = category; c != null; c = c.parent) if (c == ancestor) return true;
        return false;
    }

    /** True when the product sits in the category or below it. */
    public boolean inCategory(ProductDef product, CategoryDef category) {
        ProductDef own = product.parent != null ? product.parent : product;
        return own.categories.stream().map(categories::get).anyMatch(c -> c != null && isUnder(c, category));
    }

    /** Products listed on their own (not the variants of a configurable product) in the category or below it. */
    public List<ProductDef> listed(CategoryDef category) {
        List<ProductDef> listed = new ArrayList<>();
        for (ProductDef product : products.values()) if (product.parent == null && inCategory(product, category)) listed.add(product);
        return listed;
    }

    /* Stock */

    public boolean inStock(ProductDef product) {
        switch (product.type) {
            case "ConfigurableProduct":
                return product.variants.stream().anyMatch(this::inStock);
            case "BundleProduct":
                return product.bundle.items.stream().filter(i -> i.required)
                        .allMatch(i -> i.options.stream().map(o -> productBySku(o.sku)).anyMatch(p -> p != null && inStock(p)));
            default:
                return product.qty == null || product.qty > 0;
        }
    }

    /* Products that keep no stock (gift cards, services) can be had in any quantity. */
    public double salableQuantity(ProductDef product) {
        if (product.type.equals("ConfigurableProduct")) return product.variants.stream().mapToDouble(this::salableQuantity).sum();
        return product.qty == null ? 10000.0 : Math.max(0, product.qty);
    }

    /* Prices: [minimum final, minimum regular, maximum final, maximum regular] */

    public double[] priceRange(ProductDef product) {
        switch (product.type) {
            case "ConfigurableProduct": {
                List<ProductDef> candidates = product.variants.stream().filter(this::inStock).toList();
                if (candidates.isEmpty()) candidates = product.variants;
                ProductDef cheapest = candidates.stream().min(Comparator.comparingDouble(this::finalPrice)).orElse(product);
                ProductDef dearest = candidates.stream().max(Comparator.comparingDouble(this::finalPrice)).orElse(product);
                return new double[] {finalPrice(cheapest), regularPrice(cheapest), finalPrice(dearest), regularPrice(dearest)};
            }
            case "BundleProduct": {
                if (!product.bundle.dynamicPrice) return flat(product);
                double[] range = new double[4];
                for (Seed.BundleItemDef item : product.bundle.items) {
                    List<ProductDef> choices = item.options.stream().map(o -> productBySku(o.sku)).filter(Objects::nonNull).toList();
                    List<Double> finals = new ArrayList<>();
                    List<Double> regulars = new ArrayList<>();
                    for (Seed.BundleSelectionDef option : item.options) {
                        ProductDef choice = productBySku(option.sku);
                        if (choice == null) continue;
                        finals.add(finalPrice(choice) * option.qty);
                        regulars.add(regularPrice(choice) * option.qty);
                    }
                    if (choices.isEmpty()) continue;
                    boolean many = item.type.equals("checkbox") || item.type.equals("multi");
                    if (item.required) {
                        range[0] += finals.stream().min(Double::compare).get();
                        range[1] += regulars.stream().min(Double::compare).get();
                    }
                    range[2] += many ? finals.stream().mapToDouble(d -> d).sum() : finals.stream().max(Double::compare).get();
                    range[3] += many ? regulars.stream().mapToDouble(d -> d).sum() : regulars.stream().max(Double::compare).get();
                }
                return range;
            }
            case "GiftCardProduct": {
                Seed.GiftCardDef card = product.giftcard;
                double min = card.amounts.stream().min(Double::compare).orElse(0.0);
                double max = card.amounts.stream().max(Double::compare).orElse(0.0);
                if (card.openAmountMin != null) min = Math.min(min == 0 ? card.openAmountMin : min, card.openAmountMin);
                if (card.openAmountMax != null) max = Math.max(max, card.openAmountMax);
                return new double[] {min, min, max, max};
            }
            default:
                return flat(product);
        }
    }

    private double[] flat(ProductDef product) {
        return new double[] {finalPrice(product), regularPrice(product), finalPrice(product), regularPrice(product)};
    }

    public double regularPrice(ProductDef product) {
        return product.price == null ? 0 : product.price;
    }

    public double finalPrice(ProductDef product) {
        double regular = regularPrice(product);
        return product.specialPrice != null && product.specialPrice < regular ? product.specialPrice : regular;
    }

    private static Optional<Integer> parseInt(String text) {
        try {
            return text == null ? Optional.empty() : Optional.of(Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }

    /** One request's store: its root category and the base URL for links and media. */
    public static final class Scope {
        public final ShopStore data;
        public final StoreDef store;
        public final CategoryDef root;
        public final String baseUrl;

        Scope(ShopStore data, StoreDef store, CategoryDef root, String baseUrl) {
            this.data = data;
            this.store = store;
            this.root = root;
            this.baseUrl = baseUrl;
        }

        /** The category, if it belongs to this store's tree. */
        public CategoryDef category(String idOrUid) {
            CategoryDef category = data.category(idOrUid);
            return category != null && isUnder(category, root) ? category : null;
        }

        /** True when the product (or, for a variant, its parent) is sold in this store. */
        public boolean sells(ProductDef product) {
            return data.inCategory(product, root);
        }

        public ProductDef product(ProductDef product) {
            return product != null && sells(product) ? product : null;
        }

        /** A link or image path from the seed: a path beginning with "/" is made absolute on this server. */
        public String url(String pathOrUrl) {
            return pathOrUrl == null || !pathOrUrl.startsWith("/") ? pathOrUrl : baseUrl + pathOrUrl;
        }

        /** The generated image of a product, served by the media handler. */
        public String imageUrl(ProductDef product) {
            return baseUrl + "/media/catalog/" + store.divisionCode + "_" + product.sku + ".png";
        }
    }
}
