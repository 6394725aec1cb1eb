// The local replacements of the servers the app calls (stubs/server, see README): not real servers.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import stubs.server.google.GoogleOAuthServer;
import stubs.server.ratings.RatingsServer;
import stubs.server.recommendations.RecommendationsServer;
import stubs.server.search.SearchServer;
import stubs.server.shop.ShopBackend;
import stubs.server.shop.ShopStore;
import stubs.server.visualsearch.VisualSearchServer;

/**
 * Starts the replacements of the app's servers on this machine, where res/raw/config_prd.json
 * points the app: http://localhost:4010/graphql (the shop backend), http://localhost:4010/dynamic/...
 * (CMS blocks and pages), http://localhost:4010/media/... (images), http://localhost:4010/nosto/graphql
 * (recommendations), http://localhost:4010/uploadsearch and /search (visual search),
 * http://localhost:4010/yotpo/... (ratings and reviews) and, over TLS,
 * https://localhost:4443/cloud-search/... and /analytics/... (search) and the stand-in of Google's
 * token endpoint, https://oauth2.googleapis.com/token (port 443, tools/hosts). Tests call {@link #start()}
 * (in-process, once per JVM); the README command runs {@link #main}.
 */
public final class LocalServers {
    public static final int PORT = 4010;
    /** The search service's port: its client only speaks https. */
    public static final int TLS_PORT = 4443;
    /** Google's token endpoint's port, the code's URL's (https://oauth2.googleapis.com/token). */
    public static final int GOOGLE_PORT = 443;
    /**
     * The certificate of localhost (CN and SAN localhost, 127.0.0.1, ::1), made once with keytool; the
     * test JVM trusts it through -Djavax.net.ssl.trustStore=stubs/server/tls/truststore.p12 (pom.xml).
     */
    static final String KEY_STORE = "stubs/server/tls/localhost.p12";
    static final char[] KEY_STORE_PASSWORD = "localhost".toCharArray();
    /** The certificate of oauth2.googleapis.com (CN and SAN), made the same way and password; truststore.p12 trusts it too. */
    static final String GOOGLE_KEY_STORE = "stubs/server/tls/oauth2.googleapis.com.p12";

    private static LocalServers running;

    public final HttpHost http;
    public final HttpHost https;
    public final HttpHost google;
    public final ShopStore shop;

    private LocalServers(HttpHost http, HttpHost https, HttpHost google, ShopStore shop) {
        this.http = http;
        this.https = https;
        this.google = google;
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
                    Catalog catalog = new Catalog(shop, "http://localhost:" + PORT);
                    AppKeys keys = AppKeys.load();
                    new RecommendationsServer(http, catalog, keys);
                    new VisualSearchServer(http, catalog, keys);
                    new RatingsServer(http, catalog, keys);
                    HttpHost https = new HttpHost(TLS_PORT, tls(KEY_STORE));
                    new SearchServer(https, catalog, keys);
                    HttpHost google = new HttpHost(GOOGLE_PORT, tls(GOOGLE_KEY_STORE));
                    new GoogleOAuthServer(google, shop);
                    running = new LocalServers(http, https, google, shop);
                    System.getProperties().put(LocalServers.class.getName(), (AutoCloseable) LocalServers::stop);
                } catch (IOException e) {
                    throw new UncheckedIOException("cannot open port " + PORT + ", " + TLS_PORT + " or " + GOOGLE_PORT, e);
                }
            }
        }
        return running;
    }

    /** Stops the servers this class loader started. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop();
            running.https.stop();
            running.google.stop();
            running = null;
        }
    }

    /**
     * TLS with the key store's certificate (localhost's or oauth2.googleapis.com's), from the first
     * security provider: in a Robolectric sandbox that is Conscrypt, whose EC parameters the JDK's
     * own TLS can't start with. Started from a test's @BeforeClass, before Robolectric puts Conscrypt
     * first, it is the JDK's: one engine made now starts its TLS classes while its own EC parameters
     * still come first.
     */
    private static SSLContext tls(String keyStore) throws IOException {
        try (InputStream in = Files.newInputStream(Path.of(keyStore))) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, KEY_STORE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, KEY_STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            context.createSSLEngine();
            return context;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot load the certificate " + keyStore, e);
        }
    }

    public static void main(String[] args) {
        LocalServers servers = start();
        System.out.println("Local servers on http://localhost:" + servers.http.port()
                + " (/graphql, /dynamic/block/{id}, /dynamic/page/{id}, /media/..., /nosto/graphql, /uploadsearch, /search, /yotpo/...)"
                + ", https://localhost:" + servers.https.port() + " (/cloud-search/..., /analytics/...)"
                + " and https://oauth2.googleapis.com:" + servers.google.port() + " (/token). Ctrl-C stops them.");
    }
}
