// In-memory stand-in of Realm's API for running on the JVM: the store that every Realm instance
// shares. It keeps the managed objects by class and by primary key, copies objects in and out, and
// at each commit compares every object's fields with the last commit to find what changed (for
// the listeners) and to roll back a cancelled transaction.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Objects live only in this in-memory store, whereas Realm keeps them in a database file, so
 * nothing here outlives the process.
 */
final class RealmStore {

    static final RealmStore DEFAULT = new RealmStore();

    /** Called at commit with the changed objects; returns what to run once the write lock is free. */
    interface Listener {
        Runnable changed(Set<RealmObject> changed);
    }

    /**
     * As Realm does, a change reaches a listener on the looper thread it was added on (posted there when the
     * commit ran on another thread); a listener added on a thread without a looper hears it on the committing one.
     */
    static Runnable onLooperOf(android.os.Looper looper, Runnable notify) {
        // Without a looper, the change runs on the committing thread here; Realm instead throws
        // IllegalStateException when a change listener is added on a thread without a looper.
        if (looper == null) return notify;
        return () -> {
            if (looper.isCurrentThread()) notify.run();
            else new android.os.Handler(looper).post(notify);
        };
    }

    final ReentrantLock writeLock = new ReentrantLock();
    final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, RealmObject>> keys = new HashMap<>();
    private Map<Class<?>, List<RealmObject>> committedTables = new LinkedHashMap<>();
    private Map<RealmObject, Object[]> committed = new IdentityHashMap<>();
    private long version;

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    // ---- reflection

