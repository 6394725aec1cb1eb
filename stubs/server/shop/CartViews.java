// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubs.server.shop.Checkout.Address;
import stubs.server.shop.Checkout.Cart;
import stubs.server.shop.Checkout.Item;
import stubs.server.shop.Checkout.Totals;
import stubs.server.shop.CheckoutSeed.PaymentMethodDef;
import stubs.server.shop.CheckoutSeed.SavedCardDef;
import stubs.server.shop.CheckoutSeed.ShippingMethodDef;
import stubs.server.shop.Seed.CustomOptionDef;
import stubs.server.shop.Seed.CustomValueDef;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.ShopStore.Scope;

/**
 * The GraphQL objects of carts and checkout, built from {@link Checkout} under its lock: Cart
 * with its items, prices, addresses, shipping and payment choices; the delivery methods a cart
 * may have; saved cards. Every field any of the app's cart documents selects is filled in.
 */
final class CartViews {
    static final String[] CART_ITEM_TYPES = {"SimpleCartItem", "ConfigurableCartItem", "BundleCartItem", "GiftCardCartItem", "VirtualCartItem"};
    static final String[] CART_ADDRESS_TYPES = {"ShippingCartAddress", "BillingCartAddress"};

    private CartViews() {
    }

    static Map<String, Object> cart(Checkout checkout, Cart cart, Scope scope) {
        Totals totals = checkout.totals(cart);
        Map<String, Object> view = CatalogViews.object("Cart");
        view.put("id", cart.id);
        view.put("email", cart.email != null ? cart.email : cart.customer != null ? Customers.of(checkout.data).email(cart.customer) : null);
        view.put("total_quantity", cart.quantity());
        view.put("is_virtual", cart.isVirtual());
        view.put("contains_assembly_cost", cart.items.stream().anyMatch(i -> i.options.keySet().stream()
                .anyMatch(id -> Checkout.isAssembly(Checkout.option(i, id)))));
        List<Object> items = new ArrayList<>();
        for (Item item : cart.items) items.add(item(checkout, item, totals, scope));
        view.put("items", items);
        List<Object> coupons = new ArrayList<>();
        if (cart.coupon != null) {
            Map<String, Object> coupon = CatalogViews.object("AppliedCoupon");
            coupon.put("code", cart.coupon);
            coupons.add(coupon);
        }
        view.put("applied_coupons", coupons.isEmpty() ? null : coupons);
        view.put("applied_coupon", coupons.isEmpty() ? null : coupons.get(0));
        List<Object> cards = new ArrayList<>();
        for (Map.Entry<String, Double> used : totals.giftCards.entrySet()) {
            Map<String, Object> card = CatalogViews.object("AppliedGiftCard");
            card.put("code", used.getKey());
            card.put("applied_balance", CatalogViews.money(used.getValue(), scope));
            card.put("current_balance", CatalogViews.money(checkout.giftCardBalance(used.getKey()), scope));
            card.put("expiration_date", null);
            cards.add(card);
        }
        view.put("applied_gift_cards", cards);
        view.put("prices", prices(checkout, totals, scope));
        List<Object> shipping = new ArrayList<>();
        if (cart.shippingAddress != null) {
            Map<String, Object> address = address(cart.shippingAddress, "ShippingCartAddress");
            ShippingMethodDef method = cart.shippingMethod == null ? null : checkout.shippingMethod(cart, cart.shippingMethod);
            Map<String, Object> selected = null;
            if (method != null) {
                selected = CatalogViews.object("SelectedShippingMethod");
                selected.put("amount", CatalogViews.money(totals.shipping, scope));
                selected.put("carrier_code", method.carrierCode);
                selected.put("carrier_title", method.carrierTitle);
                selected.put("method_code", method.methodCode);
                selected.put("method_title", method.methodTitle);
            }
            address.put("selected_shipping_method", selected);
            address.put("selected_shipping_method_incl_tax", selected);
            address.put("mrp_pickup_location_code", cart.pickupCode);
            shipping.add(address);
        }
        view.put("shipping_addresses", shipping);
        view.put("billing_address", cart.billingAddress == null ? null : address(cart.billingAddress, "BillingCartAddress"));
        List<Object> methods = new ArrayList<>();
        for (PaymentMethodDef method : checkout.paymentMethods(cart)) {
            Map<String, Object> entry = CatalogViews.object("AvailablePaymentMethod");
            entry.put("code", method.code);
            entry.put("title", method.title);
            methods.add(entry);
        }
        view.put("available_payment_methods", methods);
        Map<String, Object> selected = CatalogViews.object("SelectedPaymentMethod");
        PaymentMethodDef chosen = checkout.seed.paymentMethods.stream().filter(m -> m.code.equals(cart.paymentMethod)).findFirst().orElse(null);
        selected.put("code", chosen == null ? "" : chosen.code);
        selected.put("title", chosen == null ? "" : chosen.title);
        SavedCardDef token = cart.tokenHash == null ? null : checkout.savedCard(cart.customer, cart.tokenHash);
        selected.put("applied_token", token == null ? null : savedCard(token));
        view.put("selected_payment_method", selected);
        return view;
    }

