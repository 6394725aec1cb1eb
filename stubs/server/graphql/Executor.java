// Part of the local replacement of the app's GraphQL servers (stubs/server, see README): not the real backend.
package stubs.server.graphql;

import graphql.language.Argument;
import graphql.language.ArrayValue;
import graphql.language.AstPrinter;
import graphql.language.BooleanValue;
import graphql.language.Directive;
import graphql.language.Document;
import graphql.language.EnumValue;
import graphql.language.Field;
import graphql.language.FloatValue;
import graphql.language.FragmentDefinition;
import graphql.language.FragmentSpread;
import graphql.language.InlineFragment;
import graphql.language.IntValue;
import graphql.language.NonNullType;
import graphql.language.ObjectField;
import graphql.language.ObjectValue;
import graphql.language.OperationDefinition;
import graphql.language.Selection;
import graphql.language.SelectionSet;
import graphql.language.SourceLocation;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.language.VariableDefinition;
import graphql.language.VariableReference;
import graphql.parser.InvalidSyntaxException;
import graphql.parser.Parser;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Executes one GraphQL document against a {@link Schema}: graphql-java parses it; this class picks
 * the operation, puts the variables in, calls the resolver of each root field and projects the
 * values they return through the selection sets (fields, aliases, fragment spreads, inline
 * fragments with type conditions, __typename, @include/@skip). Resolved objects are maps keyed by
 * field name, with "__typename"; a value may be a {@link Resolver}, called with the field's
 * arguments. Errors of a field make that field null and add an entry to "errors".
 */
public final class Executor {
    private final Schema schema;

    public Executor(Schema schema) {
        this.schema = schema;
    }

    /** Returns the answer as a map with "data" and, when any, "errors". */
    public Map<String, Object> execute(String query, String operationName, Map<String, Object> variables, Request request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Map<String, Object>> errors = new ArrayList<>();
        try {
            Run run = new Run(parse(query), operationName, variables == null ? Map.of() : variables, request, errors);
            Object data = run.execute();
            // Root fields that all failed leave no data, as a failed non-null root field does (the
            // app's client can then read the errors instead of failing on a missing field).
            answer.put("data", !errors.isEmpty() && ((Map<?, ?>) data).values().stream().allMatch(v -> v == null) ? null : data);
        } catch (GraphQLError e) {
            errors.add(e.toMap(null, 0, 0));
        }
        if (!errors.isEmpty()) answer.put("errors", errors);
        return answer;
    }

    /** An unexpected failure of a resolver: logged, and reported as the backend reports its own. */
    private static GraphQLError internal(RuntimeException cause) {
        cause.printStackTrace();
        return new GraphQLError("Internal server error", "internal", null);
    }

    private static Document parse(String query) {
        if (query == null || query.isBlank()) throw GraphQLError.input("Syntax Error: Unexpected <EOF>");
        try {
            return Parser.parse(query);
        } catch (InvalidSyntaxException e) {
            throw GraphQLError.input("Syntax Error: " + e.getMessage());
        }
    }

    /** The state of executing one operation. */
    private final class Run {
        private final OperationDefinition operation;
        private final Map<String, FragmentDefinition> fragments = new HashMap<>();
        private final Map<String, Object> variables = new HashMap<>();
        private final Request request;
        private final List<Map<String, Object>> errors;

        Run(Document document, String operationName, Map<String, Object> sent, Request request, List<Map<String, Object>> errors) {
            this.request = request;
            this.errors = errors;
            document.getDefinitionsOfType(FragmentDefinition.class).forEach(f -> fragments.put(f.getName(), f));
            List<OperationDefinition> operations = document.getDefinitionsOfType(OperationDefinition.class);
            OperationDefinition chosen = null;
            for (OperationDefinition candidate : operations) {
                if (operationName == null || operationName.isEmpty() ? operations.size() == 1 : operationName.equals(candidate.getName())) {
                    chosen = candidate;
                }
            }
            if (chosen == null) {
                throw GraphQLError.input(operationName == null || operationName.isEmpty()
                        ? "Must provide operation name if query contains multiple operations."
                        : "Unknown operation named \"" + operationName + "\".");
            }
            operation = chosen;
            for (VariableDefinition definition : operation.getVariableDefinitions()) {
                String name = definition.getName();
                if (sent.get(name) != null) {
                    // Sent values go in as the JSON gave them, never coerced to the declared type,
                    // so a string for an Int or an object for a list reaches the resolver
                    // unchanged, where GraphQL's coercion would convert or reject it.
                    variables.put(name, sent.get(name));
                } else if (!sent.containsKey(name) && definition.getDefaultValue() != null) {
                    variables.put(name, value(definition.getDefaultValue()));
                } else if (definition.getType() instanceof NonNullType) {
                    throw GraphQLError.input("Variable \"$" + name + "\" of required type \""
                            + AstPrinter.printAst(definition.getType()) + "\" was not provided.");
                } else if (sent.containsKey(name)) {
                    variables.put(name, null);
                }
            }
        }

