// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import stubs.server.graphql.GraphQLError;
import stubs.server.graphql.Request;

/**
 * The customer behind a request, as carts, checkout and orders need it. A minimal lookup until the
 * customer handler (issue 18) keeps customers: the bearer token itself stands for the customer (so
 * a customer's cart and orders last as long as the token), and no saved address or gift registry
 * is known. The customer handler replaces the bodies of these methods with lookups in its store.
 */
final class CheckoutCustomers {
    private CheckoutCustomers() {
    }

    /** The key of the signed-in customer (the same for every token of one customer), or null for a guest. */
    static String customer(Request request) {
        return request.bearerToken();
    }

    /** The signed-in customer's key; an error in the shape the app re-signs in on when there is none. */
    static String require(Request request) {
        String customer = customer(request);
        if (customer == null) {
            throw new GraphQLError("The current customer isn't authorized.", GraphQLError.AUTHORIZATION,
                    "Unauthorized: the current customer isn't authorized.");
        }
        return customer;
    }

    /** The customer's e-mail address (orders and saved cards are kept by it). */
    static String email(String customer) {
        return customer;
    }

    /** One of the customer's saved addresses, or null when the customer has no address with that id. */
    static Checkout.Address address(String customer, int addressId) {
        return null;
    }

    /** The shipping address of the gift registry that owns the registry item, or null. */
    static Checkout.Address registryAddress(String registryItemUid) {
        return null;
    }
}
