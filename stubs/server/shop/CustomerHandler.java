// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.Checkout.Address;
import stubs.server.shop.Customers.Account;
import stubs.server.shop.Customers.Saved;
import stubs.server.shop.CustomerSeed.CountryDef;
import stubs.server.shop.CustomerSeed.RegionDef;
import stubs.server.shop.CustomerSeed.SocialDef;

/**
 * Customers: createCustomer, the sign-in tokens (generateCustomerToken by e-mail and password,
 * generateCustomerTokenGoogle and generateCustomerTokenFacebook by the token the sign-in hands
 * over, looked up among the seed's identities), the customer read with the bearer token
 * (customer), updateCustomer, changeCustomerPassword, the forgotten-password link and
 * resetCustomerPassword, isEmailAvailable, e-mail verification (resendAuthenticationEmail,
 * authenticateAccount), saveCustomerPushNotifyToken, countries and regions (countries, country)
 * and saved addresses (create, update, delete; listed under Customer.addresses). No e-mail is
 * sent: a test reads the link tokens through {@link Customers}.
 */
final class CustomerHandler implements ShopBackend.Handler {
    static final String SIGN_IN_FAILED =
            "The account sign-in was incorrect or your account is disabled temporarily. Please wait and try again later.";

    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        Checkout checkout = Checkout.of(data);
        Customers customers = Customers.of(data);
        backend.schema()
                .query("customer", (args, request) -> {
                    synchronized (checkout) {
                        return customer(customers.account(request));
                    }
                })
                .mutation("createCustomer", (args, request) -> {
                    Args input = args.nested("input");
                    synchronized (checkout) {
                        String email = input.string("email");
                        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                            throw GraphQLError.input("\"" + email + "\" is not a valid email address.");
                        }
                        if (customers.byEmail(email) != null) {
                            throw GraphQLError.input("A customer with the same email address already exists in an associated website.");
                        }
                        for (String field : new String[] {"firstname", "lastname", "password"}) {
                            if (input.string(field) == null || input.string(field).isBlank()) {
                                throw GraphQLError.input("\"" + field + "\" is required. Enter and try again.");
                            }
                        }
                        Account account = customers.create(email.trim(), input.string("password"), input.string("firstname"),
                                input.string("lastname"), input.string("mobile_number"));
                        return wrap("CustomerOutput", account);
                    }
                })
                .mutation("generateCustomerToken", (args, request) -> {
                    synchronized (checkout) {
                        Account account = customers.byEmail(args.string("email"));
                        if (account == null || account.password == null || !account.password.equals(args.string("password"))) {
                            throw new GraphQLError(SIGN_IN_FAILED, "graphql-authentication");
                        }
                        return token(customers, account);
                    }
                })
                .mutation("generateCustomerTokenGoogle", (args, request) -> {
                    Args input = args.nested("input");
                    return social(customers, "google", input.string("token_id"), input.string("access_token"));
                })
                .mutation("generateCustomerTokenFacebook", (args, request) ->
                        social(customers, "facebook", args.nested("input").string("token"), null))
                .mutation("updateCustomer", (args, request) -> {
                    Args input = args.nested("input");
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        if (input.has("email")) {
                            Account other = customers.byEmail(input.string("email"));
                            if (other != null && other != account) {
                                throw GraphQLError.input("A customer with the same email address already exists in an associated website.");
                            }
                            account.email = input.string("email").trim();
                        }
                        if (input.has("firstname")) account.firstname = input.string("firstname");
                        if (input.has("lastname")) account.lastname = input.string("lastname");
                        if (input.has("mobile_number")) account.mobile = input.string("mobile_number");
                        if (input.has("sa_id_number")) account.saIdNumber = input.string("sa_id_number");
                        if (input.has("passport_number")) account.passportNumber = input.string("passport_number");
                        if (input.has("date_of_birth")) account.dateOfBirth = input.string("date_of_birth");
                        else if (input.has("dob")) account.dateOfBirth = input.string("dob");
                        // Gender 0 is "not specified".
                        if (input.has("gender")) account.gender = input.integer("gender", 0) == 0 ? null : input.integer("gender", 0);
                        return wrap("CustomerOutput", account);
                    }
                })
                .mutation("changeCustomerPassword", (args, request) -> {
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        if (account.password == null || !account.password.equals(args.string("currentPassword"))) {
                            throw new GraphQLError("The password doesn't match this account. Verify the password and try again.",
                                    "graphql-authentication");
                        }
                        String password = args.string("newPassword");
                        if (password == null || password.isBlank()) throw GraphQLError.input("Specify the \"newPassword\" value.");
                        account.password = password;
                        return customer(account);
                    }
                })
                .mutation("requestCustomerForgotPasswordLink", (args, request) -> {
                    synchronized (checkout) {
                        Account account = known(customers, args.string("email"));
                        account.resetToken = customers.randomText(32);
                        // The app's document reads this field as text ("true").
                        return "true";
                    }
                })
                .mutation("resetCustomerPassword", (args, request) -> {
                    Args input = args.nested("input");
                    synchronized (checkout) {
                        Account account = known(customers, input.string("email"));
                        if (account.resetToken == null || !account.resetToken.equals(input.string("resetToken"))) {
                            throw GraphQLError.input("The password token is mismatched. Reset and try again.");
                        }
                        String password = input.string("newPassword");
                        if (password == null || password.isBlank()) throw GraphQLError.input("Specify the \"newPassword\" value.");
                        account.password = password;
                        account.resetToken = null;
                        return true;
                    }
                })
                .query("isEmailAvailable", (args, request) -> {
                    synchronized (checkout) {
                        Map<String, Object> view = CatalogViews.object("IsEmailAvailableOutput");
                        view.put("is_email_available", customers.byEmail(args.string("email")) == null);
                        return view;
                    }
                })
                .mutation("resendAuthenticationEmail", (args, request) -> {
                    synchronized (checkout) {
                        Account account = known(customers, args.string("email"));
                        // A verified address is sent no link.
                        if (!account.verified) account.verificationToken = customers.randomText(32);
                        Map<String, Object> view = CatalogViews.object("ResendAuthenticationEmailOutput");
                        view.put("status", !account.verified);
                        return view;
                    }
                })
                .mutation("authenticateAccount", (args, request) -> {
                    synchronized (checkout) {
                        String token = args.string("token");
                        Account account = customers.accounts.values().stream()
                                .filter(a -> token != null && token.equals(a.verificationToken)).findFirst().orElse(null);
                        if (account == null) throw GraphQLError.input("The verification link is not valid or has expired.");
                        account.verified = true;
                        account.verificationToken = null;
                        Map<String, Object> view = CatalogViews.object("AuthenticateAccountOutput");
                        view.put("is_authenticated", true);
                        return view;
                    }
                })
                .mutation("saveCustomerPushNotifyToken", (args, request) -> {
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        String now = Customers.now();
                        if (account.pushCreated == null) account.pushCreated = now;
                        account.pushUpdated = now;
                        account.pushToken = args.string("push_token");
                        Map<String, Object> token = CatalogViews.object("PushNotifyToken");
                        token.put("created_at", account.pushCreated);
                        token.put("push_token", account.pushToken);
                        token.put("updated_at", account.pushUpdated);
                        return token;
                    }
                })
                .query("countries", (args, request) -> customers.seed.countries.stream().map(CustomerHandler::country).toList())
                .query("country", (args, request) -> {
                    CountryDef country = customers.country(args.string("id"));
                    if (country == null) throw GraphQLError.notFound("The country isn't available.");
                    return country(country);
                })
                .mutation("createCustomerAddress", (args, request) -> {
                    Args input = args.nested("input");
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        Address address = new Address();
                        address.email = account.email;
                        apply(customers, address, input);
                        for (String field : new String[] {"firstname", "lastname", "city"}) {
                            if (input.string(field) == null || input.string(field).isBlank()) {
                                throw GraphQLError.input("\"" + field + "\" is required. Enter and try again.");
                            }
                        }
                        if (address.street.isEmpty()) throw GraphQLError.input("\"street\" is required. Enter and try again.");
                        Saved saved = customers.save(account, address, input.string("address_label"),
                                input.bool("default_shipping", false), input.bool("default_billing", false));
                        return address(account, saved);
                    }
                })
                .mutation("updateCustomerAddress", (args, request) -> {
                    Args input = args.nested("input");
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        Saved saved = saved(account, args.integer("id", 0));
                        apply(customers, saved.address, input);
                        if (input.has("address_label")) saved.label = input.string("address_label");
                        int id = saved.address.customerAddressId;
                        if (input.has("default_shipping")) {
                            account.defaultShipping = input.bool("default_shipping", false) ? Integer.valueOf(id)
                                    : Objects.equals(account.defaultShipping, id) ? null : account.defaultShipping;
                        }
                        if (input.has("default_billing")) {
                            account.defaultBilling = input.bool("default_billing", false) ? Integer.valueOf(id)
                                    : Objects.equals(account.defaultBilling, id) ? null : account.defaultBilling;
                        }
                        return address(account, saved);
                    }
                })
                .mutation("deleteCustomerAddress", (args, request) -> {
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        Saved saved = saved(account, args.integer("id", 0));
                        account.addresses.remove(saved);
                        if (Objects.equals(account.defaultShipping, saved.address.customerAddressId)) account.defaultShipping = null;
                        if (Objects.equals(account.defaultBilling, saved.address.customerAddressId)) account.defaultBilling = null;
                        return true;
                    }
                });
    }

    /** The customer with that e-mail address; an error in the backend's words when there is none. */
    private static Account known(Customers customers, String email) {
        Account account = customers.byEmail(email);
        if (account == null) throw GraphQLError.notFound("No such entity with email = " + email);
        return account;
    }

    private static Saved saved(Account account, int id) {
        Saved saved = account.address(id);
        if (saved == null) throw GraphQLError.notFound("Could not find a address with ID \"" + id + "\"");
        return saved;
    }

    /** A token for the person a Google or Facebook token stands for; a first sign-in makes their account. */
    private static Map<String, Object> social(Customers customers, String provider, String token, String otherToken) {
        synchronized (customers.checkout) {
            SocialDef identity = customers.seed.social.stream().filter(s -> s.provider.equals(provider)
                    && (s.token.equals(token) || s.token.equals(otherToken))).findFirst().orElse(null);
            String name = provider.equals("google") ? "Google" : "Facebook";
            if (identity == null) {
                throw new GraphQLError("The " + name + " sign-in could not be verified.", "graphql-authentication",
                        "We couldn't sign you in with " + name + ". Please try again.");
            }
            Account account = customers.byEmail(identity.email);
            if (account == null) {
                account = customers.create(identity.email, null, identity.firstname, identity.lastname, null);
                account.verified = true;
                account.verificationToken = null;
            }
            return token(customers, account);
        }
    }

    private static Map<String, Object> token(Customers customers, Account account) {
        Map<String, Object> view = CatalogViews.object("CustomerToken");
        view.put("token", customers.token(account));
        return view;
    }

    /** Sets the fields a CustomerAddressInput gives. */
    static void apply(Customers customers, Address address, Args input) {
        if (input.has("firstname")) address.firstname = input.string("firstname");
        if (input.has("lastname")) address.lastname = input.string("lastname");
        if (input.has("company")) address.company = input.string("company");
        if (input.has("street")) {
            address.street = new ArrayList<>();
            input.list("street").forEach(line -> address.street.add(String.valueOf(line)));
        }
        if (input.has("suburb")) address.suburb = input.string("suburb");
        if (input.has("city")) address.city = input.string("city");
        if (input.has("postcode")) address.postcode = input.string("postcode");
        if (input.has("telephone")) address.telephone = input.string("telephone");
        if (input.has("email")) address.email = input.string("email");
        if (input.has("country_code")) address.countryCode = input.string("country_code");
        else if (input.has("country_id")) address.countryCode = input.string("country_id");
        if (input.has("region")) {
            Args region = input.nested("region");
            customers.region(address, region.has("region_id") ? region.integer("region_id", 0) : null,
                    region.string("region_code"), region.string("region"));
        }
    }

    static Map<String, Object> customer(Account account) {
        Map<String, Object> view = CatalogViews.object("Customer");
        view.put("id", account.id);
        view.put("email", account.email);
        view.put("firstname", account.firstname);
        view.put("lastname", account.lastname);
        view.put("mobile_number", account.mobile);
        view.put("sa_id_number", account.saIdNumber);
        view.put("passport_number", account.passportNumber);
        view.put("date_of_birth", account.dateOfBirth);
        view.put("dob", account.dateOfBirth);
        view.put("gender", account.gender);
        view.put("created_at", account.createdAt);
        view.put("nosto_customer_reference", account.nostoReference);
        view.put("card_number", account.cardNumber);
        view.put("is_email_authenticated", account.verified);
        view.put("default_shipping", account.defaultShipping == null ? null : String.valueOf(account.defaultShipping));
        view.put("default_billing", account.defaultBilling == null ? null : String.valueOf(account.defaultBilling));
        List<Object> addresses = new ArrayList<>();
        for (Saved saved : account.addresses) addresses.add(address(account, saved));
        view.put("addresses", addresses);
        return view;
    }

    private static Map<String, Object> wrap(String typename, Account account) {
        Map<String, Object> output = CatalogViews.object(typename);
        output.put("customer", customer(account));
        return output;
    }

    static Map<String, Object> address(Account account, Saved saved) {
        Map<String, Object> view = CartViews.customerAddress(saved.address);
        view.put("company", saved.address.company);
        view.put("country_id", saved.address.countryCode);
        view.put("region_id", saved.address.regionId);
        view.put("address_label", saved.label);
        view.put("default_shipping", Objects.equals(account.defaultShipping, saved.address.customerAddressId));
        view.put("default_billing", Objects.equals(account.defaultBilling, saved.address.customerAddressId));
        return view;
    }

    private static Map<String, Object> country(CountryDef country) {
        Map<String, Object> view = CatalogViews.object("Country");
        view.put("id", country.id);
        view.put("two_letter_abbreviation", country.id);
        view.put("full_name_locale", country.name);
        view.put("full_name_english", country.name);
        List<Object> regions = new ArrayList<>();
        for (RegionDef region : country.regions) {
            Map<String, Object> entry = CatalogViews.object("Region");
            entry.put("id", region.id);
            entry.put("code", region.code);
            entry.put("name", region.name);
            regions.add(entry);
        }
        view.put("available_regions", regions.isEmpty() ? null : regions);
        return view;
    }
}
