// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.Checkout.Address;
import stubs.server.shop.Checkout.Item;
import stubs.server.shop.Checkout.Order;
import stubs.server.shop.Customers.Account;
import stubs.server.shop.Customers.Line;
import stubs.server.shop.Customers.Registry;
import stubs.server.shop.Customers.Saved;
import stubs.server.shop.CustomerSeed.RegistryTypeDef;
import stubs.server.shop.ShopStore.Scope;

/**
 * Gift registries, each kept in the store (division) it was made in, which lists and finds it:
 * giftRegistryTypes, createGiftRegistry, updateGiftRegistry, removeGiftRegistry,
 * Customer.gift_registries (the customer's own), giftRegistry (one by uid: public ones for anyone;
 * a signed-in customer who opens someone else's keeps it among their saved ones),
 * getSavedGiftRegistries, searchGiftRegistries (public, active registries by name, event or id),
 * addProductsToGiftRegistry, updateGiftRegistryItems and removeGiftRegistryItems. What was bought
 * (quantity fulfilled, purchasers) is read from the orders placed with the registry's items; the
 * items go to a cart through addProductsToCart (giftregistry_item_uid) and are delivered to the
 * registry's address (setGiftRegistryAddressOnCart).
 */
final class GiftRegistryHandler implements ShopBackend.Handler {
    /** The event details every registry type asks for (its dynamic attributes). */
    private static final String[][] EVENT_ATTRIBUTES = {
            {"event_date", "Event date", "date", "true"},
            {"event_country", "Event country", "select", "true"},
            {"event_location", "Event location", "text", "false"}};

    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        Checkout checkout = Checkout.of(data);
        Customers customers = Customers.of(data);
        backend.schema()
                .query("giftRegistryTypes", (args, request) -> {
                    List<Object> types = new ArrayList<>();
                    for (RegistryTypeDef def : customers.seed.registryTypes) {
                        Map<String, Object> type = CatalogViews.object("GiftRegistryType");
                        type.put("uid", def.uid);
                        type.put("label", def.label);
                        List<Object> attributes = new ArrayList<>();
                        for (int i = 0; i < EVENT_ATTRIBUTES.length; i++) {
                            Map<String, Object> attribute = CatalogViews.object("GiftRegistryDynamicAttributeMetadata");
                            attribute.put("code", EVENT_ATTRIBUTES[i][0]);
                            attribute.put("label", EVENT_ATTRIBUTES[i][1]);
                            attribute.put("input_type", EVENT_ATTRIBUTES[i][2]);
                            attribute.put("is_required", Boolean.parseBoolean(EVENT_ATTRIBUTES[i][3]));
                            attribute.put("attribute_group", "EVENT_INFORMATION");
                            attribute.put("sort_order", i + 1);
                            attributes.add(attribute);
                        }
                        type.put("dynamic_attributes_metadata", attributes);
                        types.add(type);
                    }
                    return types;
                })
                .field("Customer", "gift_registries", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        return customers.registries.stream().filter(r -> r.owner == account.id && r.store.equals(scope.store.code))
                                .map(r -> registry(customers, r, scope)).toList();
                    }
                })
                .query("getSavedGiftRegistries", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        List<Object> saved = new ArrayList<>();
                        for (String uid : account.savedRegistries) {
                            Registry registry = customers.registry(uid);
                            if (registry.store.equals(scope.store.code)) saved.add(registry(customers, registry, scope));
                        }
                        return saved;
                    }
                })
                .query("giftRegistry", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        String customer = customers.customer(request);
                        Registry registry = customers.registry(args.string("giftRegistryUid"));
                        boolean owner = registry != null && String.valueOf(registry.owner).equals(customer);
                        if (registry == null || (!owner && !registry.isPublic)) throw notFound();
                        if (customer != null && !owner) {
                            List<String> saved = customers.accounts.get(Integer.valueOf(customer)).savedRegistries;
                            if (!saved.contains(registry.uid)) saved.add(registry.uid);
                        }
                        return registry(customers, registry, scope);
                    }
                })
                .query("searchGiftRegistries", (args, request) -> {
                    String term = Customers.lower(args.string("search_term")).trim();
                    if (term.isEmpty()) throw GraphQLError.input("Enter a search term.");
                    String store = data.scope(request).store.code;
                    synchronized (checkout) {
                        List<Object> found = new ArrayList<>();
                        for (Registry registry : customers.registries) {
                            if (!registry.isPublic || !registry.isActive || !registry.store.equals(store)) continue;
                            StringBuilder text = new StringBuilder(registry.eventName + " " + registry.id);
                            for (String[] registrant : registry.registrants) text.append(' ').append(registrant[0]).append(' ').append(registrant[1]);
                            if (!Customers.lower(text.toString()).contains(term)) continue;
                            Map<String, Object> result = CatalogViews.object("GiftRegistrySearchResult");
                            result.put("gift_registry_uid", registry.uid);
                            result.put("name", registrantNames(registry));
                            result.put("event_title", registry.eventName);
                            result.put("event_date", registry.eventDate);
                            result.put("location", registry.eventLocation);
                            result.put("type", type(customers, registry.typeUid).label);
                            found.add(result);
                        }
                        return found;
                    }
                })
                .mutation("createGiftRegistry", (args, request) -> {
                    Args input = args.nested("giftRegistry");
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        if (type(customers, input.string("gift_registry_type_uid")) == null) {
                            throw GraphQLError.input("The gift registry type \"" + input.string("gift_registry_type_uid") + "\" is not valid.");
                        }
                        if (input.string("event_name") == null || input.string("event_name").isBlank()) {
                            throw GraphQLError.input("\"event_name\" is required. Enter and try again.");
                        }
                        Registry registry = new Registry(customers.nextId(), account.id);
                        registry.store = scope.store.code;
                        registry.typeUid = input.string("gift_registry_type_uid");
                        for (Object value : input.list("registrants")) {
                            Args registrant = new Args(Checkout.castMap(value));
                            registry.registrants.add(new String[] {registrant.string("firstname"), registrant.string("lastname"), registrant.string("email")});
                        }
                        if (registry.registrants.isEmpty()) registry.registrants.add(new String[] {account.firstname, account.lastname, account.email});
                        change(customers, account, registry, input);
                        customers.registries.add(registry);
                        return output(customers, registry, scope);
                    }
                })
                .mutation("updateGiftRegistry", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        Registry registry = owned(customers, account, args.string("giftRegistryUid"));
                        change(customers, account, registry, args.nested("giftRegistry"));
                        return output(customers, registry, scope);
                    }
                })
                .mutation("removeGiftRegistry", (args, request) -> {
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        Registry registry = owned(customers, account, args.string("giftRegistryUid"));
                        customers.registries.remove(registry);
                        customers.accounts.values().forEach(a -> a.savedRegistries.remove(registry.uid));
                        Map<String, Object> output = CatalogViews.object("RemoveGiftRegistryOutput");
                        output.put("success", true);
                        return output;
                    }
                })
                .mutation("addProductsToGiftRegistry", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        Registry registry = owned(customers, account, args.string("giftRegistryUid"));
                        for (Object input : args.list("giftRegistryItems")) {
                            Args entry = new Args(Checkout.castMap(input));
                            Item line = checkout.line(scope, entry);
                            double qty = entry.has("quantity") ? ((Number) entry.get("quantity")).doubleValue() : 1;
                            if (qty <= 0) throw GraphQLError.input("The quantity of a gift registry item must be greater than 0.");
                            Line same = registry.items.stream().filter(l -> l.line.sameLine(line)).findFirst().orElse(null);
                            if (same != null) {
                                same.qty += qty;
                            } else {
                                Line added = new Line(customers.nextId(), "gift-registry-item", line, qty);
                                added.note = entry.string("note");
                                registry.items.add(added);
                            }
                        }
                        // The app's document reads the registry itself here.
                        return registry(customers, registry, scope);
                    }
                })
                .mutation("updateGiftRegistryItems", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        Registry registry = owned(customers, account, args.string("giftRegistryUid"));
                        for (Object input : args.list("items")) {
                            Args update = new Args(Checkout.castMap(input));
                            Line line = item(registry, update.string("gift_registry_item_uid"));
                            if (update.has("quantity")) {
                                double qty = ((Number) update.get("quantity")).doubleValue();
                                if (qty <= 0) throw GraphQLError.input("The quantity of a gift registry item must be greater than 0.");
                                line.qty = qty;
                            }
                            if (update.has("note")) line.note = update.string("note");
                        }
                        return output(customers, registry, scope);
                    }
                })
                .mutation("removeGiftRegistryItems", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        Registry registry = owned(customers, account, args.string("giftRegistryUid"));
                        for (Object uid : args.list("itemsUid")) registry.items.remove(item(registry, String.valueOf(uid)));
                        return output(customers, registry, scope);
                    }
                });
    }

    private static GraphQLError notFound() {
        return GraphQLError.notFound("The gift registry ID is incorrect. Verify the ID and try again.");
    }

    private static Registry owned(Customers customers, Account account, String uid) {
        Registry registry = customers.registry(uid);
        if (registry == null || registry.owner != account.id) throw notFound();
        return registry;
    }

    private static Line item(Registry registry, String uid) {
        Line line = registry.item(uid);
        if (line == null) throw GraphQLError.notFound("The gift registry item \"" + uid + "\" could not be found.");
        return line;
    }

    private static RegistryTypeDef type(Customers customers, String uid) {
        return customers.seed.registryTypes.stream().filter(t -> t.uid.equals(uid)).findFirst().orElse(null);
    }

    /** Applies the fields a CreateGiftRegistryInput or UpdateGiftRegistryInput gives. */
    private static void change(Customers customers, Account account, Registry registry, Args input) {
        if (input.has("event_name")) registry.eventName = input.string("event_name");
        if (input.has("message")) registry.message = input.string("message");
        if (input.has("privacy_settings")) {
            registry.privacy = input.string("privacy_settings");
            registry.isPublic = !registry.privacy.equals("PRIVATE");
        }
        if (input.has("status")) registry.isActive = !input.string("status").equals("INACTIVE");
        if (input.has("preferred_delivery_method_code")) registry.preferredDeliveryMethod = input.string("preferred_delivery_method_code");
        if (input.has("daily_update_opt_in")) registry.dailyUpdates = input.bool("daily_update_opt_in", false);
        if (input.has("weekly_update_opt_in")) registry.weeklyUpdates = input.bool("weekly_update_opt_in", false);
        for (Object value : input.list("dynamic_attributes")) {
            Args attribute = new Args(Checkout.castMap(value));
            String text = attribute.string("value");
            switch (String.valueOf(attribute.string("code"))) {
                case "event_date" -> registry.eventDate = text == null || text.isBlank() ? null : text;
                case "event_country" -> registry.eventCountry = text;
                case "event_location" -> registry.eventLocation = text;
                default -> throw GraphQLError.input("The dynamic attribute \"" + attribute.string("code") + "\" is not valid.");
            }
        }
        Args shipping = input.nested("shipping_address");
        if (shipping.has("address_id")) {
            Saved saved = account.address(shipping.integer("address_id", 0));
            if (saved == null) throw GraphQLError.notFound("Could not find a address with ID \"" + shipping.string("address_id") + "\"");
            registry.address = Customers.copy(saved.address);
        } else if (shipping.has("address_data")) {
            Address address = new Address();
            CustomerHandler.apply(customers, address, shipping.nested("address_data"));
            registry.address = address;
        }
    }

    private static Map<String, Object> output(Customers customers, Registry registry, Scope scope) {
        Map<String, Object> output = CatalogViews.object("GiftRegistryOutput");
        output.put("gift_registry", registry(customers, registry, scope));
        return output;
    }

    private static String registrantNames(Registry registry) {
        List<String> names = new ArrayList<>();
        for (String[] registrant : registry.registrants) names.add((registrant[0] + " " + registrant[1]).trim());
        return String.join(" & ", names);
    }

    static Map<String, Object> registry(Customers customers, Registry registry, Scope scope) {
        Account owner = customers.accounts.get(registry.owner);
        Map<String, Object> view = CatalogViews.object("GiftRegistry");
        view.put("uid", registry.uid);
        view.put("gift_registry_id", String.valueOf(registry.id));
        view.put("url_key", registry.urlKey);
        view.put("website_id", 1);
        view.put("gift_registry_share", scope.baseUrl + "/giftregistry/view/index/id/" + registry.urlKey);
        view.put("created_at", registry.createdAt);
        view.put("event_name", registry.eventName);
        view.put("title", registry.eventName);
        view.put("message", registry.message);
        view.put("event_date", registry.eventDate);
        view.put("event_country", registry.eventCountry);
        view.put("event_location", registry.eventLocation);
        view.put("event_region_id", null);
        RegistryTypeDef def = type(customers, registry.typeUid);
        Map<String, Object> type = CatalogViews.object("GiftRegistryType");
        type.put("uid", registry.typeUid);
        type.put("label", def == null ? null : def.label);
        view.put("type", type);
        view.put("privacy_settings", registry.privacy);
        view.put("is_public", registry.isPublic);
        view.put("is_active", registry.isActive);
        view.put("status", registry.isActive ? "ACTIVE" : "INACTIVE");
        view.put("preferred_delivery_method_code", registry.preferredDeliveryMethod);
        view.put("daily_update_opt_in", registry.dailyUpdates);
        view.put("weekly_update_opt_in", registry.weeklyUpdates);
        view.put("customer_id", String.valueOf(owner.id));
        view.put("customer_email", owner.email);
        view.put("customer_firstname", owner.firstname);
        view.put("customer_lastname", owner.lastname);
        view.put("customer_contact_number", owner.mobile);
        Map<String, Object> address = registry.address == null ? null : CartViews.customerAddress(registry.address);
        if (address != null) {
            address.put("company", registry.address.company);
            address.put("region_id", registry.address.regionId);
        }
        view.put("shipping_address", address);
        List<Object> items = new ArrayList<>();
        List<Object> inStock = new ArrayList<>();
        List<Object> outOfStock = new ArrayList<>();
        double requested = 0;
        double bought = 0;
        for (Line line : registry.items) {
            Map<String, Object> item = item(customers, line, scope);
            items.add(item);
            (scope.data.inStock(line.line.product) ? inStock : outOfStock).add(item);
            requested += line.qty;
            bought += (Double) item.get("quantity_fulfilled");
        }
        view.put("items", items);
        view.put("in_stock_items", inStock);
        view.put("out_of_stock_items", outOfStock);
        view.put("total_items", (int) requested);
        view.put("bought_items", (int) bought);
        return view;
    }

    private static Map<String, Object> item(Customers customers, Line line, Scope scope) {
        Item item = line.line;
        Map<String, Object> view = CatalogViews.object(item.parent != null ? "ConfigurableGiftRegistryItem"
                : item.product.type.replace("Product", "GiftRegistryItem"));
        view.put("uid", line.uid);
        view.put("quantity", line.qty);
        view.put("note", line.note);
        view.put("created_at", line.added);
        view.put("product", CartViews.product(line.shown(), scope));
        view.put("customizable_options", List.of());
        if (item.parent != null) {
            view.put("child_sku", item.product.sku);
            view.put("configurable_options", WishlistHandler.configurableOptions(item, scope.data));
        }
        // What was bought for the registry: the items of orders placed with this registry item.
        double fulfilled = 0;
        List<Object> purchasers = new ArrayList<>();
        for (Order order : customers.checkout.orders) {
            if (order.status.equals("Canceled")) continue;
            double qty = order.items.stream().filter(i -> line.uid.equals(i.registryItemUid)).mapToDouble(i -> i.qty).sum();
            if (qty <= 0) continue;
            fulfilled += qty;
            Map<String, Object> purchaser = CatalogViews.object("GiftRegistryItemPurchaser");
            purchaser.put("order_number", order.number);
            purchaser.put("order_status", order.status);
            purchaser.put("estimated_delivery_date", order.shippingMethod == null ? null
                    : Checkout.deliveryDate(order.shippingMethod.maxDays).toString());
            Account buyer = order.customer == null ? null : customers.accounts.get(Integer.valueOf(order.customer));
            Address billing = order.billingAddress;
            purchaser.put("purchaser_name", buyer != null ? buyer.name()
                    : billing == null ? null : (billing.firstname + " " + billing.lastname).trim());
            purchaser.put("purchaser_email", order.email);
            purchaser.put("qty_purchased", (int) qty);
            purchasers.add(purchaser);
        }
        view.put("quantity_fulfilled", fulfilled);
        view.put("purchasers", purchasers);
        return view;
    }
}
