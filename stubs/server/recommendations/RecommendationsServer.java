// The local replacement of the recommendations service (Nosto's GraphQL API) the app calls (stubs/server, see README): not the real service.
package stubs.server.recommendations;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import stubs.server.AppKeys;
import stubs.server.Catalog;
import stubs.server.HttpHost;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.graphql.GraphQLHttpHandler;
import stubs.server.graphql.Request;
import stubs.server.graphql.Resolver;
import stubs.server.graphql.Schema;
import stubs.server.shop.Seed.CategoryDef;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.Seed.StoreDef;

/**
 * The recommendations GraphQL endpoint (config nostoBaseUrl, http://localhost:4010/nosto/graphql)
 * for the app's NostoClient: newSession, updateSession (events, cart, customer; product, cart and
 * category page recommendations) and placeOrder. "Authorization: Basic base64(:apiKey)" names the
 * store by the app's stores[].nosto.apiKey. Sessions are kept by id with their events, cart and
 * orders; recommendations are computed from the shop's catalog and what the sessions viewed.
 */
public final class RecommendationsServer {
    public static final String PATH = "/nosto/graphql";
    private static final int SLOT_SIZE = 10;

    private final Catalog catalog;
    private final AppKeys keys;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    /** One shopper's session: the store it is for, the customer it was merged with, its events, cart and orders. */
    static final class Session {
        final String id;
        final StoreDef store;
        String customerReference;
        final List<Map<String, Object>> events = new ArrayList<>();
        List<Object> cart = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();

        Session(String id, StoreDef store) {
            this.id = id;
            this.store = store;
        }
    }

    public RecommendationsServer(HttpHost host, Catalog catalog, AppKeys keys) {
        this.catalog = catalog;
        this.keys = keys;
        Schema schema = new Schema()
                .mutation("newSession", (args, request) -> {
                    // The real newSession mutation takes a referer argument; here every argument
                    // is ignored, and the new session gets only the store named by the credential.
                    Session session = new Session(UUID.randomUUID().toString(), store(request));
                    sessions.put(session.id, session);
                    return session.id;
                })
                .mutation("updateSession", (args, request) -> update(session(args, request), args.nested("params")))
                .mutation("placeOrder", (args, request) -> placeOrder(session(args, request), args.nested("params")));
        host.route(PATH, new GraphQLHttpHandler(schema));
    }

    /** The store whose key the request's Basic credential carries (an empty user name, the key as password). */
    private StoreDef store(Request request) {
        String credential = AppKeys.basicCredential(request.header("Authorization"));
        String code = credential == null ? null : keys.storeForNostoKey(credential.substring(credential.indexOf(':') + 1));
        if (code == null) throw new GraphQLError("Unauthorized: unknown API token", GraphQLError.AUTHORIZATION);
        return catalog.store(code);
    }

    /** The session the id names (by: BY_CID, the client's own id: one is opened for an id not seen yet). */
    private Session session(Args args, Request request) {
        StoreDef store = store(request);
        String id = args.string("id");
        if (id == null || id.isBlank()) throw GraphQLError.input("A session id is required.");
        Session session = sessions.computeIfAbsent(id, key -> new Session(key, store));
        if (session.store != store) throw new GraphQLError("Unauthorized: the session belongs to another account", GraphQLError.AUTHORIZATION);
        return session;
    }

    private Map<String, Object> update(Session session, Args params) {
        synchronized (session) {
            String reference = params.nested("customer").string("customerReference");
            if (reference != null && !reference.isBlank()) session.customerReference = reference;
            if (params.has("cart")) session.cart = new ArrayList<>(params.nested("cart").list("items"));
            Args event = params.nested("event");
            if (event.has("type")) {
                Map<String, Object> logged = new LinkedHashMap<>();
                logged.put("type", event.string("type"));
                logged.put("target", event.string("target"));
                logged.put("ref", event.string("ref"));
                logged.put("time", System.currentTimeMillis());
                session.events.add(logged);
            }
        }
        return sessionView(session);
    }

    private Map<String, Object> placeOrder(Session session, Args params) {
        Args order = params.nested("order");
        if (!order.has("number")) throw GraphQLError.input("An order number is required.");
        synchronized (session) {
            Map<String, Object> placed = new LinkedHashMap<>(order.asMap());
            placed.put("customer", params.map("customer"));
            session.orders.add(placed);
            session.cart = new ArrayList<>();
        }
        return sessionView(session);
    }