    private static Map<String, Object> prices(Checkout checkout, Totals totals, Scope scope) {
        double rate = 1 + checkout.seed.taxRate;
        Map<String, Object> prices = CatalogViews.object("CartPrices");
        Map<String, Object> tax = CatalogViews.object("CartTaxItem");
        tax.put("amount", CatalogViews.money(totals.tax, scope));
        tax.put("label", checkout.seed.taxLabel);
        prices.put("applied_taxes", List.of(tax));
        List<Object> discounts = new ArrayList<>();
        if (totals.discount > 0) discounts.add(discount(totals.discount, totals.discountLabel, scope));
        prices.put("discounts", discounts.isEmpty() ? null : discounts);
        prices.put("grand_total", CatalogViews.money(totals.grandTotal, scope));
        prices.put("subtotal_including_tax", CatalogViews.money(totals.subtotal, scope));
        prices.put("subtotal_excluding_tax", CatalogViews.money(totals.subtotal / rate, scope));
        prices.put("subtotal_with_discount_excluding_tax", CatalogViews.money((totals.subtotal - totals.discount) / rate, scope));
        return prices;
    }

    private static Map<String, Object> discount(double amount, String label, Scope scope) {
        Map<String, Object> discount = CatalogViews.object("Discount");
        discount.put("amount", CatalogViews.money(amount, scope));
        discount.put("label", label);
        return discount;
    }

    private static Map<String, Object> item(Checkout checkout, Item item, Totals totals, Scope scope) {
        ProductDef shown = item.parent != null ? item.parent : item.product;
        String type = switch (shown.type) {
            case "ConfigurableProduct" -> "ConfigurableCartItem";
            case "BundleProduct" -> "BundleCartItem";
            case "GiftCardProduct" -> "GiftCardCartItem";
            case "VirtualProduct" -> "VirtualCartItem";
            default -> "SimpleCartItem";
        };
        Map<String, Object> view = CatalogViews.object(type);
        view.put("id", String.valueOf(item.id));
        view.put("uid", item.uid());
        view.put("quantity", item.qty);
        Map<String, Object> stock = CatalogViews.object("CartItemStock");
        stock.put("id", String.valueOf(item.product.id));
        stock.put("sku", item.product.sku);
        stock.put("salable_quantity", checkout.data.salableQuantity(item.product));
        view.put("cart_item_stock", List.of(stock));
        view.put("product", product(shown, scope));
        double[] unit = totals.unit.get(item);
        double rowDiscount = totals.itemDiscount.getOrDefault(item, 0.0);
        double rate = 1 + checkout.seed.taxRate;
        Map<String, Object> prices = CatalogViews.object("CartItemPrices");
        prices.put("price", CatalogViews.money(unit[0], scope));
        prices.put("item_regular_price", CatalogViews.money(unit[1], scope));
        prices.put("row_total", CatalogViews.money(unit[0] * item.qty / rate, scope));
        prices.put("row_total_including_tax", CatalogViews.money(unit[0] * item.qty, scope));
        prices.put("total_item_discount", CatalogViews.money(rowDiscount, scope));
        prices.put("discounts", rowDiscount > 0 ? List.of(discount(rowDiscount, totals.discountLabel, scope)) : null);
        view.put("prices", prices);
        if (item.parent != null) {
            List<Object> configured = new ArrayList<>();
            for (String code : item.parent.configurable) {
                Seed.AttributeDef attribute = checkout.data.attribute(code);
                Integer value = item.product.attributes.get(code);
                Map<String, Object> option = CatalogViews.object("SelectedConfigurableOption");
                option.put("id", attribute.id);
                option.put("configurable_product_option_uid", ShopStore.uid("configurable/" + item.parent.id + "/" + attribute.id));
                option.put("option_label", attribute.label);
                option.put("configurable_product_option_value_uid", ShopStore.uid("configurable/" + attribute.id + "/" + value));
                option.put("value_id", value);
                option.put("value_label", checkout.data.optionLabel(code, value));
                option.put("simple_sku", item.product.sku);
                option.put("scene_seven_image_url", scope.imageUrl(item.product));
                configured.add(option);
            }
            view.put("configurable_options", configured);
        }
        List<Object> customizable = new ArrayList<>();
        for (Map.Entry<Integer, Integer> chosen : item.options.entrySet()) {
            CustomOptionDef option = Checkout.option(item, chosen.getKey());
            if (option == null) continue;
            for (CustomValueDef value : option.values) {
                if (value.id != chosen.getValue()) continue;
                customizable.add(customizable(option, ShopStore.uid("custom-option/" + option.id + "/" + value.id),
                        value.title, String.valueOf(value.id), value.price, scope));
            }
        }
        for (Map.Entry<Integer, String> entered : item.texts.entrySet()) {
            CustomOptionDef option = Checkout.option(item, entered.getKey());
            if (option == null) continue;
            customizable.add(customizable(option, ShopStore.uid("custom-option/" + option.id), entered.getValue(),
                    entered.getValue(), option.price == null ? 0 : option.price, scope));
        }
        view.put("customizable_options", customizable);
        if (shown.giftcard != null) {
            // GiftCardCartItem: the amount and the texts of the card's fields (giftcard_sender_name -> sender_name ...).
            view.put("amount", CatalogViews.money(item.customPrice, scope));
            for (String text : item.texts.values()) {
                int equals = text.indexOf('=');
                if (text.startsWith("giftcard_") && equals > 0) view.put(text.substring("giftcard_".length(), equals), text.substring(equals + 1));
            }
        }
        return view;
    }

