// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.Checkout.Cart;
import stubs.server.shop.Checkout.Item;
import stubs.server.shop.Customers.Account;
import stubs.server.shop.Customers.Line;
import stubs.server.shop.Customers.RequisitionList;
import stubs.server.shop.CustomerSeed.B2BShippingMethodDef;
import stubs.server.shop.CustomerSeed.BusinessTypeDef;
import stubs.server.shop.ShopStore.Scope;

/**
 * Business (B2B) accounts and their order lists: getB2bAccountStatus, getB2bBusinessTypes,
 * getB2BShippingMethods, b2bCreateApplication and createCompany (an application waits for
 * approval: status 0 pending, 1 approved, 2 rejected; nothing here approves it), and the
 * customer's requisition lists: getRequisitionLists (all, or one by listId), create, update,
 * delete, items added, updated and removed, and addRequisitionListItemsToCart (the items stay in
 * the list and are added to the customer's cart in the request's store).
 */
final class B2BHandler implements ShopBackend.Handler {
    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        Checkout checkout = Checkout.of(data);
        Customers customers = Customers.of(data);
        backend.schema()
                .query("getB2bAccountStatus", (args, request) -> {
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        Map<String, Object> status = CatalogViews.object("B2bAccountStatus");
                        Integer applied = account.application == null ? null : (Integer) account.application.get("status");
                        status.put("is_b2b_account", applied != null);
                        status.put("company_application_status", applied == null ? 0 : applied);
                        status.put("customer_status", applied != null && applied == 1 ? 1 : 0);
                        return status;
                    }
                })
                .query("getB2bBusinessTypes", (args, request) -> {
                    List<Object> types = new ArrayList<>();
                    for (BusinessTypeDef def : customers.seed.businessTypes) {
                        Map<String, Object> type = CatalogViews.object("B2bBusinessType");
                        type.put("id", def.id);
                        type.put("title", def.title);
                        types.add(type);
                    }
                    Map<String, Object> view = CatalogViews.object("B2bBusinessTypes");
                    view.put("business_types", types);
                    return view;
                })
                .query("getB2BShippingMethods", (args, request) -> {
                    List<Object> methods = new ArrayList<>();
                    for (B2BShippingMethodDef def : customers.seed.b2bShippingMethods) {
                        Map<String, Object> method = CatalogViews.object("B2BShippingMethod");
                        method.put("method_code", def.code);
                        method.put("method_title", def.title);
                        methods.add(method);
                    }
                    return methods;
                })
                .mutation("b2bCreateApplication", (args, request) -> {
                    Args input = args.nested("request");
                    synchronized (checkout) {
                        Map<String, Object> application = apply(customers, customers.account(request), input,
                                input.string("companyName"), input.string("companyEmail"), input.integer("businessType", 0),
                                input.string("preferredShippingMethod"));
                        Map<String, Object> view = CatalogViews.object("SLCreateCompanyResponse");
                        view.put("applicationId", application.get("id"));
                        view.put("uiMessage", "Thank you, your business account application " + application.get("id")
                                + " has been received. We will let you know once it has been reviewed.");
                        return view;
                    }
                })
                .mutation("createCompany", (args, request) -> {
                    Args input = args.nested("input");
                    synchronized (checkout) {
                        Map<String, Object> application = apply(customers, customers.account(request), input,
                                input.string("company_name"), input.string("company_email"), input.integer("business_type", 0),
                                input.string("preferred_shipping_method"));
                        Map<String, Object> view = CatalogViews.object("CreateCompanyOutput");
                        view.put("company_id", application.get("id"));
                        return view;
                    }
                })
                .query("getRequisitionLists", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        if (args.has("listId")) return List.of(list(find(customers, account, args.string("listId")), scope));
                        return mine(customers, account).stream().map(l -> list(l, scope)).toList();
                    }
                })
                .mutation("createRequisitionList", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        RequisitionList list = new RequisitionList(customers.nextId(), customers.account(request).id);
                        name(list, args.nested("input"));
                        customers.lists.add(list);
                        return output("CreateRequisitionListOutput", list, scope);
                    }
                })
                .mutation("updateRequisitionList", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        RequisitionList list = find(customers, customers.account(request), args.string("requisitionListUid"));
                        name(list, args.nested("input"));
                        return output("UpdateRequisitionListOutput", list, scope);
                    }
                })
                .mutation("deleteRequisitionList", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        Account account = customers.account(request);
                        customers.lists.remove(find(customers, account, args.string("requisitionListUid")));
                        Map<String, Object> lists = CatalogViews.object("RequisitionLists");
                        List<Object> left = mine(customers, account).stream().map(l -> (Object) list(l, scope)).toList();
                        lists.put("items", left);
                        lists.put("total_count", left.size());
                        Map<String, Object> output = CatalogViews.object("DeleteRequisitionListOutput");
                        output.put("status", true);
                        output.put("requisition_lists", lists);
                        return output;
                    }
                })
                .mutation("addProductsToRequisitionList", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        RequisitionList list = find(customers, customers.account(request), args.string("requisitionListUid"));
                        for (Object input : args.list("requisitionListItems")) {
                            Args entry = new Args(Checkout.castMap(input));
                            Item line = checkout.line(scope, entry);
                            double qty = entry.has("quantity") ? ((Number) entry.get("quantity")).doubleValue() : 1;
                            if (qty <= 0) throw GraphQLError.input("The quantity of a requisition list item must be greater than 0.");
                            Line same = list.items.stream().filter(l -> l.line.sameLine(line)).findFirst().orElse(null);
                            if (same != null) same.qty += qty;
                            else list.items.add(new Line(customers.nextId(), "requisition-list-item", line, qty));
                        }
                        list.updatedAt = Customers.now();
                        return output("AddProductsToRequisitionListOutput", list, scope);
                    }
                })
                .mutation("updateRequisitionListItems", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        RequisitionList list = find(customers, customers.account(request), args.string("requisitionListUid"));
                        for (Object input : args.list("requisitionListItems")) {
                            Args update = new Args(Checkout.castMap(input));
                            Line line = item(list, update.string("item_id"));
                            if (update.has("quantity")) {
                                double qty = ((Number) update.get("quantity")).doubleValue();
                                if (qty <= 0) throw GraphQLError.input("The quantity of a requisition list item must be greater than 0.");
                                line.qty = qty;
                            }
                        }
                        list.updatedAt = Customers.now();
                        return output("UpdateRequisitionListItemsOutput", list, scope);
                    }
                })
                .mutation("deleteRequisitionListItems", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        RequisitionList list = find(customers, customers.account(request), args.string("requisitionListUid"));
                        for (Object uid : args.list("requisitionListItemUids")) list.items.remove(item(list, String.valueOf(uid)));
                        list.updatedAt = Customers.now();
                        return output("DeleteRequisitionListItemsOutput", list, scope);
                    }
                })
                .mutation("addRequisitionListItemsToCart", (args, request) -> {
                    Scope scope = data.scope(request);
                    synchronized (checkout) {
                        String customer = customers.require(request);
                        RequisitionList list = find(customers, customers.accounts.get(Integer.valueOf(customer)), args.string("requisitionListUid"));
                        Cart cart = checkout.customerCart(scope, customer);
                        List<Object> ids = args.has("requisitionListItemUids") ? args.list("requisitionListItemUids")
                                : list.items.stream().map(l -> (Object) l.uid).toList();
                        List<Object> errors = new ArrayList<>();
                        for (Object uid : ids) {
                            try {
                                Line line = item(list, String.valueOf(uid));
                                if (scope.product(line.line.product) == null) {
                                    throw GraphQLError.input("Could not find a product with SKU \"" + line.line.product.sku + "\"");
                                }
                                checkout.add(cart, line.line.copy(), line.qty);
                            } catch (GraphQLError e) {
                                Map<String, Object> error = CatalogViews.object("AddRequisitionListItemToCartUserError");
                                error.put("message", e.getMessage());
                                // The error type is taken from the message text alone. A message
                                // containing "qty" or "not available" gives OUT_OF_STOCK, and any
                                // other caught GraphQLError gives UNAVAILABLE_SKU. The stub
                                // therefore never reports the schema's other types for this error,
                                // such as LOW_QUANTITY or OPTIONS_UPDATED.
                                error.put("type", e.getMessage().contains("qty") || e.getMessage().contains("not available")
                                        ? "OUT_OF_STOCK" : "UNAVAILABLE_SKU");
                                errors.add(error);
                            }
                        }
                        Map<String, Object> output = CatalogViews.object("AddRequisitionListItemsToCartOutput");
                        output.put("status", errors.isEmpty());
                        output.put("cart", CartViews.cart(checkout, cart, scope));
                        output.put("add_requisition_list_items_to_cart_user_errors", errors);
                        return output;
                    }
                });
    }

    /** Records the customer's business application (or company); one at a time, unless the last was rejected. */
    private static Map<String, Object> apply(Customers customers, Account account, Args input, String companyName,
                                             String companyEmail, int businessType, String shippingMethod) {
        if (account.application != null && !Integer.valueOf(2).equals(account.application.get("status"))) {
            throw GraphQLError.input("You have already applied for a business account.");
        }
        if (companyName == null || companyName.isBlank()) throw GraphQLError.input("\"company_name\" is required. Enter and try again.");
        if (companyEmail == null || !companyEmail.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw GraphQLError.input("\"" + companyEmail + "\" is not a valid email address.");
        }
        if (customers.seed.businessTypes.stream().noneMatch(t -> t.id == businessType)) {
            throw GraphQLError.input("The business type " + businessType + " is not valid.");
        }
        if (shippingMethod != null && customers.seed.b2bShippingMethods.stream().noneMatch(m -> m.code.equals(shippingMethod))) {
            throw GraphQLError.input("The delivery method \"" + shippingMethod + "\" is not valid.");
        }
        Map<String, Object> application = new LinkedHashMap<>(input.asMap());
        application.put("id", customers.nextId());
        application.put("status", 0);
        account.application = application;
        return application;
    }

    private static List<RequisitionList> mine(Customers customers, Account account) {
        return customers.lists.stream().filter(l -> l.customer == account.id).toList();
    }

    private static RequisitionList find(Customers customers, Account account, String uid) {
        return mine(customers, account).stream().filter(l -> l.uid.equals(uid) || String.valueOf(l.id).equals(uid)).findFirst()
                .orElseThrow(() -> GraphQLError.notFound("The requisition list with ID \"" + uid + "\" does not exist."));
    }

    private static Line item(RequisitionList list, String uid) {
        Line line = Customers.find(list.items, uid);
        if (line == null) throw GraphQLError.notFound("The requisition list item with ID \"" + uid + "\" does not exist.");
        return line;
    }

    private static void name(RequisitionList list, Args input) {
        if (input.has("name")) {
            if (input.string("name").isBlank()) throw GraphQLError.input("Specify the requisition list name.");
            list.name = input.string("name");
        } else if (list.name == null) {
            throw GraphQLError.input("Specify the requisition list name.");
        }
        if (input.has("description")) list.description = input.string("description");
        list.updatedAt = Customers.now();
    }

    private static Map<String, Object> output(String typename, RequisitionList list, Scope scope) {
        Map<String, Object> output = CatalogViews.object(typename);
        output.put("requisition_list", list(list, scope));
        return output;
    }

    private static Map<String, Object> list(RequisitionList list, Scope scope) {
        Map<String, Object> view = CatalogViews.object("RequisitionList");
        view.put("uid", list.uid);
        view.put("name", list.name);
        view.put("description", list.description);
        view.put("updated_at", list.updatedAt);
        view.put("items_count", list.items.size());
        List<Object> items = new ArrayList<>();
        for (Line line : list.items) {
            Item item = line.line;
            Map<String, Object> entry = CatalogViews.object(item.parent != null ? "ConfigurableRequisitionListItem"
                    : item.product.type.replace("Product", "RequisitionListItem"));
            entry.put("uid", line.uid);
            entry.put("quantity", line.qty);
            entry.put("product", CartViews.product(line.shown(), scope));
            // customizable_options is always an empty list, even for products that have custom
            // options. A full server lists the options chosen for each item here.
            entry.put("customizable_options", List.of());
            if (item.parent != null) entry.put("configurable_options", WishlistHandler.configurableOptions(item, scope.data));
            items.add(entry);
        }
        Map<String, Object> page = CatalogViews.object("RequistionListItems");
        page.put("items", items);
        // Each list's items come back as a single page, and total_pages is fixed at 1. The items
        // field of the schema's RequisitionList type takes currentPage and pageSize, and a server
        // that honours them splits the items into pages; this stub ignores paging.
        page.put("total_pages", 1);
        view.put("items", page);
        return view;
    }
}