    private Map<String, Object> sessionView(Session session) {
        Map<String, Object> view = object("Session");
        view.put("id", session.id);
        Map<String, Object> customer = object("Customer");
        customer.put("customerReference", session.customerReference);
        view.put("customer", session.customerReference == null ? null : customer);
        Map<String, Object> pages = object("Pages");
        pages.put("forProductPage", (Resolver) (args, request) -> productPage(session, args.string("product")));
        pages.put("forCartPage", (Resolver) (args, request) -> cartPage(session));
        pages.put("forCategoryPage", (Resolver) (args, request) -> categoryPage(session, args.string("category")));
        pages.put("forOrderPage", (Resolver) (args, request) -> orderPage(session, args.string("value")));
        view.put("pages", pages);
        return view;
    }

    /* Pages: each a list of slots (divId, title, products); a slot with no products is left out. */

    /**
     * Product page: nosto-page-product1 other departments' products beside it (its categories'
     * sibling categories), nosto-page-product2 more from its own categories, nosto-page-product3
     * what this shopper viewed before (all sessions of the customer), most recent first.
     */
    private List<Object> productPage(Session session, String skuOrId) {
        ProductDef product = catalog.find(skuOrId);
        List<Object> slots = new ArrayList<>();
        if (product == null || !sells(session.store, product)) return slots;
        Set<CategoryDef> own = new LinkedHashSet<>(catalog.categories(product));
        Set<CategoryDef> siblings = new LinkedHashSet<>();
        for (CategoryDef category : own) {
            CategoryDef parent = catalog.parent(category);
            if (parent != null) parent.children.stream().filter(c -> !own.contains(c)).forEach(siblings::add);
        }
        // On the real service, each slot's products and title come from the recommendation set up
        // for that placement in the account and from its own behaviour models; here the slot ids,
        // titles and rules are fixed: sibling categories, own categories and recently viewed,
        // ranked by in-stock first and then by views counted in this process's sessions.
        slot(slots, "nosto-page-product1", "Complete The Look", popular(session.store,
                p -> p != product && inAny(p, siblings)));
        slot(slots, "nosto-page-product2", "You May Also Like", popular(session.store,
                p -> p != product && inAny(p, own)));
        List<ProductDef> viewed = new ArrayList<>(viewed(session));
        viewed.remove(product);
        slot(slots, "nosto-page-product3", "Recently Viewed", viewed);
        return slots;
    }

    /** Cart page: other products of the cart's categories, the most viewed first. */
    private List<Object> cartPage(Session session) {
        Set<ProductDef> inCart = new LinkedHashSet<>();
        for (Object item : session.cart) {
            Map<?, ?> fields = item instanceof Map ? (Map<?, ?>) item : Map.of();
            ProductDef product = catalog.find(Objects.toString(fields.get("productId"), null));
            if (product == null) product = catalog.find(Objects.toString(fields.get("skuId"), null));
            if (product != null) inCart.add(product);
        }
        Set<CategoryDef> categories = new LinkedHashSet<>();
        inCart.forEach(p -> categories.addAll(catalog.categories(p)));
        List<Object> slots = new ArrayList<>();
        slot(slots, "nosto-page-cart1", "Complete The Look", popular(session.store, p -> !inCart.contains(p) && inAny(p, categories)));
        return slots;
    }

    /** Category page: the category's products (named as the app names its lists), the most viewed first. */
    private List<Object> categoryPage(Session session, String name) {
        Set<CategoryDef> named = new LinkedHashSet<>();
        for (ProductDef product : catalog.listed(session.store)) {
            for (CategoryDef category : catalog.categories(product)) {
                for (CategoryDef c = category; c != null; c = catalog.parent(c)) if (c.name.equalsIgnoreCase(Objects.toString(name, "").trim())) named.add(c);
            }
        }
        List<Object> slots = new ArrayList<>();
        slot(slots, "nosto-page-category1", "Most Popular", popular(session.store, p -> named.stream().anyMatch(c -> catalog.shop.inCategory(p, c))));
        return slots;
    }

    /** Order page: other products of the ordered items' categories. */
    private List<Object> orderPage(Session session, String number) {
        Set<ProductDef> ordered = new LinkedHashSet<>();
        for (Map<String, Object> order : session.orders) {
            if (!Objects.equals(Objects.toString(order.get("number"), null), number)) continue;
            for (Object item : (List<?>) order.getOrDefault("purchasedItems", List.of())) {
                Map<?, ?> fields = item instanceof Map ? (Map<?, ?>) item : Map.of();
                ProductDef product = catalog.find(Objects.toString(fields.get("productId"), null));
                if (product == null) product = catalog.find(Objects.toString(fields.get("skuId"), null));
                if (product != null) ordered.add(product);
            }
        }
        Set<CategoryDef> categories = new LinkedHashSet<>();
        ordered.forEach(p -> categories.addAll(catalog.categories(p)));
        List<Object> slots = new ArrayList<>();
        slot(slots, "nosto-page-order1", "You May Also Like", popular(session.store, p -> !ordered.contains(p) && inAny(p, categories)));
        return slots;
    }

