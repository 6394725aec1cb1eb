// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import stubs.server.graphql.GraphQLError;
import stubs.server.graphql.Request;
import stubs.server.shop.Checkout.Address;
import stubs.server.shop.Checkout.Item;
import stubs.server.shop.CustomerSeed.AccountDef;
import stubs.server.shop.CustomerSeed.AddressDef;
import stubs.server.shop.CustomerSeed.CountryDef;
import stubs.server.shop.CustomerSeed.RegionDef;
import stubs.server.shop.CustomerSeed.RegistryDef;
import stubs.server.shop.CustomerSeed.RegistryItemDef;
import stubs.server.shop.Seed.ProductDef;

/**
 * What the customer handlers keep: customers with their sign-in tokens, saved addresses and push
 * token; wishlists (one set per store), gift registries, requisition (order) lists and business
 * applications. One per backend ({@link #of}). Carts, checkout and orders find the customer behind
 * a request here. Callers hold the lock of {@link Checkout#of} (one lock for the whole backend's
 * state, so a change that touches carts and these parts is made under one lock).
 */
public final class Customers {
    private static final Map<ShopStore, Customers> BY_STORE = new WeakHashMap<>();
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    final ShopStore data;
    final CustomerSeed seed;
    final Checkout checkout;
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    final List<Wishlist> wishlists = new ArrayList<>();
    final List<Registry> registries = new ArrayList<>();
    final List<RequisitionList> lists = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    private Customers(ShopStore data) {
        this.data = data;
        this.seed = data.seed.accounts;
        this.checkout = Checkout.of(data);
        for (AccountDef def : seed.customers) {
            Account account = create(def.email, def.password, def.firstname, def.lastname, def.mobile);
            account.saIdNumber = def.saIdNumber;
            account.dateOfBirth = def.dateOfBirth;
            account.gender = def.gender;
            account.cardNumber = def.cardNumber;
            account.verified = true;
            account.verificationToken = null;
            if (def.b2bStatus != null) {
                account.application = new LinkedHashMap<>();
                account.application.put("id", nextId++);
                account.application.put("status", def.b2bStatus);
            }
            for (AddressDef a : def.addresses) {
                Address address = new Address();
                address.firstname = a.firstname;
                address.lastname = a.lastname;
                address.street.addAll(a.street);
                address.suburb = a.suburb;
                address.city = a.city;
                address.postcode = a.postcode;
                address.countryCode = a.country;
                address.telephone = a.telephone;
                address.email = account.email;
                region(address, a.regionId, null, null);
                save(account, address, a.label, a.defaultShipping, a.defaultBilling);
            }
        }
        for (RegistryDef def : seed.registries) {
            Account owner = byEmail(def.owner);
            Registry registry = new Registry(nextId++, owner.id);
            registry.typeUid = def.type;
            registry.eventName = def.eventName;
            registry.message = def.message;
            registry.eventDate = def.eventDate;
            registry.eventCountry = def.eventCountry;
            registry.eventLocation = def.eventLocation;
            registry.store = def.store;
            registry.isPublic = def.isPublic;
            registry.address = copy(owner.addresses.get(def.address).address);
            registry.registrants.add(new String[] {owner.firstname, owner.lastname, owner.email});
            for (RegistryItemDef itemDef : def.items) {
                ProductDef product = data.productBySku(itemDef.sku);
                Item line = new Item();
                line.product = product;
                line.parent = product.parent;
                if (product.parent != null) {
                    for (String code : product.parent.configurable) line.configured.put(data.attribute(code).id, product.attributes.get(code));
                }
                registry.items.add(new Line(nextId++, "gift-registry-item", line, itemDef.qty));
            }
            registries.add(registry);
        }
    }

    /** The customer state of the backend serving this store. */
    public static synchronized Customers of(ShopStore data) {
        return BY_STORE.computeIfAbsent(data, Customers::new);
    }

