// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.InStoreSeed.StoreDef;

/**
 * The physical stores: getStoresWithFilters (by division, filter attributes, name, within a radius
 * in km of a location, nearest first, at most a limit of them), getStoreFilterAttributes,
 * getStoreLocationByDivision, getStoreLocations (by store id) and bricksStoreSkuStock (the stores
 * holding a SKU, nearest first; a configurable product's stock is that of its variants).
 */
final class PhysicalStoresHandler implements ShopBackend.Handler {
    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        InStoreSeed seed = data.seed.inStore;
        backend.schema()
                .query("getStoresWithFilters", (args, request) -> {
                    List<StoreDef> stores = new ArrayList<>(seed.stores);
                    List<String> divisions = args.list("division_ids").stream().map(String::valueOf).toList();
                    if (!divisions.isEmpty()) stores.removeIf(s -> s.divisions.stream().noneMatch(divisions::contains));
                    Args filter = args.nested("filter");
                    for (Object entry : filter.list("attribute")) {
                        Args attribute = new Args(Checkout.castMap(entry));
                        Integer code = attribute.has("code") ? attribute.integer("code", 0) : seed.filterAttributes.stream()
                                .filter(a -> a.name.equalsIgnoreCase(String.valueOf(attribute.has("value") ? attribute.get("value") : attribute.get("name"))))
                                .map(a -> a.code).findFirst().orElse(null);
                        stores.removeIf(s -> !s.attributes.contains(code));
                    }
                    if (filter.has("name") && !filter.string("name").isBlank()) {
                        String wanted = filter.string("name").trim().toLowerCase(Locale.ROOT);
                        stores.removeIf(s -> !(s.title + " " + s.description + " " + String.join(" ", s.address) + " " + s.city)
                                .toLowerCase(Locale.ROOT).contains(wanted));
                    }
                    Args location = args.nested("location");
                    if (location.has("latitude") && location.has("longitude")) {
                        double latitude = ((Number) location.get("latitude")).doubleValue();
                        double longitude = ((Number) location.get("longitude")).doubleValue();
                        if (location.has("radius")) {
                            double radius = ((Number) location.get("radius")).doubleValue();
                            stores.removeIf(s -> distance(latitude, longitude, s) > radius);
                        }
                        stores.sort(Comparator.comparingDouble(s -> distance(latitude, longitude, s)));
                    }
                    int limit = filter.integer("limit", stores.size());
                    if (limit < 0) throw GraphQLError.input("limit must not be negative.");
                    return stores.stream().limit(limit).map(PhysicalStoresHandler::store).toList();
                })
                .query("getStoreFilterAttributes", (args, request) -> seed.filterAttributes.stream().map(a -> {
                    Map<String, Object> view = CatalogViews.object("StoreFilterAttribute");
                    view.put("code", a.code);
                    view.put("name", a.name);
                    return view;
                }).toList())
                .query("getStoreLocationByDivision", (args, request) -> seed.stores.stream()
                        .filter(s -> s.divisions.contains(args.string("division_id"))).map(PhysicalStoresHandler::store).toList())
                .query("getStoreLocations", (args, request) -> seed.stores.stream()
                        .filter(s -> String.valueOf(s.id).equals(args.string("store_id")) || s.companyStoreId.equals(args.string("store_id")))
                        .map(PhysicalStoresHandler::store).toList())
                .query("bricksStoreSkuStock", (args, request) -> {
                    Args in = args.nested("request");
                    Seed.ProductDef product = data.productBySku(in.string("sku"));
                    if (product == null) throw GraphQLError.notFound("Could not find a product with SKU \"" + in.string("sku") + "\"");
                    double latitude = coordinate(in.string("latitude"), "latitude");
                    double longitude = coordinate(in.string("longitude"), "longitude");
                    int minimum = in.integer("minimumQuantity", 1);
                    List<Object> found = new ArrayList<>();
                    seed.stores.stream().sorted(Comparator.comparingDouble(s -> distance(latitude, longitude, s))).forEach(s -> {
                        int quantity = product.variants.isEmpty() ? s.stock.getOrDefault(product.sku, 0)
                                : product.variants.stream().mapToInt(v -> s.stock.getOrDefault(v.sku, 0)).sum();
                        if (quantity < Math.max(1, minimum)) return;
                        Map<String, Object> view = CatalogViews.object("BricksStoreSkuStock");
                        view.put("storeLocationId", String.valueOf(s.id));
                        view.put("storeDescription", s.title);
                        view.put("quantity", quantity);
                        view.put("distance", String.format(Locale.ROOT, "%.1f", distance(latitude, longitude, s)));
                        view.put("gpsLatitude", String.valueOf(s.latitude));
                        view.put("gpsLongitude", String.valueOf(s.longitude));
                        found.add(view);
                    });
                    return found;
                });
    }

    /** The physical store with the location id. */
    static StoreDef find(ShopStore data, int id) {
        return data.seed.inStore.stores.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    private static double coordinate(String text, String name) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            throw GraphQLError.input("\"" + name + "\" must be a number.");
        }
    }

    /** Great-circle distance in km. */
    static double distance(double latitude, double longitude, StoreDef store) {
        double dLat = Math.toRadians(store.latitude - latitude);
        double dLon = Math.toRadians(store.longitude - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(store.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Map<String, Object> store(StoreDef s) {
        Map<String, Object> view = CatalogViews.object("Store");
        for (int i = 0; i < 3; i++) view.put("address_line_" + (i + 1), i < s.address.size() ? s.address.get(i) : null);
        view.put("city", s.city);
        view.put("company_store_id", s.companyStoreId);
        view.put("store_id", s.id);
        view.put("stmrp_id", s.id);
        view.put("country", "South Africa");
        view.put("country_location_id", 1);
        view.put("description", s.description);
        view.put("latitude", s.latitude);
        view.put("longitude", s.longitude);
        for (String day : new String[] {"monday", "tuesday", "wednesday", "thursday", "friday"}) view.put("opening_hours_" + day, s.hoursWeekdays);
        view.put("opening_hours_saturday", s.hoursSaturday);
        view.put("opening_hours_sunday", s.hoursSunday);
        view.put("opening_hours_weekdays", s.hoursWeekdays);
        view.put("phone", s.phone);
        view.put("post_code", s.postCode);
        view.put("province", s.province);
        view.put("title", s.title);
        List<Object> attributes = new ArrayList<>();
        for (int code : s.attributes) {
            Map<String, Object> attribute = CatalogViews.object("StoreFilterAttributeCode");
            attribute.put("attribute_code", String.valueOf(code));
            attributes.add(attribute);
        }
        view.put("filter_attributes", attributes);
        return view;
    }
}
