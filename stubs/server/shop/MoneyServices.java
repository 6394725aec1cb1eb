// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.security.SecureRandom;
import java.time.LocalDate;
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
import stubs.server.shop.MoneySeed.AccountDef;
import stubs.server.shop.MoneySeed.MeterDef;
import stubs.server.shop.MoneySeed.ProductDef;
import stubs.server.shop.MoneySeed.TransactionDef;

/**
 * What the money services keep beside checkout: the store accounts (transactions, products and
 * credit limits, copied from the seed) and the customer each is linked to, the one-time pins sent,
 * the vouchers of value-added-service orders, the meters they vend for, and the till payments of
 * pay in store. One per backend ({@link #of}); it shares the checkout's lock, as accounts pay
 * checkout's orders: handlers hold the lock of {@link #checkout} while they read or change it.
 * A test reads the one-time pins the server sends with {@link #lastOtp()} or {@link #otp(int)}.
 */
public final class MoneyServices {
    private static final Map<ShopStore, MoneyServices> BY_STORE = new WeakHashMap<>();

    final ShopStore data;
    final Checkout checkout;
    final MoneySeed seed;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Customer e-mail (lower case) -> number of the account linked to it. */
    private final Map<String, String> links = new HashMap<>();
    private final List<Otp> otps = new ArrayList<>();
    /** Order number -> the voucher that order buys. */
    final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    final Map<String, Meter> meters = new LinkedHashMap<>();
    final Map<String, TillPayment> tillPayments = new LinkedHashMap<>();
    /** Session id of a till that scanned a customer's QR code -> that customer's e-mail. */
    final Map<String, String> identified = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextReference = 40001;
    private int nextSale = 900001;

    private MoneyServices(ShopStore data) {
        this.data = data;
        this.checkout = Checkout.of(data);
        this.seed = data.seed.money;
        LocalDate today = today();
        for (AccountDef def : seed.accounts) {
            Account account = new Account(def);
            for (TransactionDef t : def.transactions) account.add(today.minusDays(t.daysAgo), t.ref, t.description, t.amount);
            account.products.addAll(def.products);
            accounts.put(def.number, account);
        }
        for (MeterDef def : seed.electricity.meters) meters.put(def.number, new Meter(def));
        for (InStoreSeed.TillPaymentDef def : data.seed.inStore.tillPayments) {
            tillPayments.put(def.reference, new TillPayment(def.reference, PhysicalStoresHandler.find(data, def.store), def.till, nextSale++, def.amount));
        }
    }

    public static synchronized MoneyServices of(ShopStore data) {
        return BY_STORE.computeIfAbsent(data, MoneyServices::new);
    }

    static LocalDate today() {
        return LocalDate.now(Checkout.ZONE);
    }

    static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /* The customer behind a request: the money services' one lookup of customers. */

    /** The signed-in customer's key, or null for a guest. */
    String customer(Request request) {
        return Customers.of(data).customer(request);
    }

    /** The signed-in customer's key; an error in the shape the app signs in again on when there is none. */
    String requireCustomer(Request request) {
        return Customers.of(data).require(request);
    }

    /** The customer's e-mail address, in lower case: accounts, receipts and vouchers are kept by it. */
    String email(String customer) {
        return Customers.of(data).email(customer).toLowerCase(Locale.ROOT);
    }

    String customerEmail(Request request) {
        return email(requireCustomer(request));
    }

