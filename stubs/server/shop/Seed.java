// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shape of stubs/server/data/shop.json, the backend's seed: stores (one per division, named by
 * the app's "Store" header), product attributes with their options, one category tree per store,
 * products, CMS widgets, blocks and pages, checkout, accounts and product reviews. Ids are the backend's; uids are
 * derived from them.
 */
public final class Seed {
    public String currency = "ZAR";
    public String currencySymbol = "R";
    public List<StoreDef> stores = new ArrayList<>();
    public List<AttributeDef> attributes = new ArrayList<>();
    public List<CategoryDef> categories = new ArrayList<>();
    public List<ProductDef> products = new ArrayList<>();
    public List<WidgetDef> widgets = new ArrayList<>();
    public List<BlockDef> blocks = new ArrayList<>();
    public List<PageDef> pages = new ArrayList<>();
    public CheckoutSeed checkout = new CheckoutSeed();
    public MoneySeed money = new MoneySeed();
    public InStoreSeed inStore = new InStoreSeed();
    public CustomerSeed accounts = new CustomerSeed();
    /** Shoppers' reviews of products (the ratings service's data). */
    public List<ReviewDef> reviews = new ArrayList<>();

    public static final class StoreDef {
        public String code;
        public String name;
        public String division;
        public String divisionCode;
        public int rootCategoryId;
    }

    public static final class AttributeDef {
        public String code;
        public int id;
        public String label;
        public boolean filterable = true;
        /** Offered in multiselection_aggregations too, counted without its own filter. */
        public boolean multiselect;
        /** Listed in colour_swatch_group, with each option's swatch colour. */
        public boolean swatch;
        public List<OptionDef> options = new ArrayList<>();
    }

    public static final class OptionDef {
        public int value;
        public String label;
        public String swatch;
    }

    public static final class CategoryDef {
        public int id;
        public String name;
        public String urlKey;
        public boolean inMenu = true;
        public String cmsBlock;
        public String redirectPath;
        public List<CategoryDef> children = new ArrayList<>();
        transient CategoryDef parent;
        transient int level;
        transient int position;
        transient String urlPath;
    }

    public static final class ProductDef {
        public int id;
        /** SimpleProduct, ConfigurableProduct, BundleProduct, GiftCardProduct or VirtualProduct. */
        public String type = "SimpleProduct";
        public String sku;
        public String name;
        public String urlKey;
        public String description;
        public String newsFromDate;
        public List<Integer> categories = new ArrayList<>();
        public Double price;
        public Double specialPrice;
        /** Stock on hand; absent for products that keep no stock (gift cards, virtual products). */
        public Integer qty;
        public boolean allowRatingReview = true;
        /** Attribute code to option value, e.g. "mrp_colour": 101. */
        public Map<String, Integer> attributes = new LinkedHashMap<>();
        public List<AdditionalDef> additional = new ArrayList<>();
        public List<LabelDef> labels = new ArrayList<>();
        /** Configurable products: the attribute codes their variants differ by, and the variants. */
        public List<String> configurable = new ArrayList<>();
        public List<ProductDef> variants = new ArrayList<>();
        public List<CustomOptionDef> options = new ArrayList<>();
        public BundleDef bundle;
        public GiftCardDef giftcard;
        public VasDef vas;
        public List<String> related = new ArrayList<>();
        public List<String> upsell = new ArrayList<>();
        public List<String> crosssell = new ArrayList<>();
        transient ProductDef parent;
        transient int position;
    }

    public static final class AdditionalDef {
        public String code;
        public String label;
        public String value;
    }

    public static final class LabelDef {
        public String label;
        public String image;
    }

    /** A customizable option: type checkbox, radio, drop_down, multiple, field or area. */
    public static final class CustomOptionDef {
        public int id;
        public String type;
        public String title;
        public boolean required;
        public Integer maxCharacters;
        public Double price;
        public List<CustomValueDef> values = new ArrayList<>();
    }

    public static final class CustomValueDef {
        public int id;
        public String title;
        public double price;
        public String sku;
    }

    public static final class BundleDef {
        public boolean dynamicPrice = true;
        public boolean shipTogether = true;
        public List<BundleItemDef> items = new ArrayList<>();
    }

    public static final class BundleItemDef {
        public int id;
        public String title;
        /** radio, select, checkbox or multi. */
        public String type = "radio";
        public boolean required = true;
        public List<BundleSelectionDef> options = new ArrayList<>();
    }

    public static final class BundleSelectionDef {
        public int id;
        public String sku;
        public double qty = 1;
        public boolean isDefault;
        public boolean canChangeQty;
    }

    public static final class GiftCardDef {
        /** VIRTUAL, PHYSICAL or COMBINED. */
        public String type = "VIRTUAL";
        public List<Double> amounts = new ArrayList<>();
        public Double openAmountMin;
        public Double openAmountMax;
        public int messageMaxLength;
        public boolean returnable;
        public List<GiftCardFieldDef> fields = new ArrayList<>();
    }

    public static final class GiftCardFieldDef {
        public String code;
        public String title;
        public boolean required = true;
        public int maxCharacters;
    }

    /** Value-added services sold through the money store (vouchers, prepaid electricity). */
    public static final class VasDef {
        public String voucherType;
        public double defaultPrice;
    }

    /** A CMS widget placing a block in a container of a page (PLP_PAGE, ANCHOR_CATEGORY, PDP_PAGE ...). */
    public static final class WidgetDef {
        /** null: every store. */
        public String store;
        public String page;
        public String container;
        public int sortOrder;
        public String blockId;
        /** ANCHOR_CATEGORY widgets: the categories (with their subcategories) they show on; empty: all. */
        public List<Integer> categories = new ArrayList<>();
        /** Product page widgets: the products they show on; empty: all. */
        public List<Integer> products = new ArrayList<>();
    }

    public static final class BlockDef {
        public String identifier;
        public String title;
        public String content;
    }

    /** A review of a product (named by sku), written daysAgo days before today. */
    public static final class ReviewDef {
        public String sku;
        public int score;
        public String title;
        public String content;
        public String user;
        public int daysAgo;
    }

    public static final class PageDef {
        public int id;
        public String identifier;
        public String title;
        public String content;
    }
}