    private static Map<String, Object> customizable(CustomOptionDef option, String uid, String label, String value, double price, Scope scope) {
        Map<String, Object> view = CatalogViews.object("SelectedCustomizableOption");
        view.put("id", option.id);
        view.put("customizable_option_uid", ShopStore.uid("custom-option/" + option.id));
        view.put("label", option.title);
        view.put("type", option.type);
        view.put("is_required", option.required);
        Map<String, Object> entry = CatalogViews.object("SelectedCustomizableOptionValue");
        entry.put("customizable_option_value_uid", uid);
        entry.put("label", label);
        entry.put("value", value);
        Map<String, Object> money = CatalogViews.object("CartItemSelectedOptionValuePrice");
        money.put("type", "FIXED");
        money.put("units", scope.data.seed.currencySymbol);
        money.put("value", price);
        entry.put("price", money);
        view.put("values", List.of(entry));
        return view;
    }

    /** A catalog product as cart documents read it: its labels as badges too. */
    static Map<String, Object> product(ProductDef product, Scope scope) {
        Map<String, Object> view = CatalogViews.product(product, scope);
        List<Object> badges = new ArrayList<>();
        for (Seed.LabelDef label : product.labels) {
            Map<String, Object> badge = CatalogViews.object("ProductBadge");
            badge.put("title", label.label);
            badge.put("subtitle", null);
            badge.put("url", scope.url(label.image));
            badges.add(badge);
        }
        view.put("badges", badges);
        List<Object> labels = new ArrayList<>();
        for (Seed.LabelDef label : product.labels) {
            Map<String, Object> entry = CatalogViews.object("ProductLabel");
            entry.put("phrase", label.label);
            labels.add(entry);
        }
        view.put("labels", labels);
        return view;
    }

    static Map<String, Object> address(Address address, String typename) {
        Map<String, Object> view = CatalogViews.object(typename);
        view.put("customer_address_id", address.customerAddressId);
        view.put("firstname", address.firstname);
        view.put("lastname", address.lastname);
        view.put("company", address.company);
        view.put("street", address.street);
        view.put("suburb", address.suburb);
        view.put("city", address.city);
        view.put("postcode", address.postcode);
        Map<String, Object> region = null;
        if (address.region != null || address.regionCode != null) {
            region = CatalogViews.object("CartAddressRegion");
            region.put("code", address.regionCode != null ? address.regionCode : address.region);
            region.put("label", address.region != null ? address.region : address.regionCode);
            region.put("region_id", address.regionId);
        }
        view.put("region", region);
        Map<String, Object> country = CatalogViews.object("CartAddressCountry");
        country.put("code", address.countryCode);
        country.put("label", countryName(address.countryCode));
        view.put("country", country);
        view.put("telephone", address.telephone);
        return view;
    }

