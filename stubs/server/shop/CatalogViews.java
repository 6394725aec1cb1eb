// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import stubs.server.graphql.Resolver;
import stubs.server.shop.Seed.AttributeDef;
import stubs.server.shop.Seed.CategoryDef;
import stubs.server.shop.Seed.CustomOptionDef;
import stubs.server.shop.Seed.CustomValueDef;
import stubs.server.shop.Seed.OptionDef;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.ShopStore.Scope;

/**
 * The GraphQL objects of the catalog, built from the store for one request: products (every type
 * the app reads), categories, prices. Each is a map of field name to value, with "__typename";
 * fields that lead to other products or categories are resolvers, so they are built only when
 * selected. Other handlers (cart, wishlist ...) show products through {@link #product}.
 */
public final class CatalogViews {
    static final String[] PRODUCT_TYPES = {"SimpleProduct", "ConfigurableProduct", "BundleProduct", "GiftCardProduct", "VirtualProduct"};
    static final String[] OPTION_TYPES = {"CustomizableAreaOption", "CustomizableDateOption", "CustomizableDropDownOption",
            "CustomizableMultipleOption", "CustomizableFieldOption", "CustomizableFileOption", "CustomizableRadioOption",
            "CustomizableCheckboxOption"};

    private CatalogViews() {
    }

    public static Map<String, Object> product(ProductDef p, Scope scope) {
        ShopStore data = scope.data;
        Map<String, Object> view = object(p.type);
        view.put("id", p.id);
        view.put("uid", ShopStore.uid(p.id));
        view.put("sku", p.sku);
        view.put("name", p.name);
        view.put("type_id", p.type.replace("Product", "").toLowerCase());
        view.put("url_key", p.urlKey);
        view.put("url_suffix", ".html");
        view.put("canonical_url", p.urlKey + ".html");
        view.put("product_url", scope.baseUrl + "/" + p.urlKey + ".html");
        Map<String, Object> description = object("ComplexTextValue");
        description.put("html", p.description == null ? "" : p.description);
        view.put("description", description);
        view.put("news_from_date", p.newsFromDate);
        view.put("special_to_date", null);
        view.put("made_to_order", false);
        boolean inStock = data.inStock(p);
        view.put("stock_status", inStock ? "IN_STOCK" : "OUT_OF_STOCK");
        view.put("salable_quantity", data.salableQuantity(p));
        view.put("allow_rating_review", p.allowRatingReview);
        String image = scope.imageUrl(p);
        view.put("scene_seven_image_url", image);
        for (String field : new String[] {"small_image", "image", "thumbnail"}) {
            Map<String, Object> picture = object("ProductImage");
            picture.put("label", p.name);
            picture.put("url", image);
            view.put(field, picture);
        }
        view.put("price_range", priceRange(data.priceRange(p), scope));
        view.put("brand", data.optionLabel("mrp_brand", p.attributes.get("mrp_brand")));
        // Each attribute value as its own field (e.g. mrp_colour: 101), and colour and size as labels.
        p.attributes.forEach((code, value) -> {
            view.put(code, value);
            if (code.endsWith("_colour")) view.putIfAbsent("color", data.optionLabel(code, value));
            if (code.contains("size")) view.putIfAbsent("size", data.optionLabel(code, value));
        });
        view.putIfAbsent("color", null);
        view.putIfAbsent("size", null);
        List<Object> additional = new ArrayList<>();
        for (Seed.AdditionalDef attribute : p.additional) {
            Map<String, Object> entry = object("ProductAttribute");
            entry.put("code", attribute.code);
            entry.put("label", attribute.label);
            entry.put("value", scope.url(attribute.value));
            additional.add(entry);
        }
        view.put("additional_attributes", additional);
        List<Object> labels = new ArrayList<>();
        for (Seed.LabelDef label : p.labels) {
            Map<String, Object> entry = object("LabelData");
            entry.put("label", label.label);
            entry.put("label_image", scope.url(label.image));
            labels.add(entry);
        }
        view.put("mp_label_data", labels);
        view.put("categories", (Resolver) (args, request) -> categoriesOf(p.parent != null ? p.parent : p, scope));
        view.put("related_products", linked(p.related, scope));
        view.put("upsell_products", linked(p.upsell, scope));
        view.put("crosssell_products", linked(p.crosssell, scope));
        view.put("options", customOptions(p.options));
        switch (p.type) {
            case "ConfigurableProduct":
                configurable(p, view, scope);
                break;
            case "BundleProduct":
                bundle(p, view, scope);
                break;
            case "GiftCardProduct":
                giftCard(p, view);
                break;
            default:
                break;
        }
        if (p.vas != null) {
            view.put("voucher_type", p.vas.voucherType);
            view.put("default_price", p.vas.defaultPrice);
        }
        return view;
    }

