/* Stand-in for io.realm (the served Realm's native core does not load on the JVM): in-memory objects. */
package io.realm;

/** An object kept in the in-memory Realm; it turns invalid once deleted or replaced there. */
public abstract class RealmObject {
    transient boolean valid = true;

    public boolean isValid() {
        return valid;
    }

    public boolean isLoaded() {
        return true;
    }

    public void deleteFromRealm() {
        Realm.remove(this);
    }
}
