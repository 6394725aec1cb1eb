// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.List;

/**
 * The "checkout" part of stubs/server/data/shop.json: what carts, checkout, orders and pickup
 * points are made from (shipping and payment methods, coupons, gift card accounts, customers'
 * saved cards, Pargo pickup points, the VAT rate prices include).
 */
public final class CheckoutSeed {
    public double taxRate = 0.15;
    public String taxLabel = "VAT";
    /** First order number handed out; later orders count up from it. */
    public long firstOrderNumber = 300000001L;
    public List<ShippingMethodDef> shippingMethods = new ArrayList<>();
    public List<PaymentMethodDef> paymentMethods = new ArrayList<>();
    public List<CouponDef> coupons = new ArrayList<>();
    public List<GiftCardAccountDef> giftCards = new ArrayList<>();
    public List<SavedCardDef> savedCards = new ArrayList<>();
    public List<PickupPointDef> pickupPoints = new ArrayList<>();

    /** A delivery method; carts lists the kinds of cart it serves: standard, volumetric, registry. */
    public static final class ShippingMethodDef {
        public String carrierCode;
        public String methodCode;
        public String carrierTitle;
        public String methodTitle;
        public double price;
        /** The price for carts holding large (volumetric) items, when it differs. */
        public Double volumetricPrice;
        /** Free from this subtotal (after discounts) on. */
        public Double freeFrom;
        public int minDays;
        public int maxDays;
        public List<String> carts = new ArrayList<>();
    }

    public static final class PaymentMethodDef {
        public String code;
        public String title;
        /** Offered to signed-in customers only. */
        public boolean customersOnly;
        /** Offered only when nothing is left to pay (and then alone). */
        public boolean zeroTotal;
        /** Paid on a gateway page the app posts a form to (paymentRequestPayload). */
        public String gateway;
    }

    public static final class CouponDef {
        public String code;
        public String label;
        public Double percent;
        public Double amount;
        public double minimumSubtotal;
    }

    public static final class GiftCardAccountDef {
        public String code;
        public String reference;
        public double balance;
        public String expires;
    }

    /** A card a customer (by e-mail) saved at the card gateway. */
    public static final class SavedCardDef {
        public String customer;
        public String hash;
        public String paymentId;
        public String type;
        public String last4;
        public String expMonth;
        public String expYear;
    }

    public static final class PickupPointDef {
        public String code;
        public String storeName;
        public String address1;
        public String address2;
        public String suburb;
        public String city;
        public String province;
        public String postalCode;
        public double latitude;
        public double longitude;
        public String phone;
        public String hours;
    }
}
