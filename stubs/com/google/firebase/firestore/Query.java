// Stand-in for Firebase Firestore: a filtered, ordered read of one collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Immutable: every builder method returns a new Query. Rules of the server kept here: numbers
 * compare by value whatever their Java type; values of different kinds never match a filter; a
 * document lacking a filtered or ordered field is left out; results are ordered by the orderBy
 * fields (else by the range-filtered field ascending), then by document id; startAfter skips
 * documents up to and including the given values in that order; limit applies last.
 */
public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private enum Op {
        EQUAL,
        GREATER,
        GREATER_OR_EQUAL,
        LESS
    }

    private static class Filter {
        final String field;
        final Op op;
        final JsonElement value;

        Filter(String field, Op op, Object value) {
            this.field = field;
            this.op = op;
            this.value = FirebaseFirestore.toJsonValue(value);
        }
    }

    private static class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final String collection;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final Object[] startAfter;
    private final long limit;

    Query(String collection) {
        this(collection, Collections.<Filter>emptyList(), Collections.<Order>emptyList(), null, -1);
    }

    private Query(String collection, List<Filter> filters, List<Order> orders, Object[] startAfter, long limit) {
        this.collection = collection;
        this.filters = filters;
        this.orders = orders;
        this.startAfter = startAfter;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(new Filter(field, Op.EQUAL, value));
    }

    /**
     * With a null value, this filter and whereLessThan match nothing here and
     * whereGreaterThanOrEqualTo matches null fields, unlike Firestore, which throws for null in
     * any range filter.
     */
    public Query whereGreaterThan(String field, Object value) {
        return where(new Filter(field, Op.GREATER, value));
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(new Filter(field, Op.GREATER_OR_EQUAL, value));
    }

    public Query whereLessThan(String field, Object value) {
        return where(new Filter(field, Op.LESS, value));
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> list = new ArrayList<>(orders);
        list.add(new Order(field, direction));
        return new Query(collection, filters, list, startAfter, limit);
    }

    /**
     * Here a limit of 0 gives an empty result and a negative one gives no limit, unlike Firestore,
     * which throws IllegalArgumentException for any limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(collection, filters, orders, startAfter, limit);
    }

    /** Values are matched in turn against the order fields; one past them against the id. */
    public Query startAfter(Object... fieldValues) {
        // Here one value past the order fields is accepted and compared with the document id,
        // unlike Firestore, which throws when startAfter gets more values than orderBy clauses.
        return new Query(collection, filters, orders, fieldValues, limit);
    }

    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.run(() -> {
            List<Order> order = effectiveOrder();
            List<QueryDocumentSnapshot> found = new ArrayList<>();
            synchronized (FirebaseFirestore.LOCK) {
                for (Map.Entry<String, JsonObject> doc : FirebaseFirestore.docs(collection).entrySet()) {
                    if (matches(doc.getValue(), order))
                        found.add(new QueryDocumentSnapshot(doc.getKey(), doc.getValue().deepCopy()));
                }
            }
            Collections.sort(found, (a, b) -> {
                for (Order o : order) {
                    int c = compareValues(a.data.get(o.field), b.data.get(o.field));
                    if (c != 0) return o.direction == Direction.DESCENDING ? -c : c;
                }
                return a.getId().compareTo(b.getId());
            });
            int start = 0;
            if (startAfter != null) {
                while (start < found.size() && compareToCursor(found.get(start), order) <= 0) start++;
            }
            int end = limit < 0 ? found.size() : (int) Math.min(found.size(), start + limit);
            return new QuerySnapshot(new ArrayList<>(found.subList(start, end)));
        });
    }

    private Query where(Filter filter) {
        List<Filter> list = new ArrayList<>(filters);
        list.add(filter);
        return new Query(collection, list, orders, startAfter, limit);
    }

    /** The orderBy fields, or else the first range-filtered field ascending. */
    private List<Order> effectiveOrder() {
        if (!orders.isEmpty()) return orders;
        for (Filter filter : filters) {
            if (filter.op != Op.EQUAL)
                return Collections.singletonList(new Order(filter.field, Direction.ASCENDING));
        }
        return Collections.emptyList();
    }

    private boolean matches(JsonObject doc, List<Order> order) {
        for (Order o : order) {
            if (!doc.has(o.field)) return false;
        }
        for (Filter filter : filters) {
            JsonElement value = doc.get(filter.field);
            if (value == null || rank(value) != rank(filter.value)) return false;
            int c = compareValues(value, filter.value);
            switch (filter.op) {
                case EQUAL:
                    if (c != 0) return false;
                    break;
                case GREATER:
                    if (c <= 0) return false;
                    break;
                case GREATER_OR_EQUAL:
                    if (c < 0) return false;
                    break;
                case LESS:
                    if (c >= 0) return false;
                    break;
            }
        }
        return true;
    }

    /** Negative or zero while the document comes at or before the startAfter cursor. */
    private int compareToCursor(QueryDocumentSnapshot doc, List<Order> order) {
        for (int i = 0; i < startAfter.length; i++) {
            int c;
            if (i < order.size()) {
                Order o = order.get(i);
                c = compareValues(doc.data.get(o.field), FirebaseFirestore.toJsonValue(startAfter[i]));
                if (o.direction == Direction.DESCENDING) c = -c;
            } else {
                c = doc.getId().compareTo(String.valueOf(startAfter[i]));
            }
            if (c != 0) return c;
        }
        return 0;
    }

    /** Order of kinds: null, boolean, number, string, others. */
    private static int rank(JsonElement value) {
        if (value.isJsonNull()) return 0;
        if (value.isJsonPrimitive()) {
            JsonPrimitive p = value.getAsJsonPrimitive();
            if (p.isBoolean()) return 1;
            if (p.isNumber()) return 2;
            return 3;
        }
        return 4;
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) return c;
        switch (rank(a)) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare(a.getAsBoolean(), b.getAsBoolean());
            case 2:
                return a.getAsBigDecimal().compareTo(b.getAsBigDecimal());
            case 3:
                return a.getAsString().compareTo(b.getAsString());
            default:
                // Arrays and objects compare as JSON text here, so [2] sorts after [10], unlike
                // Firestore, which compares arrays element by element.
                return a.toString().compareTo(b.toString());
        }
    }
}
