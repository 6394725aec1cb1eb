// Part of the local replacement of the app's GraphQL servers (stubs/server, see README): not the real backend.
package stubs.server.graphql;

/**
 * Computes the value of one field: a root field registered on a {@link Schema}, or a field of a
 * resolved object whose value needs the field's arguments or is costly (a Resolver stored as the
 * field's value in the object map is called when the document selects that field).
 */
@FunctionalInterface
public interface Resolver {
    Object resolve(Args args, Request request);
}