        Object execute() {
            boolean mutation = operation.getOperation() == OperationDefinition.Operation.MUTATION;
            if (operation.getOperation() == OperationDefinition.Operation.SUBSCRIPTION) {
                throw GraphQLError.input("Subscriptions are not supported.");
            }
            String rootType = mutation ? "Mutation" : "Query";
            Map<String, List<Field>> fields = new LinkedHashMap<>();
            collect(rootType, operation.getSelectionSet(), fields, new HashSet<>());
            Map<String, Object> root = new HashMap<>();
            root.put("__typename", rootType);
            for (List<Field> sameKey : fields.values()) {
                String name = sameKey.get(0).getName();
                if (name.startsWith("__")) continue;
                Resolver resolver = schema.rootField(mutation, name);
                if (resolver == null) {
                    throw GraphQLError.input("Cannot query field \"" + name + "\" on type \"" + rootType + "\".");
                }
                root.put(name, resolver);
            }
            return object(root, fields, new ArrayList<>());
        }

        /** Groups the fields selected on an object of type typename by response key. */
        private void collect(String typename, SelectionSet selectionSet, Map<String, List<Field>> into, Set<String> expanding) {
            for (Selection<?> selection : selectionSet.getSelections()) {
                if (selection instanceof Field) {
                    Field field = (Field) selection;
                    if (included(field.getDirectives())) into.computeIfAbsent(field.getResultKey(), k -> new ArrayList<>()).add(field);
                } else if (selection instanceof InlineFragment) {
                    InlineFragment inline = (InlineFragment) selection;
                    if (included(inline.getDirectives()) && (inline.getTypeCondition() == null
                            || schema.matches(typename, inline.getTypeCondition().getName()))) {
                        collect(typename, inline.getSelectionSet(), into, expanding);
                    }
                } else if (selection instanceof FragmentSpread) {
                    FragmentSpread spread = (FragmentSpread) selection;
                    FragmentDefinition fragment = fragments.get(spread.getName());
                    if (fragment == null) throw GraphQLError.input("Unknown fragment \"" + spread.getName() + "\".");
                    // A spread that reaches a fragment already being expanded is skipped without
                    // an error, whereas GraphQL validation rejects a document whose fragments
                    // spread each other in a cycle.
                    if (included(spread.getDirectives()) && expanding.add(fragment.getName())) {
                        if (schema.matches(typename, fragment.getTypeCondition().getName())) {
                            collect(typename, fragment.getSelectionSet(), into, expanding);
                        }
                        expanding.remove(fragment.getName());
                    }
                }
            }
        }

        private boolean included(List<Directive> directives) {
            for (Directive directive : directives) {
                Argument condition = directive.getArgument("if");
                Object value = condition == null ? null : value(condition.getValue());
                if (directive.getName().equals("skip") && Boolean.TRUE.equals(value)) return false;
                if (directive.getName().equals("include") && !Boolean.TRUE.equals(value)) return false;
            }
            return true;
        }

