// A plain stand-in of Google's OAuth token endpoint (oauth2.googleapis.com) the app's Google sign-in calls (stubs/server, see README): not Google's service.
package stubs.server.google;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import stubs.server.HttpHost;
import stubs.server.graphql.Json;
import stubs.server.shop.CustomerSeed.SocialDef;
import stubs.server.shop.ShopStore;

/**
 * POST /token on https://oauth2.googleapis.com (tools/hosts points the name at this machine; port
 * 443): exchanges the server auth code Google's sign-in handed the app (GoogleAuthService sends it
 * as the query's code, grant_type authorization_code) for the OAuth answer the app reads. The codes
 * are those of the seed's Google identities (accounts.social, provider google, authCode); the
 * answer's id_token is the identity's token, which the shop backend's Google sign-in knows, and a
 * new access token. Another code answers 400 invalid_grant, as Google does.
 */
public final class GoogleOAuthServer {
    private final ShopStore shop;

    public GoogleOAuthServer(HttpHost host, ShopStore shop) {
        this.shop = shop;
        host.route("/token", this::token);
    }

    private void token(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            HttpHost.send(exchange, 405, "text/plain", "Method not allowed");
            return;
        }
        Map<String, String> query = HttpHost.query(exchange);
        if (!"authorization_code".equals(query.get("grant_type"))) {
            error(exchange, "unsupported_grant_type", "Invalid grant_type: " + query.get("grant_type"));
            return;
        }
        // Only the code counts: client_id, client_secret and redirect_uri go unread, and a code
        // works any number of times, whereas Google demands the client's credentials and honours a
        // code once.
        SocialDef identity = shop.seed.accounts.social.stream()
                .filter(s -> s.provider.equals("google") && s.authCode != null && s.authCode.equals(query.get("code")))
                .findFirst().orElse(null);
        if (identity == null) {
            error(exchange, "invalid_grant", "Malformed auth code.");
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", "ya29." + UUID.randomUUID());
        answer.put("expires_in", 3599);
        // Sent every time here; Google sends a refresh token only for offline access.
        answer.put("refresh_token", "1//" + UUID.randomUUID());
        answer.put("scope", "openid https://www.googleapis.com/auth/userinfo.email https://www.googleapis.com/auth/userinfo.profile");
        answer.put("token_type", "Bearer");
        answer.put("id_token", identity.token);
        HttpHost.send(exchange, 200, "application/json", Json.write(answer));
    }

    private static void error(HttpExchange exchange, String error, String description) throws IOException {
        HttpHost.send(exchange, 400, "application/json", Json.write(Map.of("error", error, "error_description", description)));
    }
}
