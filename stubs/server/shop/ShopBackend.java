// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import com.sun.net.httpserver.HttpHandler;
import java.util.List;
import stubs.server.HttpHost;
import stubs.server.graphql.GraphQLHttpHandler;
import stubs.server.graphql.Schema;

/**
 * The shop backend the app's Apollo client calls (config baseUrl http://localhost:4010/graphql):
 * one GraphQL schema over one {@link ShopStore}, filled by handlers, one per area, each
 * registering its root fields and, where it serves pages or files, its HTTP paths.
 * A new area is a class implementing {@link Handler}, added to {@link #HANDLERS}.
 */
public final class ShopBackend {
    /** One area of the backend (catalog, content, cart ...). */
    public interface Handler {
        void register(ShopBackend backend);
    }

    static final List<Handler> HANDLERS = List.of(new CatalogHandler(), new ContentHandler(),
            new CartHandler(), new DeliveryHandler(), new PaymentHandler(), new OrdersHandler(), new PargoHandler(),
            new MoneyHandler(), new VasHandler(), new ReceiptsHandler(), new PayInStoreHandler(), new PhysicalStoresHandler(),
            new CustomerHandler(), new WishlistHandler(), new GiftRegistryHandler(), new B2BHandler());

    private final HttpHost host;
    private final ShopStore store;
    private final Schema schema = new Schema();

    public ShopBackend(HttpHost host, ShopStore store) {
        this.host = host;
        this.store = store;
        schema.implement(CatalogViews.PRODUCT_TYPES, "ProductInterface", "CustomizableProductInterface", "RoutableInterface")
                .implement(new String[] {"CategoryTree"}, "CategoryInterface", "RoutableInterface")
                .implement(new String[] {"CmsPage"}, "RoutableInterface")
                .implement(CatalogViews.OPTION_TYPES, "CustomizableOptionInterface");
        for (Handler handler : HANDLERS) handler.register(this);
        host.route("/graphql", new GraphQLHttpHandler(schema));
    }

    public ShopStore store() {
        return store;
    }

    public Schema schema() {
        return schema;
    }

    /** Serves the paths under prefix on the backend's port. */
    public void http(String prefix, HttpHandler handler) {
        host.route(prefix, handler);
    }
}
