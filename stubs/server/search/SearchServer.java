// The local replacement of the search service (Klevu's REST API) the app calls (stubs/server, see README): not the real service.
package stubs.server.search;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import stubs.server.AppKeys;
import stubs.server.Catalog;
import stubs.server.HttpHost;
import stubs.server.graphql.Json;
import stubs.server.shop.InStoreSeed;
import stubs.server.shop.Seed.CategoryDef;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.Seed.StoreDef;
import stubs.server.shop.ShopStore;

/**
 * The search service of the app's KlevuClient, on the HTTPS port (config klevu cloudSearchUrl and
 * analyticsUrl, localhost:4443): GET /cloud-search/n-search/search answers a term in the shape of
 * KlevuSearchResult from the shop's catalog (category KLEVU_PRODUCT: products with paging, filters
 * "code:label" joined by ";;", sort rel/lth/htl, price range and autocomplete; KLEVU_CATEGORY:
 * categories; KLEVU_CMS: the division's physical stores' pages); GET /analytics/n-search/search and /analytics/productTracking record searches and
 * clicks, which rank the trending ("*") answers. The ticket (or klevu_apiKey) names the store by the
 * app's stores[].klevu.apiKey.
 */
public final class SearchServer {
    private static final String[] FILTER_ATTRIBUTES = {"mrp_brand", "mrp_colour", "mrph_colour", "mrps_colour", "mrp_size", "mrph_size"};

    private final Catalog catalog;
    private final AppKeys keys;
    /** Per store code: clicks per product and searches per term, as the analytics calls report them. */
    private final Map<String, Map<ProductDef, Integer>> clicks = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Integer>> searches = new ConcurrentHashMap<>();

    public SearchServer(HttpHost host, Catalog catalog, AppKeys keys) {
        this.catalog = catalog;
        this.keys = keys;
        host.route("/cloud-search/n-search/search", this::search);
        host.route("/analytics/n-search/search", this::trackSearch);
        host.route("/analytics/productTracking", this::trackClick);
    }

    private StoreDef store(HttpExchange exchange, Map<String, String> query, String keyName) throws IOException {
        String code = keys.storeForKlevuKey(query.get(keyName));
        if (code == null) {
            HttpHost.send(exchange, 403, "application/json", Json.write(Map.of("error", Map.of("errorMessage", "Invalid ticket"))));
            return null;
        }
        return catalog.store(code);
    }

    private void trackSearch(HttpExchange exchange) throws IOException {
        Map<String, String> query = HttpHost.query(exchange);
        StoreDef store = store(exchange, query, "klevu_apiKey");
        if (store == null) return;
        String term = query.getOrDefault("klevu_term", "").trim().toLowerCase(Locale.ROOT);
        if (!term.isEmpty()) searches.computeIfAbsent(store.code, k -> new ConcurrentHashMap<>()).merge(term, 1, Integer::sum);
        HttpHost.send(exchange, 200, "application/json", Json.write(Map.of("status", "ok", "term", term)));
    }

