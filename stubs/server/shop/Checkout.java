// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.CheckoutSeed.CouponDef;
import stubs.server.shop.CheckoutSeed.GiftCardAccountDef;
import stubs.server.shop.CheckoutSeed.PaymentMethodDef;
import stubs.server.shop.CheckoutSeed.SavedCardDef;
import stubs.server.shop.CheckoutSeed.ShippingMethodDef;
import stubs.server.shop.Seed.CustomOptionDef;
import stubs.server.shop.Seed.CustomValueDef;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.ShopStore.Scope;

/**
 * What carts, checkout and orders keep, beside the read-only catalog: carts with their items,
 * coupon, gift cards, addresses, shipping and payment choices; placed orders; gift card balances
 * and saved cards. One per backend ({@link #of}); requests run on several threads, so callers
 * hold the lock of this object while they read or change it and build their answer.
 */
public final class Checkout {
    static final ZoneId ZONE = ZoneId.of("Africa/Johannesburg");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<ShopStore, Checkout> BY_STORE = new WeakHashMap<>();

    final ShopStore data;
    final CheckoutSeed seed;
    private final Map<String, Cart> carts = new HashMap<>();
    /** customer + "|" + store code -> the customer's active cart in that store. */
    private final Map<String, String> customerCarts = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    private final Map<String, GiftCardAccountDef> giftCards = new LinkedHashMap<>();
    final List<SavedCardDef> savedCards = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextOrderNumber;
    private int nextItemId = 1;

    private Checkout(ShopStore data) {
        this.data = data;
        this.seed = data.seed.checkout;
        nextOrderNumber = seed.firstOrderNumber;
        for (GiftCardAccountDef card : seed.giftCards) {
            GiftCardAccountDef copy = new GiftCardAccountDef();
            copy.code = card.code;
            copy.reference = card.reference;
            copy.balance = card.balance;
            copy.expires = card.expires;
            giftCards.put(card.code.toUpperCase(Locale.ROOT), copy);
        }
        savedCards.addAll(seed.savedCards);
    }

    /** The checkout state of the backend serving this store (handlers of other areas reach carts through it). */
    public static synchronized Checkout of(ShopStore data) {
        return BY_STORE.computeIfAbsent(data, Checkout::new);
    }

    /* Carts */

    /** A new guest cart, or for a customer the active cart (made when there is none). */
    public synchronized Cart createEmptyCart(Scope scope, String customer) {
        return customer != null ? customerCart(scope, customer) : newCart(scope, null);
    }

    public synchronized Cart customerCart(Scope scope, String customer) {
        Cart cart = carts.get(customerCarts.get(customer + "|" + scope.store.code));
        return cart != null && cart.active ? cart : newCart(scope, customer);
    }

