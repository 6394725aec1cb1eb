// Part of the local replacement of the app's servers (stubs/server, see README): not a real server.
package stubs.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stubs.server.graphql.Json;

/**
 * The keys the app sends to the recommendations, search and visual-search services, read from the
 * app's own settings (res/raw/config_prd.json): each store's nosto.apiKey and klevu.apiKey name the
 * store (division) a call is for; visenze's accessKey and secretKey are the one Basic credential;
 * each of yotpo's apiKeys names a division by its appKey.
 */
public final class AppKeys {
    /** The app's settings, relative to the project's folder (the working folder of tests and of the README command). */
    public static final String CONFIG = "src/main/res/raw/config_prd.json";

    private final Map<String, String> storeByNostoKey = new HashMap<>();
    private final Map<String, String> storeByKlevuKey = new HashMap<>();
    private final String visenzeCredential;
    private final Map<String, String> divisionByYotpoKey = new HashMap<>();

    @SuppressWarnings("unchecked")
    private AppKeys(Map<String, Object> config) {
        for (Object entry : (List<Object>) config.get("stores")) {
            Map<String, Object> store = (Map<String, Object>) entry;
            String code = (String) store.get("storeCode");
            storeByNostoKey.put((String) ((Map<String, Object>) store.get("nosto")).get("apiKey"), code);
            storeByKlevuKey.put((String) ((Map<String, Object>) store.get("klevu")).get("apiKey"), code);
        }
        Map<String, Object> visenze = (Map<String, Object>) config.get("visenze");
        visenzeCredential = visenze.get("accessKey") + ":" + visenze.get("secretKey");
        for (Object entry : (List<Object>) ((Map<String, Object>) config.get("yotpo")).get("apiKeys")) {
            Map<String, Object> key = (Map<String, Object>) entry;
            divisionByYotpoKey.put((String) key.get("appKey"), (String) key.get("name"));
        }
    }

    @SuppressWarnings("unchecked")
    public static AppKeys load() {
        Path file = Path.of(System.getProperty("stubs.server.config", CONFIG));
        try {
            return new AppKeys((Map<String, Object>) Json.read(Files.readString(file, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the app's settings " + file.toAbsolutePath(), e);
        }
    }

    /** The store code of a recommendations key, or null when no store has it. */
    public String storeForNostoKey(String key) {
        return key == null ? null : storeByNostoKey.get(key);
    }

    /** The store code of a search key (the "ticket" and "klevu_apiKey" parameters), or null. */
    public String storeForKlevuKey(String key) {
        return key == null ? null : storeByKlevuKey.get(key);
    }

    /** The division ("apparel", "home", "sport") of a ratings app key, or null when no key set has it. */
    public String divisionForYotpoKey(String key) {
        return key == null ? null : divisionByYotpoKey.get(key);
    }

    /** The "user:password" of an "Authorization: Basic ..." header, or null when it is none. */
    public static String basicCredential(String header) {
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        try {
            return new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** True when the header carries the visual-search service's access key and secret key. */
    public boolean visenzeAuthorized(String header) {
        return visenzeCredential.equals(basicCredential(header));
    }
}