    private void trackClick(HttpExchange exchange) throws IOException {
        Map<String, String> query = HttpHost.query(exchange);
        StoreDef store = store(exchange, query, "klevu_apiKey");
        if (store == null) return;
        ProductDef product = catalog.find(query.get("klevu_productId"));
        if (product == null) {
            HttpHost.send(exchange, 400, "application/json", Json.write(Map.of("status", "error", "message", "Unknown product")));
            return;
        }
        clicks.computeIfAbsent(store.code, k -> new ConcurrentHashMap<>()).merge(product, 1, Integer::sum);
        HttpHost.send(exchange, 200, "application/json", Json.write(Map.of("status", "ok", "productId", String.valueOf(product.id))));
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = HttpHost.query(exchange);
        StoreDef store = store(exchange, query, "ticket");
        if (store == null) return;
        String term = query.getOrDefault("term", "").trim();
        int from = Math.max(0, number(query.get("paginationStartsFrom"), 0));
        int size = Math.max(0, number(query.get("noOfResults"), 20));
        String kind = query.getOrDefault("category", "KLEVU_PRODUCT");
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Map<String, Object>> results;
        int total;
        if (kind.equals("KLEVU_CATEGORY")) {
            List<CategoryDef> categories = categories(store, term);
            total = categories.size();
            results = new ArrayList<>();
            for (CategoryDef category : page(categories, from, size)) results.add(categoryResult(category, store));
        } else if (kind.equals("KLEVU_PRODUCT")) {
            List<ProductDef> matched = products(store, term);
            Map<String, Set<String>> applied = filters(query.getOrDefault("applyFilters", ""));
            List<ProductDef> filtered = matched.stream().filter(p -> passes(p, applied)).toList();
            filtered = sorted(filtered, store, term, query.getOrDefault("klevuSort", "rel"));
            total = filtered.size();
            results = new ArrayList<>();
            for (ProductDef product : page(filtered, from, size)) results.add(productResult(product, store));
            if (!"false".equals(query.get("enableFilters"))) answer.put("filters", filterList(matched, applied));
            if (!"false".equals(query.get("fetchMinMaxPrice")) && !filtered.isEmpty()) answer.put("price", priceRange(filtered));
        } else if (kind.equals("KLEVU_CMS")) {
            // The real KLEVU_CMS category searches the site's indexed content pages; here it
            // returns only the division's physical stores, each shaped as a page whose name
            // follows the pattern the app parses.
            List<InStoreSeed.StoreDef> stores = physicalStores(store, term);
            total = stores.size();
            results = new ArrayList<>();
            for (InStoreSeed.StoreDef physical : page(stores, from, size)) results.add(storePage(physical));
        } else {
            total = 0;
            results = new ArrayList<>();
        }
        if (!"false".equals(query.get("autoComplete"))) answer.put("autoComplete", autoComplete(store, term));
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("noOfResults", size);
        meta.put("totalResultsFound", total);
        meta.put("paginationStartFrom", from);
        // This value is fixed whatever matching was done; the real service reports which of its
        // query kinds, for example wildcard or fuzzy, produced the results.
        meta.put("typeOfQuery", "WILDCARD_AND");
        meta.put("storeBaseCurrency", catalog.shop.seed.currency);
        meta.put("notificationCode", 1);
        answer.put("meta", meta);
        answer.put("result", results);
        HttpHost.send(exchange, 200, "application/json", Json.write(answer));
    }

    /* Products */

    private List<String> words(String term) {
        String text = Catalog.lower(term).replace("*", " ").trim();
        return text.isEmpty() ? List.of() : List.of(text.split("\\s+"));
    }

    /** The store's products with every word of the term in their text; all of them for "*" or an empty term. */
    private List<ProductDef> products(StoreDef store, String term) {
        List<String> words = words(term);
        // The real search service tolerates typos and applies its own relevance ranking; here a
        // product matches only when every word of the term appears as a plain substring of its
        // lowercased text, so a misspelt word matches nothing.
        return catalog.listed(store).stream().filter(p -> {
            String text = text(p);
            return words.stream().allMatch(text::contains);
        }).toList();
    }

    private String text(ProductDef product) {
        StringBuilder text = new StringBuilder(product.name).append(' ').append(product.sku).append(' ').append(catalog.brand(product));
        for (CategoryDef category : catalog.categories(product)) text.append(' ').append(String.join(" ", catalog.path(category)));
        for (String code : FILTER_ATTRIBUTES) text.append(' ').append(String.join(" ", catalog.labels(product, code)));
        product.variants.forEach(v -> text.append(' ').append(v.sku));
        return Catalog.lower(text + " " + Catalog.plain(product.description));
    }

    /** rel: words in the name first, then the most clicked, then catalog order; lth/htl: by price. */
    private List<ProductDef> sorted(List<ProductDef> products, StoreDef store, String term, String sort) {
        Map<ProductDef, Integer> clicked = clicks.getOrDefault(store.code, Map.of());
        List<String> words = words(term);
        Comparator<ProductDef> order;
        if (sort.equals("lth")) {
            order = Comparator.comparingDouble(p -> catalog.shop.priceRange(p)[0]);
        } else if (sort.equals("htl")) {
            order = Comparator.comparingDouble(p -> -catalog.shop.priceRange(p)[0]);
        } else {
            order = Comparator.comparingLong(p -> -words.stream().filter(Catalog.lower(p.name)::contains).count());
            order = order.thenComparing(p -> -clicked.getOrDefault(p, 0));
        }
        return products.stream().sorted(order).toList();
    }

