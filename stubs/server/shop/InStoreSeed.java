// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "inStore" part of stubs/server/data/shop.json: the physical stores (with their divisions,
 * filter attributes and stock per SKU), the store filter attributes, the e-mailed receipts of
 * customers' in-store purchases, and the till payments waiting to be paid with the app.
 */
public final class InStoreSeed {
    public String vatNumber;
    public String thankYouMessage;
    public List<String> returnsPolicy = new ArrayList<>();
    public List<StoreDef> stores = new ArrayList<>();
    public List<FilterAttributeDef> filterAttributes = new ArrayList<>();
    /** Division code -> the division's name on a receipt (docket). */
    public Map<String, String> divisionNames = new LinkedHashMap<>();
    public List<ReceiptDef> receipts = new ArrayList<>();
    public List<TillPaymentDef> tillPayments = new ArrayList<>();

    public static final class StoreDef {
        /** The store's location id (receipts and stock name stores by it). */
        public int id;
        /** Company code (01 apparel, 02 home, 03 sport, 04 money, 11 cellular) and store number. */
        public String companyStoreId;
        public String title;
        public String description;
        public List<String> address = new ArrayList<>();
        public String city;
        public String province;
        public String postCode;
        public String phone;
        public double latitude;
        public double longitude;
        public String manager;
        /** Division codes the store serves (01, 02, 04, 07, 11). */
        public List<String> divisions = new ArrayList<>();
        public List<Integer> attributes = new ArrayList<>();
        public String hoursWeekdays;
        public String hoursSaturday;
        public String hoursSunday;
        public Map<String, Integer> stock = new LinkedHashMap<>();
    }

    public static final class FilterAttributeDef {
        public int code;
        public String name;
    }

    /** An e-mailed receipt (docket) of a purchase at a store's till. */
    public static final class ReceiptDef {
        public int id;
        public int saleId;
        public String email;
        public int store;
        public int till;
        public int daysAgo;
        public String time;
        public String division;
        public String assistant;
        public List<ReceiptLineDef> lines = new ArrayList<>();
        public List<TenderDef> tenders = new ArrayList<>();
    }

    public static final class ReceiptLineDef {
        public String sku;
        public String description;
        public int qty = 1;
        public double price;
    }

    public static final class TenderDef {
        public String type;
        public double amount;
    }

    /** A sale rung up at a till, shown as a QR code holding its reference. */
    public static final class TillPaymentDef {
        public String reference;
        public int store;
        public int till;
        public double amount;
    }
}
