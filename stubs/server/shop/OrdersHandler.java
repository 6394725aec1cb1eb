// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.Checkout.Address;
import stubs.server.shop.Checkout.Item;
import stubs.server.shop.Checkout.Order;
import stubs.server.shop.Checkout.Totals;
import stubs.server.shop.CheckoutSeed.SavedCardDef;
import stubs.server.shop.ShopStore.Scope;

/**
 * Orders: the customer's orders (Customer.orders, with filters, sort and paging, and the filter
 * options the orders offer), the last delivery and payment choices (Customer.last_used_shipping_payment,
 * from the latest order) and generateOrderPDF (a small PDF of the order, base64).
 */
final class OrdersHandler implements ShopBackend.Handler {
    private static final String[][] SORTS = {{"order_date", "Order date"}, {"grand_total", "Order total"}};

    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        Checkout checkout = Checkout.of(data);
        Customers customers = Customers.of(data);
        backend.schema()
                .field("Customer", "orders", (args, request) -> {
                    String email = customers.email(customers.require(request));
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        List<Order> mine = checkout.orders.stream().filter(o -> o.customer != null && email.equalsIgnoreCase(o.email)).toList();
                        return orders(mine, args, scope, checkout);
                    }
                })
                .field("Customer", "last_used_shipping_payment", (args, request) -> {
                    String customer = customers.require(request);
                    String email = customers.email(customer);
                    synchronized (checkout) {
                        Order last = checkout.orders.stream().filter(o -> o.customer != null && email.equalsIgnoreCase(o.email))
                                .reduce((a, b) -> b).orElse(null);
                        return last == null ? null : lastUsed(last, checkout.savedCard(customer, last.tokenHash == null ? "" : last.tokenHash));
                    }
                })
                .mutation("generateOrderPDF", (args, request) -> {
                    String customer = customers.require(request);
                    synchronized (checkout) {
                        Order order = checkout.customerOrder(customer, args.string("order_id"));
                        Map<String, Object> view = CatalogViews.object("OrderPDF");
                        view.put("base64encoded_pdf", Base64.getEncoder().encodeToString(pdf(lines(order, data))));
                        view.put("request_details", "Order " + order.number);
                        return view;
                    }
                });
    }

    private static Map<String, Object> orders(List<Order> mine, Args args, Scope scope, Checkout checkout) {
        int pageSize = args.integer("pageSize", 20);
        int currentPage = args.integer("currentPage", 1);
        if (pageSize < 1 || currentPage < 1) throw GraphQLError.input("currentPage and pageSize values must be greater than 0.");
        List<Order> found = new ArrayList<>(mine);
        for (Map.Entry<String, Object> filter : args.map("filter").entrySet()) {
            Args condition = new Args(Checkout.castMap(filter.getValue()));
            List<String> wanted = new ArrayList<>();
            if (condition.has("eq")) wanted.add(condition.string("eq"));
            condition.list("in").forEach(v -> wanted.add(String.valueOf(v)));
            String match = condition.string("match");
            if (wanted.isEmpty() && match == null) continue;
            Function<Order, List<String>> values = switch (filter.getKey()) {
                case "number" -> o -> List.of(o.number);
                // The app sends division codes under status and order statuses under ecomm_status.
                case "status" -> o -> List.of(o.store.divisionCode, statusValue(o.status));
                case "ecomm_status" -> o -> List.of(statusValue(o.status));
                case "date", "create_date" -> o -> List.of(String.valueOf(o.placed.getYear()));
                case "delivery_method" -> o -> o.shippingMethod == null ? List.of() : List.of(o.shippingMethod.carrierCode);
                case "store_code" -> o -> List.of(o.store.code);
                default -> throw GraphQLError.input("Field \"" + filter.getKey() + "\" is not defined by type \"CustomerOrdersFilterInput\".");
            };
            found.removeIf(o -> values.apply(o).stream().noneMatch(v -> match != null
                    ? v.toLowerCase(Locale.ROOT).contains(match.toLowerCase(Locale.ROOT)) : wanted.contains(v)));
        }
        Args sort = args.nested("sortOrdersOptions");
        String by = sort.has("value") ? sort.string("value") : sort.has("field") ? sort.string("field") : "order_date";
        Comparator<Order> order = by.equals("grand_total") ? Comparator.comparingDouble(o -> o.totals.grandTotal)
                : Comparator.comparing((Order o) -> o.placed).thenComparing(o -> o.number);
        found.sort("ASC".equals(sort.string("direction")) ? order : order.reversed());
        Map<String, Object> view = CatalogViews.object("CustomerOrders");
        view.put("total_count", found.size());
        view.put("items", found.stream().skip((long) (currentPage - 1) * pageSize).limit(pageSize)
                .map(o -> order(o, scope, checkout)).toList());
        Map<String, Object> pageInfo = CatalogViews.object("SearchResultPageInfo");
        pageInfo.put("current_page", currentPage);
        pageInfo.put("page_size", pageSize);
        pageInfo.put("total_pages", (found.size() + pageSize - 1) / pageSize);
        view.put("page_info", pageInfo);
        List<Object> sorts = new ArrayList<>();
        for (int i = 0; i < SORTS.length; i++) {
            Map<String, Object> entry = CatalogViews.object("OrderSortOption");
            entry.put("key", i + 1);
            entry.put("value", SORTS[i][0]);
            entry.put("label", SORTS[i][1]);
            sorts.add(entry);
        }
        view.put("orderSort", sorts);
        Map<String, Object> filters = CatalogViews.object("OrdersFilter");
        filters.put("dates", counts(mine, o -> String.valueOf(o.placed.getYear()), o -> String.valueOf(o.placed.getYear())));
        filters.put("delivery_methods", counts(mine.stream().filter(o -> o.shippingMethod != null).toList(),
                o -> o.shippingMethod.carrierCode, o -> o.shippingMethod.carrierTitle));
        filters.put("statuses", counts(mine, o -> statusValue(o.status), o -> o.status));
        filters.put("divisions", counts(mine, o -> o.store.divisionCode, o -> o.store.name));
        view.put("ordersFilter", filters);
        return view;
    }

    private static String statusValue(String status) {
        return status.toLowerCase(Locale.ROOT);
    }

    /** One filter option per value the orders hold, with how many orders hold it. */
    private static List<Object> counts(List<Order> orders, Function<Order, String> value, Function<Order, String> label) {
        Map<String, Map<String, Object>> options = new LinkedHashMap<>();
        for (Order order : orders) {
            Map<String, Object> option = options.computeIfAbsent(value.apply(order), v -> {
                Map<String, Object> entry = CatalogViews.object("OrderFilterOption");
                entry.put("value", v);
                entry.put("label", label.apply(order));
                entry.put("count", 0);
                return entry;
            });
            option.put("count", (Integer) option.get("count") + 1);
        }
        return new ArrayList<>(options.values());
    }

    private static Map<String, Object> order(Order o, Scope scope, Checkout checkout) {
        Totals t = o.totals;
        double rate = 1 + checkout.seed.taxRate;
        Map<String, Object> view = CatalogViews.object("CustomerOrder");
        view.put("id", ShopStore.uid(o.number));
        view.put("number", o.number);
        view.put("order_number", o.number);
        view.put("order_date", o.placed.format(Checkout.DATE_TIME));
        view.put("status", o.status);
        view.put("estimated_delivery_date", o.shippingMethod == null ? null
                : Checkout.deliveryDate(o.shippingMethod.maxDays).toString());
        view.put("shipping_address", o.shippingAddress == null ? null : address(o.shippingAddress));
        view.put("billing_address", o.billingAddress == null ? null : address(o.billingAddress));
        Map<String, Object> total = CatalogViews.object("OrderTotal");
        List<Object> discounts = new ArrayList<>();
        if (t.discount > 0) {
            Map<String, Object> discount = CatalogViews.object("Discount");
            discount.put("amount", CatalogViews.money(t.discount, scope));
            discount.put("label", t.discountLabel);
            discounts.add(discount);
        }
        total.put("discounts", discounts);
        total.put("base_grand_total", CatalogViews.money(t.grandTotal, scope));
        total.put("grand_total", CatalogViews.money(t.grandTotal, scope));
        total.put("subtotal", CatalogViews.money(t.subtotal, scope));
        total.put("total_shipping", CatalogViews.money(t.shipping, scope));
        total.put("total_tax", CatalogViews.money(t.tax, scope));
        Map<String, Object> tax = CatalogViews.object("TaxItem");
        tax.put("amount", CatalogViews.money(t.tax, scope));
        tax.put("rate", checkout.seed.taxRate * 100);
        tax.put("title", checkout.seed.taxLabel);
        total.put("taxes", List.of(tax));
        total.put("gift_cards_amount", CatalogViews.money(t.giftCardTotal, scope));
        total.put("base_gift_cards_amount", CatalogViews.money(t.giftCardTotal, scope));
        List<Object> cards = new ArrayList<>();
        o.giftCards.forEach((code, amount) -> {
            Map<String, Object> card = CatalogViews.object("GiftCardOrderItem");
            card.put("code", code);
            card.put("amount", CatalogViews.money(amount, scope));
            cards.add(card);
        });
        total.put("gift_cards", cards);
        view.put("total", total);
        view.put("carrier", o.shippingMethod == null ? null : o.shippingMethod.carrierTitle);
        view.put("shipping_method", o.shippingMethod == null ? null : o.shippingMethod.carrierTitle + " - " + o.shippingMethod.methodTitle);
        view.put("comments", List.of());
        List<Object> shipments = new ArrayList<>();
        for (String[] shipped : o.shipments) {
            Map<String, Object> tracking = CatalogViews.object("ShipmentTracking");
            tracking.put("carrier", shipped[0]);
            tracking.put("title", "Track with " + shipped[0]);
            tracking.put("number", shipped[1]);
            Map<String, Object> shipment = CatalogViews.object("OrderShipment");
            shipment.put("id", o.number + "-" + (shipments.size() + 1));
            shipment.put("number", o.number + "-" + (shipments.size() + 1));
            shipment.put("tracking", List.of(tracking));
            shipments.add(shipment);
        }
        view.put("shipments", shipments);
        Map<String, Object> payment = CatalogViews.object("OrderPaymentMethod");
        payment.put("name", o.payment.title);
        payment.put("type", o.payment.code);
        view.put("payment_methods", List.of(payment));
        List<Object> history = new ArrayList<>();
        for (String[] entry : o.history) {
            Map<String, Object> step = CatalogViews.object("OrderHistory");
            step.put("date_time", entry[0]);
            step.put("status", entry[1]);
            history.add(step);
        }
        view.put("history", history);
        List<Object> items = new ArrayList<>();
        for (Item item : o.items) {
            double unit = o.unitPrices.get(item)[0];
            Map<String, Object> line = CatalogViews.object("OrderItem");
            line.put("id", ShopStore.uid(o.number + "/" + item.id));
            line.put("parent_sku", item.parent == null ? null : item.parent.sku);
            line.put("product_sku", item.product.sku);
            line.put("product_name", item.product.name);
            line.put("product_type", (item.parent != null ? item.parent : item.product).type.replace("Product", "").toLowerCase(Locale.ROOT));
            line.put("product_url_key", (item.parent != null ? item.parent : item.product).urlKey);
            line.put("product_sale_price", CatalogViews.money(unit / rate, scope));
            line.put("product_sale_price_including_tax", CatalogViews.money(unit, scope));
            line.put("quantity_ordered", item.qty);
            line.put("quantity_shipped", 0.0);
            line.put("quantity_canceled", o.status.equals("Canceled") ? item.qty : 0.0);
            line.put("scene_seven_image_url", scope.baseUrl + "/media/catalog/" + o.store.divisionCode + "_" + item.product.sku + ".png");
            line.put("status", o.status.equals("Canceled") ? "Canceled" : "Ordered");
            List<Object> options = new ArrayList<>();
            for (String[] pair : selectedOptions(item, checkout.data)) {
                Map<String, Object> option = CatalogViews.object("OrderItemOption");
                option.put("label", pair[0]);
                option.put("value", pair[1]);
                options.add(option);
            }
            line.put("selected_options", options);
            items.add(line);
        }
        view.put("items", items);
        return view;
    }

    /** [label, value] of each choice made for the line: configurable attributes, then options. */
    static List<String[]> selectedOptions(Item item, ShopStore data) {
        List<String[]> options = new ArrayList<>();
        if (item.parent != null) {
            for (String code : item.parent.configurable) {
                options.add(new String[] {data.attribute(code).label, data.optionLabel(code, item.product.attributes.get(code))});
            }
        }
        item.options.forEach((id, valueId) -> {
            Seed.CustomOptionDef option = Checkout.option(item, id);
            if (option == null) return;
            option.values.stream().filter(v -> v.id == valueId).forEach(v -> options.add(new String[] {option.title, v.title}));
        });
        item.texts.forEach((id, text) -> {
            Seed.CustomOptionDef option = Checkout.option(item, id);
            options.add(option != null ? new String[] {option.title, text} : text.split("=", 2));
        });
        return options;
    }

    private static Map<String, Object> address(Address address) {
        Map<String, Object> view = CatalogViews.object("OrderAddress");
        view.put("firstname", address.firstname);
        view.put("lastname", address.lastname);
        view.put("company", address.company);
        view.put("street", address.street);
        view.put("city", address.city);
        view.put("postcode", address.postcode);
        view.put("region", address.region);
        view.put("region_id", address.regionId == null ? null : String.valueOf(address.regionId));
        view.put("country_code", address.countryCode);
        view.put("telephone", address.telephone);
        view.put("prefix", null);
        view.put("suffix", null);
        view.put("vat_id", null);
        return view;
    }

    private static Map<String, Object> lastUsed(Order order, SavedCardDef card) {
        Map<String, Object> view = CatalogViews.object("LastUsedShippingPayment");
        view.put("shipping_address_id", order.shippingAddress == null ? null : order.shippingAddress.customerAddressId);
        view.put("billing_address_id", order.billingAddress == null ? null : order.billingAddress.customerAddressId);
        view.put("created_date", order.placed.format(Checkout.DATE_TIME));
        view.put("delivery_method", order.shippingMethod == null ? null : order.shippingMethod.carrierCode);
        view.put("mrp_pickup_location_code", order.pickupCode);
        view.put("payment_method", order.payment.code);
        Map<String, Object> token = null;
        if (card != null) {
            token = CartViews.savedCard(card);
            token.put("__typename", "LastUsedToken");
            token.put("created_at", order.placed.format(Checkout.DATE_TIME));
        }
        view.put("applied_token", token);
        return view;
    }

    /** The text of the order's PDF, a line each. */
    private static List<String> lines(Order o, ShopStore data) {
        List<String> lines = new ArrayList<>();
        lines.add("Order " + o.number + " - " + o.store.name);
        lines.add("Placed " + o.placed.format(Checkout.DATE_TIME) + " - " + o.status);
        lines.add("");
        for (Item item : o.items) {
            StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "%s x %s (%s)", fmt(item.qty), item.product.name, item.product.sku));
            for (String[] option : selectedOptions(item, data)) line.append(", ").append(option[0]).append(": ").append(option[1]);
            lines.add(line.append(String.format(Locale.ROOT, "  R %.2f", o.unitPrices.get(item)[0] * item.qty)).toString());
        }
        lines.add("");
        Totals t = o.totals;
        lines.add(String.format(Locale.ROOT, "Subtotal R %.2f", t.subtotal));
        if (t.discount > 0) lines.add(String.format(Locale.ROOT, "Discount (%s) -R %.2f", t.discountLabel, t.discount));
        if (o.shippingMethod != null) lines.add(String.format(Locale.ROOT, "%s R %.2f", o.shippingMethod.carrierTitle, t.shipping));
        if (t.giftCardTotal > 0) lines.add(String.format(Locale.ROOT, "Gift cards -R %.2f", t.giftCardTotal));
        lines.add(String.format(Locale.ROOT, "Total R %.2f (incl. VAT R %.2f)", t.grandTotal, t.tax));
        lines.add("Payment: " + o.payment.title + (o.paid ? " (paid)" : " (not paid yet)"));
        return lines;
    }

    private static String fmt(double qty) {
        return qty == Math.rint(qty) ? String.valueOf((long) qty) : String.valueOf(qty);
    }

    /** A one-page PDF showing the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td\n");
        for (String line : lines) {
            String safe = line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(safe).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
