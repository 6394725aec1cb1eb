// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import stubs.server.HttpHost;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.Checkout.Address;
import stubs.server.shop.Checkout.Order;
import stubs.server.shop.CheckoutSeed.GiftCardAccountDef;
import stubs.server.shop.ShopStore.Scope;

/**
 * Payment and placing the order: setBillingAddressOnCart, setPaymentMethodOnCart,
 * getSavedCustomerTokens, deleteSavedCustomerToken, giftCardAccount, applyGiftCardToCart,
 * removeGiftCardFromCart, placeOrder (the cart becomes an order) and paymentRequestPayload, the
 * form the app posts to the card or instant-EFT gateway. The gateway itself is a plain stand-in
 * page (/payment/gateway/...): it never takes a payment; an order counts as paid only when a
 * test calls {@link Checkout#paid}, and then the page sends the app on to checkout/success; its cancel returns to
 * checkout/failure, where the order's cart is made active again.
 */
final class PaymentHandler implements ShopBackend.Handler {
    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        Checkout checkout = Checkout.of(data);
        Customers customers = Customers.of(data);
        backend.schema()
                .mutation("setBillingAddressOnCart", (args, request) -> {
                    Args input = args.nested("input");
                    String customer = customers.customer(request);
                    return CartHandler.answer(checkout, request, input.string("cart_id"), cart -> {
                        Args billing = input.nested("billing_address");
                        boolean alsoShipping = billing.bool("same_as_shipping", false) || billing.bool("use_for_shipping", false);
                        Address address;
                        if (billing.has("address") || billing.has("customer_address_id")) {
                            address = DeliveryHandler.address(billing, customer, customers);
                        } else if (alsoShipping && cart.shippingAddress != null) {
                            address = cart.shippingAddress;
                        } else {
                            throw GraphQLError.input("The billing address must contain either \"customer_address_id\" or \"address\".");
                        }
                        cart.billingAddress = address;
                        if (alsoShipping && cart.shippingAddress == null) checkout.setShippingAddress(cart, address, null);
                        return CartHandler.wrap("SetBillingAddressOnCartOutput", cart);
                    });
                })
                .mutation("setPaymentMethodOnCart", (args, request) -> {
                    Args input = args.nested("input");
                    return CartHandler.answer(checkout, request, input.string("cart_id"), cart -> {
                        Args method = input.nested("payment_method");
                        checkout.setPaymentMethod(cart, method.string("code"), method.string("token_hash"));
                        return CartHandler.wrap("SetPaymentMethodOnCartOutput", cart);
                    });
                })
                .query("getSavedCustomerTokens", (args, request) -> {
                    String email = customers.email(customers.require(request));
                    synchronized (checkout) {
                        return checkout.savedCards.stream().filter(c -> c.customer.equalsIgnoreCase(email)).map(CartViews::savedCard).toList();
                    }
                })
                .mutation("deleteSavedCustomerToken", (args, request) ->
                        checkout.deleteSavedCard(customers.require(request), args.string("token_hash")))
                .query("giftCardAccount", (args, request) -> {
                    Args input = args.nested("input");
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        GiftCardAccountDef card = checkout.giftCard(input.string("gift_card_code"), input.string("gift_card_reference_nr"));
                        Map<String, Object> view = CatalogViews.object("GiftCardAccount");
                        view.put("code", card.code);
                        view.put("balance", CatalogViews.money(card.balance, scope));
                        view.put("expiration_date", card.expires);
                        return view;
                    }
                })
                .mutation("applyGiftCardToCart", (args, request) -> {
                    Args input = args.nested("input");
                    return CartHandler.answer(checkout, request, input.string("cart_id"), cart -> {
                        checkout.applyGiftCard(cart, input.string("gift_card_code"), input.string("gift_card_reference_nr"));
                        return CartHandler.wrap("ApplyGiftCardToCartOutput", cart);
                    });
                })
                .mutation("removeGiftCardFromCart", (args, request) -> {
                    Args input = args.nested("input");
                    return CartHandler.answer(checkout, request, input.string("cart_id"), cart -> {
                        checkout.removeGiftCard(cart, input.string("gift_card_code"));
                        return CartHandler.wrap("RemoveGiftCardFromCartOutput", cart);
                    });
                })
                .mutation("placeOrder", (args, request) -> {
                    Scope scope = data.scope(request);
                    return CartHandler.answer(checkout, request, args.nested("input").string("cart_id"), cart -> {
                        Order order = checkout.placeOrder(cart, scope);
                        Map<String, Object> placed = CatalogViews.object("Order");
                        placed.put("order_number", order.number);
                        placed.put("number", order.number);
                        Map<String, Object> output = CatalogViews.object("PlaceOrderOutput");
                        output.put("order", placed);
                        return output;
                    });
                })
                .query("paymentRequestPayload", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Order order = checkout.order(args.string("orderNumber"));
                        if (order == null) throw GraphQLError.notFound("Could not find the order " + args.string("orderNumber") + ".");
                        if (order.payment.gateway == null) {
                            throw GraphQLError.input("The order " + order.number + " is not paid on a payment page.");
                        }
                        if (order.paid) throw GraphQLError.input("The order " + order.number + " is already paid.");
                        Map<String, Object> view = CatalogViews.object("PaymentRequestPayload");
                        view.put("payload", form(order, scope));
                        return view;
                    }
                });
        backend.http("/payment/gateway/", exchange -> gateway(exchange, checkout));
        backend.http("/checkout/", exchange -> {
            // The payment page's cancel return: the order's cart is active again, so the bag is as it was before the order.
            if (HttpHost.path(exchange).contains("failure")) checkout.paymentCancelled(HttpHost.query(exchange).get("order"));
            HttpHost.send(exchange, 200, "text/html",
                    page("Checkout", "<p>" + escape(HttpHost.path(exchange).contains("success") ? "Payment received." : "Payment not completed.") + "</p>"));
        });
    }

    /** The HTML form the app's payment page template posts to the gateway on load. */
    static String form(Order order, Scope scope) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("reference_number", order.number);
        fields.put("amount", String.format(Locale.ROOT, "%.2f", order.totals.grandTotal));
        fields.put("currency", scope.data.seed.currency);
        fields.put("country_code", "ZA");
        fields.put("email", order.email);
        if (order.billingAddress != null) {
            fields.put("forename", order.billingAddress.firstname);
            fields.put("surname", order.billingAddress.lastname);
        }
        fields.put("success_url", scope.baseUrl + "/checkout/success?order=" + order.number);
        fields.put("error_url", scope.baseUrl + "/checkout/error?order=" + order.number);
        fields.put("cancel_url", scope.baseUrl + "/checkout/failure?order=" + order.number);
        StringBuilder form = new StringBuilder("<form method=\"post\" action=\"" + scope.baseUrl + "/payment/gateway/"
                + order.payment.gateway + "\">");
        fields.forEach((name, value) -> form.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                .append(escape(value)).append("\"/>"));
        return form.append("<noscript><button type=\"submit\">Continue to payment</button></noscript></form>").toString();
    }

    /**
     * The gateway stand-in: a paid order goes on to its success address; otherwise the page waits, with a way back (its
     * cancel posts to the cancel address, as payment pages return).
     */
    private static void gateway(HttpExchange exchange, Checkout checkout) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String text : new String[] {body, query}) {
            if (text == null) continue;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        Order order;
        boolean paid;
        synchronized (checkout) {
            order = checkout.order(fields.get("reference_number"));
            paid = order != null && order.paid;
        }
        if (order == null) {
            HttpHost.send(exchange, 404, "text/html", page("Payment", "<p>Unknown payment reference.</p>"));
            return;
        }
        if (paid && fields.get("success_url") != null) {
            exchange.getResponseHeaders().set("Location", fields.get("success_url"));
            HttpHost.send(exchange, 302, "text/html", "");
            return;
        }
        String cancel = fields.getOrDefault("cancel_url", "");
        HttpHost.send(exchange, 200, "text/html", page("Payment", "<p>Order " + escape(order.number) + ": "
                + escape(fields.getOrDefault("currency", "")) + " " + escape(fields.getOrDefault("amount", ""))
                + "</p><p>Waiting for the payment.</p><form method=\"post\" action=\"" + escape(cancel) + "\"><button type=\"submit\">Cancel</button></form>"));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