    private Cart newCart(Scope scope, String customer) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 32; i++) id.append(alphabet.charAt(random.nextInt(alphabet.length())));
        Cart cart = new Cart(id.toString(), scope.store.code, customer);
        carts.put(cart.id, cart);
        if (customer != null) customerCarts.put(customer + "|" + scope.store.code, cart.id);
        return cart;
    }

    /** The active cart with that id, if the request's store and customer may use it. */
    public synchronized Cart cart(Scope scope, String id, String customer) {
        Cart cart = find(scope, id, customer);
        if (!cart.active) throw GraphQLError.notFound("The cart isn't active.");
        return cart;
    }

    private Cart find(Scope scope, String id, String customer) {
        Cart cart = id == null ? null : carts.get(id);
        if (cart == null) throw GraphQLError.notFound("Could not find a cart with ID \"" + id + "\"");
        if (!cart.store.equals(scope.store.code)) throw GraphQLError.input("Wrong store code specified for cart");
        if (!Objects.equals(cart.customer, customer)) {
            throw new GraphQLError("The current user cannot perform operations on cart \"" + id + "\"", GraphQLError.AUTHORIZATION);
        }
        return cart;
    }

    /**
     * Adds cart items (CartItemInput: sku, quantity, parent_sku, selected_options,
     * entered_options, custom_price, giftregistry_item_uid); returns the user errors, one message
     * each, of the items that could not be added.
     */
    public synchronized List<String> addProducts(Cart cart, Scope scope, List<Object> inputs) {
        List<String> errors = new ArrayList<>();
        for (Object input : inputs) {
            Args item = new Args(castMap(input));
            try {
                add(cart, line(scope, item), item.has("quantity") ? ((Number) item.get("quantity")).doubleValue() : 1);
            } catch (GraphQLError e) {
                errors.add(e.getMessage());
            }
        }
        return errors;
    }

    /** Builds the line an input names, with its product, variant and options; not yet in a cart. */
    Item line(Scope scope, Args input) {
        String sku = input.string("sku");
        ProductDef product = scope.product(data.productBySku(sku));
        ProductDef parent = input.has("parent_sku") ? scope.product(data.productBySku(input.string("parent_sku"))) : null;
        if (product == null) throw GraphQLError.input("Could not find a product with SKU \"" + sku + "\"");
        Item item = new Item();
        if (product.parent != null) {
            parent = product.parent;
        } else if (product.type.equals("ConfigurableProduct")) {
            parent = product;
            product = null;
        }
        item.parent = parent;
        for (Object value : input.list("selected_options")) select(item, parent != null ? parent : product, String.valueOf(value), null);
        for (Object value : input.list("entered_options")) {
            Args entered = new Args(castMap(value));
            select(item, parent != null ? parent : product, entered.string("uid"), entered.string("value"));
        }
        if (parent != null && product == null) product = variant(parent, item.configured);
        if (product == null) throw GraphQLError.input("You need to choose options for your item.");
        if (parent != null && !parent.variants.contains(product)) {
            throw GraphQLError.input("Could not find specified product.");
        }
        item.product = product;
        if (input.has("custom_price")) item.customPrice = ((Number) input.get("custom_price")).doubleValue();
        item.registryItemUid = input.string("giftregistry_item_uid");
        if (product.giftcard != null) {
            if (item.customPrice == null) throw GraphQLError.input("Please specify a gift card amount.");
            for (Seed.GiftCardFieldDef field : product.giftcard.fields) {
                if (field.required && item.texts.values().stream().noneMatch(t -> t.startsWith(field.code + "=") && t.length() > field.code.length() + 1)) {
                    throw GraphQLError.input("Please specify all the required information (" + field.title + ").");
                }
            }
        }
        for (CustomOptionDef option : product.options) {
            if (option.required && !item.options.containsKey(option.id) && !item.texts.containsKey(option.id)) {
                throw GraphQLError.input("The product's required option(s) weren't entered. Make sure the options are entered and try again.");
            }
        }
        return item;
    }

    /** Applies one selected or entered option uid (see CatalogViews for the uids handed out). */
    private void select(Item item, ProductDef product, String uid, String entered) {
        String key = ShopStore.key(uid);
        String[] parts = key == null ? new String[0] : key.split("/");
        try {
            if (parts.length == 3 && parts[0].equals("configurable")) {
                item.configured.put(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                return;
            }
            if (parts.length == 3 && parts[0].equals("giftcard") && parts[1].equals("amount")) {
                item.customPrice = Double.parseDouble(parts[2]);
                return;
            }
            if (parts.length == 2 && parts[0].equals("giftcard")) {
                if (parts[1].contains("amount") && entered != null) item.customPrice = Double.parseDouble(entered);
                else item.texts.put(-1 - item.texts.size(), parts[1] + "=" + entered);
                return;
            }
            if (parts.length >= 2 && parts[0].equals("custom-option")) {
                int optionId = Integer.parseInt(parts[1]);
                if (product.options.stream().noneMatch(o -> o.id == optionId)) throw new IllegalArgumentException();
                if (parts.length == 3) item.options.put(optionId, Integer.parseInt(parts[2]));
                else item.texts.put(optionId, entered);
                return;
            }
            if (parts.length == 4 && parts[0].equals("bundle")) {
                item.bundle.put(Integer.parseInt(parts[2]), Double.parseDouble(parts[3]));
                return;
            }
        } catch (IllegalArgumentException e) {
            // falls through to the error below
        }
        throw GraphQLError.input("The product's option \"" + uid + "\" is not valid.");
    }

    private ProductDef variant(ProductDef parent, Map<Integer, Integer> configured) {
        for (ProductDef variant : parent.variants) {
            boolean all = true;
            for (String code : parent.configurable) {
                Integer wanted = configured.get(data.attribute(code).id);
                if (wanted == null || !wanted.equals(variant.attributes.get(code))) all = false;
            }
            if (all) return variant;
        }
        return null;
    }

    /** Adds the line, or its quantity to a line of the same product and options. */
    void add(Cart cart, Item item, double quantity) {
        if (quantity <= 0) throw GraphQLError.input("The product quantity should be greater than 0");
        if (!data.inStock(item.product)) throw GraphQLError.input("Product that you are trying to add is not available.");
        Item same = cart.items.stream().filter(i -> i.sameLine(item)).findFirst().orElse(null);
        double total = quantity + (same == null ? 0 : same.qty);
        if (item.product.qty != null && total > item.product.qty) throw GraphQLError.input("The requested qty is not available");
        if (same != null) {
            same.qty = total;
        } else {
            item.id = nextItemId++;
            item.qty = quantity;
            cart.items.add(item);
        }
    }

    /** updateCartItems: absolute quantities (0 removes), and a new choice of checkbox options. */
    public synchronized void updateItems(Cart cart, List<Object> inputs) {
        for (Object input : inputs) {
            Args update = new Args(castMap(input));
            String id = update.has("cart_item_uid") ? update.string("cart_item_uid") : update.string("cart_item_id");
            Item item = cart.item(id);
            if (item == null) throw GraphQLError.notFound("Could not find cart item with id: " + id + ".");
            if (update.has("customizable_options")) {
                for (Object value : update.list("customizable_options")) {
                    Args option = new Args(castMap(value));
                    int optionId = option.integer("id", 0);
                    int valueId = option.integer("value_string", 0);
                    if (optionId == 0) {
                        // Option id 0 clears the option that holds this value.
                        item.options.values().removeIf(v -> v == valueId);
                    } else if (item.product.options.stream().anyMatch(o -> o.id == optionId)
                            || (item.parent != null && item.parent.options.stream().anyMatch(o -> o.id == optionId))) {
                        item.options.put(optionId, valueId);
                    } else {
                        throw GraphQLError.input("The product's option \"" + optionId + "\" is not valid.");
                    }
                }
            }
            if (update.has("quantity")) {
                double qty = ((Number) update.get("quantity")).doubleValue();
                if (qty <= 0) {
                    cart.items.remove(item);
                } else {
                    if (item.product.qty != null && qty > item.product.qty) throw GraphQLError.input("The requested qty is not available");
                    item.qty = qty;
                }
            }
        }
    }

    /** Moves the source cart's items into the destination cart; the source cart is gone afterwards. */
    public synchronized Cart merge(Scope scope, String sourceId, String destinationId, String customer) {
        Cart destination = cart(scope, destinationId, customer);
        Cart source = carts.get(sourceId);
        if (source == null || !source.active || !source.store.equals(destination.store)) {
            throw GraphQLError.notFound("Could not find a cart with ID \"" + sourceId + "\"");
        }
        if (source.customer != null && !source.customer.equals(customer)) {
            throw new GraphQLError("The current user cannot perform operations on cart \"" + sourceId + "\"", GraphQLError.AUTHORIZATION);
        }
        if (source == destination) return destination;
        for (Item item : source.items) {
            Item same = destination.items.stream().filter(i -> i.sameLine(item)).findFirst().orElse(null);
            if (same != null) {
                same.qty = item.product.qty == null ? same.qty + item.qty : Math.min(item.product.qty, same.qty + item.qty);
            } else {
                destination.items.add(item);
            }
        }
        if (destination.coupon == null) destination.coupon = source.coupon;
        source.active = false;
        carts.remove(source.id);
        return destination;
    }

    /** Makes the cart an order was placed from active again (its payment failed); the order is canceled. */
    public synchronized Cart reinstate(Scope scope, String id, String customer) {
        return reinstate(find(scope, id, customer));
    }

    /** The payment page's cancel return for the order: its cart is made active again (as reinstateCart does) while the order is unpaid. */
    public synchronized void paymentCancelled(String number) {
        Order order = order(number);
        Cart cart = order == null ? null : carts.get(order.cartId);
        if (cart != null && !cart.active && !order.paid) reinstate(cart);
    }

    private Cart reinstate(Cart cart) {
        Order order = orders.stream().filter(o -> o.cartId.equals(cart.id)).reduce((a, b) -> b).orElse(null);
        if (cart.active || order == null) throw GraphQLError.input("The cart can't be reinstated: no order was placed from it.");
        if (order.paid) throw GraphQLError.input("The cart can't be reinstated: order " + order.number + " is paid.");
        order.status("Canceled");
        for (Map.Entry<String, Double> used : order.giftCards.entrySet()) {
            giftCards.get(used.getKey().toUpperCase(Locale.ROOT)).balance += used.getValue();
        }
        cart.active = true;
        if (cart.customer != null) {
            Cart current = carts.get(customerCarts.get(cart.customer + "|" + cart.store));
            if (current != null && current != cart && current.active) {
                for (Item item : current.items) if (cart.items.stream().noneMatch(i -> i.sameLine(item))) cart.items.add(item);
                current.active = false;
            }
            customerCarts.put(cart.customer + "|" + cart.store, cart.id);
        }
        return cart;
    }

    /** Clears every assembly option chosen in the cart; returns the items it was cleared from. */
    public synchronized List<Item> removeAssembly(Cart cart) {
        List<Item> changed = new ArrayList<>();
        for (Item item : cart.items) {
            if (item.options.keySet().removeIf(id -> isAssembly(option(item, id)))) changed.add(item);
        }
        return changed;
    }

    static boolean isAssembly(CustomOptionDef option) {
        return option != null && option.type.equals("checkbox") && option.title.toLowerCase(Locale.ROOT).contains("assembly");
    }

    static CustomOptionDef option(Item item, int id) {
        for (ProductDef p : new ProductDef[] {item.product, item.parent}) {
            if (p == null) continue;
            for (CustomOptionDef option : p.options) if (option.id == id) return option;
        }
        return null;
    }

    /* Coupons and gift cards */

    public synchronized void applyCoupon(Cart cart, String code) {
        if (cart.items.isEmpty()) throw GraphQLError.input("Cart does not contain products.");
        if (cart.coupon != null) throw GraphQLError.input("A coupon is already applied to the cart. Please remove it to apply another");
        CouponDef coupon = coupon(code);
        if (coupon == null || totals(cart).subtotal < coupon.minimumSubtotal) {
            throw GraphQLError.notFound("The coupon code isn't valid. Verify the code and try again.");
        }
        cart.coupon = coupon.code;
    }

    CouponDef coupon(String code) {
        return code == null ? null : seed.coupons.stream().filter(c -> c.code.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
    }

    public synchronized GiftCardAccountDef giftCard(String code, String reference) {
        GiftCardAccountDef card = code == null ? null : giftCards.get(code.trim().toUpperCase(Locale.ROOT));
        if (card == null || (reference != null && !card.reference.equals(reference.trim()))) {
            throw GraphQLError.notFound("The gift card code or reference number is not valid.");
        }
        if (card.expires != null && LocalDate.parse(card.expires).isBefore(LocalDate.now(ZONE))) {
            throw GraphQLError.input("The gift card " + card.code + " has expired.");
        }
        return card;
    }

    public synchronized void applyGiftCard(Cart cart, String code, String reference) {
        GiftCardAccountDef card = giftCard(code, reference);
        if (cart.giftCards.contains(card.code)) throw GraphQLError.input("This gift card account is already in the quote.");
        if (card.balance <= 0) throw GraphQLError.input("The gift card " + card.code + " has no balance left.");
        cart.giftCards.add(card.code);
    }

    public synchronized void removeGiftCard(Cart cart, String code) {
        if (code == null || !cart.giftCards.removeIf(c -> c.equalsIgnoreCase(code.trim()))) {
            throw GraphQLError.notFound("The gift card couldn't be removed: it isn't applied to the cart.");
        }
    }

    double giftCardBalance(String code) {
        return giftCards.get(code.toUpperCase(Locale.ROOT)).balance;
    }

    /* Totals: catalog prices include VAT; discounts, shipping and gift cards follow from them. */

    public synchronized Totals totals(Cart cart) {
        Totals t = new Totals();
        for (Item item : cart.items) {
            double[] unit = unitPrices(item);
            t.unit.put(item, unit);
            t.subtotal += unit[0] * item.qty;
            t.regular += unit[1] * item.qty;
        }
        CouponDef coupon = coupon(cart.coupon);
        if (coupon != null && t.subtotal >= coupon.minimumSubtotal) {
            double off = coupon.percent != null ? t.subtotal * coupon.percent / 100 : Math.min(coupon.amount, t.subtotal);
            t.discount = CatalogViews.round(off);
            t.discountLabel = coupon.label;
            double left = t.discount;
            for (int i = 0; i < cart.items.size(); i++) {
                Item item = cart.items.get(i);
                double share = i == cart.items.size() - 1 ? left
                        : CatalogViews.round(t.discount * t.unit.get(item)[0] * item.qty / t.subtotal);
                t.itemDiscount.put(item, share);
                left -= share;
            }
        }
        ShippingMethodDef method = cart.shippingMethod == null ? null : shippingMethod(cart, cart.shippingMethod);
        if (method != null) t.shipping = shippingPrice(cart, method, t.subtotal - t.discount);
        double due = t.subtotal - t.discount + t.shipping;
        t.tax = CatalogViews.round(due * seed.taxRate / (1 + seed.taxRate));
        for (String code : cart.giftCards) {
            double used = CatalogViews.round(Math.min(giftCardBalance(code), Math.max(0, due - t.giftCardTotal)));
            t.giftCards.put(code, used);
            t.giftCardTotal += used;
        }
        t.grandTotal = CatalogViews.round(due - t.giftCardTotal);
        return t;
    }

    /** [final, regular] unit price of a line, options included. */
    double[] unitPrices(Item item) {
        double price;
        double regular;
        if (item.customPrice != null) {
            price = regular = item.customPrice;
        } else if (item.product.type.equals("BundleProduct")) {
            price = regular = 0;
            for (Seed.BundleItemDef bundleItem : item.product.bundle.items) {
                for (Seed.BundleSelectionDef selection : bundleItem.options) {
                    boolean chosen = item.bundle.isEmpty() ? selection.isDefault : item.bundle.containsKey(selection.id);
                    ProductDef choice = data.productBySku(selection.sku);
                    if (!chosen || choice == null) continue;
                    double qty = item.bundle.getOrDefault(selection.id, selection.qty);
                    price += data.finalPrice(choice) * qty;
                    regular += data.regularPrice(choice) * qty;
                }
            }
        } else {
            price = data.finalPrice(item.product);
            regular = data.regularPrice(item.product);
        }
        double options = 0;
        for (Map.Entry<Integer, Integer> chosen : item.options.entrySet()) {
            CustomOptionDef option = option(item, chosen.getKey());
            if (option == null) continue;
            for (CustomValueDef value : option.values) if (value.id == chosen.getValue()) options += value.price;
        }
        for (Integer id : item.texts.keySet()) {
            CustomOptionDef option = option(item, id);
            if (option != null && option.price != null) options += option.price;
        }
        return new double[] {price + options, regular + options};
    }

    /* Shipping */

    /** standard, volumetric or registry: which delivery methods a cart can have. */
    static String kind(Cart cart) {
        if (cart.items.stream().anyMatch(i -> i.registryItemUid != null)) return "registry";
        return cart.items.stream().anyMatch(i -> isVolumetric(i)) ? "volumetric" : "standard";
    }

    static boolean isVolumetric(Item item) {
        ProductDef own = item.parent != null ? item.parent : item.product;
        return own.additional.stream().anyMatch(a -> a.code.equals("is_volumetric") && a.value.equalsIgnoreCase("yes"));
    }

    ShippingMethodDef shippingMethod(Cart cart, String[] carrierAndMethod) {
        return seed.shippingMethods.stream().filter(m -> m.carrierCode.equals(carrierAndMethod[0])
                && m.methodCode.equals(carrierAndMethod[1])).findFirst().orElse(null);
    }

    boolean available(Cart cart, ShippingMethodDef method) {
        return method.carts.contains(kind(cart));
    }

    double shippingPrice(Cart cart, ShippingMethodDef method, double subtotalAfterDiscount) {
        if (kind(cart).equals("volumetric") && method.volumetricPrice != null) return method.volumetricPrice;
        return method.freeFrom != null && subtotalAfterDiscount >= method.freeFrom ? 0 : method.price;
    }

    /** The working day the method's slowest delivery arrives on, counted from today. */
    static LocalDate deliveryDate(int workingDays) {
        LocalDate date = LocalDate.now(ZONE);
        for (int left = workingDays; left > 0; ) {
            date = date.plusDays(1);
            if (date.getDayOfWeek() != DayOfWeek.SATURDAY && date.getDayOfWeek() != DayOfWeek.SUNDAY) left--;
        }
        return date;
    }

    public synchronized void setShippingAddress(Cart cart, Address address, String pickupCode) {
        cart.shippingAddress = address;
        cart.pickupCode = pickupCode;
    }

    public synchronized void setShippingMethod(Cart cart, String carrierCode, String methodCode) {
        if (cart.items.isEmpty()) throw GraphQLError.input("The shipping method can't be set for an empty cart. Add an item to cart and try again.");
        if (cart.shippingAddress == null) throw GraphQLError.input("The shipping address is missing. Set the address and try again.");
        ShippingMethodDef method = shippingMethod(cart, new String[] {carrierCode, methodCode});
        if (method == null) throw GraphQLError.input("Carrier with such method not found: " + carrierCode + ", " + methodCode);
        if (!available(cart, method)) {
            throw GraphQLError.input("This shipping method is not available. To use this shipping method, please contact us.");
        }
        cart.shippingMethod = new String[] {carrierCode, methodCode};
    }

    /* Payment */

    /** The payment methods the cart may be paid with now. */
    public synchronized List<PaymentMethodDef> paymentMethods(Cart cart) {
        boolean nothingDue = !cart.items.isEmpty() && totals(cart).grandTotal <= 0;
        List<PaymentMethodDef> methods = new ArrayList<>();
        for (PaymentMethodDef method : seed.paymentMethods) {
            if (method.zeroTotal != nothingDue || (method.customersOnly && cart.customer == null)) continue;
            methods.add(method);
        }
        return methods;
    }

    public synchronized void setPaymentMethod(Cart cart, String code, String tokenHash) {
        PaymentMethodDef method = paymentMethods(cart).stream().filter(m -> m.code.equals(code)).findFirst().orElse(null);
        if (method == null) throw GraphQLError.input("The requested Payment Method is not available.");
        if (tokenHash != null && (cart.customer == null || savedCard(cart.customer, tokenHash) == null)) {
            throw GraphQLError.notFound("The saved card could not be found.");
        }
        cart.paymentMethod = code;
        cart.tokenHash = tokenHash;
    }

    SavedCardDef savedCard(String customer, String hash) {
        String email = Customers.of(data).email(customer);
        return savedCards.stream().filter(c -> c.customer.equalsIgnoreCase(email) && c.hash.equals(hash)).findFirst().orElse(null);
    }

    public synchronized boolean deleteSavedCard(String customer, String hash) {
        SavedCardDef card = savedCard(customer, hash);
        if (card == null) throw GraphQLError.notFound("The saved card could not be found.");
        return savedCards.remove(card);
    }

    /* Orders */

    /** Turns the cart into an order: every choice checkout needs must have been made. */
    public synchronized Order placeOrder(Cart cart, Scope scope) {
        if (cart.items.isEmpty()) throw GraphQLError.input("Unable to place order: A cart must have at least one item.");
        for (Item item : cart.items) {
            if (!data.inStock(item.product) || (item.product.qty != null && item.qty > item.product.qty)) {
                throw GraphQLError.input("Some of the products are out of stock.");
            }
        }
        boolean virtual = cart.isVirtual();
        if (!virtual && cart.shippingAddress == null) throw GraphQLError.input("The shipping address is missing. Set the address and try again.");
        if (!virtual && cart.shippingMethod == null) throw GraphQLError.input("The shipping method is missing. Select the shipping method and try again.");
        if (cart.billingAddress == null) throw GraphQLError.input("The billing address is missing. Set the address and try again.");
        if (cart.customer == null && cart.email == null) throw GraphQLError.input("Guest email for cart is missing.");
        if (cart.paymentMethod == null || paymentMethods(cart).stream().noneMatch(m -> m.code.equals(cart.paymentMethod))) {
            throw GraphQLError.input("The payment method is missing. Select the payment method and try again.");
        }
        Totals totals = totals(cart);
        // An order placed with the money account's payment method is paid on the customer's linked account as it is placed.
        MoneyServices.Account account = cart.paymentMethod.equals("account") && totals.grandTotal > 0
                ? MoneyServices.of(data).payer(cart.customer, totals.grandTotal) : null;
        Order order = new Order();
        order.number = String.valueOf(nextOrderNumber++);
        order.cartId = cart.id;
        order.store = scope.store;
        order.customer = cart.customer;
        order.email = cart.customer != null ? Customers.of(data).email(cart.customer) : cart.email;
        order.placed = LocalDateTime.now(ZONE).withNano(0);
        order.items = new ArrayList<>();
        order.unitPrices = new HashMap<>();
        order.discounts = new HashMap<>();
        for (Item item : cart.items) {
            Item line = item.copy();
            line.id = item.id;
            line.qty = item.qty;
            line.registryItemUid = item.registryItemUid;
            order.items.add(line);
            order.unitPrices.put(line, totals.unit.get(item));
            order.discounts.put(line, totals.itemDiscount.getOrDefault(item, 0.0));
        }
        order.totals = totals;
        order.shippingAddress = cart.shippingAddress;
        order.billingAddress = cart.billingAddress;
        order.pickupCode = cart.pickupCode;
        order.shippingMethod = cart.shippingMethod == null ? null : shippingMethod(cart, cart.shippingMethod);
        order.payment = seed.paymentMethods.stream().filter(m -> m.code.equals(cart.paymentMethod)).findFirst().get();
        order.tokenHash = cart.tokenHash;
        order.giftCards = new LinkedHashMap<>(totals.giftCards);
        for (Map.Entry<String, Double> used : totals.giftCards.entrySet()) {
            giftCards.get(used.getKey().toUpperCase(Locale.ROOT)).balance -= used.getValue();
        }
        order.status("Submitted");
        order.paid = totals.grandTotal <= 0;
        if (account != null) order.paid = MoneyServices.of(data).payOrder(account, order);
        order.status(order.paid ? "Processing" : "Awaiting Payment");
        orders.add(order);
        cart.active = false;
        return order;
    }

    /** Puts the order's items in the customer's active cart again; returns the messages of those that can't be. */
    public synchronized List<String> reorder(Scope scope, String customer, String number) {
        Order order = customerOrder(customer, number);
        Cart cart = customerCart(scope, customer);
        List<String> errors = new ArrayList<>();
        for (Item item : order.items) {
            try {
                if (scope.product(item.product) == null) throw GraphQLError.input("Could not find a product with SKU \"" + item.product.sku + "\"");
                add(cart, item.copy(), item.qty);
            } catch (GraphQLError e) {
                errors.add(e.getMessage());
            }
        }
        return errors;
    }

    public synchronized Order order(String number) {
        return orders.stream().filter(o -> o.number.equals(number)).findFirst().orElse(null);
    }

    /** The customer's order by number; an error when the customer has none with that number. */
    public synchronized Order customerOrder(String customer, String number) {
        Order order = order(number);
        if (order == null || order.customer == null || !Customers.of(data).email(customer).equalsIgnoreCase(order.email)) {
            throw GraphQLError.notFound("Could not find the order " + number + ".");
        }
        return order;
    }

    /** A payment the gateway (or the money account) took for the order: it is processed from now on. */
    public synchronized void paid(String number) {
        Order order = order(number);
        if (order == null) throw new IllegalArgumentException("no order " + number);
        if (!order.paid) {
            order.paid = true;
            order.status("Processing");
        }
    }

    /** The warehouse hands the order to a carrier: a shipment whose tracking (the carrier's page for it) the order shows. */
    public synchronized void shipped(String number, String carrier, String trackingUrl) {
        Order order = order(number);
        if (order == null) throw new IllegalArgumentException("no order " + number);
        order.shipments.add(new String[] {carrier, trackingUrl});
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Map.of();
    }

    /* The state's parts */

    public static final class Cart {
        public final String id;
        final String store;
        final String customer;
        boolean active = true;
        String email;
        final List<Item> items = new ArrayList<>();
        String coupon;
        final List<String> giftCards = new ArrayList<>();
        Address shippingAddress;
        String pickupCode;
        String[] shippingMethod;
        Address billingAddress;
        String paymentMethod;
        String tokenHash;
        String pushToken;
        String pushCreated;
        String pushUpdated;

        Cart(String id, String store, String customer) {
            this.id = id;
            this.store = store;
            this.customer = customer;
        }

        /** An item by its uid or its numeric id. */
        Item item(String id) {
            for (Item item : items) {
                if (String.valueOf(item.id).equals(id) || item.uid().equals(id)) return item;
            }
            return null;
        }

        boolean isVirtual() {
            return items.stream().allMatch(i -> i.product.type.equals("VirtualProduct")
                    || (i.product.giftcard != null && i.product.giftcard.type.equals("VIRTUAL")));
        }

        double quantity() {
            return items.stream().mapToDouble(i -> i.qty).sum();
        }
    }

    public static final class Item {
        int id;
        /** The product sold: a simple product, a configurable product's variant, a gift card ... */
        ProductDef product;
        /** The configurable product the variant belongs to. */
        ProductDef parent;
        double qty;
        /** Configurable attribute id -> value chosen. */
        final Map<Integer, Integer> configured = new LinkedHashMap<>();
        /** Customizable option id -> value id chosen. */
        final Map<Integer, Integer> options = new LinkedHashMap<>();
        /** Text entered: customizable option id (or a negative key for a gift card field) -> text. */
        final Map<Integer, String> texts = new LinkedHashMap<>();
        /** Bundle selection id -> quantity. */
        final Map<Integer, Double> bundle = new LinkedHashMap<>();
        Double customPrice;
        String registryItemUid;

        String uid() {
            return ShopStore.uid(id);
        }

        boolean sameLine(Item other) {
            return product == other.product && options.equals(other.options) && texts.equals(other.texts)
                    && bundle.equals(other.bundle) && Objects.equals(customPrice, other.customPrice)
                    && Objects.equals(registryItemUid, other.registryItemUid);
        }

        /** Another line with this one's product and options, for a new cart (reorder). */
        Item copy() {
            Item copy = new Item();
            copy.product = product;
            copy.parent = parent;
            copy.configured.putAll(configured);
            copy.options.putAll(options);
            copy.texts.putAll(texts);
            copy.bundle.putAll(bundle);
            copy.customPrice = customPrice;
            return copy;
        }
    }

    /** A cart address, or a customer's saved address chosen for the cart (customerAddressId). */
    public static final class Address {
        public Integer customerAddressId;
        public String firstname;
        public String lastname;
        public String company;
        public List<String> street = new ArrayList<>();
        public String suburb;
        public String city;
        public String postcode;
        public String region;
        public String regionCode;
        public Integer regionId;
        public String countryCode = "ZA";
        public String telephone;
        public String email;

        /** From CartAddressInput. */
        static Address from(Map<String, Object> input) {
            Args in = new Args(input);
            Address address = new Address();
            address.firstname = in.string("firstname");
            address.lastname = in.string("lastname");
            address.company = in.string("company");
            in.list("street").forEach(line -> address.street.add(String.valueOf(line)));
            address.suburb = in.string("suburb");
            address.city = in.string("city");
            address.postcode = in.string("postcode");
            address.region = in.string("region");
            address.regionId = in.has("region_id") ? in.integer("region_id", 0) : null;
            if (in.has("country_code")) address.countryCode = in.string("country_code").toUpperCase(Locale.ROOT);
            address.telephone = in.string("telephone");
            for (String field : new String[] {"firstname", "lastname", "city"}) {
                if (in.string(field) == null || in.string(field).isBlank()) {
                    throw GraphQLError.input("Field \"" + field + "\" is required in the address.");
                }
            }
            if (address.street.isEmpty()) throw GraphQLError.input("Field \"street\" is required in the address.");
            return address;
        }
    }

    /** What a cart comes to: amounts include VAT, as the catalog's prices do. */
    public static final class Totals {
        final Map<Item, double[]> unit = new HashMap<>();
        final Map<Item, Double> itemDiscount = new HashMap<>();
        final Map<String, Double> giftCards = new LinkedHashMap<>();
        double subtotal;
        double regular;
        double discount;
        String discountLabel;
        double shipping;
        double tax;
        double giftCardTotal;
        double grandTotal;
    }

    public static final class Order {
        String number;
        String cartId;
        Seed.StoreDef store;
        String customer;
        String email;
        LocalDateTime placed;
        List<Item> items;
        Map<Item, double[]> unitPrices;
        Map<Item, Double> discounts;
        Totals totals;
        Address shippingAddress;
        Address billingAddress;
        String pickupCode;
        ShippingMethodDef shippingMethod;
        PaymentMethodDef payment;
        String tokenHash;
        Map<String, Double> giftCards;
        boolean paid;
        String status;
        final List<String[]> history = new ArrayList<>();
        final List<String[]> shipments = new ArrayList<>();

        void status(String status) {
            this.status = status;
            history.add(new String[] {LocalDateTime.now(ZONE).withNano(0).format(DATE_TIME), status});
        }
    }
}