    /** Random digits, for pins, tokens and references. */
    String digits(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) text.append(random.nextInt(10));
        return text.toString();
    }

    /* Accounts */

    /** The account linked to the customer, or null. */
    Account linked(String email) {
        String number = links.get(email);
        return number == null ? null : accounts.get(number);
    }

    /** The account linked to the customer; an error the app shows when there is none. */
    Account requireLinked(String email) {
        Account account = linked(email);
        if (account == null) throw GraphQLError.notFound("No money account is linked to your profile. Link your account first.");
        return account;
    }

    void link(String email, Account account) {
        String holder = links.entrySet().stream().filter(e -> e.getValue().equals(account.def.number))
                .map(Map.Entry::getKey).findFirst().orElse(null);
        if (holder != null && !holder.equals(email)) throw GraphQLError.input("This account is already linked to another profile.");
        links.put(email, account.def.number);
    }

    boolean unlink(String email) {
        return links.remove(email) != null;
    }

    /** The reason the account can't pay the amount, or null when it can. */
    String decline(Account account, double amount) {
        if (amount <= 0) return "The amount must be more than R0.00.";
        double available = account.available();
        return amount > available + 0.005 ? "Your available credit of R" + amount(available) + " doesn't cover R" + amount(amount) + "." : null;
    }

    /** Puts a purchase on the account (it has been checked with {@link #decline}): money out, negative. */
    void charge(Account account, double amount, String ref, String description) {
        account.add(today(), ref, description, -CatalogViews.round(amount));
    }

    /** The linked account that pays for an order of the customer placed with the account payment method; an error when it can't. */
    Account payer(String customer, double amount) {
        Account account = requireLinked(email(customer));
        String problem = decline(account, amount);
        if (problem != null) throw GraphQLError.input(problem);
        return account;
    }

    /** Puts the order's total on the account (checked with {@link #decline}); returns true: the order is paid. */
    boolean payOrder(Account account, Checkout.Order order) {
        charge(account, order.totals.grandTotal, order.number, "Purchase: order " + order.number);
        return true;
    }

    /* One-time pins */

    /** Sends a new pin for the context to the account holder's phone (SMS) or e-mail address (Email). */
    Otp sendOtp(String email, Account account, String type, String context) {
        Otp otp = new Otp();
        otp.reference = nextReference++;
        otp.pin = digits(6);
        otp.email = email;
        otp.account = account.def.number;
        otp.context = context;
        if ("SMS".equals(type)) {
            String mobile = account.def.mobile;
            otp.destination = mobile.substring(0, 3) + "*****" + mobile.substring(mobile.length() - 2);
        } else if ("Email".equals(type)) {
            String address = account.def.email;
            otp.destination = address.substring(0, 2) + "***" + address.substring(address.indexOf('@'));
        } else {
            throw GraphQLError.input("Choose whether the one-time pin is sent by SMS or e-mail.");
        }
        otps.add(otp);
        return otp;
    }

    /**
     * The unused pin the customer was sent for the context under that reference, used up when the pin matches. The pin
     * of a link request also holds under the checkout context (the app links from the payment step with that context).
     */
    Otp validate(String email, String context, int reference, String pin) {
        for (Otp otp : otps) {
            boolean inContext = otp.context.equals(context) || otp.context.equals("AccountLinking") && "Checkout".equals(context);
            if (otp.reference == reference && otp.email.equals(email) && inContext && !otp.used
                    && otp.pin.equals(pin == null ? null : pin.trim())) {
                otp.used = true;
                return otp;
            }
        }
        return null;
    }

    /** The pin sent under the reference (for tests: the server's SMS and e-mail go nowhere else), or null. */
    public String otp(int reference) {
        synchronized (checkout) {
            return otps.stream().filter(o -> o.reference == reference).map(o -> o.pin).findFirst().orElse(null);
        }
    }

    /** The last pin the server sent, or null. */
    public String lastOtp() {
        synchronized (checkout) {
            return otps.isEmpty() ? null : otps.get(otps.size() - 1).pin;
        }
    }

    /* Pay in store */

    /** Rings up a sale at a store's till (the point-of-sale side, which tests play); returns the reference its QR code shows. */
    public String newTillPayment(int storeId, int till, double amount) {
        synchronized (checkout) {
            InStoreSeed.StoreDef store = PhysicalStoresHandler.find(data, storeId);
            if (store == null) throw new IllegalArgumentException("no store " + storeId);
            int sale = nextSale++;
            String reference = String.format(Locale.ROOT, "POS-%d-%d-%06d", storeId, till, sale);
            tillPayments.put(reference, new TillPayment(reference, store, till, sale, amount));
            return reference;
        }
    }

    /* The state's parts */

    static final class Account {
        final AccountDef def;
        double creditLimit;
        final List<Transaction> transactions = new ArrayList<>();
        final List<ProductDef> products = new ArrayList<>();

        Account(AccountDef def) {
            this.def = def;
            this.creditLimit = def.creditLimit;
        }

        void add(LocalDate date, String ref, String description, double amount) {
            Transaction t = new Transaction();
            t.date = date;
            t.ref = ref;
            t.description = description;
            t.amount = amount;
            int at = transactions.size();
            while (at > 0 && transactions.get(at - 1).date.isAfter(date)) at--;
            transactions.add(at, t);
        }

        /** What is owed at the end of the day (payments in are positive, purchases negative). */
        double balance(LocalDate upTo) {
            return CatalogViews.round(-transactions.stream().filter(t -> !t.date.isAfter(upTo)).mapToDouble(t -> t.amount).sum());
        }

        double available() {
            return CatalogViews.round(creditLimit - balance(today()));
        }

        /** Transactions from start (exclusive) to end (inclusive). */
        List<Transaction> between(LocalDate start, LocalDate end) {
            return transactions.stream().filter(t -> t.date.isAfter(start) && !t.date.isAfter(end)).toList();
        }
    }

    static final class Transaction {
        LocalDate date;
        String ref;
        String description;
        double amount;
    }

    static final class Otp {
        int reference;
        String pin;
        String email;
        String account;
        String context;
        String destination;
        boolean used;
    }

    /** A value-added service bought with an order: its voucher is issued once the order is paid. */
    static final class Voucher {
        Checkout.Order order;
        String type;
        Seed.ProductDef product;
        String option;
        String meter;
        String email;
        String customerName;
        LocalDateTime issued;
        String code;
        double amount;
        double serviceCharge;
        double debtRecovered;
        double debtBalance;
        double energyAmount;
        double units;
        double freeUnits;
        String token;
        String freeToken;
    }

    static final class Meter {
        final MeterDef def;
        double debt;
        /** The month (yyyy-MM) free units were last given. */
        String freeMonth;

        Meter(MeterDef def) {
            this.def = def;
            this.debt = def.debt;
        }
    }

    static final class TillPayment {
        final String reference;
        final InStoreSeed.StoreDef store;
        final int till;
        final int sale;
        final double amount;
        final LocalDateTime created = LocalDateTime.now(Checkout.ZONE).withNano(0);
        String status = "New Transaction";
        String paymentType;
        String appReference;
        LocalDateTime paid;
        LocalDateTime cancelled;

        TillPayment(String reference, InStoreSeed.StoreDef store, int till, int sale, double amount) {
            this.reference = reference;
            this.store = store;
            this.till = till;
            this.sale = sale;
            this.amount = amount;
        }
    }
}
