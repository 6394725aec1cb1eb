// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.Checkout.Cart;
import stubs.server.shop.Checkout.Order;
import stubs.server.shop.MoneyServices.Meter;
import stubs.server.shop.MoneyServices.Voucher;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.ShopStore.Scope;

/**
 * Value-added services sold by the money store (vasProducts; product(uid) is the catalog's):
 * prepaid electricity for a known meter (isMeterValid), streaming and clinic vouchers. An order
 * (purchaseVasProduct) is placed from a cart of its own, beside the customer's bag, and joins
 * checkout's orders: paid on the money account as it is placed, or on a gateway page (paymentRequestPayload).
 * Once paid, its voucher is issued (getVoucherCode, vasProductOrders): a code, or for electricity
 * a token for the units the amount buys after the service fee and the recovery of the meter's debt,
 * with the meter's free units once a month.
 */
final class VasHandler implements ShopBackend.Handler {
    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        MoneyServices money = MoneyServices.of(data);
        Checkout checkout = money.checkout;
        backend.schema()
                .query("vasProducts", (args, request) -> {
                    Scope scope = data.scope(request);
                    List<Object> items = new ArrayList<>();
                    for (ProductDef p : data.products()) {
                        if (p.vas == null || p.parent != null || !scope.sells(p)) continue;
                        Map<String, Object> item = CatalogViews.object("VasProduct");
                        item.put("name", p.name);
                        item.put("sku", p.sku);
                        item.put("uid", ShopStore.uid(p.id));
                        item.put("voucher_type", p.vas.voucherType);
                        item.put("default_price", p.vas.defaultPrice);
                        item.put("image", scope.imageUrl(p));
                        items.add(item);
                    }
                    Map<String, Object> view = CatalogViews.object("VasProducts");
                    view.put("items", items);
                    view.put("total_count", items.size());
                    view.put("errors", null);
                    return view;
                })
                .query("isMeterValid", (args, request) -> {
                    Map<String, Object> view = CatalogViews.object("MeterValidity");
                    synchronized (checkout) {
                        view.put("isValid", money.meters.containsKey(meterNumber(args.string("meter_number"))));
                    }
                    return view;
                })
                .mutation("purchaseVasProduct", (args, request) -> {
                    String customer = money.customer(request);
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        return purchase(money, args.nested("input"), customer, scope);
                    }
                })
                .query("getVoucherCode", (args, request) -> {
                    String customer = money.customer(request);
                    synchronized (checkout) {
                        Voucher voucher = money.vouchers.get(args.string("order_id"));
                        if (voucher == null || (voucher.order.customer != null && !voucher.order.customer.equals(customer))) {
                            throw GraphQLError.notFound("Could not find the voucher order " + args.string("order_id") + ".");
                        }
                        issue(money, voucher);
                        return voucher(voucher, data.scope(request));
                    }
                })
                .query("vasProductOrders", (args, request) -> {
                    String customer = money.requireCustomer(request);
                    Args input = args.nested("input");
                    int pageSize = input.integer("page_size", 20);
                    int currentPage = input.integer("current_page", 1);
                    if (pageSize < 1 || currentPage < 1) throw GraphQLError.input("current_page and page_size must be greater than 0.");
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        List<Voucher> mine = new ArrayList<>();
                        for (Voucher voucher : money.vouchers.values()) {
                            if (!customer.equals(voucher.order.customer)) continue;
                            if (input.has("voucher_type") && !input.string("voucher_type").equals(voucher.type)) continue;
                            issue(money, voucher);
                            mine.add(0, voucher);
                        }
                        Map<String, Object> view = CatalogViews.object("VasProductOrders");
                        view.put("total_orders", mine.size());
                        view.put("orders", mine.stream().skip((long) (currentPage - 1) * pageSize).limit(pageSize)
                                .map(v -> historyEntry(v, scope)).toList());
                        return view;
                    }
                });
    }

    private static String meterNumber(String text) {
        return text == null ? "" : text.replace(" ", "").trim();
    }

    /** Places the order of one voucher (VasProductPurchaseInput) and pays it on the account when that is the method. */
    private static Map<String, Object> purchase(MoneyServices money, Args input, String customer, Scope scope) {
        Checkout checkout = money.checkout;
        List<Object> items = input.list("cart_items");
        if (items.size() != 1) throw GraphQLError.input("A voucher order holds one voucher.");
        Args item = new Args(Checkout.castMap(items.get(0)));
        ProductDef product = scope.product(money.data.productBySku(item.string("sku")));
        ProductDef own = product == null ? null : product.parent != null ? product.parent : product;
        if (own == null || own.vas == null) throw GraphQLError.input("Could not find a voucher with SKU \"" + item.string("sku") + "\"");
        if (input.has("voucher_type") && !own.vas.voucherType.equals(input.string("voucher_type"))) {
            throw GraphQLError.input("The product " + own.sku + " isn't a " + input.string("voucher_type") + " voucher.");
        }
        String email = input.string("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw GraphQLError.input("Enter the e-mail address the voucher is sent to.");
        Map<String, Object> line = new HashMap<>();
        line.put("sku", product.sku);
        String meter = null;
        if (own.vas.voucherType.equals("ELECTRICITY")) {
            meter = meterNumber(input.string("meter_number"));
            if (!money.meters.containsKey(meter)) throw GraphQLError.input("The meter number " + meter + " isn't valid.");
            Object price = input.has("custom_price") ? input.get("custom_price") : item.get("custom_price");
            double amount = price instanceof Number ? ((Number) price).doubleValue() : 0;
            MoneySeed.ElectricityDef rules = money.seed.electricity;
            if (amount < rules.minimumAmount || amount > rules.maximumAmount) {
                throw GraphQLError.input("Electricity is sold from R" + MoneyServices.amount(rules.minimumAmount)
                        + " to R" + MoneyServices.amount(rules.maximumAmount) + ".");
            }
            line.put("custom_price", CatalogViews.round(amount));
        }
        Cart cart = new Cart("VAS" + money.digits(29), scope.store.code, customer);
        cart.email = email;
        checkout.add(cart, checkout.line(scope, new Args(line)), 1);
        cart.billingAddress = DeliveryHandler.address(input.nested("billing_address"), customer, Customers.of(money.data));
        Args payment = input.nested("payment_method");
        checkout.setPaymentMethod(cart, payment.string("code"), payment.string("token_hash"));
        Order order = checkout.placeOrder(cart, scope);
        Voucher voucher = new Voucher();
        voucher.order = order;
        voucher.type = own.vas.voucherType;
        voucher.product = product;
        voucher.option = item.list("selected_options").stream().map(String::valueOf).filter(s -> !s.isBlank()).findFirst()
                .orElse(product != own ? product.name : null);
        voucher.meter = meter;
        voucher.email = email;
        voucher.customerName = cart.billingAddress.firstname + " " + cart.billingAddress.lastname;
        money.vouchers.put(order.number, voucher);
        Map<String, Object> placed = CatalogViews.object("Order");
        placed.put("order_number", order.number);
        Map<String, Object> view = CatalogViews.object("PurchaseVasProductOutput");
        view.put("order", placed);
        view.put("errors", null);
        view.put("cart", CartViews.cart(checkout, cart, scope));
        return view;
    }

    /** Issues the voucher of a paid order, once. */
    private static void issue(MoneyServices money, Voucher v) {
        if (v.issued != null || !v.order.paid || v.order.status.equals("Canceled")) return;
        v.issued = LocalDateTime.now(Checkout.ZONE).withNano(0);
        v.amount = v.order.totals.grandTotal;
        switch (v.type) {
            case "ELECTRICITY": {
                MoneySeed.ElectricityDef rules = money.seed.electricity;
                Meter meter = money.meters.get(v.meter);
                v.serviceCharge = Math.min(rules.serviceCharge, v.amount);
                double left = v.amount - v.serviceCharge;
                v.debtRecovered = CatalogViews.round(Math.min(meter.debt, left * rules.debtRecoveryPercent / 100));
                meter.debt = CatalogViews.round(meter.debt - v.debtRecovered);
                v.debtBalance = meter.debt;
                v.energyAmount = CatalogViews.round(left - v.debtRecovered);
                v.units = Math.floor(v.energyAmount / rules.tariff * 10) / 10;
                v.token = token(money);
                String month = YearMonth.now(Checkout.ZONE).toString();
                if (meter.def.freeUnitsPerMonth > 0 && !month.equals(meter.freeMonth)) {
                    meter.freeMonth = month;
                    v.freeUnits = meter.def.freeUnitsPerMonth;
                    v.freeToken = token(money);
                }
                v.code = v.token;
                break;
            }
            case "NETCARE":
                v.code = money.digits(10);
                break;
            default:
                v.code = "SV" + money.digits(12);
                break;
        }
    }

    /** A 20-digit token, in groups of four. */
    private static String token(MoneyServices money) {
        return money.digits(20).replaceAll("(\\d{4})(?=\\d)", "$1 ");
    }

    private static String message(Voucher v) {
        if (v.order.status.equals("Canceled")) return "Order " + v.order.number + " was canceled.";
        if (v.issued == null) return "We haven't received the payment for order " + v.order.number + " yet.";
        if (v.type.equals("ELECTRICITY")) {
            return "Your token for meter " + v.meter + " is " + v.token + " (" + units(v.units) + " kWh"
                    + (v.freeToken != null ? ", with " + units(v.freeUnits) + " free kWh on token " + v.freeToken : "") + ").";
        }
        return "Your " + v.product.name + " voucher code is " + v.code + ". We sent it to " + v.email + ".";
    }

    private static String units(double units) {
        return units == Math.rint(units) ? String.valueOf((long) units) : String.valueOf(units);
    }

    /** getVoucherCode's answer. */
    private static Map<String, Object> voucher(Voucher v, Scope scope) {
        Map<String, Object> view = CatalogViews.object("VoucherCode");
        view.put("voucher_code", v.code);
        view.put("message", message(v));
        if (v.type.equals("ELECTRICITY")) electricity(v, view, scope);
        return view;
    }

    /** The electricity fields voucher codes and voucher history share. */
    private static void electricity(Voucher v, Map<String, Object> view, Scope scope) {
        view.put("meter_number", v.meter);
        view.put("meter_updated", false);
        if (v.issued == null) return;
        view.put("tokens_received", tokens(v, scope));
        view.put("total_amount", CatalogViews.money(v.amount, scope));
        view.put("total_units", v.units + v.freeUnits);
        view.put("free_units", v.freeUnits);
        view.put("total_units_excluding_free", v.units);
        view.put("token", tokenView(v.token, v.units, v.energyAmount, scope));
        view.put("free_token", v.freeToken == null ? null : tokenView(v.freeToken, v.freeUnits, 0, scope));
        List<Object> debts = new ArrayList<>();
        if (v.debtRecovered > 0) {
            Map<String, Object> debt = CatalogViews.object("VoucherDebtRecovery");
            debt.put("amount", CatalogViews.money(v.debtRecovered, scope));
            debt.put("balance", CatalogViews.money(v.debtBalance, scope));
            debt.put("description", "Arrears recovered");
            debts.add(debt);
        }
        view.put("debt_recovery", debts);
        List<Object> charges = new ArrayList<>();
        if (v.serviceCharge > 0) {
            Map<String, Object> charge = CatalogViews.object("VoucherServiceCharge");
            charge.put("amount", CatalogViews.money(v.serviceCharge, scope));
            charge.put("description", "Service fee");
            charges.add(charge);
        }
        view.put("service_charges", charges);
    }

    private static Map<String, Object> tokenView(String token, double units, double amount, Scope scope) {
        Map<String, Object> view = CatalogViews.object("VoucherToken");
        view.put("token", token);
        view.put("units", units);
        view.put("amount", CatalogViews.money(amount, scope));
        return view;
    }

    private static List<Object> tokens(Voucher v, Scope scope) {
        double rate = 1 + scope.data.seed.checkout.taxRate;
        List<Object> tokens = new ArrayList<>();
        for (int i = 0; i < (v.freeToken == null ? 1 : 2); i++) {
            double amount = i == 0 ? v.energyAmount : 0;
            Map<String, Object> token = tokenView(i == 0 ? v.token : v.freeToken, i == 0 ? v.units : v.freeUnits, amount, scope);
            token.put("receipt_no", "R" + v.order.number + "-" + (i + 1));
            token.put("total_including_vat", CatalogViews.money(amount, scope));
            token.put("total_excluding_vat", CatalogViews.money(amount / rate, scope));
            token.put("vat", CatalogViews.money(amount - CatalogViews.round(amount / rate), scope));
            tokens.add(token);
        }
        return tokens;
    }

    /** One order of vasProductOrders. */
    private static Map<String, Object> historyEntry(Voucher v, Scope scope) {
        double rate = 1 + scope.data.seed.checkout.taxRate;
        Order order = v.order;
        Map<String, Object> view = CatalogViews.object("VasProductOrder");
        view.put("order_number", order.number);
        view.put("order_date", order.placed.format(Checkout.DATE_TIME));
        view.put("order_status", order.status);
        view.put("amount", CatalogViews.money(order.totals.grandTotal, scope));
        view.put("total_including_vat", CatalogViews.money(order.totals.grandTotal, scope));
        view.put("total_excluding_vat", CatalogViews.money(order.totals.grandTotal / rate, scope));
        view.put("vat", CatalogViews.money(order.totals.tax, scope));
        view.put("name", v.product.name);
        view.put("sku", v.product.sku);
        view.put("type", v.type);
        view.put("voucher_option", v.option);
        view.put("voucher_code", v.code);
        view.put("voucher_status", v.issued != null ? "Issued" : order.status.equals("Canceled") ? "Canceled" : "Pending payment");
        view.put("customer", v.customerName);
        view.put("email", v.email);
        view.put("voucher_image", scope.imageUrl(v.product.parent != null ? v.product.parent : v.product));
        if (v.type.equals("ELECTRICITY")) {
            MoneySeed.MeterDef meter = scope.data.seed.money.electricity.meters.stream().filter(m -> m.number.equals(v.meter)).findFirst().get();
            Map<String, Object> utility = CatalogViews.object("VoucherUtility");
            utility.put("utility_name", meter.utility);
            utility.put("vat_number", meter.vatNumber);
            view.put("utility", utility);
            electricity(v, view, scope);
        }
        return view;
    }
}
