// Part of the local replacement of the app's GraphQL servers (stubs/server, see README): not the real backend.
package stubs.server.graphql;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An error a resolver reports: the field gets null and the answer's "errors" list an entry in the
 * shape the app reads (mageplatform/network/ApolloErrors.kt): message, and extensions with
 * category and statusUiMessage, the text the app shows.
 */
public class GraphQLError extends RuntimeException {
    public static final String NO_SUCH_ENTITY = "graphql-no-such-entity";
    public static final String INPUT = "graphql-input";
    public static final String AUTHORIZATION = "graphql-authorization";

    private final String category;
    private final String statusUiMessage;

    public GraphQLError(String message, String category, String statusUiMessage) {
        super(message);
        this.category = category;
        this.statusUiMessage = statusUiMessage;
    }

    public GraphQLError(String message, String category) {
        this(message, category, message);
    }

    public static GraphQLError input(String message) {
        return new GraphQLError(message, INPUT);
    }

    public static GraphQLError notFound(String message) {
        return new GraphQLError(message, NO_SUCH_ENTITY);
    }

    Map<String, Object> toMap(List<Object> path, int line, int column) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("message", getMessage());
        if (line > 0) error.put("locations", List.of(Map.of("line", line, "column", column)));
        if (path != null) error.put("path", path);
        Map<String, Object> extensions = new LinkedHashMap<>();
        if (category != null) extensions.put("category", category);
        if (statusUiMessage != null) extensions.put("statusUiMessage", statusUiMessage);
        if (!extensions.isEmpty()) error.put("extensions", extensions);
        return error;
    }
}