    String randomText(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) text.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        return text.toString();
    }

    int nextId() {
        return nextId++;
    }

    static String now() {
        return LocalDateTime.now(Checkout.ZONE).withNano(0).format(Checkout.DATE_TIME);
    }

    /* Customers and tokens */

    Account create(String email, String password, String firstname, String lastname, String mobile) {
        Account account = new Account(nextId++);
        account.email = email;
        account.password = password;
        account.firstname = firstname;
        account.lastname = lastname;
        account.mobile = mobile;
        account.nostoReference = randomText(24);
        account.verificationToken = randomText(32);
        account.createdAt = now();
        accounts.put(account.id, account);
        return account;
    }

    Account byEmail(String email) {
        if (email == null) return null;
        for (Account account : accounts.values()) if (account.email.equalsIgnoreCase(email.trim())) return account;
        return null;
    }

    /** A new bearer token for the customer. */
    String token(Account account) {
        synchronized (checkout) {
            String token = randomText(32);
            tokens.put(token, account.id);
            return token;
        }
    }

    /**
     * The key of the signed-in customer (the same for every token of one customer), or null for a
     * guest; a token that stands for nobody (e.g. one from before the server started) is refused
     * in the shape the app signs in again on.
     */
    String customer(Request request) {
        String token = request.bearerToken();
        if (token == null) return null;
        synchronized (checkout) {
            Integer id = tokens.get(token);
            if (id == null || !accounts.containsKey(id)) throw unauthorized();
            return String.valueOf(id);
        }
    }

    /** The signed-in customer's key; an error in the shape the app re-signs in on when there is none. */
    String require(Request request) {
        String customer = customer(request);
        if (customer == null) throw unauthorized();
        return customer;
    }

    /** The signed-in customer. */
    Account account(Request request) {
        synchronized (checkout) {
            return accounts.get(Integer.valueOf(require(request)));
        }
    }

    static GraphQLError unauthorized() {
        return new GraphQLError("The current customer isn't authorized.", GraphQLError.AUTHORIZATION,
                "Unauthorized: the current customer isn't authorized.");
    }

    /** The customer's e-mail address (orders and saved cards are kept by it). */
    String email(String customer) {
        synchronized (checkout) {
            return accounts.get(Integer.valueOf(customer)).email;
        }
    }

    /** A copy of one of the customer's saved addresses, or null when the customer has no address with that id. */
    Address address(String customer, int addressId) {
        synchronized (checkout) {
            Account account = accounts.get(Integer.valueOf(customer));
            Saved saved = account == null ? null : account.address(addressId);
            return saved == null ? null : copy(saved.address);
        }
    }

    /** The delivery address of the gift registry that holds the registry item, or null. */
    Address registryAddress(String registryItemUid) {
        synchronized (checkout) {
            for (Registry registry : registries) {
                if (registry.item(registryItemUid) != null) return registry.address == null ? null : copy(registry.address);
            }
            return null;
        }
    }

    /** The link token of the last verification e-mail the customer was sent (tests read it here), or null. */
    public String verificationToken(String email) {
        synchronized (checkout) {
            Account account = byEmail(email);
            return account == null ? null : account.verificationToken;
        }
    }

    /** The token of the last password reset link the customer was sent (tests read it here), or null. */
    public String resetToken(String email) {
        synchronized (checkout) {
            Account account = byEmail(email);
            return account == null ? null : account.resetToken;
        }
    }

    /** The business application the customer sent, as the request carried it (tests read it here), or null. */
    public Map<String, Object> application(String email) {
        synchronized (checkout) {
            Account account = byEmail(email);
            return account == null ? null : account.application;
        }
    }

    /* Addresses */

    Saved save(Account account, Address address, String label, boolean defaultShipping, boolean defaultBilling) {
        Saved saved = new Saved();
        address.customerAddressId = nextId++;
        saved.address = address;
        saved.label = label;
        account.addresses.add(saved);
        if (defaultShipping || account.defaultShipping == null) account.defaultShipping = address.customerAddressId;
        if (defaultBilling || account.defaultBilling == null) account.defaultBilling = address.customerAddressId;
        return saved;
    }

    /** Sets the region from the country's list by id or code, or as the text given. */
    void region(Address address, Integer regionId, String regionCode, String regionName) {
        RegionDef region = null;
        CountryDef country = country(address.countryCode);
        if (country != null) {
            for (RegionDef candidate : country.regions) {
                if ((regionId != null && candidate.id == regionId) || (regionCode != null && candidate.code.equalsIgnoreCase(regionCode))
                        || (regionName != null && candidate.name.equalsIgnoreCase(regionName))) {
                    region = candidate;
                }
            }
        }
        address.regionId = region != null ? Integer.valueOf(region.id) : regionId != null && regionId > 0 ? regionId : null;
        address.regionCode = region != null ? region.code : regionCode;
        address.region = region != null ? region.name : regionName;
    }

    CountryDef country(String id) {
        if (id == null) return null;
        return seed.countries.stream().filter(c -> c.id.equalsIgnoreCase(id)).findFirst().orElse(null);
    }

    static Address copy(Address from) {
        Address to = new Address();
        to.customerAddressId = from.customerAddressId;
        to.firstname = from.firstname;
        to.lastname = from.lastname;
        to.company = from.company;
        to.street = new ArrayList<>(from.street);
        to.suburb = from.suburb;
        to.city = from.city;
        to.postcode = from.postcode;
        to.region = from.region;
        to.regionCode = from.regionCode;
        to.regionId = from.regionId;
        to.countryCode = from.countryCode;
        to.telephone = from.telephone;
        to.email = from.email;
        return to;
    }

    /* Wishlists, registries and requisition lists */

    /** The customer's wishlists in the store; the first one is made when there is none. */
    List<Wishlist> wishlists(Account account, String store) {
        List<Wishlist> mine = new ArrayList<>();
        for (Wishlist wishlist : wishlists) if (wishlist.customer == account.id && wishlist.store.equals(store)) mine.add(wishlist);
        if (mine.isEmpty()) mine.add(newWishlist(account, store, "Wish List", "PUBLIC"));
        return mine;
    }

    Wishlist newWishlist(Account account, String store, String name, String visibility) {
        Wishlist wishlist = new Wishlist(nextId++, account.id, store);
        wishlist.name = name;
        wishlist.visibility = visibility;
        wishlist.sharingCode = randomText(32);
        wishlist.updatedAt = now();
        wishlists.add(wishlist);
        return wishlist;
    }

    Registry registry(String uid) {
        return registries.stream().filter(r -> r.uid.equals(uid) || String.valueOf(r.id).equals(uid)).findFirst().orElse(null);
    }

    /* The state's parts */

    static final class Account {
        final int id;
        String email;
        String password;
        String firstname;
        String lastname;
        String mobile;
        String saIdNumber;
        String passportNumber;
        String dateOfBirth;
        Integer gender;
        String cardNumber;
        String nostoReference;
        String createdAt;
        boolean verified;
        String verificationToken;
        String resetToken;
        String pushToken;
        String pushCreated;
        String pushUpdated;
        final List<Saved> addresses = new ArrayList<>();
        Integer defaultShipping;
        Integer defaultBilling;
        /** The business application (or company) sent, with its "id" and "status"; null when none. */
        Map<String, Object> application;
        /** Uids of other customers' gift registries this customer opened. */
        final List<String> savedRegistries = new ArrayList<>();

        Account(int id) {
            this.id = id;
        }

        Saved address(int id) {
            return addresses.stream().filter(s -> s.address.customerAddressId == id).findFirst().orElse(null);
        }

        String name() {
            return (firstname + " " + (lastname == null ? "" : lastname)).trim();
        }
    }

    /** A saved address: the address with its id (customerAddressId) and the label the customer gave it. */
    static final class Saved {
        Address address;
        String label;
    }

    /** A product kept in a wishlist, registry or requisition list: the line it goes into a cart as. */
    static final class Line {
        final int id;
        final String uid;
        final Item line;
        double qty;
        String note;
        final String added = now();

        Line(int id, String kind, Item line, double qty) {
            this.id = id;
            this.uid = ShopStore.uid(kind + "/" + id);
            this.line = line;
            this.qty = qty;
        }

        /** The catalog product shown for the line: a variant's configurable product. */
        ProductDef shown() {
            return line.parent != null ? line.parent : line.product;
        }
    }

    static Line find(List<Line> lines, String idOrUid) {
        return lines.stream().filter(l -> l.uid.equals(idOrUid) || String.valueOf(l.id).equals(idOrUid)).findFirst().orElse(null);
    }

    static final class Wishlist {
        final int id;
        final int customer;
        final String store;
        String name;
        String visibility;
        String sharingCode;
        String updatedAt;
        final List<Line> items = new ArrayList<>();

        Wishlist(int id, int customer, String store) {
            this.id = id;
            this.customer = customer;
            this.store = store;
        }
    }

    static final class Registry {
        final int id;
        final String uid;
        final int owner;
        final String urlKey;
        final String createdAt = now();
        String typeUid;
        String eventName;
        String message;
        String eventDate;
        String eventCountry;
        String eventLocation;
        /** Code of the store the registry was made in: it is listed and found in that store only. */
        String store;
        String privacy = "PUBLIC";
        boolean isPublic = true;
        boolean isActive = true;
        String preferredDeliveryMethod;
        boolean dailyUpdates;
        boolean weeklyUpdates;
        Address address;
        /** firstname, lastname, e-mail of each registrant. */
        final List<String[]> registrants = new ArrayList<>();
        final List<Line> items = new ArrayList<>();

        Registry(int id, int owner) {
            this.id = id;
            this.uid = ShopStore.uid("gift-registry/" + id);
            this.owner = owner;
            this.urlKey = "registry-" + id;
        }

        Line item(String uid) {
            return find(items, uid);
        }
    }

    static final class RequisitionList {
        final int id;
        final String uid;
        final int customer;
        String name;
        String description;
        String updatedAt = now();
        final List<Line> items = new ArrayList<>();

        RequisitionList(int id, int customer) {
            this.id = id;
            this.uid = ShopStore.uid("requisition-list/" + id);
            this.customer = customer;
        }
    }

    static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }
}