    private static Resolver linked(List<String> skus, Scope scope) {
        return (args, request) -> skus.stream().map(scope.data::productBySku).map(scope::product)
                .filter(Objects::nonNull).map(p -> product(p, scope)).toList();
    }

    private static List<Object> categoriesOf(ProductDef p, Scope scope) {
        List<Object> list = new ArrayList<>();
        for (Integer id : p.categories) {
            CategoryDef category = scope.category(String.valueOf(id));
            if (category != null) list.add(category(category, scope));
        }
        return list;
    }

    private static void configurable(ProductDef p, Map<String, Object> view, Scope scope) {
        ShopStore data = scope.data;
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < p.configurable.size(); i++) {
            String code = p.configurable.get(i);
            AttributeDef attribute = data.attribute(code);
            Map<String, Object> option = object("ConfigurableProductOptions");
            option.put("id", attribute.id);
            option.put("uid", ShopStore.uid("configurable/" + p.id + "/" + attribute.id));
            option.put("attribute_id", String.valueOf(attribute.id));
            option.put("attribute_uid", ShopStore.uid(attribute.id));
            option.put("attribute_code", code);
            option.put("label", attribute.label);
            option.put("position", i);
            option.put("use_default", true);
            List<Object> values = new ArrayList<>();
            for (OptionDef value : attribute.options) {
                if (p.variants.stream().noneMatch(v -> Objects.equals(v.attributes.get(code), value.value))) continue;
                Map<String, Object> entry = object("ConfigurableProductOptionsValues");
                entry.put("uid", ShopStore.uid("configurable/" + attribute.id + "/" + value.value));
                entry.put("value_index", value.value);
                entry.put("label", value.label);
                entry.put("default_label", value.label);
                entry.put("store_label", value.label);
                entry.put("use_default_value", true);
                values.add(entry);
            }
            option.put("values", values);
            options.add(option);
        }
        view.put("configurable_options", options);
        List<Object> variants = new ArrayList<>();
        for (ProductDef variant : p.variants) {
            Map<String, Object> entry = object("ConfigurableVariant");
            List<Object> attributes = new ArrayList<>();
            for (String code : p.configurable) {
                Integer value = variant.attributes.get(code);
                AttributeDef attribute = data.attribute(code);
                Map<String, Object> attributeOption = object("ConfigurableAttributeOption");
                attributeOption.put("code", code);
                attributeOption.put("label", data.optionLabel(code, value));
                attributeOption.put("value_index", value);
                attributeOption.put("uid", ShopStore.uid("configurable/" + attribute.id + "/" + value));
                attributes.add(attributeOption);
            }
            entry.put("attributes", attributes);
            entry.put("product", product(variant, scope));
            variants.add(entry);
        }
        view.put("variants", variants);
    }

    private static void bundle(ProductDef p, Map<String, Object> view, Scope scope) {
        ShopStore data = scope.data;
        view.put("dynamic_sku", true);
        view.put("dynamic_price", p.bundle.dynamicPrice);
        view.put("dynamic_weight", true);
        view.put("price_view", "PRICE_RANGE");
        view.put("ship_bundle_items", p.bundle.shipTogether ? "TOGETHER" : "SEPARATELY");
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < p.bundle.items.size(); i++) {
            Seed.BundleItemDef item = p.bundle.items.get(i);
            Map<String, Object> entry = object("BundleItem");
            entry.put("option_id", item.id);
            entry.put("uid", ShopStore.uid("bundle/" + item.id));
            entry.put("title", item.title);
            entry.put("sku", p.sku);
            entry.put("type", item.type);
            entry.put("required", item.required);
            entry.put("position", i + 1);
            List<Object> options = new ArrayList<>();
            for (int j = 0; j < item.options.size(); j++) {
                Seed.BundleSelectionDef selection = item.options.get(j);
                ProductDef choice = data.productBySku(selection.sku);
                if (choice == null) continue;
                Map<String, Object> option = object("BundleItemOption");
                option.put("id", selection.id);
                option.put("uid", ShopStore.uid("bundle/" + item.id + "/" + selection.id + "/" + (int) selection.qty));
                option.put("label", choice.name);
                option.put("quantity", selection.qty);
                option.put("can_change_quantity", selection.canChangeQty);
                option.put("price", data.finalPrice(choice));
                option.put("price_type", p.bundle.dynamicPrice ? "DYNAMIC" : "FIXED");
                option.put("is_default", selection.isDefault);
                option.put("position", j + 1);
                option.put("product", product(choice, scope));
                options.add(option);
            }
            entry.put("options", options);
            items.add(entry);
        }
        view.put("items", items);
    }

    private static void giftCard(ProductDef p, Map<String, Object> view) {
        Seed.GiftCardDef card = p.giftcard;
        view.put("giftcard_type", card.type);
        view.put("allow_open_amount", card.openAmountMin != null);
        view.put("open_amount_min", card.openAmountMin);
        view.put("open_amount_max", card.openAmountMax);
        view.put("message_max_length", card.messageMaxLength);
        view.put("is_returnable", card.returnable ? "Yes" : "No");
        view.put("is_redeemable", true);
        List<Object> amounts = new ArrayList<>();
        for (Double amount : card.amounts) {
            Map<String, Object> entry = object("GiftCardAmounts");
            entry.put("uid", ShopStore.uid("giftcard/amount/" + amount));
            entry.put("website_id", 1);
            entry.put("attribute_id", 0);
            entry.put("value", amount);
            entry.put("website_value", amount);
            amounts.add(entry);
        }
        view.put("giftcard_amounts", amounts);
        List<Object> fields = new ArrayList<>();
        for (int i = 0; i < card.fields.size(); i++) {
            Seed.GiftCardFieldDef field = card.fields.get(i);
            String uid = ShopStore.uid("giftcard/" + field.code);
            Map<String, Object> option = object("CustomizableFieldOption");
            option.put("uid", uid);
            option.put("title", field.title);
            option.put("required", field.required);
            option.put("sort_order", i + 1);
            Map<String, Object> value = object("CustomizableFieldValue");
            value.put("uid", uid);
            value.put("max_characters", field.maxCharacters);
            value.put("price", 0.0);
            value.put("price_type", "FIXED");
            value.put("sku", null);
            option.put("value", value);
            fields.add(option);
        }
        view.put("gift_card_options", fields);
    }

    /** Customizable options: choice types carry a list of values, text types one value. */
    private static List<Object> customOptions(List<CustomOptionDef> options) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            CustomOptionDef def = options.get(i);
            String kind = switch (def.type) {
                case "checkbox" -> "Checkbox";
                case "radio" -> "Radio";
                case "drop_down" -> "DropDown";
                case "multiple" -> "Multiple";
                case "area" -> "Area";
                case "date" -> "Date";
                case "file" -> "File";
                default -> "Field";
            };
            Map<String, Object> option = object("Customizable" + kind + "Option");
            option.put("option_id", def.id);
            option.put("uid", ShopStore.uid("custom-option/" + def.id));
            option.put("title", def.title);
            option.put("required", def.required);
            option.put("sort_order", i + 1);
            if (def.values.isEmpty()) {
                Map<String, Object> value = object("Customizable" + kind + "Value");
                value.put("uid", ShopStore.uid("custom-option/" + def.id));
                value.put("max_characters", def.maxCharacters);
                value.put("price", def.price == null ? 0.0 : def.price);
                value.put("price_type", "FIXED");
                value.put("sku", null);
                option.put("value", value);
            } else {
                List<Object> values = new ArrayList<>();
                for (int j = 0; j < def.values.size(); j++) {
                    CustomValueDef valueDef = def.values.get(j);
                    Map<String, Object> value = object("Customizable" + kind + "Value");
                    value.put("option_type_id", valueDef.id);
                    value.put("uid", ShopStore.uid("custom-option/" + def.id + "/" + valueDef.id));
                    value.put("title", valueDef.title);
                    value.put("price", valueDef.price);
                    value.put("price_type", "FIXED");
                    value.put("sku", valueDef.sku);
                    value.put("sort_order", j + 1);
                    values.add(value);
                }
                option.put("value", values);
            }
            list.add(option);
        }
        return list;
    }

    /** PriceRange from [minimum final, minimum regular, maximum final, maximum regular]. */
    static Map<String, Object> priceRange(double[] range, Scope scope) {
        Map<String, Object> view = object("PriceRange");
        view.put("minimum_price", productPrice(range[0], range[1], scope));
        view.put("maximum_price", productPrice(range[2], range[3], scope));
        return view;
    }

    private static Map<String, Object> productPrice(double finalPrice, double regularPrice, Scope scope) {
        Map<String, Object> price = object("ProductPrice");
        price.put("final_price", money(finalPrice, scope));
        price.put("regular_price", money(regularPrice, scope));
        Map<String, Object> discount = object("ProductDiscount");
        double off = round(regularPrice - finalPrice);
        discount.put("amount_off", off);
        discount.put("percent_off", regularPrice > 0 ? round(off * 100 / regularPrice) : 0.0);
        price.put("discount", discount);
        return price;
    }

    public static Map<String, Object> money(double value, Scope scope) {
        Map<String, Object> money = object("Money");
        money.put("currency", scope.data.seed.currency);
        money.put("value", round(value));
        return money;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    public static Map<String, Object> category(CategoryDef c, Scope scope) {
        ShopStore data = scope.data;
        Map<String, Object> view = object("CategoryTree");
        view.put("id", c.id);
        view.put("uid", ShopStore.uid(c.id));
        view.put("name", c.name);
        view.put("url_key", c.urlKey);
        view.put("url_path", c.urlPath);
        view.put("url_suffix", ".html");
        view.put("canonical_url", c.urlPath + ".html");
        view.put("level", c.level);
        view.put("position", c.position);
        view.put("include_in_menu", c.inMenu ? 1 : 0);
        view.put("children_count", String.valueOf(c.children.size()));
        view.put("redirect_path", c.redirectPath);
        List<ProductDef> listed = data.listed(c);
        view.put("product_count", listed.size());
        view.put("children", (Resolver) (args, request) -> c.children.stream().map(child -> category(child, scope)).toList());
        List<Object> breadcrumbs = new ArrayList<>();
        for (CategoryDef a = c.parent; a != null && a.parent != null; a = a.parent) {
            Map<String, Object> crumb = object("Breadcrumb");
            crumb.put("category_id", a.id);
            crumb.put("category_uid", ShopStore.uid(a.id));
            crumb.put("category_name", a.name);
            crumb.put("category_level", a.level);
            crumb.put("category_url_key", a.urlKey);
            crumb.put("category_url_path", a.urlPath);
            breadcrumbs.add(0, crumb);
        }
        view.put("breadcrumbs", breadcrumbs.isEmpty() ? null : breadcrumbs);
        Map<String, Object> minMax = object("CategoryMinMaxPrice");
        minMax.put("category_price_min", listed.stream().mapToDouble(p -> data.priceRange(p)[0]).min().orElse(0));
        minMax.put("category_price_max", listed.stream().mapToDouble(p -> data.priceRange(p)[2]).max().orElse(0));
        minMax.put("currency_symbol", data.seed.currencySymbol);
        view.put("category_min_max_price", minMax);
        view.put("cms_block", c.cmsBlock == null ? null : ContentHandler.blockView(data, c.cmsBlock, scope));
        return view;
    }

    static Map<String, Object> object(String typename) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("__typename", typename);
        return view;
    }
}
