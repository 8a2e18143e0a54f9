/* Stand-in for io.realm (the served Realm's native core does not load on the JVM). */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list whose change listeners fire after each change to it. */
public class RealmList<E> extends ArrayList<E> {
    private final List<RealmChangeListener<RealmList<E>>> listeners = new ArrayList<>();

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    /**
     * Listeners run synchronously after each single change, whereas Realm notifies after a
     * transaction commits and rejects listeners on unmanaged lists.
     */
    private void changed() {
        for (RealmChangeListener<RealmList<E>> l : new ArrayList<>(listeners)) {
            l.onChange(this);
        }
    }

    @Override
    public boolean add(E e) {
        super.add(e);
        changed();
        return true;
    }

    @Override
    public void add(int index, E e) {
        super.add(index, e);
        changed();
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        boolean r = super.addAll(c);
        if (r) changed();
        return r;
    }

    @Override
    public E set(int index, E e) {
        E old = super.set(index, e);
        changed();
        return old;
    }

    @Override
    public E remove(int index) {
        E old = super.remove(index);
        changed();
        return old;
    }

    @Override
    public boolean remove(Object o) {
        boolean r = super.remove(o);
        if (r) changed();
        return r;
    }

    @Override
    public void clear() {
        boolean had = !isEmpty();
        super.clear();
        if (had) changed();
    }
}
