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

    /**
     * Starts everything once; later calls return the running instance. Robolectric loads these
     * classes again in each of its sandboxes: a start from another class loader stops the servers
     * an earlier one started in this JVM (they are handed over through a JDK-typed system
     * property) and starts its own, so each sandbox's tests see the data their app calls change.
     */
    public static synchronized LocalServers start() {
        if (running == null) {
            ShopStore shop = ShopStore.load();
            synchronized (System.class) {
                Object earlier = System.getProperties().get(LocalServers.class.getName());
                if (earlier instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) earlier).close();
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot stop the earlier local servers", e);
                    }
                }
                try {
                    HttpHost http = new HttpHost(PORT);
                    new ShopBackend(http, shop);
                    running = new LocalServers(http, shop);
                    System.getProperties().put(LocalServers.class.getName(), (AutoCloseable) LocalServers::stop);
                } catch (IOException e) {
                    throw new UncheckedIOException("cannot open port " + PORT, e);
                }
            }
        }
        return running;
    }

    /** Stops the servers this class loader started. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop();
            running = null;
        }
    }

    public static void main(String[] args) {
        LocalServers servers = start();
        System.out.println("Local servers on http://localhost:" + servers.http.port()
                + " (/graphql, /dynamic/block/{id}, /dynamic/page/{id}, /media/...). Ctrl-C stops them.");
    }
}
