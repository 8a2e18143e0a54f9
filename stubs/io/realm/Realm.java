/* Stand-in for io.realm (the served Realm's native core does not load on the JVM): one in-memory store
 * per process, objects kept by class and replaced by their @PrimaryKey field. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

/**
 * Keeps every class's objects in one static in-memory map shared by all instances; unlike Realm,
 * writes need no transaction, and executeTransaction undoes nothing when it fails.
 */
public class Realm {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void close() {
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (STORE) {
            List<RealmObject> list = STORE.computeIfAbsent(object.getClass(), k -> new ArrayList<>());
            Field key = primaryKey(object.getClass());
            for (int i = 0; key != null && i < list.size(); i++) {
                RealmObject old = list.get(i);
                if (old != object && Objects.equals(read(old, key.getName()), read(object, key.getName()))) {
                    old.valid = false;
                    list.set(i, object);
                    return object;
                }
            }
            if (!list.contains(object)) list.add(object);
            object.valid = true;
            return object;
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (STORE) {
            List<RealmObject> list = STORE.remove(clazz);
            if (list != null) for (RealmObject o : list) o.valid = false;
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (STORE) {
            return new RealmQuery<>((List<E>) (List<?>) STORE.getOrDefault(clazz, new ArrayList<>()));
        }
    }

    static void remove(RealmObject object) {
        synchronized (STORE) {
            List<RealmObject> list = STORE.get(object.getClass());
            if (list != null) list.remove(object);
            object.valid = false;
        }
    }

    private static Field primaryKey(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) return f;
            }
        }
        return null;
    }

    static Object read(Object o, String field) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + field + " in " + o.getClass().getName());
    }
}
