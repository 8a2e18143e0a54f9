/* Stand-in for io.realm (the served Realm's native core does not load on the JVM). */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Filters the kept objects of one class by field values. */
public class RealmQuery<E> {
    private final List<E> found;

    RealmQuery(List<E> all) {
        found = new ArrayList<>(all);
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        found.removeIf(o -> !same(Realm.read(o, field), value));
        return this;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(found);
    }

    public E findFirst() {
        return found.isEmpty() ? null : found.get(0);
    }
}
