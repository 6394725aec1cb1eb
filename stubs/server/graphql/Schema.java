// Part of the local replacement of the app's GraphQL servers (stubs/server, see README): not the real backend.
package stubs.server.graphql;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * What one GraphQL endpoint offers: its root fields (query and mutation), each with the resolver
 * of a handler, and which object types implement which interfaces, for the type conditions of
 * fragments ("... on ProductInterface"). Field types are not declared: a resolved object is a map
 * whose "__typename" names its type, and the document's selection decides what is sent.
 */
public final class Schema {
    private final Map<String, Resolver> queries = new LinkedHashMap<>();
    private final Map<String, Resolver> mutations = new LinkedHashMap<>();
    private final Map<String, Set<String>> supertypes = new HashMap<>();
    private final Map<String, Resolver> typeFields = new HashMap<>();

    public Schema query(String field, Resolver resolver) {
        register(queries, field, resolver);
        return this;
    }

    public Schema mutation(String field, Resolver resolver) {
        register(mutations, field, resolver);
        return this;
    }

    /**
     * Adds a field to every object of a type that another handler builds (e.g. Customer.orders,
     * served by the orders handler while the customer handler answers "customer"): the resolver is
     * called when a document selects the field and the object's map does not hold it.
     */
    public Schema field(String type, String field, Resolver resolver) {
        register(typeFields, type + "." + field, resolver);
        return this;
    }

    /** Declares that each of the object types implements every one of the interfaces. */
    public Schema implement(String[] types, String... interfaces) {
        for (String type : types) {
            supertypes.computeIfAbsent(type, t -> new HashSet<>()).addAll(Set.of(interfaces));
        }
        return this;
    }

    Resolver rootField(boolean mutation, String field) {
        return (mutation ? mutations : queries).get(field);
    }

    Resolver typeField(Object typename, String field) {
        return typeFields.get(typename + "." + field);
    }

    /** True when an object of type typename satisfies the type condition. */
    boolean matches(String typename, String condition) {
        // A GraphQL server also matches a condition that names a union the object's type belongs
        // to; here a union name matches only when implement listed it for that type.
        return condition.equals(typename)
                || (typename != null && supertypes.getOrDefault(typename, Set.of()).contains(condition));
    }

    private static void register(Map<String, Resolver> fields, String field, Resolver resolver) {
        if (fields.putIfAbsent(field, resolver) != null) {
            throw new IllegalStateException("field registered twice: " + field);
        }
    }
}
