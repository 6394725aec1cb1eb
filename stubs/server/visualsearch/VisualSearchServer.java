// The local replacement of the visual-search service (Visenze's REST API) the app calls (stubs/server, see README): not the real service.
package stubs.server.visualsearch;

import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;
import stubs.server.AppKeys;
import stubs.server.Catalog;
import stubs.server.HttpHost;
import stubs.server.graphql.Json;
import stubs.server.shop.Seed.CategoryDef;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.Seed.StoreDef;

/**
 * The visual-search service of the app's VisenzeAPI (config visenze.url, http://localhost:4010/;
 * the client's paths start at the host's root): POST /uploadsearch with a multipart "image", an
 * im_url or the im_id of an earlier upload (with an optional box "x1,y1,x2,y2"), and GET /search
 * with the im_name of an indexed image. The index holds one image per product and colour of the
 * shop's catalog, with the colour's swatch; a search finds the object in the picture (the pixels
 * that stand out from its border), takes its dominant colour and ranks the images by their
 * distance to it, grouped by product sku (group_by=sku), page by page (page, group_limit groups),
 * without those under score_min. Basic auth with the config's visenze accessKey and secretKey.
 */
public final class VisualSearchServer {
    private static final int KEPT_UPLOADS = 20;

    private final Catalog catalog;
    private final AppKeys keys;
    private final List<Indexed> index = new ArrayList<>();
    private final Map<String, BufferedImage> uploads = Collections.synchronizedMap(new LinkedHashMap<>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, BufferedImage> eldest) {
            return size() > KEPT_UPLOADS;
        }
    });

    /** One image of the index: a product in one colour. */
    private static final class Indexed {
        final String name;
        final ProductDef product;
        final StoreDef store;
        final int rgb;

        Indexed(String name, ProductDef product, StoreDef store, int rgb) {
            this.name = name;
            this.product = product;
            this.store = store;
            this.rgb = rgb;
        }
    }

    public VisualSearchServer(HttpHost host, Catalog catalog, AppKeys keys) {
        this.catalog = catalog;
        this.keys = keys;
        for (StoreDef store : catalog.shop.stores()) {
            for (ProductDef product : catalog.listed(store)) {
                // Stores that share a catalog (app_en_ke and app_en_us list the fashion store's) index each product once.
                if (catalog.storeOf(product) != store) continue;
                catalog.colours(product).forEach((label, hex) -> index.add(new Indexed(
                        product.sku + "_" + label.toLowerCase(Locale.ROOT).replace(' ', '-'), product, store, Integer.parseInt(hex.substring(1), 16))));
            }
        }
        host.route("/uploadsearch", this::uploadSearch);
        host.route("/search", this::search);
    }

    private boolean authorized(HttpExchange exchange, String method) throws IOException {
        if (keys.visenzeAuthorized(exchange.getRequestHeaders().getFirst("Authorization"))) return true;
        fail(exchange, 401, method, "Unauthorized: wrong access key or secret key.");
        return false;
    }

    /** GET /search?im_name=: the indexed images nearest in colour to the named one, its own product left out. */
    private void search(HttpExchange exchange) throws IOException {
        if (!authorized(exchange, "search")) return;
        Map<String, String> query = HttpHost.query(exchange);
        Indexed named = index.stream().filter(i -> i.name.equals(query.get("im_name"))).findFirst().orElse(null);
        if (named == null) {
            fail(exchange, 404, "search", "Image not found: " + query.get("im_name"));
            return;
        }
        Map<String, Object> answer = answer("search", query, named.rgb, named.product);
        HttpHost.send(exchange, 200, "application/json", Json.write(answer));
    }

    /** POST /uploadsearch: an uploaded image, one fetched from im_url, or an earlier one by im_id. */
    private void uploadSearch(HttpExchange exchange) throws IOException {
        if (!authorized(exchange, "uploadsearch")) return;
        Map<String, String> query = HttpHost.query(exchange);
        BufferedImage image;
        String imageId;
        if (query.containsKey("im_id")) {
            imageId = query.get("im_id");
            image = uploads.get(imageId);
            if (image == null) {
                fail(exchange, 400, "uploadsearch", "Image not found for im_id " + imageId);
                return;
            }
        } else {
            byte[] bytes = query.containsKey("im_url") ? fetch(query.get("im_url")) : imagePart(exchange);
            image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            if (image == null) {
                fail(exchange, 400, "uploadsearch", query.containsKey("im_url")
                        ? "Could not download an image from im_url." : "The request carries no readable image.");
                return;
            }
            imageId = UUID.randomUUID().toString().replace("-", "");
            uploads.put(imageId, image);
        }
        int background = borderColour(image);
        int[] box = box(query.get("box"), image);
        if (box == null) box = objectBox(image, background);
        int colour = dominantColour(image, box, background);
        Map<String, Object> answer = answer("uploadsearch", query, colour, null);
        List<?> groups = (List<?>) answer.get("group_results");
        Map<String, Object> object = new LinkedHashMap<>();
        object.put("type", topType(colour));
        object.put("attributes", Map.of());
        object.put("score", groups.isEmpty() ? 0.0 : bestScore(colour));
        object.put("box", List.of(box[0], box[1], box[2], box[3]));
        answer.put("product_types", List.of(object));
        List<Object> types = new ArrayList<>();
        for (String type : new LinkedHashSet<>(index.stream().map(this::type).toList())) types.add(Map.of("type", type, "attributes_list", Map.of()));
        answer.put("product_types_list", types);
        answer.put("im_id", imageId);
        HttpHost.send(exchange, 200, "application/json", Json.write(answer));
    }

    /** The ranked groups for a colour: one group a product sku, its images best first; the groups by their best image. */
    private Map<String, Object> answer(String method, Map<String, String> query, int colour, ProductDef leaveOut) {
        double minScore = decimal(query.get("score_min"), 0);
        int page = Math.max(1, (int) decimal(query.get("page"), 1));
        int groupLimit = Math.max(1, (int) decimal(query.get("group_limit"), 10));
        Map<String, List<Indexed>> groups = new LinkedHashMap<>();
        index.stream()
                .filter(i -> i.product != leaveOut && score(colour, i.rgb) >= minScore)
                .sorted(Comparator.comparingDouble((Indexed i) -> -score(colour, i.rgb)))
                .forEach(i -> groups.computeIfAbsent(i.product.sku, k -> new ArrayList<>()).add(i));
        List<Object> results = new ArrayList<>();
        List<String> skus = new ArrayList<>(groups.keySet());
        for (String sku : skus.subList(Math.min(skus.size(), (page - 1) * groupLimit), Math.min(skus.size(), page * groupLimit))) {
            List<Object> images = new ArrayList<>();
            for (Indexed image : groups.get(sku)) images.add(Map.of("im_name", image.name, "value_map", valueMap(image), "score", score(colour, image.rgb)));
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("group_by_value", sku);
            group.put("result", images);
            results.add(group);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "OK");
        answer.put("method", method);
        answer.put("error", List.of());
        answer.put("page", page);
        answer.put("group_by_key", query.getOrDefault("group_by", "sku"));
        answer.put("group_limit", groupLimit);
        answer.put("total", groups.size());
        answer.put("group_results", results);
        return answer;
    }

    private Map<String, Object> valueMap(Indexed image) {
        ProductDef product = image.product;
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("im_url", catalog.scope(image.store).imageUrl(product));
        values.put("product_url", catalog.productUrl(product, image.store));
        List<String> path = catalog.categories(product).stream().findFirst().map(catalog::path).orElse(List.of());
        values.put("gender", path.isEmpty() ? "unisex" : path.get(0).equalsIgnoreCase("women") ? "women"
                : path.get(0).equalsIgnoreCase("men") ? "men" : "unisex");
        values.put("price", String.format(Locale.ROOT, "%.2f", catalog.shop.priceRange(product)[0]));
        values.put("description", Catalog.plain(product.description));
        values.put("title", product.name);
        values.put("category", type(image));
        values.put("brand", catalog.brand(product));
        return values;
    }

    /** An image's product type: the name of the product's own category, e.g. "dresses". */
    private String type(Indexed image) {
        List<CategoryDef> categories = catalog.categories(image.product);
        return categories.isEmpty() ? "other" : categories.get(0).name.toLowerCase(Locale.ROOT);
    }

    private String topType(int colour) {
        return index.stream().max(Comparator.comparingDouble(i -> score(colour, i.rgb))).map(this::type).orElse("other");
    }

    private double bestScore(int colour) {
        return index.stream().mapToDouble(i -> score(colour, i.rgb)).max().orElse(0);
    }

    /* The picture: its border colour, the object that stands out from it, the object's dominant colour. */

    /** 1 for the same colour, falling with the colours' difference as the eye sees it (CIE76 in Lab), 0 from a difference of 100 on. */
    private static double score(int a, int b) {
        double[] x = lab(a), y = lab(b);
        double difference = Math.sqrt(Math.pow(x[0] - y[0], 2) + Math.pow(x[1] - y[1], 2) + Math.pow(x[2] - y[2], 2));
        return Math.round(Math.max(0, 1 - difference / 100) * 1000) / 1000.0;
    }

    /** sRGB to CIE Lab (D65). */
    private static double[] lab(int rgb) {
        double[] c = new double[3];
        for (int i = 0; i < 3; i++) {
            double v = ((rgb >> (16 - 8 * i)) & 0xff) / 255.0;
            c[i] = v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
        }
        double x = f((0.4124 * c[0] + 0.3576 * c[1] + 0.1805 * c[2]) / 0.95047);
        double y = f(0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2]);
        double z = f((0.0193 * c[0] + 0.1192 * c[1] + 0.9505 * c[2]) / 1.08883);
        return new double[] {116 * y - 16, 500 * (x - y), 200 * (y - z)};
    }

    private static double f(double t) {
        return t > 216.0 / 24389 ? Math.cbrt(t) : (24389.0 / 27 * t + 16) / 116;
    }

    /** How far apart two colours are in RGB, to tell an object from its background. */
    private static double distance(int a, int b) {
        int dr = ((a >> 16) & 0xff) - ((b >> 16) & 0xff);
        int dg = ((a >> 8) & 0xff) - ((b >> 8) & 0xff);
        int db = (a & 0xff) - (b & 0xff);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** The average colour of the picture's outermost pixels, taken for its background. */
    private static int borderColour(BufferedImage image) {
        long r = 0, g = 0, b = 0, n = 0;
        int w = image.getWidth(), h = image.getHeight();
        for (int x = 0; x < w; x++) {
            for (int y : new int[] {0, h - 1}) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
                n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[] {0, w - 1}) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
                n++;
            }
        }
        return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    }

    private static boolean standsOut(int rgb, int background) {
        return distance(rgb, background) > 60;
    }

    /** The box "x1,y1,x2,y2" the app sends, within the picture; null when none or unreadable. */
    private static int[] box(String text, BufferedImage image) {
        if (text == null || text.isBlank()) return null;
        String[] parts = text.split(",");
        if (parts.length != 4) return null;
        try {
            int x1 = clamp(Integer.parseInt(parts[0].trim()), image.getWidth() - 1);
            int y1 = clamp(Integer.parseInt(parts[1].trim()), image.getHeight() - 1);
            int x2 = clamp(Integer.parseInt(parts[2].trim()), image.getWidth() - 1);
            int y2 = clamp(Integer.parseInt(parts[3].trim()), image.getHeight() - 1);
            return new int[] {Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2)};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(max, value));
    }

    /** The smallest box around the pixels that stand out from the background; the whole picture when none do. */
    private static int[] objectBox(BufferedImage image, int background) {
        int x1 = image.getWidth(), y1 = image.getHeight(), x2 = -1, y2 = -1;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (!standsOut(image.getRGB(x, y), background)) continue;
                x1 = Math.min(x1, x);
                y1 = Math.min(y1, y);
                x2 = Math.max(x2, x);
                y2 = Math.max(y2, y);
            }
        }
        return x2 < 0 ? new int[] {0, 0, image.getWidth() - 1, image.getHeight() - 1} : new int[] {x1, y1, x2, y2};
    }

    /** The average of the most common colour (16 levels a channel) among the box's pixels that stand out; all its pixels when none do. */
    private static int dominantColour(BufferedImage image, int[] box, int background) {
        Map<Integer, long[]> bins = new HashMap<>();
        for (boolean all : new boolean[] {false, true}) {
            for (int y = box[1]; y <= box[3]; y++) {
                for (int x = box[0]; x <= box[2]; x++) {
                    int rgb = image.getRGB(x, y);
                    if (!all && !standsOut(rgb, background)) continue;
                    long[] bin = bins.computeIfAbsent((rgb >> 20 & 0xf) << 8 | (rgb >> 12 & 0xf) << 4 | (rgb >> 4 & 0xf), k -> new long[4]);
                    bin[0] += (rgb >> 16) & 0xff;
                    bin[1] += (rgb >> 8) & 0xff;
                    bin[2] += rgb & 0xff;
                    bin[3]++;
                }
            }
            if (!bins.isEmpty()) break;
        }
        long[] top = bins.values().stream().max(Comparator.comparingLong(b -> b[3])).orElse(new long[] {0, 0, 0, 1});
        return (int) (top[0] / top[3]) << 16 | (int) (top[1] / top[3]) << 8 | (int) (top[2] / top[3]);
    }

    /* The request */

    /** The bytes of the multipart part named "image", or null. */
    private static byte[] imagePart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), Math.max(start, headersEnd));
            if (headersEnd < 0 || next < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"image\"")) return java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The picture at a URL the app names (the client asks for a picture it already shows); null when it can't be had. */
    private static byte[] fetch(String url) {
        try {
            HttpResponse<byte[]> response = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()
                    .send(HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(20)).build(), HttpResponse.BodyHandlers.ofByteArray());
            return response.statusCode() == 200 ? response.body() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private static double decimal(String text, double fallback) {
        try {
            return text == null ? fallback : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void fail(HttpExchange exchange, int status, String method, String message) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "fail");
        answer.put("method", method);
        answer.put("error", List.of(message));
        HttpHost.send(exchange, status, "application/json", Json.write(answer));
    }
}
