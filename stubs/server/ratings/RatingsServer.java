// The local replacement of the ratings and reviews service (Yotpo's API) the app calls (stubs/server, see README): not the real service.
package stubs.server.ratings;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.AppKeys;
import stubs.server.Catalog;
import stubs.server.HttpHost;
import stubs.server.graphql.Json;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.Seed.ReviewDef;
import stubs.server.shop.Seed.StoreDef;

/**
 * The ratings service of the app's RatingAndReviewsService (config yotpo.url, http://localhost:4010/yotpo/):
 * GET v1/apps/{appKey}/bottom_lines, the bottom line (average score, number of reviews) of every
 * reviewed product of the key's store, and GET v1/widget/{appKey}/products/{productId}/reviews.json,
 * one product's bottom line and its reviews, newest first. Products are named by their id, the
 * domain key the app matches; a variant's id stands for its product. The reviews are the seed's
 * (stubs/server/data/shop.json "reviews"); an app key is one of the config's yotpo.apiKeys, and it
 * names the division whose store lists the products. An unknown key answers 404.
 */
public final class RatingsServer {
    private static final Pattern BOTTOM_LINES = Pattern.compile("/yotpo/v1/apps/([^/]+)/bottom_lines");
    private static final Pattern PRODUCT_REVIEWS = Pattern.compile("/yotpo/v1/widget/([^/]+)/products/([^/]*)/reviews\\.json");

    private final Catalog catalog;
    private final AppKeys keys;

    public RatingsServer(HttpHost host, Catalog catalog, AppKeys keys) {
        this.catalog = catalog;
        this.keys = keys;
        host.route("/yotpo/", this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = HttpHost.path(exchange);
        Matcher bottomLines = BOTTOM_LINES.matcher(path);
        Matcher productReviews = PRODUCT_REVIEWS.matcher(path);
        String appKey = bottomLines.matches() ? bottomLines.group(1) : productReviews.matches() ? productReviews.group(1) : null;
        if (appKey == null || !exchange.getRequestMethod().equals("GET")) {
            answer(exchange, 404, "Not found: " + exchange.getRequestMethod() + " " + path, null);
            return;
        }
        String division = keys.divisionForYotpoKey(appKey);
        StoreDef store = catalog.shop.stores().stream().filter(s -> s.division.equals(division)).findFirst().orElse(null);
        if (store == null) {
            answer(exchange, 404, "App not found: " + appKey, null);
        } else if (bottomLines.matches()) {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (ProductDef product : catalog.listed(store)) {
                List<ReviewDef> reviews = reviews(product);
                if (reviews.isEmpty()) continue;
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("domain_key", String.valueOf(product.id));
                line.put("product_score", averageScore(reviews));
                line.put("total_reviews", reviews.size());
                lines.add(line);
            }
            answer(exchange, 200, "OK", Map.of("bottomlines", lines));
        } else {
            ProductDef product = product(productReviews.group(2), store);
            List<ReviewDef> reviews = product == null ? List.of() : reviews(product);
            Map<String, Object> bottomLine = new LinkedHashMap<>();
            bottomLine.put("average_score", averageScore(reviews));
            bottomLine.put("total_review", reviews.size());
            // The real reviews endpoint pages the reviews by its page and per_page parameters and
            // reports the paging in its answer; here those parameters are ignored and all of the
            // product's reviews come in one answer.
            List<Map<String, Object>> shown = new ArrayList<>();
            for (ReviewDef review : reviews) {
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("id", catalog.shop.seed.reviews.indexOf(review) + 1);
                view.put("score", review.score);
                view.put("title", review.title);
                view.put("content", review.content);
                // Real reviews carry a timestamp with a time of day in created_at; here it is only
                // the date daysAgo days before today by the server's clock, so the same seed gives
                // different dates on different days.
                view.put("created_at", LocalDate.now().minusDays(review.daysAgo).toString());
                view.put("user", Map.of("display_name", review.user));
                shown.add(view);
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("bottomline", bottomLine);
            response.put("reviews", shown);
            answer(exchange, 200, "OK", response);
        }
    }

    /** The product (a variant's product) with that id when the store lists it; null otherwise. */
    private ProductDef product(String id, StoreDef store) {
        if (!id.matches("\\d{1,9}")) return null;
        ProductDef product = catalog.shop.product(Integer.parseInt(id));
        return product != null && catalog.listed(store).contains(catalog.own(product)) ? catalog.own(product) : null;
    }

    /** The product's reviews, newest first. */
    private List<ReviewDef> reviews(ProductDef product) {
        return catalog.shop.seed.reviews.stream()
                .filter(r -> product.sku.equals(r.sku))
                .sorted(Comparator.comparingInt(r -> r.daysAgo))
                .toList();
    }

    /** The mean score to one decimal, as the app shows it; 0 without reviews. */
    private static double averageScore(List<ReviewDef> reviews) {
        return Math.round(reviews.stream().mapToInt(r -> r.score).average().orElse(0) * 10) / 10.0;
    }

    private static void answer(HttpExchange exchange, int code, String message, Object response) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", Map.of("code", code, "message", message));
        if (response != null) body.put("response", response);
        HttpHost.send(exchange, code, "application/json", Json.write(body));
    }
}
