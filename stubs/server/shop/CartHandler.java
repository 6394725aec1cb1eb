// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.server.graphql.GraphQLError;
import stubs.server.graphql.Request;
import stubs.server.shop.Checkout.Cart;
import stubs.server.shop.Checkout.Item;
import stubs.server.shop.ShopStore.Scope;

/**
 * Carts: createEmptyCart, cart, customerCart, getCartStatuses, addProductsToCart,
 * updateCartItems, mergeCarts, reinstateCart, removeAssemblyCostFromCart, applyCouponToCart,
 * removeCouponFromCart, setGuestEmailOnCart, setPushNotifyTokenOnCart, reorderItems and
 * addMrpMoneyToCart (an amount paid towards the money account, as a cart item).
 */
final class CartHandler implements ShopBackend.Handler {
    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        Checkout checkout = Checkout.of(data);
        Customers customers = Customers.of(data);
        backend.schema()
                .implement(CartViews.CART_ITEM_TYPES, "CartItemInterface")
                .implement(CartViews.CART_ADDRESS_TYPES, "CartAddressInterface")
                .mutation("createEmptyCart", (args, request) -> checkout.createEmptyCart(data.scope(request), customers.customer(request)).id)
                .query("cart", (args, request) -> answer(checkout, request, args.string("cart_id"), cart -> cart))
                .query("customerCart", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        return CartViews.cart(checkout, checkout.customerCart(scope, customers.require(request)), scope);
                    }
                })
                .query("getCartStatuses", (args, request) -> {
                    synchronized (checkout) {
                        Cart cart = checkout.cart(data.scope(request), args.string("cart_id"), customers.customer(request));
                        Map<String, Object> status = CatalogViews.object("CartStatus");
                        status.put("is_volumetric", cart.items.stream().anyMatch(Checkout::isVolumetric));
                        status.put("is_gift_registry", cart.items.stream().anyMatch(i -> i.registryItemUid != null));
                        return List.of(status);
                    }
                })
                .mutation("addProductsToCart", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Cart cart = checkout.cart(scope, args.string("cartId"), customers.customer(request));
                        List<String> errors = checkout.addProducts(cart, scope, args.list("cartItems"));
                        Map<String, Object> output = output("AddProductsToCartOutput", checkout, cart, scope);
                        output.put("user_errors", userErrors(errors, "CartUserInputError"));
                        return output;
                    }
                })
                .mutation("updateCartItems", (args, request) -> answer(checkout, request, args.nested("input").string("cart_id"),
                        cart -> {
                            checkout.updateItems(cart, args.nested("input").list("cart_items"));
                            return wrap("UpdateCartItemsOutput", cart);
                        }))
                .mutation("mergeCarts", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Cart cart = checkout.merge(scope, args.string("source_cart_id"), args.string("destination_cart_id"),
                                customers.require(request));
                        return CartViews.cart(checkout, cart, scope);
                    }
                })
                .mutation("reinstateCart", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        return CartViews.cart(checkout, checkout.reinstate(scope, args.string("cart_id"), customers.customer(request)), scope);
                    }
                })
                .mutation("removeAssemblyCostFromCart", (args, request) -> {
                    synchronized (checkout) {
                        Cart cart = checkout.cart(data.scope(request), args.string("cart_id"), customers.customer(request));
                        List<Object> removed = new ArrayList<>();
                        for (Item item : checkout.removeAssembly(cart)) {
                            Map<String, Object> entry = CatalogViews.object("AssemblyCostRemovedItem");
                            entry.put("cart_item_uid", item.uid());
                            entry.put("quantity", item.qty);
                            removed.add(entry);
                        }
                        Map<String, Object> output = CatalogViews.object("RemoveAssemblyCostFromCartOutput");
                        output.put("status", true);
                        output.put("items_removed", removed);
                        return output;
                    }
                })
                .mutation("applyCouponToCart", (args, request) -> answer(checkout, request, args.nested("input").string("cart_id"),
                        cart -> {
                            checkout.applyCoupon(cart, args.nested("input").string("coupon_code"));
                            return wrap("ApplyCouponToCartOutput", cart);
                        }))
                .mutation("removeCouponFromCart", (args, request) -> answer(checkout, request, args.nested("input").string("cart_id"),
                        cart -> {
                            cart.coupon = null;
                            return wrap("RemoveCouponFromCartOutput", cart);
                        }))
                .mutation("setGuestEmailOnCart", (args, request) -> answer(checkout, request, args.nested("input").string("cart_id"),
                        cart -> {
                            String email = args.nested("input").string("email");
                            if (cart.customer != null) {
                                throw GraphQLError.input("The request is not allowed for logged in customers");
                            }
                            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                                throw GraphQLError.input("Invalid email format");
                            }
                            cart.email = email;
                            return wrap("SetGuestEmailOnCartOutput", cart);
                        }))
                .mutation("setPushNotifyTokenOnCart", (args, request) -> {
                    synchronized (checkout) {
                        Cart cart = checkout.cart(data.scope(request), args.nested("input").string("cart_id"), customers.customer(request));
                        String now = LocalDateTime.now(Checkout.ZONE).withNano(0).format(Checkout.DATE_TIME);
                        if (cart.pushCreated == null) cart.pushCreated = now;
                        cart.pushUpdated = now;
                        cart.pushToken = args.nested("input").string("push_token");
                        Map<String, Object> token = CatalogViews.object("PushNotifyToken");
                        token.put("created_at", cart.pushCreated);
                        token.put("push_token", cart.pushToken);
                        token.put("updated_at", cart.pushUpdated);
                        return token;
                    }
                })
                .mutation("reorderItems", (args, request) -> {
                    Scope scope = data.scope(request);
                    String customer = customers.require(request);
                    synchronized (checkout) {
                        List<String> errors = checkout.reorder(scope, customer, args.string("orderNumber"));
                        Map<String, Object> output = output("ReorderItemsOutput", checkout, checkout.customerCart(scope, customer), scope);
                        output.put("userInputErrors", userErrors(errors, "CheckoutUserInputError"));
                        return output;
                    }
                })
                .mutation("addMrpMoneyToCart", (args, request) -> answer(checkout, request, args.nested("input").string("cart_id"),
                        cart -> {
                            List<Object> items = new ArrayList<>();
                            for (Object entry : args.nested("input").list("cart_items")) items.add(Checkout.castMap(entry).get("data"));
                            List<String> errors = checkout.addProducts(cart, data.scope(request), items);
                            if (!errors.isEmpty()) throw GraphQLError.input(errors.get(0));
                            return wrap("AddMrpMoneyToCartOutput", cart);
                        }));
    }

    /** What a change of one cart answers: the cart under "cart", completed with the cart's view. */
    interface Change {
        Object apply(Cart cart);
    }

    /** Runs the change on the request's cart under the checkout lock; a returned {@link Wrap} gets the cart's view. */
    static Object answer(Checkout checkout, Request request, String cartId, Change change) {
        Scope scope = checkout.data.scope(request);
        synchronized (checkout) {
            Cart cart = checkout.cart(scope, cartId, Customers.of(checkout.data).customer(request));
            Object result = change.apply(cart);
            if (result instanceof Cart) return CartViews.cart(checkout, (Cart) result, scope);
            if (result instanceof Wrap) return output(((Wrap) result).typename, checkout, ((Wrap) result).cart, scope);
            return result;
        }
    }

    /** An output type holding the cart (e.g. ApplyCouponToCartOutput { cart }). */
    static final class Wrap {
        final String typename;
        final Cart cart;

        Wrap(String typename, Cart cart) {
            this.typename = typename;
            this.cart = cart;
        }
    }

    static Wrap wrap(String typename, Cart cart) {
        return new Wrap(typename, cart);
    }

    static Map<String, Object> output(String typename, Checkout checkout, Cart cart, Scope scope) {
        Map<String, Object> output = CatalogViews.object(typename);
        output.put("cart", CartViews.cart(checkout, cart, scope));
        return output;
    }

    static List<Object> userErrors(List<String> messages, String typename) {
        List<Object> errors = new ArrayList<>();
        for (String message : messages) {
            Map<String, Object> error = CatalogViews.object(typename);
            error.put("message", message);
            // The code is chosen from the message text alone, checked in this order: "qty" or "not
            // available" gives INSUFFICIENT_STOCK, then "SKU" gives PRODUCT_NOT_FOUND, and
            // anything else gives UNDEFINED. For example, "Could not find a product with SKU
            // \"X\"" becomes PRODUCT_NOT_FOUND. Codes such as NOT_SALABLE never come from this
            // stub.
            error.put("code", message.contains("qty") || message.contains("not available") ? "INSUFFICIENT_STOCK"
                    : message.contains("SKU") ? "PRODUCT_NOT_FOUND" : "UNDEFINED");
            errors.add(error);
        }
        return errors;
    }
}
