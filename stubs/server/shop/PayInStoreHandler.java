// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.CheckoutSeed.SavedCardDef;
import stubs.server.shop.MoneyServices.Account;
import stubs.server.shop.MoneyServices.TillPayment;

/**
 * Pay in store (scan to pay): a till shows a QR code with the reference of the sale it rang up
 * (the seed's till payments, or {@link MoneyServices#newTillPayment} for a test playing the till);
 * the app reads the payment (digitalPaymentTransactionDetail, digitalPaymentTransactionStatus),
 * pays it on the money account or with a saved card (digitalPaymentProcessPayment) or cancels it
 * (digitalPaymentCancelTransaction). A till's own QR code identifies the customer to the till
 * (digitalPaymentSendQRCode). digitalPaymentCheckStatus tells that the service runs.
 */
final class PayInStoreHandler implements ShopBackend.Handler {
    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        MoneyServices money = MoneyServices.of(data);
        Checkout checkout = money.checkout;
        backend.schema()
                .query("digitalPaymentCheckStatus", (args, request) -> "Application Running")
                .mutation("digitalPaymentSendQRCode", (args, request) -> {
                    String email = money.customerEmail(request);
                    Args in = args.nested("request");
                    boolean known = data.seed.inStore.stores.stream().anyMatch(s -> s.companyStoreId.equals(in.string("storeCode"))
                            || String.valueOf(s.id).equals(in.string("storeCode")));
                    if (!known) throw GraphQLError.notFound("The QR code names no store we know (" + in.string("storeCode") + ").");
                    synchronized (checkout) {
                        money.identified.put(in.string("sessionId"), email);
                    }
                    Map<String, Object> view = CatalogViews.object("DigitalPaymentSendQRCodeResponse");
                    view.put("sessionId", in.string("sessionId"));
                    return view;
                })
                .query("digitalPaymentTransactionDetail", (args, request) -> {
                    String reference = args.nested("request").string("posReference");
                    synchronized (checkout) {
                        return detail(money.tillPayments.get(reference), reference, "DigitalPaymentTransactionDetail");
                    }
                })
                .query("digitalPaymentTransactionStatus", (args, request) -> {
                    String reference = args.string("posReference");
                    synchronized (checkout) {
                        TillPayment payment = money.tillPayments.get(reference);
                        if (payment == null) throw GraphQLError.notFound("Could not find the payment " + reference + ".");
                        return detail(payment, reference, "DigitalPaymentTransactionStatus");
                    }
                })
                .mutation("digitalPaymentProcessPayment", (args, request) -> {
                    String email = money.customerEmail(request);
                    Args in = args.nested("request");
                    synchronized (checkout) {
                        return process(money, email, in);
                    }
                })
                .mutation("digitalPaymentCancelTransaction", (args, request) -> {
                    money.requireCustomer(request);
                    String reference = args.nested("request").string("posReference");
                    synchronized (checkout) {
                        TillPayment payment = money.tillPayments.get(reference);
                        String problem = payment == null ? "Could not find the payment " + reference + "."
                                : !payment.status.equals("New Transaction") ? "The payment is " + payment.status.toLowerCase(Locale.ROOT) + "." : null;
                        if (problem == null) {
                            payment.status = "Cancelled";
                            payment.cancelled = LocalDateTime.now(Checkout.ZONE).withNano(0);
                        }
                        Map<String, Object> view = CatalogViews.object("DigitalPaymentCancelTransactionResponse");
                        view.put("statusCode", problem == null ? MoneyHandler.OK : "ERR400");
                        view.put("statusMessage", problem == null ? "The payment was cancelled." : problem);
                        return view;
                    }
                });
    }

    private static String time(LocalDateTime time) {
        return time == null ? null : time.format(Checkout.DATE_TIME);
    }

    /** A payment's detail; an unknown reference answers the error the app tells an invalid QR code by. */
    private static Map<String, Object> detail(TillPayment p, String reference, String typename) {
        Map<String, Object> view = CatalogViews.object(typename);
        view.put("posReference", reference);
        if (p == null) {
            view.put("amount", 0.0);
            view.put("divisionId", 0);
            view.put("statusCode", "ERR404");
            view.put("errorCode", "ERR404");
            view.put("errorMessage", "Invalid QR Code: no payment has the reference " + reference + ".");
            return view;
        }
        view.put("qrCodeType", "Payment");
        view.put("digitalPaymentId", p.sale);
        view.put("divisionId", Integer.parseInt(p.store.divisions.get(0)));
        view.put("storeLocationId", p.store.id);
        view.put("storeId", p.store.id);
        view.put("storeCode", p.store.companyStoreId);
        view.put("tillId", p.till);
        view.put("saleId", p.sale);
        view.put("amount", p.amount);
        view.put("statusId", List.of("New Transaction", "In Progress", "Completed", "Cancelled").indexOf(p.status) + 1);
        view.put("statusCode", MoneyHandler.OK);
        view.put("statusDescription", p.status);
        view.put("appPaymentStatus", p.paid == null ? null : "Approved");
        view.put("appPaymentReference", p.appReference);
        view.put("appPaymentDate", time(p.paid));
        view.put("isCancelled", p.cancelled != null);
        view.put("cancelledDate", time(p.cancelled));
        view.put("isReversed", false);
        view.put("isFinalised", p.paid != null);
        view.put("finalisedDate", time(p.paid));
        view.put("posCreateUser", "Till " + p.till);
        view.put("createDate", time(p.created));
        return view;
    }

    /** Pays the till payment on the linked money account (Account) or with the customer's saved card (CreditCard). */
    private static Map<String, Object> process(MoneyServices money, String email, Args in) {
        TillPayment payment = money.tillPayments.get(in.string("posReference"));
        double amount = in.has("amount") ? ((Number) in.get("amount")).doubleValue() : 0;
        String type = in.string("paymentType");
        Account account = "Account".equals(type) ? money.linked(email) : null;
        SavedCardDef card = "CreditCard".equals(type) ? money.checkout.savedCards.stream()
                .filter(c -> c.customer.equalsIgnoreCase(email) && c.paymentId.equals(in.string("subscriptionId"))).findFirst().orElse(null) : null;
        String problem = payment == null ? "Could not find the payment " + in.string("posReference") + "."
                : !payment.status.equals("New Transaction") ? "The payment is " + payment.status.toLowerCase(Locale.ROOT) + "."
                : Math.abs(amount - payment.amount) > 0.005 ? "The amount doesn't match the till's R" + MoneyServices.amount(payment.amount) + "."
                : "Account".equals(type) ? account == null ? "No money account is linked to your profile." : money.decline(account, amount)
                : "CreditCard".equals(type) ? card == null ? "Choose one of your saved cards." : null
                : "Pay with your account or a saved card.";
        Map<String, Object> view = CatalogViews.object("DigitalPaymentProcessPaymentResponse");
        view.put("isPaymentProcessed", problem == null);
        view.put("amount", amount);
        view.put("merchantReferenceCode", in.string("merchantReferenceCode"));
        view.put("clientReferenceCode", in.string("clientReferenceCode"));
        view.put("posReferenceCode", in.string("posReference"));
        view.put("missingField", List.of());
        view.put("invalidField", List.of());
        if (problem != null) {
            view.put("decision", "REJECT");
            view.put("reasonCode", "102");
            view.put("statusCode", "ERR400");
            view.put("statusMessage", problem);
            return view;
        }
        payment.status = "Completed";
        payment.paymentType = type;
        payment.paid = LocalDateTime.now(Checkout.ZONE).withNano(0);
        payment.appReference = money.digits(12);
        if (account != null) money.charge(account, amount, payment.reference, "Pay in store: " + payment.store.title);
        view.put("requestId", money.digits(22));
        view.put("decision", "ACCEPT");
        view.put("reasonCode", "100");
        view.put("receiptNumber", String.valueOf(payment.sale));
        view.put("paymentNetworkTXId", money.digits(15));
        view.put("authorizationXID", money.digits(6));
        view.put("reconciliationReferenceNumber", payment.appReference);
        view.put("reconciliationId", payment.appReference);
        view.put("requestToken", ShopStore.uid(payment.reference + "/" + payment.appReference));
        view.put("statusCode", MoneyHandler.OK);
        view.put("statusMessage", "The payment of R" + MoneyServices.amount(amount) + " was approved.");
        return view;
    }
}
