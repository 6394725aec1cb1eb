// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.graphql.Request;
import stubs.server.graphql.Resolver;
import stubs.server.shop.Checkout.Cart;
import stubs.server.shop.Checkout.Item;
import stubs.server.shop.Customers.Account;
import stubs.server.shop.Customers.Line;
import stubs.server.shop.Customers.Wishlist;
import stubs.server.shop.ShopStore.Scope;

/**
 * Wishlists, one set per customer and store (division): Customer.wishlists (the first is made on
 * the first read), createWishlist, addProductsToWishlist, updateProductsInWishlist,
 * removeProductsFromWishlist, addWishlistItemsToCart (the items move to the customer's cart) and
 * getSharedWishlist (anyone, by the wishlist's sharing code). Wishlist id 0 stands for the
 * customer's first wishlist in the store.
 */
final class WishlistHandler implements ShopBackend.Handler {
    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        Checkout checkout = Checkout.of(data);
        Customers customers = Customers.of(data);
        backend.schema()
                .field("Customer", "wishlists", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        return customers.wishlists(customers.account(request), scope.store.code).stream()
                                .map(w -> wishlist(w, "Wishlist", scope)).toList();
                    }
                })
                .mutation("createWishlist", (args, request) -> {
                    Args input = args.nested("input");
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        String name = input.string("name");
                        if (name == null || name.isBlank()) throw GraphQLError.input("Provide the name of the wish list.");
                        Wishlist created = customers.newWishlist(account, scope.store.code, name,
                                input.has("visibility") ? input.string("visibility") : "PRIVATE");
                        return output("CreateWishlistOutput", created, null, scope);
                    }
                })
                .mutation("addProductsToWishlist", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Wishlist wishlist = find(customers, request, args.string("wishlistId"), scope);
                        List<Object> errors = new ArrayList<>();
                        for (Object input : args.list("wishlistItems")) {
                            Args item = new Args(Checkout.castMap(input));
                            try {
                                Item line = checkout.line(scope, item);
                                double qty = item.has("quantity") ? ((Number) item.get("quantity")).doubleValue() : 1;
                                if (qty <= 0) throw GraphQLError.input("The quantity of a wish list item must be greater than 0.");
                                Line same = wishlist.items.stream().filter(l -> l.line.sameLine(line)).findFirst().orElse(null);
                                if (same != null) same.qty += qty;
                                else wishlist.items.add(new Line(customers.nextId(), "wishlist-item", line, qty));
                            } catch (GraphQLError e) {
                                errors.add(userError(e.getMessage(), e.getMessage().contains("SKU") ? "PRODUCT_NOT_FOUND" : "UNDEFINED"));
                            }
                        }
                        wishlist.updatedAt = Customers.now();
                        return output("AddProductsToWishlistOutput", wishlist, errors, scope);
                    }
                })
                .mutation("updateProductsInWishlist", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Wishlist wishlist = find(customers, request, args.string("wishlistId"), scope);
                        List<Object> errors = new ArrayList<>();
                        for (Object input : args.list("wishlistItems")) {
                            Args update = new Args(Checkout.castMap(input));
                            Line line = Customers.find(wishlist.items, update.string("wishlist_item_id"));
                            if (line == null) {
                                errors.add(userError("The wishlist item with ID \"" + update.string("wishlist_item_id")
                                        + "\" does not belong to the wishlist", "NOT_FOUND"));
                                continue;
                            }
                            if (update.has("quantity")) {
                                double qty = ((Number) update.get("quantity")).doubleValue();
                                if (qty <= 0) errors.add(userError("The quantity of a wish list item must be greater than 0.", "UNDEFINED"));
                                else line.qty = qty;
                            }
                            if (update.has("description")) line.note = update.string("description");
                        }
                        wishlist.updatedAt = Customers.now();
                        return output("UpdateProductsInWishlistOutput", wishlist, errors, scope);
                    }
                })
                .mutation("removeProductsFromWishlist", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Wishlist wishlist = find(customers, request, args.string("wishlistId"), scope);
                        List<Object> errors = new ArrayList<>();
                        for (Object id : args.list("wishlistItemsIds")) {
                            Line line = Customers.find(wishlist.items, String.valueOf(id));
                            if (line == null) errors.add(userError("The wishlist item with ID \"" + id + "\" does not belong to the wishlist", "NOT_FOUND"));
                            else wishlist.items.remove(line);
                        }
                        wishlist.updatedAt = Customers.now();
                        return output("RemoveProductsFromWishlistOutput", wishlist, errors, scope);
                    }
                })
                .mutation("addWishlistItemsToCart", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Wishlist wishlist = find(customers, request, args.string("wishlistId"), scope);
                        Cart cart = checkout.customerCart(scope, customers.require(request));
                        List<Object> errors = new ArrayList<>();
                        List<Object> ids = args.has("wishlistItemIds") ? args.list("wishlistItemIds")
                                : wishlist.items.stream().map(l -> (Object) String.valueOf(l.id)).toList();
                        for (Object id : ids) {
                            Line line = Customers.find(wishlist.items, String.valueOf(id));
                            try {
                                if (line == null) throw GraphQLError.notFound("The wishlist item with ID \"" + id + "\" does not belong to the wishlist");
                                checkout.add(cart, line.line.copy(), line.qty);
                                wishlist.items.remove(line);
                            } catch (GraphQLError e) {
                                Map<String, Object> error = userError(e.getMessage(), line == null ? "NOT_FOUND" : "INSUFFICIENT_STOCK");
                                error.put("__typename", "WishlistCartUserInputError");
                                error.put("wishlistId", String.valueOf(wishlist.id));
                                error.put("wishlistItemId", String.valueOf(id));
                                errors.add(error);
                            }
                        }
                        wishlist.updatedAt = Customers.now();
                        Map<String, Object> output = output("AddWishlistItemsToCartOutput", wishlist, null, scope);
                        output.put("status", errors.isEmpty());
                        output.put("add_wishlist_items_to_cart_user_errors", errors);
                        return output;
                    }
                })
                .query("getSharedWishlist", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        String code = args.string("wishlist_code");
                        Wishlist wishlist = customers.wishlists.stream().filter(w -> w.sharingCode.equals(code)).findFirst().orElse(null);
                        if (wishlist == null) throw GraphQLError.notFound("The wish list with code \"" + code + "\" could not be found.");
                        Map<String, Object> view = wishlist(wishlist, "SharedWishlist", scope);
                        view.put("customer_firstname", customers.accounts.get(wishlist.customer).firstname);
                        return view;
                    }
                });
    }

    /** The signed-in customer's wishlist in the request's store by id; 0 (or none) is their first. */
    private static Wishlist find(Customers customers, Request request, String id, Scope scope) {
        Account account = customers.account(request);
        List<Wishlist> mine = customers.wishlists(account, scope.store.code);
        if (id == null || id.equals("0")) return mine.get(0);
        return mine.stream().filter(w -> String.valueOf(w.id).equals(id)).findFirst()
                .orElseThrow(() -> GraphQLError.notFound("The wishlist was not found."));
    }

    private static Map<String, Object> output(String typename, Wishlist wishlist, List<Object> errors, Scope scope) {
        Map<String, Object> output = CatalogViews.object(typename);
        output.put("wishlist", wishlist(wishlist, "Wishlist", scope));
        if (errors != null) output.put("user_errors", errors);
        return output;
    }

    private static Map<String, Object> userError(String message, String code) {
        Map<String, Object> error = CatalogViews.object("WishListUserInputError");
        error.put("message", message);
        error.put("code", code);
        return error;
    }

    private static Map<String, Object> wishlist(Wishlist wishlist, String typename, Scope scope) {
        Map<String, Object> view = CatalogViews.object(typename);
        view.put("id", String.valueOf(wishlist.id));
        view.put("name", wishlist.name);
        view.put("visibility", wishlist.visibility);
        view.put("sharing_code", wishlist.sharingCode);
        view.put("updated_at", wishlist.updatedAt);
        view.put("items_count", wishlist.items.size());
        List<Object> items = new ArrayList<>();
        for (Line line : wishlist.items) items.add(item(line, scope));
        view.put("items_v2", (Resolver) (args, request) -> {
            int pageSize = args.integer("pageSize", 20);
            int currentPage = args.integer("currentPage", 1);
            if (pageSize < 1 || currentPage < 1) throw GraphQLError.input("currentPage and pageSize values must be greater than 0.");
            Map<String, Object> page = CatalogViews.object("WishlistItems");
            page.put("items", items.stream().skip((long) (currentPage - 1) * pageSize).limit(pageSize).toList());
            Map<String, Object> info = CatalogViews.object("SearchResultPageInfo");
            info.put("current_page", currentPage);
            info.put("page_size", pageSize);
            info.put("total_pages", (items.size() + pageSize - 1) / pageSize);
            page.put("page_info", info);
            return page;
        });
        return view;
    }

    private static Map<String, Object> item(Line line, Scope scope) {
        Item item = line.line;
        String type = item.parent != null ? "ConfigurableWishlistItem" : item.product.type.replace("Product", "WishlistItem");
        Map<String, Object> view = CatalogViews.object(type);
        view.put("id", String.valueOf(line.id));
        view.put("quantity", line.qty);
        view.put("description", line.note);
        view.put("added_at", line.added);
        view.put("product", CartViews.product(line.shown(), scope));
        if (item.parent != null) {
            view.put("child_sku", item.product.sku);
            view.put("configurable_options", configurableOptions(item, scope.data));
        }
        return view;
    }

    /** The options chosen for a configurable product's variant (as the cart shows them). */
    static List<Object> configurableOptions(Item item, ShopStore data) {
        List<Object> options = new ArrayList<>();
        for (String code : item.parent.configurable) {
            Seed.AttributeDef attribute = data.attribute(code);
            Integer value = item.product.attributes.get(code);
            Map<String, Object> option = CatalogViews.object("SelectedConfigurableOption");
            option.put("id", attribute.id);
            option.put("configurable_product_option_uid", ShopStore.uid("configurable/" + item.parent.id + "/" + attribute.id));
            option.put("option_label", attribute.label);
            option.put("configurable_product_option_value_uid", ShopStore.uid("configurable/" + attribute.id + "/" + value));
            option.put("value_id", value);
            option.put("value_label", data.optionLabel(code, value));
            options.add(option);
        }
        return options;
    }
}
