// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.MoneySeed.InsurancePlanDef;
import stubs.server.shop.MoneySeed.MobileProviderDef;
import stubs.server.shop.MoneySeed.PlanOptionDef;
import stubs.server.shop.MoneySeed.ProductDef;
import stubs.server.shop.MoneyServices.Account;
import stubs.server.shop.MoneyServices.Otp;
import stubs.server.shop.MoneyServices.Transaction;

/**
 * The money account: linking a store account to the customer with a one-time pin (creditAccountLink,
 * creditAccountSendOTP, creditAccountValidateOTP, creditAccountUnlinkLink, Customer.mrp_money_account),
 * its summary, statements (a cycle ends on the 7th), transactions and their PDFs, instalment plans
 * for a product, insurance plans and their purchase, airtime and data bought on the account, credit
 * limit increases and paying a placed order with the account. A transaction's payments in are
 * positive, purchases negative (as the app's filters read them); balances are what is owed, computed
 * from the account's transactions.
 */
final class MoneyHandler implements ShopBackend.Handler {
    static final String OK = "SC200";

    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        MoneyServices money = MoneyServices.of(data);
        Checkout checkout = money.checkout;
        backend.schema()
                .mutation("creditAccountLink", (args, request) -> {
                    String email = money.customerEmail(request);
                    Args given = args.nested("creditAccount");
                    synchronized (checkout) {
                        Account account = money.accounts.get(trim(given.string("creditAccountNumber")));
                        if (account == null || !account.def.rsaIdNumber.equals(trim(given.string("rsaIdNumber")))) {
                            throw GraphQLError.notFound("The account number and ID number don't match an account.");
                        }
                        return otpSent(money.sendOtp(email, account, args.string("otpType"), "AccountLinking"));
                    }
                })
                .mutation("creditAccountSendOTP", (args, request) -> {
                    String email = money.customerEmail(request);
                    synchronized (checkout) {
                        return otpSent(money.sendOtp(email, money.requireLinked(email), args.string("otpType"), args.string("otpContext")));
                    }
                })
                .mutation("creditAccountValidateOTP", (args, request) -> {
                    String email = money.customerEmail(request);
                    synchronized (checkout) {
                        Otp otp = money.validate(email, args.string("otpContext"), args.integer("ref", 0), args.string("pin"));
                        if (otp != null && otp.context.equals("AccountLinking")) money.link(email, money.accounts.get(otp.account));
                        Map<String, Object> view = status("CreditAccountValidateOTPResponse", otp != null,
                                otp != null ? "The one-time pin is valid." : "The one-time pin is incorrect or was used already.");
                        view.put("isValid", otp != null);
                        return view;
                    }
                })
                .mutation("creditAccountUnlinkLink", (args, request) -> {
                    String email = money.customerEmail(request);
                    synchronized (checkout) {
                        money.requireLinked(email);
                        return money.unlink(email);
                    }
                })
                .field("Customer", "mrp_money_account", (args, request) -> {
                    String email = money.customerEmail(request);
                    synchronized (checkout) {
                        Account account = money.linked(email);
                        return account == null ? null : account.def.number;
                    }
                })
                .field("Customer", "mrp_money_link_status", (args, request) -> {
                    String email = money.customerEmail(request);
                    synchronized (checkout) {
                        return money.linked(email) != null;
                    }
                })
                .query("creditAccountSummary", (args, request) -> {
                    String email = money.customerEmail(request);
                    synchronized (checkout) {
                        return summary(money, money.requireLinked(email));
                    }
                })
                .query("creditAccountProducts", (args, request) -> {
                    String email = money.customerEmail(request);
                    synchronized (checkout) {
                        return money.requireLinked(email).products.stream().map(MoneyHandler::product).toList();
                    }
                })
                .query("creditAccountStatement", (args, request) -> {
                    String email = money.customerEmail(request);
                    LocalDate date = date(args.nested("request").string("statementDate"), "statementDate");
                    synchronized (checkout) {
                        return statement(new Statement(money, money.requireLinked(email), date));
                    }
                })
                .query("creditAccountTransactions", (args, request) -> {
                    String email = money.customerEmail(request);
                    Args range = args.nested("request");
                    LocalDate start = date(range.string("transactionStartDate"), "transactionStartDate");
                    LocalDate end = date(range.string("transactionEndDate"), "transactionEndDate");
                    synchronized (checkout) {
                        Map<String, Object> view = CatalogViews.object("CreditAccountTransactionsResponse");
                        view.put("transactions", transactions(money.requireLinked(email).between(start.minusDays(1), end)));
                        return view;
                    }
                })
                .mutation("generateStatementPDF", (args, request) -> {
                    String email = money.customerEmail(request);
                    LocalDate date = date(args.string("statement_date"), "statement_date");
                    synchronized (checkout) {
                        Statement s = new Statement(money, money.requireLinked(email), date);
                        List<String> lines = heading(s.account, "Statement " + args.string("date_label"));
                        lines.add("Period " + s.start.plusDays(1) + " to " + s.end + ", pay by " + s.payBy);
                        lines.add("");
                        lines.addAll(lines(s.transactions));
                        lines.add("");
                        lines.add("Closing balance R " + MoneyServices.amount(s.closing) + ", credit limit R " + MoneyServices.amount(s.account.creditLimit));
                        lines.add("Instalment R " + MoneyServices.amount(s.instalment) + ", arrears R " + MoneyServices.amount(s.arrears)
                                + ", due R " + MoneyServices.amount(s.due()));
                        return pdf("Statement " + args.string("date_label"), lines);
                    }
                })
                .mutation("generateTransactionPDF", (args, request) -> {
                    String email = money.customerEmail(request);
                    LocalDate start = date(args.string("start_date"), "start_date");
                    LocalDate end = date(args.string("end_date"), "end_date");
                    synchronized (checkout) {
                        Account account = money.requireLinked(email);
                        List<String> lines = heading(account, "Transactions " + args.string("date_label"));
                        lines.add(start + " to " + end);
                        lines.add("");
                        lines.addAll(lines(account.between(start.minusDays(1), end)));
                        return pdf("Transactions " + args.string("date_label"), lines);
                    }
                })
                .query("calculateInstallments", (args, request) -> installments(money, args.integer("productId", 0)))
                .query("insurancePlans", (args, request) -> money.seed.insurancePlans.stream().map(p -> plan(p, request.baseUrl())).toList())
                .mutation("creditAccountPurchaseInsurance", (args, request) -> {
                    String email = money.customerEmail(request);
                    Args in = args.nested("request");
                    synchronized (checkout) {
                        return purchaseInsurance(money, money.requireLinked(email), in);
                    }
                })
                .query("mobileProviders", (args, request) -> money.seed.mobileProviders.stream().map(MoneyHandler::provider).toList())
                .mutation("creditAccountPurchaseAirtime", (args, request) -> {
                    String email = money.customerEmail(request);
                    Args in = args.nested("request");
                    synchronized (checkout) {
                        return purchaseAirtime(money, email, money.requireLinked(email), in);
                    }
                })
                .mutation("creditAccountUSSDCreditLimitIncrease", (args, request) -> {
                    String email = money.customerEmail(request);
                    Args in = args.nested("request");
                    synchronized (checkout) {
                        return limitIncrease(money, money.requireLinked(email), in);
                    }
                })
                .mutation("creditAccountAuthenticateProcessAccountPayment", (args, request) -> {
                    String customer = money.requireCustomer(request);
                    String email = money.customerEmail(request);
                    Args in = args.nested("request");
                    synchronized (checkout) {
                        Account account = money.requireLinked(email);
                        Checkout.Order order = checkout.customerOrder(customer, in.string("orderId"));
                        double total = in.has("orderTotal") ? ((Number) in.get("orderTotal")).doubleValue() : 0;
                        String problem = order.paid ? "The order " + order.number + " is already paid."
                                : Math.abs(total - order.totals.grandTotal) > 0.01
                                ? "The amount doesn't match the order total of R" + MoneyServices.amount(order.totals.grandTotal) + "."
                                : money.decline(account, total);
                        Map<String, Object> view = status("CreditAccountProcessAccountPaymentResponse", problem == null, problem);
                        view.put("accountNumber", account.def.number);
                        view.put("division", order.store.divisionCode);
                        view.put("facility", "Account");
                        view.put("staffDiscount", "0.00");
                        if (problem == null) {
                            money.payOrder(account, order);
                            checkout.paid(order.number);
                            view.put("statusMessage", OK);
                            view.put("authNumber", money.digits(6));
                        }
                        view.put("currentBalance", account.balance(MoneyServices.today()));
                        return view;
                    }
                });
    }

    private static String trim(String text) {
        return text == null ? "" : text.trim();
    }

    static LocalDate date(String text, String name) {
        try {
            if (text != null) return LocalDate.parse(text.trim().replace('/', '-'));
        } catch (DateTimeParseException e) {
            // reported below
        }
        throw GraphQLError.input("\"" + name + "\" must be a date (yyyy-MM-dd).");
    }

    /** A result with statusCode, statusMessage and uiMessage (the text the app shows). */
    static Map<String, Object> status(String typename, boolean ok, String message) {
        Map<String, Object> view = CatalogViews.object(typename);
        view.put("statusCode", ok ? OK : "SC400");
        view.put("statusMessage", ok ? "Success" : message);
        view.put("uiMessage", message);
        view.put("result", ok);
        return view;
    }

    private static Map<String, Object> otpSent(Otp otp) {
        Map<String, Object> view = CatalogViews.object("CreditAccountOTPResponse");
        view.put("maskedDestination", otp.destination);
        view.put("reference", otp.reference);
        return view;
    }

    private static Map<String, Object> summary(MoneyServices money, Account account) {
        LocalDate today = MoneyServices.today();
        Statement last = new Statement(money, account, today);
        double paidSince = account.between(last.end, today).stream().filter(t -> t.amount > 0).mapToDouble(t -> t.amount).sum();
        Map<String, Object> view = CatalogViews.object("CreditAccountSummaryResponse");
        view.put("customerName", account.def.name);
        for (int i = 0; i < 3; i++) view.put("postalAddressLine" + (i + 1), i < account.def.postalAddress.size() ? account.def.postalAddress.get(i) : null);
        view.put("postalAddressPostalCode", account.def.postalCode);
        view.put("activeInsurancePlans", account.products.stream().filter(p -> p.closedDate == null).map(p -> p.groupDesc).toList());
        view.put("currentBalance", MoneyServices.amount(account.balance(today)));
        view.put("dueThisMonth", MoneyServices.amount(Math.max(0, last.due() - paidSince)));
        view.put("creditAvailable", MoneyServices.amount(account.available()));
        view.put("creditLimit", MoneyServices.amount(account.creditLimit));
        view.put("accountMessage", last.arrears > paidSince
                ? "Your account is in arrears by R" + MoneyServices.amount(last.arrears - paidSince) + ". Please pay as soon as you can." : null);
        view.put("statusCode", OK);
        view.put("statusMessage", "Success");
        return view;
    }

    private static Map<String, Object> product(ProductDef p) {
        Map<String, Object> view = CatalogViews.object("CreditAccountProduct");
        view.put("fsGroupCode", p.groupCode);
        view.put("fsGroupDesc", p.groupDesc);
        view.put("fsTypeCode", p.typeCode);
        view.put("fsTypeDesc", p.typeDesc);
        view.put("joinDate", p.joinDate);
        view.put("closedDate", p.closedDate);
        return view;
    }

    /** One statement cycle: from the 7th of a month (exclusive) to the 7th of the next (inclusive). */
    static final class Statement {
        final Account account;
        final LocalDate start;
        final LocalDate end;
        final LocalDate payBy;
        final double closing;
        final double instalment;
        final double arrears;
        final List<Transaction> transactions;

        Statement(MoneyServices money, Account account, LocalDate date) {
            this.account = account;
            end = (date.getDayOfMonth() < 7 ? date.minusMonths(1) : date).withDayOfMonth(7);
            start = end.minusMonths(1);
            payBy = end.plusDays(20);
            closing = account.balance(end);
            instalment = instalment(money.seed, closing);
            transactions = account.between(start, end);
            double paid = transactions.stream().filter(t -> t.amount > 0).mapToDouble(t -> t.amount).sum();
            arrears = CatalogViews.round(Math.max(0, instalment(money.seed, account.balance(start)) - paid));
        }

        double due() {
            return CatalogViews.round(instalment + arrears);
        }

        private static double instalment(MoneySeed seed, double balance) {
            if (balance <= 0) return 0;
            return CatalogViews.round(Math.min(balance, Math.max(seed.minimumInstallment, balance / seed.repaymentMonths)));
        }
    }

    private static Map<String, Object> statement(Statement s) {
        Map<String, Object> view = CatalogViews.object("CreditAccountStatementResponse");
        view.put("creditAvailable", MoneyServices.amount(s.account.creditLimit - s.closing));
        view.put("currentInstallment", MoneyServices.amount(s.instalment));
        view.put("arrears", MoneyServices.amount(s.arrears));
        view.put("dueThisMonth", MoneyServices.amount(s.due()));
        view.put("payByDate", s.payBy.toString());
        view.put("creditLimit", MoneyServices.amount(s.account.creditLimit));
        view.put("transactions", transactions(s.transactions));
        view.put("statusCode", OK);
        view.put("statusMessage", "Success");
        return view;
    }

    private static List<Object> transactions(List<Transaction> transactions) {
        List<Object> views = new ArrayList<>();
        for (Transaction t : transactions) {
            Map<String, Object> view = CatalogViews.object("CreditAccountTransaction");
            view.put("date", t.date.toString());
            view.put("refNumber", t.ref);
            view.put("description", t.description);
            view.put("amount", MoneyServices.amount(t.amount));
            views.add(view);
        }
        return views;
    }

    private static List<String> heading(Account account, String title) {
        List<String> lines = new ArrayList<>();
        lines.add(title + " - account " + account.def.number);
        lines.add(account.def.name);
        lines.addAll(account.def.postalAddress);
        lines.add(account.def.postalCode);
        lines.add("");
        return lines;
    }

    private static List<String> lines(List<Transaction> transactions) {
        List<String> lines = new ArrayList<>();
        for (Transaction t : transactions) lines.add(t.date + "  " + t.ref + "  " + t.description + "  R " + MoneyServices.amount(t.amount));
        if (transactions.isEmpty()) lines.add("No transactions.");
        return lines;
    }

    static Map<String, Object> pdf(String details, List<String> lines) {
        Map<String, Object> view = CatalogViews.object("PdfDocument");
        view.put("base64encoded_pdf", Base64.getEncoder().encodeToString(OrdersHandler.pdf(lines)));
        view.put("request_details", details);
        return view;
    }

    /** Monthly instalments of the product's price over each term offered, with interest compounded monthly. */
    private static Map<String, Object> installments(MoneyServices money, int productId) {
        Seed.ProductDef product = money.data.product(productId);
        // The home store's product pages send the product's SKU in place of its id.
        if (product == null) product = money.data.productBySku(String.valueOf(productId));
        if (product == null) throw GraphQLError.notFound("The product that was requested doesn't exist.");
        double price = money.data.priceRange(product)[0];
        double rate = money.seed.interestRate / 100 / 12;
        Map<String, Object> view = CatalogViews.object("CalculateInstallmentsOutput");
        view.put("interest", money.seed.interestRate);
        view.put("defaultInstallmentTerm", money.seed.defaultInstallmentTerm);
        List<Object> terms = new ArrayList<>();
        for (int months : money.seed.installmentTerms) {
            Map<String, Object> term = CatalogViews.object("InstallmentTerm");
            term.put("totalInstallments", months);
            Map<String, Object> monthly = CatalogViews.object("Money");
            monthly.put("currency", money.data.seed.currency);
            monthly.put("value", CatalogViews.round(rate == 0 ? price / months : price * rate / (1 - Math.pow(1 + rate, -months))));
            term.put("monthlyInstallment", monthly);
            terms.add(term);
        }
        view.put("terms", terms);
        return view;
    }

    private static Map<String, Object> plan(InsurancePlanDef p, String baseUrl) {
        Map<String, Object> view = CatalogViews.object("InsurancePlan");
        Map<String, Object> button = CatalogViews.object("InsurancePlanActivateButton");
        button.put("active_mrp_account_text", p.activeAccountText);
        button.put("non_active_mrp_account_text", p.inactiveAccountText);
        button.put("registration_form_url", baseUrl + p.registrationUrl);
        view.put("activate_plan_button", button);
        view.put("allow_new", p.allowNew);
        view.put("background_image_url", p.backgroundImage == null ? null : baseUrl + p.backgroundImage);
        view.put("code", p.code);
        view.put("disclaimer", p.disclaimer);
        view.put("image_url", baseUrl + p.image);
        view.put("long_description", p.longDescription);
        List<Object> options = new ArrayList<>();
        for (PlanOptionDef option : p.options) {
            Map<String, Object> entry = CatalogViews.object("InsurancePlanOption");
            entry.put("code", option.code);
            entry.put("description", option.description);
            Map<String, Object> price = CatalogViews.object("Money");
            price.put("currency", "ZAR");
            price.put("value", option.price);
            entry.put("price", price);
            entry.put("title", option.title);
            options.add(entry);
        }
        view.put("plan_options", options);
        view.put("read_less_text", p.readLess);
        view.put("read_more_text", p.readMore);
        view.put("short_description", p.shortDescription);
        view.put("title", p.title);
        return view;
    }

    /** Adds the plan to the account and puts its first monthly premium on it. */
    private static Map<String, Object> purchaseInsurance(MoneyServices money, Account account, Args in) {
        InsurancePlanDef plan = money.seed.insurancePlans.stream().filter(p -> p.code.equals(in.string("insurancePlan"))).findFirst().orElse(null);
        if (plan == null) throw GraphQLError.notFound("The insurance plan \"" + in.string("insurancePlan") + "\" doesn't exist.");
        PlanOptionDef option = plan.options.stream().filter(o -> o.code.equals(in.string("insuranceOption"))).findFirst()
                .orElse(in.has("insuranceOption") || plan.options.size() != 1 ? null : plan.options.get(0));
        String problem = !plan.allowNew ? "The " + plan.title + " plan takes no new members."
                : option == null ? "Choose one of the plan's options."
                : !trim(in.string("identityNumber")).matches("\\d{13}") ? "The ID number must have 13 digits."
                : account.products.stream().anyMatch(p -> p.groupCode.equals(plan.code) && p.closedDate == null)
                ? "You already have the " + plan.title + " plan." : money.decline(account, option.price);
        if (problem == null) {
            ProductDef product = new ProductDef();
            product.groupCode = plan.code;
            product.groupDesc = plan.title;
            product.typeCode = option.code;
            product.typeDesc = option.title;
            product.joinDate = LocalDateTime.now(Checkout.ZONE).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            account.products.add(product);
            money.charge(account, option.price, plan.code + money.digits(6), "Premium: " + plan.title + " - " + option.title);
        }
        return status("CreditAccountPurchaseInsuranceResponse", problem == null,
                problem == null ? "Welcome to the " + plan.title + " plan." : problem);
    }

    private static Map<String, Object> provider(MobileProviderDef p) {
        Map<String, Object> view = CatalogViews.object("MobileProvider");
        view.put("name", p.name);
        view.put("code", p.code);
        Map<String, Object> airtime = CatalogViews.object("MobileProviderAirtime");
        airtime.put("status", p.airtime);
        airtime.put("service_type", "AIRTIME");
        airtime.put("fixed_values", p.airtimeValues.stream().map(MoneyHandler::rand).toList());
        airtime.put("minimum_value", rand(p.airtimeMinimum));
        airtime.put("maximum_value", rand(p.airtimeMaximum));
        view.put("airtime", airtime);
        Map<String, Object> data = CatalogViews.object("MobileProviderData");
        data.put("status", p.data);
        data.put("service_type", "DATA");
        data.put("data_options", p.dataOptions.stream().map(o -> {
            Map<String, Object> option = CatalogViews.object("MobileDataOption");
            option.put("code", o.code);
            option.put("title", o.title);
            return option;
        }).toList());
        view.put("mobile_data", data);
        return view;
    }

    private static Map<String, Object> rand(double value) {
        Map<String, Object> money = CatalogViews.object("Money");
        money.put("currency", "ZAR");
        money.put("value", value);
        return money;
    }

    /** Airtime (denomination: an amount in rand) or a data bundle (denomination: its code), confirmed with a pin. */
    private static Map<String, Object> purchaseAirtime(MoneyServices money, String email, Account account, Args in) {
        MobileProviderDef provider = money.seed.mobileProviders.stream().filter(p -> p.code.equals(in.string("serviceProvider")))
                .findFirst().orElse(null);
        if (provider == null) throw GraphQLError.notFound("The mobile network \"" + in.string("serviceProvider") + "\" isn't offered.");
        String number = trim(in.string("mobileNumber")).replace(" ", "");
        String denomination = trim(in.string("denomination"));
        boolean data = "DATA".equals(in.string("serviceType"));
        double price = 0;
        String what = null;
        String problem = null;
        if (data) {
            MoneySeed.DataOptionDef option = provider.dataOptions.stream().filter(o -> o.code.equals(denomination)).findFirst().orElse(null);
            if (!provider.data || option == null) problem = provider.name + " doesn't offer the data bundle " + denomination + ".";
            else {
                price = option.price;
                what = option.title + " data";
            }
        } else {
            try {
                price = Double.parseDouble(denomination);
            } catch (NumberFormatException e) {
                price = 0;
            }
            if (!provider.airtime || price < provider.airtimeMinimum || price > provider.airtimeMaximum) {
                problem = "Airtime from " + provider.name + " is sold from R" + MoneyServices.amount(provider.airtimeMinimum)
                        + " to R" + MoneyServices.amount(provider.airtimeMaximum) + ".";
            }
            what = "R" + MoneyServices.amount(price) + " airtime";
        }
        if (problem == null && !number.matches("(0|\\+?27)\\d{9}")) problem = "The mobile number " + number + " isn't valid.";
        if (problem == null) problem = money.decline(account, price);
        if (problem == null && money.validate(email, "AirtimeData", in.integer("reference", 0), in.string("pin")) == null) {
            problem = "The one-time pin is incorrect or was used already.";
        }
        if (problem == null) money.charge(account, price, provider.code + money.digits(8), provider.name + " " + what + " for " + number);
        return status("CreditAccountPurchaseAirtimeResponse", problem == null,
                problem == null ? provider.name + " " + what + " was sent to " + number + "." : problem);
    }

    /** Raises the limit by a multiple of the monthly income left after deductions, expenses and debt. */
    private static Map<String, Object> limitIncrease(MoneyServices money, Account account, Args in) {
        double disposable = in.integer("income", 0) + in.integer("otherIncome", 0) - in.integer("salaryDeductions", 0)
                - in.integer("expenses", 0) - in.integer("debtObligations", 0);
        double raised = Math.min(money.seed.maximumCreditLimit,
                account.creditLimit + Math.floor(disposable * money.seed.limitIncreaseFactor / 100) * 100);
        String problem = !trim(in.string("cellNumber")).replace(" ", "").matches("(0|\\+?270?)\\d{9}") ? "The cell number isn't valid."
                : disposable < money.seed.minimumDisposableIncome ? "Your income after expenses is too low for a higher limit."
                : raised <= account.creditLimit ? "Your credit limit is at its maximum of R" + MoneyServices.amount(account.creditLimit) + "." : null;
        if (problem == null) account.creditLimit = raised;
        Map<String, Object> view = status("CreditAccountUSSDCreditLimitIncreaseResponse", problem == null,
                problem == null ? "Your credit limit is now R" + MoneyServices.amount(raised) + "." : problem);
        view.put("isSubmitted", problem == null);
        return view;
    }
}
