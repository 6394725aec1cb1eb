// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubs.server.graphql.Args;
import stubs.server.graphql.GraphQLError;
import stubs.server.shop.CheckoutSeed.PickupPointDef;

/**
 * Pargo pickup points (pargoPickUpPoints): the seed's points whose name, suburb or city holds the
 * name asked for, within the radius (km) of the location when one is given, nearest first, at most
 * limit of them.
 */
final class PargoHandler implements ShopBackend.Handler {
    @Override
    public void register(ShopBackend backend) {
        CheckoutSeed seed = backend.store().seed.checkout;
        backend.schema().query("pargoPickUpPoints", (args, request) -> {
            String name = args.string("name");
            Args location = args.nested("location");
            List<PickupPointDef> points = new ArrayList<>(seed.pickupPoints);
            if (name != null && !name.isBlank()) {
                String wanted = name.trim().toLowerCase(Locale.ROOT);
                points.removeIf(p -> (p.storeName + " " + p.suburb + " " + p.city).toLowerCase(Locale.ROOT).indexOf(wanted) < 0);
            }
            if (location.has("latitude") && location.has("longitude")) {
                double latitude = ((Number) location.get("latitude")).doubleValue();
                double longitude = ((Number) location.get("longitude")).doubleValue();
                if (location.has("radius")) {
                    double radius = ((Number) location.get("radius")).doubleValue();
                    points.removeIf(p -> distance(latitude, longitude, p) > radius);
                }
                points.sort(Comparator.comparingDouble(p -> distance(latitude, longitude, p)));
            }
            int limit = args.integer("limit", points.size());
            if (limit < 0) throw GraphQLError.input("limit must not be negative.");
            return points.stream().limit(limit).map(p -> view(p, request.baseUrl())).toList();
        });
    }

    /** Great-circle distance in km. */
    static double distance(double latitude, double longitude, PickupPointDef point) {
        double dLat = Math.toRadians(point.latitude - latitude);
        double dLon = Math.toRadians(point.longitude - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(point.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Map<String, Object> view(PickupPointDef p, String baseUrl) {
        Map<String, Object> view = CatalogViews.object("PargoPickUpPoint");
        view.put("pargo_point_code", p.code);
        view.put("store_name", p.storeName);
        view.put("address1", p.address1);
        view.put("address2", p.address2);
        view.put("suburb", p.suburb);
        view.put("city", p.city);
        view.put("province", p.province);
        view.put("postal_code", p.postalCode);
        view.put("latitude", p.latitude);
        view.put("longitude", p.longitude);
        view.put("phone_number", p.phone);
        view.put("business_hours", p.hours);
        view.put("photo", baseUrl + "/media/pargo/" + p.code + ".png");
        view.put("photo_small", baseUrl + "/media/pargo/" + p.code + "_small.png");
        return view;
    }
}
