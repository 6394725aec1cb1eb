// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.Seed.AttributeDef;
import stubs.server.shop.Seed.CategoryDef;
import stubs.server.shop.Seed.OptionDef;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.ShopStore.Scope;

/**
 * products(search, filter, sort, pageSize, currentPage): the store's listed products, matched by
 * search text and by each filter (category, sku, url key, price range, text match, attribute
 * options: a configurable product matches through any of its variants), sorted, cut into a page,
 * with the aggregations (filter options with counts) of the whole match.
 */
final class ProductListing {
    private static final Set<String> TEXT_FIELDS = Set.of("name", "description", "short_description", "search_keywords", "blog_content");

    private final Scope scope;
    private final ShopStore data;
    private final String search;
    private final Map<String, Object> filter;
    private final List<ProductDef> matched;

    ProductListing(Args args, Scope scope) {
        this.scope = scope;
        this.data = scope.data;
        this.search = args.has("search") ? args.string("search").trim().toLowerCase(Locale.ROOT) : "";
        this.filter = args.map("filter");
        this.matched = match(null);
    }

    Map<String, Object> answer(Args args) {
        int pageSize = args.integer("pageSize", 20);
        int currentPage = args.integer("currentPage", 1);
        if (pageSize < 1) throw GraphQLError.input("pageSize value must be greater than 0.");
        if (currentPage < 1) throw GraphQLError.input("currentPage value must be greater than 0.");
        int totalPages = (matched.size() + pageSize - 1) / pageSize;
        if (totalPages > 0 && currentPage > totalPages) {
            throw GraphQLError.input("currentPage value " + currentPage + " specified is greater than the " + totalPages + " page(s) available.");
        }
        List<ProductDef> sorted = new ArrayList<>(matched);
        sorted.sort(comparator(args.map("sort")));
        Map<String, Object> view = CatalogViews.object("Products");
        view.put("total_count", matched.size());
        view.put("items", sorted.stream().skip((long) (currentPage - 1) * pageSize).limit(pageSize)
                .map(p -> CatalogViews.product(p, scope)).toList());
        Map<String, Object> pageInfo = CatalogViews.object("SearchResultPageInfo");
        pageInfo.put("current_page", currentPage);
        pageInfo.put("page_size", pageSize);
        pageInfo.put("total_pages", totalPages);
        view.put("page_info", pageInfo);
        view.put("aggregations", aggregations(false));
        view.put("multiselection_aggregations", aggregations(true));
        view.put("colour_swatch_group", swatches());
        view.put("sort_fields", sortFields());
        view.put("suggestions", List.of());
        return view;
    }

    /** The store's listed products that pass the search and every filter except the one on skipCode. */
    private List<ProductDef> match(String skipCode) {
        List<Predicate<ProductDef>> tests = new ArrayList<>();
        for (Map.Entry<String, Object> entry : filter.entrySet()) {
            if (entry.getKey().equals(skipCode) || !(entry.getValue() instanceof Map)) continue;
            tests.add(test(entry.getKey(), new Args(castMap(entry.getValue()))));
        }
        List<ProductDef> list = new ArrayList<>();
        for (ProductDef product : data.listed(scope.root)) {
            if (matchesSearch(product) && tests.stream().allMatch(t -> t.test(product))) list.add(product);
        }
        return list;
    }

    private Predicate<ProductDef> test(String code, Args condition) {
        List<String> wanted = new ArrayList<>();
        if (condition.has("eq")) wanted.add(condition.string("eq"));
        condition.list("in").stream().filter(Objects::nonNull).forEach(v -> wanted.add(v.toString()));
        boolean equal = condition.has("eq") || condition.has("in");
        switch (code) {
            case "category_id":
            case "category_uid": {
                List<CategoryDef> categories = wanted.stream().map(scope::category).filter(Objects::nonNull).toList();
                return p -> categories.stream().anyMatch(c -> data.inCategory(p, c));
            }
            case "sku":
                return p -> wanted.contains(p.sku) || matchText(p.sku, condition);
            case "url_key":
                return p -> wanted.contains(p.urlKey);
            case "price": {
                Double from = number(condition.get("from"));
                Double to = number(condition.get("to"));
                return p -> {
                    double price = data.priceRange(p)[0];
                    return (from == null || price >= from) && (to == null || price <= to);
                };
            }
            default:
                if (TEXT_FIELDS.contains(code)) return p -> matchText(text(p, code), condition);
                if (!equal) return p -> false;
                return p -> valuesOf(p, code).stream().anyMatch(v -> wanted.contains(String.valueOf(v)));
        }
    }

