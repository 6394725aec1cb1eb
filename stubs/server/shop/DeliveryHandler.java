// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.Map;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.Checkout.Address;
import stubs.server.shop.CheckoutSeed.ShippingMethodDef;
import stubs.server.shop.ShopStore.Scope;

/**
 * Delivery: setShippingAddressesOnCart (an address, a saved address, or a store or Pargo point by
 * its pickup code), setShippingMethodsOnCart, getAvailableShippingMethods (every method with its
 * price for the cart, and whether the cart can have it) and setGiftRegistryAddressOnCart.
 */
final class DeliveryHandler implements ShopBackend.Handler {
    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        Checkout checkout = Checkout.of(data);
        Customers customers = Customers.of(data);
        backend.schema()
                .mutation("setShippingAddressesOnCart", (args, request) -> {
                    Args input = args.nested("input");
                    String customer = customers.customer(request);
                    return CartHandler.answer(checkout, request, input.string("cart_id"), cart -> {
                        if (input.list("shipping_addresses").size() != 1) {
                            throw GraphQLError.input("You cannot specify multiple shipping addresses.");
                        }
                        Args shipping = new Args(Checkout.castMap(input.list("shipping_addresses").get(0)));
                        String pickup = shipping.has("mrp_pickup_location_code") ? shipping.string("mrp_pickup_location_code")
                                : shipping.has("pickup_location_code") ? shipping.string("pickup_location_code")
                                : shipping.string("store_pick_up_code");
                        checkout.setShippingAddress(cart, address(shipping, customer, customers), pickup);
                        return CartHandler.wrap("SetShippingAddressesOnCartOutput", cart);
                    });
                })
                .mutation("setShippingMethodsOnCart", (args, request) -> {
                    Args input = args.nested("input");
                    return CartHandler.answer(checkout, request, input.string("cart_id"), cart -> {
                        if (input.list("shipping_methods").size() != 1) {
                            throw GraphQLError.input("You cannot specify multiple shipping methods.");
                        }
                        Args method = new Args(Checkout.castMap(input.list("shipping_methods").get(0)));
                        checkout.setShippingMethod(cart, method.string("carrier_code"), method.string("method_code"));
                        return CartHandler.wrap("SetShippingMethodsOnCartOutput", cart);
                    });
                })
                .query("getAvailableShippingMethods", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        return CartViews.shippingMethods(checkout, checkout.cart(scope, args.string("cart_id"), customers.customer(request)), scope);
                    }
                })
                .mutation("setGiftRegistryAddressOnCart", (args, request) -> {
                    Args input = args.nested("input");
                    return CartHandler.answer(checkout, request, input.string("cart_id"), cart -> {
                        Address registry = cart.items.stream().filter(i -> i.registryItemUid != null).findFirst()
                                .map(i -> customers.registryAddress(i.registryItemUid)).orElse(null);
                        int id = input.integer("gift_registry_address_id", 0);
                        if (registry == null || (registry.customerAddressId != null && registry.customerAddressId != id)) {
                            throw GraphQLError.notFound("Could not find a gift registry address with ID \"" + id + "\"");
                        }
                        checkout.setShippingAddress(cart, registry, null);
                        ShippingMethodDef method = checkout.seed.shippingMethods.stream()
                                .filter(m -> m.carts.contains("registry")).findFirst().orElse(null);
                        if (method != null) checkout.setShippingMethod(cart, method.carrierCode, method.methodCode);
                        return CartHandler.wrap("SetGiftRegistryAddressOnCartOutput", cart);
                    });
                });
    }

    /** The address of a ShippingAddressInput or BillingAddressInput: given, or one of the customer's saved ones. */
    static Address address(Args input, String customer, Customers customers) {
        if (input.has("customer_address_id")) {
            int id = input.integer("customer_address_id", 0);
            Address saved = customer == null ? null : customers.address(customer, id);
            if (saved == null) throw GraphQLError.notFound("Could not find a address with ID \"" + id + "\"");
            return saved;
        }
        if (!input.has("address")) throw GraphQLError.input("The shipping address must contain either \"customer_address_id\" or \"address\".");
        Map<String, Object> given = input.map("address");
        return Address.from(given);
    }
}
