/* Stand-in for io.realm (the served Realm's native core does not load on the JVM). */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** The objects a query found, in the order they were kept. */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> found) {
        super(found);
    }
}