    private static boolean matchText(String text, Args condition) {
        String needle = condition.string("match");
        return needle != null && text != null && text.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    private String text(ProductDef p, String code) {
        switch (code) {
            case "name":
                return p.name;
            case "description":
            case "short_description":
                return p.description;
            default:
                return searchText(p);
        }
    }

    /** Every word of the search must appear in the product's name, sku, brand, description, categories or variant skus. */
    private boolean matchesSearch(ProductDef p) {
        if (search.isEmpty()) return true;
        String haystack = searchText(p);
        for (String word : search.split("\\s+")) if (!haystack.contains(word)) return false;
        return true;
    }

    private String searchText(ProductDef p) {
        StringBuilder text = new StringBuilder(p.name).append(' ').append(p.sku).append(' ');
        if (p.description != null) text.append(p.description.replaceAll("<[^>]*>", " ")).append(' ');
        p.attributes.forEach((code, value) -> text.append(Objects.toString(data.optionLabel(code, value), "")).append(' '));
        p.variants.forEach(v -> text.append(v.sku).append(' '));
        p.categories.forEach(id -> {
            CategoryDef c = data.category(id);
            if (c != null) text.append(c.name).append(' ');
        });
        return text.toString().toLowerCase(Locale.ROOT);
    }

    /** The product's values of an attribute: its own and, for a configurable product, its variants'. */
    private static Set<Integer> valuesOf(ProductDef p, String code) {
        Set<Integer> values = new java.util.TreeSet<>();
        if (p.attributes.get(code) != null) values.add(p.attributes.get(code));
        for (ProductDef variant : p.variants) if (variant.attributes.get(code) != null) values.add(variant.attributes.get(code));
        return values;
    }

    private Comparator<ProductDef> comparator(Map<String, Object> sort) {
        Comparator<ProductDef> order = null;
        for (Map.Entry<String, Object> entry : sort.entrySet()) {
            Comparator<ProductDef> next = switch (entry.getKey()) {
                case "name" -> Comparator.comparing((ProductDef p) -> p.name.toLowerCase(Locale.ROOT));
                case "price" -> Comparator.comparingDouble((ProductDef p) -> data.priceRange(p)[0]);
                case "news_to_date", "news_from_date" -> Comparator.comparing((ProductDef p) -> p.newsFromDate == null ? "" : p.newsFromDate);
                case "relevance" -> Comparator.comparingInt(this::relevance);
                default -> Comparator.comparingInt((ProductDef p) -> p.position);
            };
            if ("DESC".equals(String.valueOf(entry.getValue()))) next = next.reversed();
            order = order == null ? next : order.thenComparing(next);
        }
        if (order == null) {
            order = search.isEmpty() ? Comparator.comparingInt(p -> p.position) : Comparator.comparingInt(this::relevance).reversed();
        }
        return order.thenComparingInt(p -> p.position);
    }

    /** Higher for a search that names the sku, then for words found in the name. */
    private int relevance(ProductDef p) {
        if (search.isEmpty()) return 0;
        int score = p.sku.equalsIgnoreCase(search) || p.variants.stream().anyMatch(v -> v.sku.equalsIgnoreCase(search)) ? 100 : 0;
        for (String word : search.split("\\s+")) if (p.name.toLowerCase(Locale.ROOT).contains(word)) score += 10;
        return score;
    }

    /** Price buckets, the categories one level down, then each filterable attribute present, with counts. */
    private List<Object> aggregations(boolean multiselect) {
        List<Object> list = new ArrayList<>();
        if (!multiselect) {
            list.add(priceAggregation());
            Map<String, Object> categories = categoryAggregation();
            if (categories != null) list.add(categories);
        }
        for (AttributeDef attribute : data.attributes()) {
            if (!attribute.filterable || (multiselect && !attribute.multiselect)) continue;
            List<ProductDef> counted = multiselect ? match(attribute.code) : matched;
            Map<Integer, Integer> counts = new TreeMap<>();
            for (ProductDef p : counted) for (Integer value : valuesOf(p, attribute.code)) counts.merge(value, 1, Integer::sum);
            if (counts.isEmpty()) continue;
            List<Object> options = new ArrayList<>();
            for (OptionDef option : attribute.options) {
                if (counts.containsKey(option.value)) options.add(option(option.label, String.valueOf(option.value), counts.get(option.value)));
            }
            list.add(aggregation(attribute.code, attribute.label, options));
        }
        return list;
    }

    private Map<String, Object> priceAggregation() {
        double max = matched.stream().mapToDouble(p -> data.priceRange(p)[0]).max().orElse(0);
        int step = max <= 1000 ? 100 : max <= 5000 ? 500 : 1000;
        Map<Integer, Integer> buckets = new TreeMap<>();
        for (ProductDef p : matched) buckets.merge((int) (data.priceRange(p)[0] / step), 1, Integer::sum);
        List<Object> options = new ArrayList<>();
        buckets.forEach((bucket, count) -> {
            int from = bucket * step;
            options.add(option(from + "-" + (from + step), from + "_" + (from + step), count));
        });
        return aggregation("price", "Price", options);
    }

    /** The subcategories of the filtered category (the store's top categories without one). */
    private Map<String, Object> categoryAggregation() {
        Object condition = filter.containsKey("category_id") ? filter.get("category_id") : filter.get("category_uid");
        CategoryDef parent = condition instanceof Map ? scope.category(new Args(castMap(condition)).string("eq")) : scope.root;
        if (parent == null) return null;
        List<Object> options = new ArrayList<>();
        for (CategoryDef child : parent.children) {
            long count = matched.stream().filter(p -> data.inCategory(p, child)).count();
            if (count > 0) options.add(option(child.name, String.valueOf(child.id), (int) count));
        }
        return options.isEmpty() ? null : aggregation("category_id", "Category", options);
    }

    /** The colour options present, with the swatch colour of each. */
    private List<Object> swatches() {
        List<Object> list = new ArrayList<>();
        for (AttributeDef attribute : data.attributes()) {
            if (!attribute.swatch) continue;
            Set<Integer> present = matched.stream().flatMap(p -> valuesOf(p, attribute.code).stream()).collect(Collectors.toSet());
            for (OptionDef option : attribute.options) {
                if (!present.contains(option.value)) continue;
                Map<String, Object> swatch = CatalogViews.object("ColourSwatchGroup");
                swatch.put("colour_group_value", String.valueOf(option.value));
                swatch.put("colour_group_name", option.label);
                swatch.put("colour_group_display", option.swatch);
                list.add(swatch);
            }
        }
        return list;
    }

    private static Map<String, Object> sortFields() {
        Map<String, Object> fields = CatalogViews.object("SortFields");
        fields.put("default", "position");
        Map<String, String> options = new LinkedHashMap<>();
        options.put("position", "Position");
        options.put("name", "Product Name");
        options.put("price", "Price");
        options.put("news_to_date", "New Arrivals");
        List<Object> list = new ArrayList<>();
        options.forEach((value, label) -> {
            Map<String, Object> option = CatalogViews.object("SortField");
            option.put("value", value);
            option.put("label", label);
            list.add(option);
        });
        fields.put("options", list);
        return fields;
    }

    private static Map<String, Object> aggregation(String code, String label, List<Object> options) {
        Map<String, Object> view = CatalogViews.object("Aggregation");
        view.put("attribute_code", code);
        view.put("label", label);
        view.put("count", options.size());
        view.put("options", options);
        return view;
    }

    private static Map<String, Object> option(String label, String value, int count) {
        Map<String, Object> view = CatalogViews.object("AggregationOption");
        view.put("label", label);
        view.put("value", value);
        view.put("count", count);
        return view;
    }

    private static Double number(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return value == null || value.toString().isBlank() ? null : Double.valueOf(value.toString());
        } catch (NumberFormatException e) {
            throw GraphQLError.input("Invalid price filter value: " + value);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }
}