    /** "code:label;;code:label": labels of one code are alternatives, codes must all match. */
    private static Map<String, Set<String>> filters(String applyFilters) {
        Map<String, Set<String>> applied = new LinkedHashMap<>();
        for (String filter : applyFilters.split(";;")) {
            int colon = filter.indexOf(':');
            if (colon > 0) applied.computeIfAbsent(filter.substring(0, colon), k -> new LinkedHashSet<>()).add(filter.substring(colon + 1));
        }
        return applied;
    }

    private boolean passes(ProductDef product, Map<String, Set<String>> applied) {
        for (Map.Entry<String, Set<String>> filter : applied.entrySet()) {
            if (filter.getValue().stream().noneMatch(values(product, filter.getKey())::contains)) return false;
        }
        return true;
    }

    /** The product's labels for a filter key: category names, or an attribute's option labels. */
    private List<String> values(ProductDef product, String key) {
        if (!key.equals("category")) return catalog.labels(product, key);
        return catalog.categories(product).stream().map(c -> c.name).toList();
    }

    /** Category and attribute filters with the options the term's products have, counted over them. */
    private List<Object> filterList(List<ProductDef> products, Map<String, Set<String>> applied) {
        List<Object> filters = new ArrayList<>();
        List<String> keys = new ArrayList<>(List.of("category"));
        keys.addAll(List.of(FILTER_ATTRIBUTES));
        for (String key : keys) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (ProductDef product : products) for (String value : values(product, key)) counts.merge(value, 1, Integer::sum);
            if (counts.isEmpty()) continue;
            List<Object> options = new ArrayList<>();
            counts.forEach((label, count) -> {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("name", label);
                option.put("value", key + ":" + label);
                option.put("count", count);
                option.put("isSelected", String.valueOf(applied.getOrDefault(key, Set.of()).contains(label)));
                options.add(option);
            });
            Map<String, Object> filter = new LinkedHashMap<>();
            filter.put("key", key);
            filter.put("label", key.equals("category") ? "Category" : catalog.shop.attribute(key).label);
            filter.put("type", "OPTIONS");
            filter.put("options", options);
            filters.add(filter);
        }
        return filters;
    }

    private Map<String, Object> priceRange(List<ProductDef> products) {
        double min = products.stream().mapToDouble(p -> catalog.shop.priceRange(p)[0]).min().orElse(0);
        double max = products.stream().mapToDouble(p -> catalog.shop.priceRange(p)[2]).max().orElse(0);
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("min", money(min));
        price.put("max", money(max));
        price.put("start", money(min));
        price.put("end", money(max));
        return price;
    }

    /** One product as a search result: prices of its cheapest choice as text, its storefront link and image. */
    private Map<String, Object> productResult(ProductDef product, StoreDef store) {
        ShopStore shop = catalog.shop;
        double[] range = shop.priceRange(product);
        List<String> categories = new ArrayList<>();
        for (CategoryDef category : catalog.categories(product)) categories.addAll(catalog.path(category));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", String.valueOf(product.id));
        result.put("itemGroupId", String.valueOf(product.id));
        result.put("name", product.name);
        result.put("sku", product.sku);
        result.put("price", money(range[1]));
        result.put("salePrice", money(range[0]));
        result.put("oldPrice", range[0] < range[1] ? money(range[1]) : "");
        result.put("startPrice", money(range[0]));
        result.put("toPrice", money(range[2]));
        result.put("currency", shop.seed.currency);
        result.put("storeBaseCurrency", shop.seed.currency);
        result.put("discount", range[0] < range[1] ? String.valueOf(Math.round(100 * (1 - range[0] / range[1]))) : "0");
        result.put("url", catalog.productUrl(product, store));
        String image = catalog.scope(store).imageUrl(product);
        result.put("image", image);
        result.put("imageUrl", image);
        result.put("inStock", shop.inStock(product) ? "yes" : "no");
        result.put("category", String.join(";;", new LinkedHashSet<>(categories)));
        result.put("mrp_brand", catalog.brand(product));
        result.put("mrp_colour_group", String.join(";;", catalog.colours(product).keySet()));
        result.put("mrp_size", String.join(";;", catalog.labels(product, "mrp_size")));
        result.put("shortDesc", Catalog.plain(product.description));
        result.put("totalVariants", String.valueOf(product.variants.size()));
        return result;
    }

    /* Store pages (KLEVU_CMS) */

    /** The division's physical stores whose name, address, city or province hold every word of the term. */
    private List<InStoreSeed.StoreDef> physicalStores(StoreDef store, String term) {
        List<String> words = words(term);
        return catalog.shop.seed.inStore.stores.stream()
                .filter(s -> s.divisions.contains(store.divisionCode))
                .filter(s -> {
                    String text = Catalog.lower(s.title + " " + String.join(" ", s.address) + " " + s.city + " " + s.province);
                    return words.stream().allMatch(text::contains);
                }).toList();
    }

    /** A store's page as the app reads it: named "Store-Find-{title}-storeid-{company store id}". */
    private Map<String, Object> storePage(InStoreSeed.StoreDef physical) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", "store-" + physical.id);
        result.put("itemGroupId", "store-" + physical.id);
        result.put("name", "Store-Find-" + physical.title.replace(' ', '-') + "-storeid-" + physical.companyStoreId);
        result.put("shortDesc", String.join(", ", physical.address) + ", " + physical.city);
        return result;
    }

    /* Categories and suggestions */

    /** Categories below the store's root whose names hold every word; for "*", the most clicked categories first. */
    private List<CategoryDef> categories(StoreDef store, String term) {
        List<String> words = words(term);
        List<CategoryDef> all = new ArrayList<>();
        collect(catalog.shop.category(store.rootCategoryId), all);
        Map<ProductDef, Integer> clicked = clicks.getOrDefault(store.code, Map.of());
        Map<CategoryDef, Integer> score = new HashMap<>();
        for (CategoryDef category : all) {
            int sum = 0;
            for (ProductDef product : catalog.shop.listed(category)) sum += clicked.getOrDefault(product, 0);
            score.put(category, sum);
        }
        return all.stream()
                .filter(c -> words.stream().allMatch(Catalog.lower(String.join(" ", catalog.path(c)))::contains))
                .filter(c -> !catalog.shop.listed(c).isEmpty())
                .sorted(Comparator.comparing((CategoryDef c) -> -score.get(c)))
                .toList();
    }

    private static void collect(CategoryDef category, List<CategoryDef> into) {
        for (CategoryDef child : category.children) {
            into.add(child);
            collect(child, into);
        }
    }

    private Map<String, Object> categoryResult(CategoryDef category, StoreDef store) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", "categoryid_" + category.id);
        result.put("itemGroupId", "categoryid_" + category.id);
        result.put("name", category.name);
        result.put("url", catalog.categoryUrl(category, store));
        result.put("category", String.join(";;", catalog.path(category)));
        return result;
    }

    /**
     * Suggestions for a term: the store's product and category names and brands with a word
     * starting with each word of the term, the most searched first; for "*", the most searched terms.
     */
    private List<String> autoComplete(StoreDef store, String term) {
        Map<String, Integer> searched = searches.getOrDefault(store.code, Map.of());
        List<String> words = words(term);
        if (words.isEmpty()) {
            return searched.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder()))
                    .map(Map.Entry::getKey).limit(5).toList();
        }
        Set<String> candidates = new LinkedHashSet<>();
        for (ProductDef product : catalog.listed(store)) {
            candidates.add(catalog.brand(product));
            for (CategoryDef category : catalog.categories(product)) candidates.addAll(catalog.path(category));
            candidates.add(product.name);
        }
        return candidates.stream()
                .filter(c -> !c.isEmpty() && words.stream().allMatch(w -> (" " + Catalog.lower(c)).contains(" " + w)))
                .map(Catalog::lower)
                .distinct()
                .sorted(Comparator.comparing((String c) -> -searched.getOrDefault(c, 0)))
                .limit(5).toList();
    }

    /* Helpers */

    private static <T> List<T> page(List<T> items, int from, int size) {
        return from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size));
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