    static String countryName(String code) {
        return new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }

    /** A customer's saved address as the CustomerAddress type (a gift registry's delivery address). */
    static Map<String, Object> customerAddress(Address address) {
        Map<String, Object> view = CatalogViews.object("CustomerAddress");
        view.put("id", address.customerAddressId);
        view.put("firstname", address.firstname);
        view.put("lastname", address.lastname);
        view.put("email", address.email);
        view.put("telephone", address.telephone);
        view.put("street", address.street);
        view.put("suburb", address.suburb);
        view.put("city", address.city);
        view.put("postcode", address.postcode);
        Map<String, Object> region = CatalogViews.object("CustomerAddressRegion");
        region.put("region", address.region);
        region.put("region_code", address.regionCode);
        region.put("region_id", address.regionId);
        view.put("region", region);
        view.put("country_code", address.countryCode);
        view.put("default_shipping", false);
        view.put("default_billing", false);
        view.put("address_label", null);
        return view;
    }

    /** getAvailableShippingMethods: every delivery method, available or not for this cart, with its price. */
    static Map<String, Object> shippingMethods(Checkout checkout, Cart cart, Scope scope) {
        Totals totals = checkout.totals(cart);
        Map<String, Object> view = CatalogViews.object("ShippingMethods");
        Address registry = cart.items.stream().filter(i -> i.registryItemUid != null).findFirst()
                .map(i -> Customers.of(checkout.data).registryAddress(i.registryItemUid)).orElse(null);
        view.put("gift_registry_address", registry == null ? null : customerAddress(registry));
        List<Object> methods = new ArrayList<>();
        for (ShippingMethodDef method : checkout.seed.shippingMethods) {
            boolean available = !cart.items.isEmpty() && checkout.available(cart, method);
            Map<String, Object> entry = CatalogViews.object("AvailableShippingMethod");
            entry.put("amount", CatalogViews.money(checkout.shippingPrice(cart, method, totals.subtotal - totals.discount), scope));
            entry.put("available", available);
            entry.put("carrier_code", method.carrierCode);
            entry.put("carrier_title", method.carrierTitle);
            entry.put("method_code", method.methodCode);
            entry.put("method_title", method.methodTitle);
            entry.put("method_type", method.carts.contains("registry") ? "registry" : method.carrierCode.startsWith("door") ? "door" : "collect");
            entry.put("error_message", available ? null : cart.items.isEmpty()
                    ? "The shipping method can't be set for an empty cart. Add an item to cart and try again."
                    : "This delivery method isn't available for the items in your cart.");
            LocalDate from = Checkout.deliveryDate(method.minDays);
            LocalDate to = Checkout.deliveryDate(method.maxDays);
            entry.put("estimated_delivery_date", to.toString());
            DateTimeFormatter day = DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH);
            entry.put("estimated_delivery_date_formatted", from.equals(to) ? day.format(to) : day.format(from) + " - " + day.format(to));
            entry.put("working_days", method.minDays == method.maxDays ? method.maxDays + " working days"
                    : method.minDays + "-" + method.maxDays + " working days");
            methods.add(entry);
        }
        view.put("shipping_methods", methods);
        return view;
    }

    static Map<String, Object> savedCard(SavedCardDef card) {
        Map<String, Object> view = CatalogViews.object("SavedCard");
        view.put("active", true);
        view.put("expiry", card.expYear + "-" + card.expMonth);
        view.put("created_at", null);
        view.put("hash", card.hash);
        view.put("payment_id", card.paymentId);
        Map<String, Object> additional = CatalogViews.object("SavedCardAdditional");
        additional.put("cc_type", card.type);
        additional.put("cc_last4", card.last4);
        additional.put("cc_exp_year", card.expYear);
        additional.put("cc_exp_month", card.expMonth);
        view.put("additional", additional);
        return view;
    }
}
