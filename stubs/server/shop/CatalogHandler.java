// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.Seed.CategoryDef;
import stubs.server.shop.Seed.PageDef;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.ShopStore.Scope;

/**
 * Catalog: categories and categoryList (the store's category tree, found by id, uid, parent, url
 * key or path, name), products (search, filters, sort, paging, aggregations), product(uid), and
 * route(url), which resolves a storefront URL to its product, category or CMS page.
 */
final class CatalogHandler implements ShopBackend.Handler {
    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        backend.schema()
                .query("categoryList", (args, request) -> categories(args.map("filters"), data.scope(request)).stream()
                        .map(c -> CatalogViews.category(c, data.scope(request))).toList())
                .query("categories", (args, request) -> categoryResult(args, data.scope(request)))
                .query("products", (args, request) -> new ProductListing(args, data.scope(request)).answer(args))
                .query("product", (args, request) -> {
                    Scope scope = data.scope(request);
                    ProductDef product = scope.product(data.productByUid(args.string("uid")));
                    if (product == null) {
                        throw GraphQLError.notFound("The product that was requested doesn't exist. Verify the product and try again.");
                    }
                    return CatalogViews.product(product, scope);
                })
                .query("route", (args, request) -> route(args.string("url"), data.scope(request)));
    }

    private static Map<String, Object> categoryResult(Args args, Scope scope) {
        List<CategoryDef> found = categories(args.map("filters"), scope);
        int pageSize = args.integer("pageSize", 20);
        int currentPage = args.integer("currentPage", 1);
        if (pageSize < 1 || currentPage < 1) throw GraphQLError.input("pageSize and currentPage values must be greater than 0.");
        Map<String, Object> view = CatalogViews.object("CategoryResult");
        view.put("total_count", found.size());
        view.put("items", found.stream().skip((long) (currentPage - 1) * pageSize).limit(pageSize)
                .map(c -> CatalogViews.category(c, scope)).toList());
        Map<String, Object> pageInfo = CatalogViews.object("SearchResultPageInfo");
        pageInfo.put("current_page", currentPage);
        pageInfo.put("page_size", pageSize);
        pageInfo.put("total_pages", (found.size() + pageSize - 1) / pageSize);
        view.put("page_info", pageInfo);
        return view;
    }

    /** The store's categories that pass every filter; the store's root category when no filter holds a value. */
    static List<CategoryDef> categories(Map<String, Object> filters, Scope scope) {
        List<CategoryDef> all = new ArrayList<>();
        walk(scope.root, all);
        boolean filtered = false;
        for (Map.Entry<String, Object> entry : filters.entrySet()) {
            if (!(entry.getValue() instanceof Map)) continue;
            Args condition = new Args(castMap(entry.getValue()));
            List<String> wanted = new ArrayList<>();
            if (condition.has("eq")) wanted.add(condition.string("eq"));
            condition.list("in").forEach(v -> wanted.add(String.valueOf(v)));
            String match = condition.string("match");
            if (wanted.isEmpty() && match == null) continue;
            filtered = true;
            String field = entry.getKey();
            all.removeIf(c -> {
                String value = switch (field) {
                    case "ids" -> String.valueOf(c.id);
                    case "category_uid" -> ShopStore.uid(c.id);
                    case "parent_id" -> c.parent == null ? null : String.valueOf(c.parent.id);
                    case "parent_category_uid" -> c.parent == null ? null : ShopStore.uid(c.parent.id);
                    case "url_key" -> c.urlKey;
                    case "url_path" -> c.urlPath;
                    case "name" -> c.name;
                    default -> throw GraphQLError.input("Field \"" + field + "\" is not defined by type \"CategoryFilterInput\".");
                };
                if (value == null) return true;
                if (match != null) return !value.toLowerCase(Locale.ROOT).contains(match.toLowerCase(Locale.ROOT));
                return !wanted.contains(value);
            });
        }
        return filtered ? all : List.of(scope.root);
    }

    private static void walk(CategoryDef category, List<CategoryDef> into) {
        into.add(category);
        category.children.forEach(child -> walk(child, into));
    }

    /**
     * A storefront URL (absolute, or a path such as "women/dresses.html"; a leading store segment
     * such as "za/" is tried without) to its product, category or CMS page; null when none.
     */
    static Map<String, Object> route(String url, Scope scope) {
        if (url == null) return null;
        String path = url.trim();
        if (path.matches("(?i)^https?://.*")) path = URI.create(path.replace(" ", "%20")).getPath();
        path = path.replaceAll("[?#].*$", "").replaceAll("^/+", "").replaceAll("/+$", "");
        List<String> candidates = new ArrayList<>(List.of(path));
        if (path.contains("/")) candidates.add(path.substring(path.indexOf('/') + 1));
        for (String candidate : candidates) {
            String key = candidate.endsWith(".html") ? candidate.substring(0, candidate.length() - 5) : candidate;
            for (ProductDef product : scope.data.products()) {
                if (product.parent == null && product.urlKey.equals(key) && scope.sells(product)) {
                    return routed(CatalogViews.product(product, scope), "PRODUCT", product.urlKey + ".html");
                }
            }
            List<CategoryDef> tree = new ArrayList<>();
            walk(scope.root, tree);
            for (CategoryDef category : tree) {
                if (category != scope.root && category.urlPath.equals(key)) {
                    return routed(CatalogViews.category(category, scope), "CATEGORY", category.urlPath + ".html");
                }
            }
            for (PageDef page : scope.data.seed.pages) {
                if (page.identifier.equals(candidate) || page.identifier.equals(key)) {
                    return routed(ContentHandler.pageView(page), "CMS_PAGE", page.identifier);
                }
            }
        }
        return null;
    }

    private static Map<String, Object> routed(Map<String, Object> view, String type, String relativeUrl) {
        view.put("type", type);
        view.put("redirect_code", 0);
        view.put("relative_url", relativeUrl);
        return view;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }
}