        private Map<String, Object> object(Map<?, ?> source, Map<String, List<Field>> fields, List<Object> path) {
            Object typename = source.get("__typename");
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, List<Field>> entry : fields.entrySet()) {
                // Fields sharing a response key are not checked to be mergeable as GraphQL
                // requires: the first one's name and arguments decide the value, and the others
                // add only their sub-selections.
                Field field = entry.getValue().get(0);
                List<Object> fieldPath = new ArrayList<>(path);
                fieldPath.add(entry.getKey());
                if (field.getName().equals("__typename")) {
                    out.put(entry.getKey(), typename);
                    continue;
                }
                try {
                    Object value = source.containsKey(field.getName()) ? source.get(field.getName()) : schema.typeField(typename, field.getName());
                    if (value instanceof Resolver) value = ((Resolver) value).resolve(new Args(arguments(field)), request);
                    out.put(entry.getKey(), complete(value, entry.getValue(), fieldPath));
                } catch (RuntimeException e) {
                    GraphQLError error = e instanceof GraphQLError ? (GraphQLError) e : internal(e);
                    SourceLocation at = field.getSourceLocation();
                    errors.add(error.toMap(fieldPath, at == null ? 0 : at.getLine(), at == null ? 0 : at.getColumn()));
                    // Only this key turns null; with no nullability known here, the null never
                    // rises to the parent object as a failed non-null field's does in GraphQL.
                    out.put(entry.getKey(), null);
                }
            }
            return out;
        }

        private Object complete(Object value, List<Field> fields, List<Object> path) {
            if (value == null) return null;
            if (value instanceof Collection || value instanceof Object[]) {
                Collection<?> items = value instanceof Collection ? (Collection<?>) value : List.of((Object[]) value);
                List<Object> out = new ArrayList<>();
                int index = 0;
                for (Object item : items) {
                    List<Object> itemPath = new ArrayList<>(path);
                    itemPath.add(index++);
                    out.add(complete(item, fields, itemPath));
                }
                return out;
            }
            // Whether a value is a leaf is decided by the query alone: a field written without a
            // selection set returns its map or list whole, and one with a selection set over a
            // plain value fails as internal, where GraphQL validation rejects both queries.
            if (fields.get(0).getSelectionSet() == null) {
                return value instanceof Enum ? ((Enum<?>) value).name() : value;
            }
            if (!(value instanceof Map)) throw internal(new IllegalStateException("not an object: " + value));
            Map<?, ?> source = (Map<?, ?>) value;
            String typename = String.valueOf(source.get("__typename"));
            Map<String, List<Field>> selected = new LinkedHashMap<>();
            for (Field field : fields) collect(typename, field.getSelectionSet(), selected, new HashSet<>());
            return object(source, selected, path);
        }

        private Map<String, Object> arguments(Field field) {
            Map<String, Object> args = new LinkedHashMap<>();
            for (Argument argument : field.getArguments()) put(args, argument.getName(), argument.getValue());
            return args;
        }

        /** Puts a literal's value; an argument or input field whose variable was not sent stays absent. */
        private void put(Map<String, Object> into, String name, Value<?> literal) {
            if (literal instanceof VariableReference && !variables.containsKey(((VariableReference) literal).getName())) return;
            into.put(name, value(literal));
        }

        private Object value(Value<?> literal) {
            if (literal instanceof VariableReference) return variables.get(((VariableReference) literal).getName());
            if (literal instanceof StringValue) return ((StringValue) literal).getValue();
            if (literal instanceof BooleanValue) return ((BooleanValue) literal).isValue();
            if (literal instanceof EnumValue) return ((EnumValue) literal).getName();
            if (literal instanceof FloatValue) return ((FloatValue) literal).getValue().doubleValue();
            if (literal instanceof IntValue) {
                BigInteger number = ((IntValue) literal).getValue();
                // A literal of 32 bits or more is handed on as a long instead of failing as
                // GraphQL's 32-bit Int does; for example 3000000000 has a bit length of 32 and
                // stays a long.
                return number.bitLength() < 32 ? (Object) number.intValue() : (Object) number.longValue();
            }
            if (literal instanceof ArrayValue) {
                List<Object> list = new ArrayList<>();
                for (Value<?> item : ((ArrayValue) literal).getValues()) list.add(value(item));
                return list;
            }
            if (literal instanceof ObjectValue) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (ObjectField field : ((ObjectValue) literal).getObjectFields()) put(map, field.getName(), field.getValue());
                return map;
            }
            return null;
        }
    }
}