    private boolean sells(StoreDef store, ProductDef product) {
        return catalog.shop.inCategory(product, catalog.shop.category(store.rootCategoryId));
    }

    private boolean inAny(ProductDef product, Set<CategoryDef> categories) {
        return categories.stream().anyMatch(c -> catalog.shop.inCategory(product, c));
    }

    /** The store's products that pass the test, in stock first, then the most viewed by all sessions, then catalog order. */
    private List<ProductDef> popular(StoreDef store, Predicate<ProductDef> test) {
        Map<ProductDef, Integer> views = new HashMap<>();
        for (Session session : sessions.values()) {
            if (session.store != store) continue;
            synchronized (session) {
                for (Map<String, Object> event : session.events) {
                    if (!"VIEWED_PRODUCT".equals(event.get("type"))) continue;
                    ProductDef product = catalog.find((String) event.get("target"));
                    if (product != null) views.merge(product, 1, Integer::sum);
                }
            }
        }
        return catalog.listed(store).stream().filter(test)
                .sorted(Comparator.comparing((ProductDef p) -> !catalog.shop.inStock(p))
                        .thenComparing(p -> -views.getOrDefault(p, 0)))
                .limit(SLOT_SIZE).toList();
    }

    /** The products viewed in the session and in the other sessions merged with the same customer, most recent first. */
    private Set<ProductDef> viewed(Session current) {
        List<Map<String, Object>> events = new ArrayList<>();
        for (Session session : sessions.values()) {
            boolean same = session == current || (current.customerReference != null
                    && current.customerReference.equals(session.customerReference) && session.store == current.store);
            if (!same) continue;
            synchronized (session) {
                events.addAll(session.events);
            }
        }
        events.sort(Comparator.comparing((Map<String, Object> e) -> (Long) e.get("time")).reversed());
        Set<ProductDef> viewed = new LinkedHashSet<>();
        for (Map<String, Object> event : events) {
            ProductDef product = "VIEWED_PRODUCT".equals(event.get("type")) ? catalog.find((String) event.get("target")) : null;
            if (product != null && sells(current.store, product) && viewed.size() < SLOT_SIZE) viewed.add(product);
        }
        return viewed;
    }

    private void slot(List<Object> slots, String divId, String title, List<ProductDef> products) {
        if (products.isEmpty()) return;
        Map<String, Object> slot = object("RecommendationResult");
        slot.put("divId", divId);
        slot.put("resultId", divId);
        slot.put("resultTitle", title);
        slot.put("totalPrimaryCount", products.size());
        List<Object> primary = new ArrayList<>();
        for (ProductDef product : products) primary.add(productView(product, catalog.storeOf(product)));
        slot.put("primary", primary);
        slots.add(slot);
    }

    /** A RecommendedProduct: ids, name, brand, prices of the cheapest choice, storefront link, image and variants. */
    private Map<String, Object> productView(ProductDef product, StoreDef store) {
        var scope = catalog.scope(store);
        double[] range = catalog.shop.priceRange(product);
        Map<String, Object> view = object("RecommendedProduct");
        view.put("productId", String.valueOf(product.id));
        List<Object> skus = new ArrayList<>();
        for (ProductDef variant : product.variants) {
            Map<String, Object> sku = object("RecommendedSku");
            sku.put("id", variant.sku);
            sku.put("name", variant.name);
            sku.put("imageUrl", scope.imageUrl(variant));
            sku.put("url", catalog.productUrl(product, store));
            skus.add(sku);
        }
        view.put("skus", skus);
        Map<String, Object> skuAttribute = object("Attribute");
        skuAttribute.put("key", "sku");
        skuAttribute.put("value", product.sku);
        view.put("attributes", List.of(skuAttribute));
        view.put("name", product.name);
        view.put("description", Catalog.plain(product.description));
        view.put("brand", catalog.brand(product));
        view.put("tags1", product.labels.stream().map(l -> l.label).toList());
        view.put("tags2", catalog.labels(product, "mrp_colour"));
        view.put("tags3", catalog.labels(product, "mrp_size"));
        view.put("price", range[0]);
        view.put("listPrice", range[1]);
        view.put("currencyCode", catalog.shop.seed.currency);
        view.put("variantId", null);
        view.put("imageUrl", scope.imageUrl(product));
        // The real service lists the product's other images from its catalog here; this answer
        // always sends an empty list, so the app never gets alternate images.
        view.put("alternateImageUrls", List.of());
        view.put("url", catalog.productUrl(product, store));
        return view;
    }

    private static Map<String, Object> object(String typename) {
        Map<String, Object> object = new LinkedHashMap<>();
        object.put("__typename", typename);
        return object;
    }
}
