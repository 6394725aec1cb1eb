// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import com.sun.net.httpserver.HttpExchange;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import stubs.server.HttpHost;
import stubs.server.graphql.Args;
import stubs.server.shop.Seed.BlockDef;
import stubs.server.shop.Seed.CategoryDef;
import stubs.server.shop.Seed.PageDef;
import stubs.server.shop.Seed.ProductDef;
import stubs.server.shop.Seed.WidgetDef;
import stubs.server.shop.ShopStore.Scope;

/**
 * Content: getWidgetAll (the CMS widgets of a page type, for a category or product, each naming the
 * block it shows and the container it goes in), the CMS blocks and pages that the app's web views
 * load from cmsBaseUrl as HTML (/dynamic/block/{identifier}, /dynamic/page/{id or identifier}),
 * the same pages at their storefront paths (/{identifier}), and /media/..., a small generated image for every product picture URL the backend hands out.
 */
final class ContentHandler implements ShopBackend.Handler {
    private static final Pattern UID = Pattern.compile("\\{\\{uid:(\\d+)}}");

    @Override
    public void register(ShopBackend backend) {
        ShopStore data = backend.store();
        backend.schema().query("getWidgetAll", (args, request) -> widgets(args, data.scope(request)));
        backend.http("/dynamic/block/", exchange -> {
            BlockDef block = block(data, rest(exchange, "/dynamic/block/"));
            html(exchange, block == null ? null : block.title, block == null ? null : block.content);
        });
        backend.http("/dynamic/page/", exchange -> {
            PageDef page = page(data, rest(exchange, "/dynamic/page/"));
            html(exchange, page == null ? null : page.title, page == null ? null : page.content);
        });
        // The storefront shows a CMS page at its identifier (e.g. /money/help); other paths are not found.
        backend.http("/", exchange -> {
            PageDef page = page(data, rest(exchange, "/"));
            html(exchange, page == null ? null : page.title, page == null ? null : page.content);
        });
        backend.http("/media/", ContentHandler::media);
    }

    private static List<Object> widgets(Args args, Scope scope) {
        String page = args.string("page");
        List<CategoryDef> categories = args.list("categories").stream().map(String::valueOf).map(scope::category)
                .filter(Objects::nonNull).toList();
        List<ProductDef> products = args.list("products").stream().map(String::valueOf).map(scope.data::productByUid)
                .map(scope::product).filter(Objects::nonNull).toList();
        List<Object> list = new ArrayList<>();
        scope.data.seed.widgets.stream()
                .filter(w -> (w.store == null || w.store.equals(scope.store.code)) && w.page.equals(page))
                .filter(w -> w.categories.isEmpty() || categories.stream().anyMatch(c -> w.categories.stream()
                        .anyMatch(id -> ShopStore.isUnder(c, scope.data.category(id)))))
                .filter(w -> w.products.isEmpty() || products.stream().anyMatch(p -> w.products.contains(p.id)
                        || (p.parent != null && w.products.contains(p.parent.id))))
                .sorted(Comparator.comparingInt(w -> w.sortOrder))
                .forEach(w -> list.add(widgetView(w)));
        return list;
    }

    private static Map<String, Object> widgetView(WidgetDef widget) {
        Map<String, Object> view = CatalogViews.object("Widget");
        Map<String, Object> properties = CatalogViews.object("StorefrontProperties");
        properties.put("sort_order", widget.sortOrder);
        properties.put("type", "cms_static_block");
        Map<String, Object> layout = CatalogViews.object("LayoutUpdate");
        layout.put("container", widget.container);
        layout.put("page_group", widget.page);
        properties.put("layout_updates", List.of(layout));
        view.put("storefront_properties", properties);
        Map<String, Object> options = CatalogViews.object("WidgetOptions");
        options.put("block_id", widget.blockId);
        view.put("widget_options", options);
        return view;
    }

    static BlockDef block(ShopStore data, String identifier) {
        return data.seed.blocks.stream().filter(b -> b.identifier.equals(identifier)).findFirst().orElse(null);
    }

    static PageDef page(ShopStore data, String idOrIdentifier) {
        return data.seed.pages.stream().filter(p -> p.identifier.equals(idOrIdentifier) || String.valueOf(p.id).equals(idOrIdentifier))
                .findFirst().orElse(null);
    }

    /** A category's cms_block: the block's identifier, title and content. */
    static Map<String, Object> blockView(ShopStore data, String identifier, Scope scope) {
        BlockDef block = block(data, identifier);
        if (block == null) return null;
        Map<String, Object> view = CatalogViews.object("CmsBlock");
        view.put("identifier", block.identifier);
        view.put("title", block.title);
        view.put("content", content(block.content));
        return view;
    }

    static Map<String, Object> pageView(PageDef page) {
        Map<String, Object> view = CatalogViews.object("CmsPage");
        view.put("page_id", page.id);
        view.put("identifier", page.identifier);
        view.put("url_key", page.identifier);
        view.put("title", page.title);
        view.put("content_heading", page.title);
        view.put("content", content(page.content));
        return view;
    }

    /** Seed content writes links to categories and products as {{uid:id}}: the uid is put in. */
    private static String content(String text) {
        Matcher matcher = UID.matcher(text == null ? "" : text);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) matcher.appendReplacement(out, Matcher.quoteReplacement(ShopStore.uid(matcher.group(1))));
        matcher.appendTail(out);
        return out.toString();
    }

    private static String rest(HttpExchange exchange, String prefix) {
        return HttpHost.path(exchange).substring(prefix.length()).replaceAll("/$", "");
    }

    private static void html(HttpExchange exchange, String title, String content) throws IOException {
        if (content == null) {
            HttpHost.send(exchange, 404, "text/html", "<!DOCTYPE html><html><body><p>This content is not available.</p></body></html>");
            return;
        }
        HttpHost.send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + title + "</title></head><body>"
                + content(content) + "</body></html>");
    }

    /** A 60x90 PNG in a colour taken from the file name, so different products show different pictures. */
    private static void media(HttpExchange exchange) throws IOException {
        String path = HttpHost.path(exchange);
        if (!path.endsWith(".png")) {
            HttpHost.send(exchange, 404, "text/plain", "Not found");
            return;
        }
        BufferedImage image = new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 90; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        HttpHost.send(exchange, 200, "image/png", png.toByteArray());
    }
}
