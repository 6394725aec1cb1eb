// The local replacements of the servers the app calls (stubs/server, see README): not real servers.
package stubs.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import stubs.server.shop.ShopBackend;
import stubs.server.shop.ShopStore;

/**
 * Starts the replacements of the app's servers on this machine, where res/raw/config_prd.json
 * points the app: http://localhost:4010/graphql (the shop backend), http://localhost:4010/dynamic/...
 * (CMS blocks and pages) and http://localhost:4010/media/... (images). Tests call {@link #start()}
 * (in-process, once per JVM); the README command runs {@link #main}.
 */
public final class LocalServers {
    public static final int PORT = 4010;

    private static LocalServers running;

    public final HttpHost http;
    public final ShopStore shop;

    private LocalServers(HttpHost http, ShopStore shop) {
        this.http = http;
        this.shop = shop;
    }

    /** Starts everything once; later calls return the running instance. */
    public static synchronized LocalServers start() {
        if (running == null) {
            try {
                ShopStore shop = ShopStore.load();
                HttpHost http = new HttpHost(PORT);
                new ShopBackend(http, shop);
                running = new LocalServers(http, shop);
            } catch (IOException e) {
                throw new UncheckedIOException("cannot open port " + PORT, e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        LocalServers servers = start();
        System.out.println("Local servers on http://localhost:" + servers.http.port()
                + " (/graphql, /dynamic/block/{id}, /dynamic/page/{id}, /media/...). Ctrl-C stops them.");
    }
}
