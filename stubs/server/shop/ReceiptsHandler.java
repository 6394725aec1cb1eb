// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.InStoreSeed.ReceiptDef;
import stubs.server.shop.InStoreSeed.ReceiptLineDef;
import stubs.server.shop.InStoreSeed.StoreDef;
import stubs.server.shop.InStoreSeed.TenderDef;

/**
 * The receipts (dockets) of a customer's purchases at the stores' tills, e-mailed to the address
 * the customer signs in with: getCustomerEmailDocketsFiltered (filtered by a date range, divisions
 * and stores, sorted, with the years, divisions and stores the receipts offer as filters) and
 * generateInvoicePDF (a receipt as a PDF). Totals, VAT and change are computed from the lines and
 * tenders; the store's address and telephone come from the physical store.
 */
final class ReceiptsHandler implements ShopBackend.Handler {
    static final DateTimeFormatter DOCKET_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        InStoreSeed seed = data.seed.inStore;
        MoneyServices money = MoneyServices.of(data);
        backend.schema()
                .query("getCustomerEmailDocketsFiltered", (args, request) -> {
                    String email = money.customerEmail(request);
                    return receipts(data, mine(seed, email), args.nested("request"));
                })
                .mutation("generateInvoicePDF", (args, request) -> {
                    String email = money.customerEmail(request);
                    int id = args.integer("docket_id", 0);
                    ReceiptDef receipt = mine(seed, email).stream().filter(r -> r.id == id).findFirst()
                            .orElseThrow(() -> GraphQLError.notFound("Could not find the receipt " + id + "."));
                    return MoneyHandler.pdf("Receipt " + docketNumber(receipt), pdfLines(data, receipt));
                });
    }

    private static List<ReceiptDef> mine(InStoreSeed seed, String email) {
        return seed.receipts.stream().filter(r -> r.email.equalsIgnoreCase(email)).toList();
    }

    static LocalDateTime date(ReceiptDef r) {
        return LocalDate.now(Checkout.ZONE).minusDays(r.daysAgo).atTime(LocalTime.parse(r.time));
    }

    static String docketNumber(ReceiptDef r) {
        return String.format(Locale.ROOT, "%d-%02d-%06d", r.store, r.till, r.saleId);
    }

    private static Map<String, Object> receipts(ShopStore data, List<ReceiptDef> mine, Args filter) {
        List<ReceiptDef> found = new ArrayList<>(mine);
        if (filter.has("startDate")) {
            LocalDate start = MoneyHandler.date(filter.string("startDate"), "startDate");
            found.removeIf(r -> date(r).toLocalDate().isBefore(start));
        }
        if (filter.has("endDate")) {
            LocalDate end = MoneyHandler.date(filter.string("endDate"), "endDate");
            found.removeIf(r -> date(r).toLocalDate().isAfter(end));
        }
        // Division and store ids are numbers: "1" and "01" name the same division.
        List<Integer> divisions = filter.list("divisionIds").stream().map(ReceiptsHandler::number).toList();
        if (!divisions.isEmpty()) found.removeIf(r -> !divisions.contains(number(r.division)));
        List<Integer> stores = filter.list("storeLocationIds").stream().map(ReceiptsHandler::number).toList();
        if (!stores.isEmpty()) found.removeIf(r -> !stores.contains(r.store));
        String field = filter.has("sortField") ? filter.string("sortField") : "DocketDate";
        Comparator<ReceiptDef> order = switch (field) {
            case "DivisionId" -> Comparator.comparing((ReceiptDef r) -> number(r.division)).thenComparing(ReceiptsHandler::date);
            case "StoreLocationId" -> Comparator.comparing((ReceiptDef r) -> r.store).thenComparing(ReceiptsHandler::date);
            default -> Comparator.comparing(ReceiptsHandler::date);
        };
        found.sort("ASC".equals(filter.string("sortDirection")) ? order : order.reversed());
        Map<String, Object> view = CatalogViews.object("CustomerEmailDocketsFilteredResponse");
        view.put("storeLocationCount", counts(mine, r -> String.valueOf(r.store), (r, entry) -> {
            entry.put("storeLocationId", r.store);
            entry.put("storeLocation", store(data, r.store).title);
        }, "StoreLocationCount"));
        view.put("divisionCount", counts(mine, r -> r.division, (r, entry) -> {
            entry.put("divisionId", number(r.division));
            entry.put("divisionName", divisionName(data, r.division));
        }, "DivisionCount"));
        view.put("dates", counts(mine, r -> String.valueOf(date(r).getYear()), (r, entry) -> {
            int year = date(r).getYear();
            entry.put("value", year + "-01-01 - " + year + "-12-31");
            entry.put("label", String.valueOf(year));
        }, "DateCount"));
        view.put("emailDocketDetailViewModelFiltered", found.stream().map(r -> receipt(data, r)).toList());
        return view;
    }

    private static int number(Object text) {
        try {
            return Integer.parseInt(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            throw GraphQLError.input("\"" + text + "\" is not a division or store id.");
        }
    }

    /** One filter option for each value the receipts hold, with how many receipts hold it. */
    private static List<Object> counts(List<ReceiptDef> receipts, Function<ReceiptDef, String> key,
                                       java.util.function.BiConsumer<ReceiptDef, Map<String, Object>> fill, String typename) {
        Map<String, Map<String, Object>> options = new LinkedHashMap<>();
        for (ReceiptDef r : receipts) {
            Map<String, Object> option = options.computeIfAbsent(key.apply(r), k -> {
                Map<String, Object> entry = CatalogViews.object(typename);
                fill.accept(r, entry);
                entry.put("count", 0);
                return entry;
            });
            option.put("count", (Integer) option.get("count") + 1);
        }
        return new ArrayList<>(options.values());
    }

    static StoreDef store(ShopStore data, int id) {
        StoreDef store = PhysicalStoresHandler.find(data, id);
        if (store == null) throw new IllegalStateException("the seed's receipt names no store " + id);
        return store;
    }

    /** The name of the shop store of the division (a division code: 01 apparel ...). */
    private static String divisionName(ShopStore data, String division) {
        return data.seed.stores.stream().filter(s -> s.divisionCode.equals(division)).map(s -> s.name).findFirst().orElse(division);
    }

    private static double total(ReceiptDef r) {
        return CatalogViews.round(r.lines.stream().mapToDouble(l -> l.qty * l.price).sum());
    }

    private static Map<String, Object> object(String typename, Object... fields) {
        Map<String, Object> view = CatalogViews.object(typename);
        for (int i = 0; i < fields.length; i += 2) view.put((String) fields[i], fields[i + 1]);
        return view;
    }

    private static Map<String, Object> receipt(ShopStore data, ReceiptDef r) {
        StoreDef store = store(data, r.store);
        InStoreSeed seed = data.seed.inStore;
        double total = total(r);
        double rate = data.seed.checkout.taxRate;
        double vat = CatalogViews.round(total * rate / (1 + rate));
        double tendered = CatalogViews.round(r.tenders.stream().mapToDouble(t -> t.amount).sum());
        String tenderTypes = String.join(", ", r.tenders.stream().map(t -> t.type).distinct().toList());
        List<Object> lines = new ArrayList<>();
        lines.add(object("SaleLine", "description", "", "item", null, "prefix", null, "quantity", null,
                "taxPercent", null, "taxIndicator", null, "value", data.seed.currencySymbol));
        for (ReceiptLineDef line : r.lines) {
            lines.add(object("SaleLine", "description", line.description, "item", line.sku, "prefix", "",
                    "quantity", String.valueOf(line.qty), "taxPercent", MoneyServices.amount(rate * 100), "taxIndicator", "V",
                    "value", MoneyServices.amount(line.qty * line.price)));
        }
        List<Object> tenders = new ArrayList<>();
        for (TenderDef tender : r.tenders) tenders.add(object("TenderLine", "tenderType", tender.type, "tenderAmount", MoneyServices.amount(tender.amount)));
        if (tendered > total) tenders.add(object("TenderLine", "tenderType", "Change", "tenderAmount", MoneyServices.amount(tendered - total)));
        String symbol = data.seed.currencySymbol;
        Map<String, Object> sale = object("Sale",
                "chargedToAccount", r.tenders.stream().anyMatch(t -> t.type.equals("Account")) ? "Yes" : "No",
                "docketNumber", object("DocketNumber", "docketNumberLine", object("DocketNumberLine", "header", "Docket", "number", docketNumber(r))),
                "header", tenderTypes,
                "saleLines", object("SaleLines", "line", lines),
                "saleTotal", object("SaleTotal", "description", "Total", "totalValue", MoneyServices.amount(total),
                        "totalQuantity", String.valueOf(r.lines.stream().mapToInt(l -> l.qty).sum())),
                "tax", object("Tax", "taxLine", List.of(
                        "Includes VAT @ " + MoneyServices.amount(rate * 100) + "% " + symbol + MoneyServices.amount(vat),
                        "VAT " + symbol + MoneyServices.amount(vat),
                        "Before VAT " + symbol + MoneyServices.amount(total - vat),
                        "After VAT " + symbol + MoneyServices.amount(total))));
        Map<String, Object> docket = object("Docket",
                "additionalInformation", object("AdditionalInformation", "barCode", docketNumber(r).replace("-", ""),
                        "docketMessage", "Docket " + docketNumber(r), "openAccountMessage", null,
                        "thankYouMessage", seed.thankYouMessage,
                        "returnsPolicy", object("ReturnsPolicy", "returnsPolicyLine", seed.returnsPolicy)),
                "address", object("DocketAddress", "addressLine", addressLines(store)),
                "assistant", r.assistant,
                "countryId", "ZA",
                "divisionId", r.division,
                "divisionName", seed.divisionNames.get(r.division),
                "docketDate", date(r).format(DOCKET_DATE),
                "offline", "N",
                "otherInformation", object("OtherInformation", "vatRegistration",
                        object("VatRegistration", "vatRegistrationLine", List.of("VAT Reg No " + seed.vatNumber))),
                "payment", null,
                "postCode", store.postCode,
                "sale", sale,
                "storeManager", store.manager,
                "telephone", store.phone,
                "tender", object("Tender", "header", "Tendered", "tenderLines", object("TenderLines", "tenderLine", tenders)),
                "totalDue", object("TotalDue", "description", "Total due", "totalValue", MoneyServices.amount(total)));
        return object("EmailDocketDetailViewModelFiltered",
                "storeLocationId", store.id,
                "storeLocation", store.title,
                "tillId", r.till,
                "emailAddress", r.email,
                "saleId", r.saleId,
                "emailDocketId", r.id,
                "reference", docketNumber(r),
                "docketContent", object("DocketContent", "docket", docket));
    }

    private static List<String> addressLines(StoreDef store) {
        List<String> lines = new ArrayList<>(store.address);
        lines.add(store.city);
        return lines;
    }

    private static List<String> pdfLines(ShopStore data, ReceiptDef r) {
        StoreDef store = store(data, r.store);
        String symbol = data.seed.currencySymbol;
        List<String> lines = new ArrayList<>();
        lines.add(store.title + " - " + divisionName(data, r.division));
        lines.addAll(addressLines(store));
        lines.add("Tel " + store.phone + "  VAT Reg No " + data.seed.inStore.vatNumber);
        lines.add("");
        lines.add("Docket " + docketNumber(r) + "  " + date(r).format(DOCKET_DATE) + "  Till " + r.till + "  " + r.assistant);
        lines.add("");
        for (ReceiptLineDef line : r.lines) {
            lines.add(line.qty + " x " + line.description + " (" + line.sku + ")  " + symbol + MoneyServices.amount(line.qty * line.price));
        }
        double total = total(r);
        double rate = data.seed.checkout.taxRate;
        lines.add("");
        lines.add("Total " + symbol + MoneyServices.amount(total) + " (incl. VAT " + symbol + MoneyServices.amount(total * rate / (1 + rate)) + ")");
        double tendered = 0;
        for (TenderDef tender : r.tenders) {
            lines.add(tender.type + " " + symbol + MoneyServices.amount(tender.amount));
            tendered += tender.amount;
        }
        if (tendered > total + 0.005) lines.add("Change " + symbol + MoneyServices.amount(tendered - total));
        lines.add("");
        lines.add(data.seed.inStore.thankYouMessage);
        lines.addAll(data.seed.inStore.returnsPolicy);
        return lines;
    }
}
