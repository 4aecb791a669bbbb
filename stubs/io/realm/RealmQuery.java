// In-memory stand-in of Realm's API for running on the JVM: a query over the stored objects of one
// class. Field paths may go through links and lists with dots ("group.tagIds.id"); a condition on a
// list holds when it holds for any element. Conditions join with AND; or() joins the condition
// before it with the next one, and beginGroup()/endGroup() bracket conditions.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> type;
    private final Deque<Group> groups = new ArrayDeque<>();
    /** sort and distinct steps, in the order they were asked for */
    private final List<Function<List<E>, List<E>>> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
        groups.push(new Group());
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return any(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> equal(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return any(fieldName, v -> !equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return any(fieldName, v -> !equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return any(fieldName, v -> !equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        return oneOf(fieldName, values, casing);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return oneOf(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return oneOf(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return any(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return any(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return any(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return any(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return any(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, v -> v != null);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return any(fieldName, RealmQuery::notEmpty);
    }

    public RealmQuery<E> alwaysFalse() {
        groups.peek().add(o -> false);
        return this;
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return add(fieldName, values -> {
            for (Object v : values) if (notEmpty(v)) return false;
            return true;
        });
    }

    public RealmQuery<E> or() {
        groups.peek().or = true;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new IllegalStateException("endGroup() without beginGroup()");
        Predicate<Object> group = groups.pop().build();
        groups.peek().add(group);
        return this;
    }

    // ---- sort and distinct

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        final String[] fields = fieldNames.clone();
        final Sort[] orders = sortOrders.clone();
        steps.add(list -> {
            List<E> out = new ArrayList<>(list);
            out.sort((a, b) -> {
                for (int i = 0; i < fields.length; i++) {
                    int c = compare(first(a, fields[i]), first(b, fields[i]));
                    if (c != 0) return orders[i] == Sort.DESCENDING ? -c : c;
                }
                return 0;
            });
            return out;
        });
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        steps.add(list -> {
            List<E> out = new ArrayList<>();
            List<Object> seen = new ArrayList<>();
            for (E e : list) {
                Object v = first(e, fieldName);
                boolean dup = false;
                for (Object s : seen) dup |= equal(s, v, Case.SENSITIVE);
                if (!dup) {
                    seen.add(v);
                    out.add(e);
                }
            }
            return out;
        });
        return this;
    }

    // ---- running

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, plan());
    }

    /** Runs at once: the returned results are already loaded. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public long count() {
        realm.checkOpen();
        return plan().get().size();
    }

    /** The largest value of a number field, or null when nothing matches. */
    public Number max(String fieldName) {
        realm.checkOpen();
        Object max = null;
        for (E e : plan().get()) {
            Object v = first(e, fieldName);
            if (v != null && !(v instanceof Number)) throw new IllegalArgumentException("Field '" + fieldName + "' is not a number field");
            if (v != null && (max == null || compare(v, max) > 0)) max = v;
        }
        return (Number) max;
    }

    public E findFirst() {
        realm.checkOpen();
        List<E> found = plan().get();
        return found.isEmpty() ? null : found.get(0);
    }

    /** Runs at once; with no match it returns an object that is loaded but not valid. */
    @SuppressWarnings("unchecked")
    public E findFirstAsync() {
        E found = findFirst();
        return found != null ? found : (E) realm.store.placeholder(type);
    }

    @SuppressWarnings("unchecked")
    private Supplier<List<E>> plan() {
        final Predicate<Object> where = groups.getLast().build();
        final List<Function<List<E>, List<E>>> order = new ArrayList<>(steps);
        final RealmStore store = realm.store;
        // Realm throws when a query runs on a thread other than its Realm's. This plan runs on any
        // thread, and it holds the store's monitor while it filters and applies the steps.
        return () -> {
            synchronized (store) {
                List<E> out = new ArrayList<>();
                for (RealmObject o : store.all(type)) if (where.test(o)) out.add((E) o);
                for (Function<List<E>, List<E>> step : order) out = step.apply(out);
                return Collections.unmodifiableList(out);
            }
        };
    }

    // ---- helpers

    private RealmQuery<E> any(String fieldName, Predicate<Object> test) {
        return add(fieldName, values -> {
            for (Object v : values) if (test.test(v)) return true;
            return false;
        });
    }

    private RealmQuery<E> add(String fieldName, Predicate<List<Object>> test) {
        final RealmStore store = realm.store;
        groups.peek().add(o -> test.test(store.values(o, fieldName)));
        return this;
    }

    private RealmQuery<E> oneOf(String fieldName, Object[] values, Case casing) {
        final Object[] targets = values.clone();
        return any(fieldName, v -> {
            for (Object t : targets) if (equal(v, t, casing)) return true;
            return false;
        });
    }

    private Object first(E object, String fieldName) {
        List<Object> values = realm.store.values(object, fieldName);
        return values.isEmpty() ? null : values.get(0);
    }

    private static boolean notEmpty(Object v) {
        return v instanceof Collection ? !((Collection<?>) v).isEmpty() : v instanceof String && !((String) v).isEmpty();
    }

    private static boolean floating(Object a, Object b) {
        return a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float;
    }

    static boolean equal(Object a, Object b, Case casing) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            return floating(a, b) ? x.doubleValue() == y.doubleValue() : x.longValue() == y.longValue();
        }
        // String.equalsIgnoreCase folds case for every Unicode letter, while Realm's INSENSITIVE
        // folds only Latin-1 characters. Strings that differ only in the case of other letters,
        // such as Greek or Cyrillic ones, match here but not in Realm.
        if (casing == Case.INSENSITIVE && a instanceof String && b instanceof String) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        return a.equals(b);
    }

    /** Orders values as Realm sorts them: null first, false before true, numbers by value. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            return floating(a, b) ? Double.compare(x.doubleValue(), y.doubleValue()) : Long.compare(x.longValue(), y.longValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    /** Conditions of one bracket level: a list of OR-joined alternatives per AND-joined clause. */
    private static final class Group {
        final List<List<Predicate<Object>>> clauses = new ArrayList<>();
        boolean or;

        void add(Predicate<Object> condition) {
            if (or && !clauses.isEmpty()) {
                clauses.get(clauses.size() - 1).add(condition);
            } else {
                List<Predicate<Object>> clause = new ArrayList<>();
                clause.add(condition);
                clauses.add(clause);
            }
            or = false;
        }

        Predicate<Object> build() {
            final List<List<Predicate<Object>>> copy = new ArrayList<>();
            for (List<Predicate<Object>> clause : clauses) copy.add(new ArrayList<>(clause));
            return o -> {
                for (List<Predicate<Object>> clause : copy) {
                    boolean any = false;
                    for (Predicate<Object> c : clause) {
                        if (c.test(o)) {
                            any = true;
                            break;
                        }
                    }
                    if (!any) return false;
                }
                return true;
            };
        }
    }
}