    /** The stored fields of a model class: not static, transient, @Ignore or @LinkingObjects. */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, c -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> t = c; t != null && t != RealmObject.class && t != Object.class; t = t.getSuperclass()) {
                for (Field f : t.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class) || f.isAnnotationPresent(LinkingObjects.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out;
        });
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> t = type; t != null && t != Object.class; t = t.getSuperclass()) {
            try {
                Field f = t.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName());
    }

    static Field primaryKey(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static RealmObject newInstance(Class<?> type) {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return (RealmObject) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + type.getName() + " needs a no-argument constructor", e);
        }
    }

    static RealmObject asObject(Object model) {
        if (model == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (!(model instanceof RealmObject)) throw new IllegalArgumentException("Not a RealmObject: " + model.getClass().getName());
        return (RealmObject) model;
    }

    // ---- reading

    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    synchronized long version() {
        return version;
    }

    synchronized List<RealmObject> all(Class<?> type) {
        List<RealmObject> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    /** The values at the end of a dotted field path; lists met on the way are walked element by element. */
    synchronized List<Object> values(Object object, String path) {
        List<Object> current = Collections.singletonList(object);
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    next.add(null);
                    continue;
                }
                Field f = field(o.getClass(), parts[i]);
                Object v = f.isAnnotationPresent(LinkingObjects.class) ? backlinks(f, o) : get(f, o);
                if (i < parts.length - 1 && v instanceof List) next.addAll((List<?>) v);
                else next.add(v);
            }
            current = next;
        }
        return current;
    }

    private List<Object> backlinks(Field f, Object target) {
        Class<?> origin = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
        Field link = field(origin, f.getAnnotation(LinkingObjects.class).value());
        List<Object> out = new ArrayList<>();
        for (RealmObject o : all(origin)) {
            Object v = get(link, o);
            if (v == target || v instanceof List && containsSame((List<?>) v, target)) out.add(o);
        }
        return out;
    }

    private static boolean containsSame(List<?> list, Object o) {
        for (Object e : list) if (e == o) return true;
        return false;
    }

    /** The object findFirstAsync returns when nothing matches: loaded, but not valid. */
    RealmObject placeholder(Class<?> type) {
        RealmObject o = newInstance(type);
        o.realmStore = this;
        o.realmDeleted = true;
        return o;
    }

    // ---- writing (the caller holds the write lock)

    /** Copies an unmanaged object graph into the store; objects with a known primary key are updated. */
    synchronized RealmObject copy(RealmObject src, boolean update, Map<RealmObject, RealmObject> done) {
        if (src.realmStore == this) {
            if (src.realmDeleted) throw new IllegalArgumentException("Only valid objects can be copied into Realm.");
            return src;
        }
        RealmObject target = done.get(src);
        if (target != null) return target;
        Class<?> type = src.getClass();
        Field pk = primaryKey(type);
        Object key = pk == null ? null : get(pk, src);
        if (pk != null) {
            target = keys(type).get(key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key + " in " + type.getSimpleName());
            }
        }
        if (target == null) {
            target = newInstance(type);
            if (pk != null) set(pk, target, key);
            register(target);
        }
        done.put(src, target);
        for (Field f : fields(type)) {
            // A managed object's list is never null: Realm gives an empty one where the copied object has none.
            Object v = get(f, src) == null && f.getType() == RealmList.class ? new RealmList<>() : get(f, src);
            set(f, target, toManaged(v, target, update, done));
        }
        version++;
        return target;
    }

    private Object toManaged(Object v, RealmObject owner, boolean update, Map<RealmObject, RealmObject> done) {
        if (v instanceof RealmObject) return copy((RealmObject) v, update, done);
        if (v instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            list.owner = owner;
            for (Object e : (RealmList<?>) v) list.items.add(toManaged(e, owner, update, done));
            return list;
        }
        if (v instanceof Date) return new Date(((Date) v).getTime());
        return v;
    }

    private Map<Object, RealmObject> keys(Class<?> type) {
        return keys.computeIfAbsent(type, t -> new HashMap<>());
    }

    private void register(RealmObject o) {
        o.realmStore = this;
        o.realmDeleted = false;
        tables.computeIfAbsent(o.getClass(), t -> new ArrayList<>()).add(o);
        index(o);
        version++;
    }

    private void index(RealmObject o) {
        Field pk = primaryKey(o.getClass());
        if (pk != null) keys(o.getClass()).put(get(pk, o), o);
    }

    synchronized void delete(RealmObject o) {
        if (o.realmStore != this || o.realmDeleted) return;
        List<RealmObject> table = tables.get(o.getClass());
        for (int i = 0; table != null && i < table.size(); i++) {
            if (table.get(i) == o) {
                table.remove(i);
                break;
            }
        }
        Field pk = primaryKey(o.getClass());
        if (pk != null && keys(o.getClass()).get(get(pk, o)) == o) keys(o.getClass()).remove(get(pk, o));
        o.realmDeleted = true;
        version++;
    }

    synchronized void deleteAll() {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject o : table) o.realmDeleted = true;
        }
        tables.clear();
        keys.clear();
        version++;
    }

    /** An unmanaged deep copy, as copyFromRealm gives. */
    synchronized Object detach(Object v, Map<Object, Object> done) {
        if (v instanceof RealmObject) {
            Object hit = done.get(v);
            if (hit != null) return hit;
            RealmObject copy = newInstance(v.getClass());
            done.put(v, copy);
            for (Field f : fields(v.getClass())) set(f, copy, detach(get(f, v), done));
            return copy;
        }
        if (v instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) v) list.items.add(detach(e, done));
            return list;
        }
        if (v instanceof Date) return new Date(((Date) v).getTime());
        return v;
    }

    // ---- commit and rollback

    /** Ends a write: links to deleted objects are cleared, unmanaged objects set on managed ones are stored. */
    synchronized List<Runnable> commit() {
        adopt();
        Map<RealmObject, Object[]> now = new IdentityHashMap<>();
        Set<RealmObject> changed = Collections.newSetFromMap(new IdentityHashMap<>());
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject o : table) {
                Object[] state = state(o);
                now.put(o, state);
                Object[] before = committed.get(o);
                if (before == null || !sameState(before, state)) changed.add(o);
            }
        }
        for (RealmObject o : committed.keySet()) if (!now.containsKey(o)) changed.add(o);
        // An object that links to a changed object has changed too.
        for (boolean grew = true; grew; ) {
            grew = false;
            for (Map.Entry<RealmObject, Object[]> e : now.entrySet()) {
                if (!changed.contains(e.getKey()) && linksTo(e.getValue(), changed)) {
                    changed.add(e.getKey());
                    grew = true;
                }
            }
        }
        committed = now;
        committedTables = copyTables();
        version++;
        List<Runnable> out = new ArrayList<>();
        if (changed.isEmpty()) return out;
        for (Listener l : listeners) {
            Runnable r = l.changed(changed);
            if (r != null) out.add(r);
        }
        return out;
    }

    /** Puts every object back as it was at the last commit. */
    synchronized void rollback() {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject o : table) if (!committed.containsKey(o)) o.realmDeleted = true;
        }
        tables.clear();
        keys.clear();
        for (Map.Entry<Class<?>, List<RealmObject>> e : committedTables.entrySet()) {
            tables.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (RealmObject o : e.getValue()) {
                restore(o, committed.get(o));
                o.realmDeleted = false;
                index(o);
            }
        }
        version++;
    }

    @SuppressWarnings("unchecked")
    private void adopt() {
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (List<RealmObject> table : new ArrayList<>(tables.values())) {
            for (RealmObject o : new ArrayList<>(table)) {
                if (o.realmDeleted) continue;
                for (Field f : fields(o.getClass())) {
                    // Realm copies an unmanaged object into the store as soon as it is set on a
                    // managed object's field, and clears links to an object when that object is
                    // deleted. Here both happen only at commit, so until then a managed object can
                    // still point to an unmanaged or deleted one, in a plain field or in a list.
                    Object v = get(f, o);
                    if (v instanceof RealmObject) {
                        RealmObject r = (RealmObject) v;
                        if (r.realmStore == this && r.realmDeleted) set(f, o, null);
                        else if (r.realmStore == null) set(f, o, copy(r, true, done));
                    } else if (v instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) v;
                        if (list.owner != null && list.owner != o) {
                            list = new RealmList<>(list.items.toArray());
                            set(f, o, list);
                        }
                        list.owner = o;
                        for (ListIterator<Object> it = list.items.listIterator(); it.hasNext(); ) {
                            Object e = it.next();
                            if (!(e instanceof RealmObject)) continue;
                            RealmObject r = (RealmObject) e;
                            if (r.realmStore == this && r.realmDeleted) it.remove();
                            else if (r.realmStore == null) it.set(copy(r, true, done));
                        }
                    }
                }
            }
        }
    }

    private Map<Class<?>, List<RealmObject>> copyTables() {
        Map<Class<?>, List<RealmObject>> out = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) out.put(e.getKey(), new ArrayList<>(e.getValue()));
        return out;
    }

    /** A stored list as it was: the list itself and its elements. */
    private static final class ListState {
        final RealmList<?> list;
        final Object[] items;

        ListState(RealmList<?> list) {
            this.list = list;
            this.items = list.items.toArray();
        }
    }

    private static Object[] state(RealmObject o) {
        List<Field> fs = fields(o.getClass());
        Object[] state = new Object[fs.size()];
        for (int i = 0; i < state.length; i++) {
            Object v = get(fs.get(i), o);
            if (v instanceof RealmList) v = new ListState((RealmList<?>) v);
            else if (v instanceof Date) v = new Date(((Date) v).getTime());
            state[i] = v;
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static void restore(RealmObject o, Object[] state) {
        List<Field> fs = fields(o.getClass());
        for (int i = 0; i < state.length; i++) {
            Object v = state[i];
            if (v instanceof ListState) {
                ListState ls = (ListState) v;
                RealmList<Object> list = (RealmList<Object>) ls.list;
                list.items.clear();
                Collections.addAll(list.items, ls.items);
                list.owner = o;
                v = list;
            } else if (v instanceof Date) {
                v = new Date(((Date) v).getTime());
            }
            set(fs.get(i), o, v);
        }
    }

    private static boolean sameState(Object[] a, Object[] b) {
        for (int i = 0; i < a.length; i++) if (!same(a[i], b[i])) return false;
        return true;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof ListState && b instanceof ListState) {
            ListState x = (ListState) a;
            ListState y = (ListState) b;
            if (x.list != y.list || x.items.length != y.items.length) return false;
            for (int i = 0; i < x.items.length; i++) if (!same(x.items[i], y.items[i])) return false;
            return true;
        }
        if (a instanceof RealmObject || b instanceof RealmObject) return a == b;
        return Objects.deepEquals(a, b);
    }

    private static boolean linksTo(Object[] state, Set<RealmObject> objects) {
        for (Object v : state) {
            if (v instanceof RealmObject && objects.contains(v)) return true;
            if (v instanceof ListState) {
                for (Object e : ((ListState) v).items) if (e instanceof RealmObject && objects.contains(e)) return true;
            }
        }
        return false;
    }

    // ---- Realm.writeCopyTo

    /** Writes every stored object as text, one a line; links show the class and primary key. */
    synchronized void dump(Writer out) throws IOException {
        // Realm.writeCopyTo writes a Realm database file that Realm can open again. This writes
        // readable text instead, which is not a Realm file, and a link keeps only the class and
        // primary key, not the linked object's fields.
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            for (RealmObject o : e.getValue()) {
                StringBuilder line = new StringBuilder(e.getKey().getSimpleName()).append(" {");
                String separator = "";
                for (Field f : fields(e.getKey())) {
                    line.append(separator).append(f.getName()).append('=').append(text(get(f, o)));
                    separator = ", ";
                }
                out.write(line.append("}\n").toString());
            }
        }
    }

    private static String text(Object v) {
        if (v instanceof RealmObject) {
            Field pk = primaryKey(v.getClass());
            return v.getClass().getSimpleName() + "(" + (pk == null ? "" : get(pk, v)) + ")";
        }
        if (v instanceof RealmList) {
            List<String> items = new ArrayList<>();
            for (Object e : (RealmList<?>) v) items.add(text(e));
            return items.toString();
        }
        return String.valueOf(v);
    }
}
