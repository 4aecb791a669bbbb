// In-memory stand-in of Realm's API for running on the JVM: a list of stored objects or values. It
// is a plain java.util.List; once its owner is stored it is that owner's managed list.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.RandomAccess;

public class RealmList<E> extends AbstractList<E> implements RandomAccess {

    final ArrayList<E> items = new ArrayList<>();
    /** The managed object holding this list, or null while the list is unmanaged. */
    RealmObject owner;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) throw new IllegalArgumentException("The objects argument cannot be null");
        Collections.addAll(items, objects);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        modCount++;
        items.add(index, element);
    }

    @Override
    public E remove(int index) {
        modCount++;
        return items.remove(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean isValid() {
        return owner == null || owner.isValid();
    }

    public boolean isManaged() {
        return owner != null;
    }
}
