/*
 * A List view of the collection stored under one key in the owner's map. An empty view may hold a
 * collection that is not in the map: the first element added puts it there through putIntoRoot,
 * and removing the last element deletes the key through removeIfEmpty. subList views share the
 * top-level view as their parent, and every read or write first calls refreshIfStale. That call
 * either re-reads the map (top level) or throws ConcurrentModificationException when the parent
 * has swapped its collection.
 */
package app.ui2;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class NestedCollection extends AbstractCollection implements List {
  public final ListRoot root;

  public final Object key;

  /**
   * The backing collection; refreshIfStale replaces it on a top-level view that is empty when the
   * map holds a collection for key.
   */
  public Collection delegate;

  /**
   * Null for a top-level view; subList passes its own parent when it has one, so a view made by
   * subList always points at the top-level view.
   */
  public final NestedCollection parent;

  /**
   * The parent's delegate, captured at construction and compared on each refresh to detect that
   * the parent has switched collections.
   */
  public final Collection parentDelegate;

  public final ListRoot owner;

  @Override
  public final void add(int index, Object object) {
    refreshIfStale();
    // Emptiness is sampled before the insert, so only the insert that makes the view non-empty
    // registers the collection.
    boolean wasEmpty = this.delegate.isEmpty();
    ((List) this.delegate).add(index, object);
    if (wasEmpty) {
      putIntoRoot();
    }
  }

  @Override
  public final boolean addAll(int index, Collection collection) {
    if (collection.isEmpty()) {
      return false;
    }
    // size() also refreshes; a size of 0 before the add means the now-filled collection must be
    // put into the map.
    int size = size();
    boolean added = ((List) this.delegate).addAll(index, collection);
    if (added) {
      this.delegate.size();
      if (size == 0) {
        putIntoRoot();
        added = true;
      }
    }
    return added;
  }

  @Override
  public final ListIterator listIterator() {
    refreshIfStale();
    return new ListIteratorWrapper(this);
  }

  @Override
  public final Object remove(int index) {
    refreshIfStale();
    Object removedObj = ((List) this.delegate).remove(index);
    // Runs after every index removal; the key goes only when the whole top-level collection is
    // empty.
    removeIfEmpty();
    return removedObj;
  }

  @Override
  public final ListIterator listIterator(int i) {
    refreshIfStale();
    return new ListIteratorWrapper(this, i);
  }

  @Override
  public final boolean remove(Object object) {
    refreshIfStale();
    boolean removed = this.delegate.remove(object);
    if (removed) {
      removeIfEmpty();
    }
    return removed;
  }

  @Override
  public final boolean add(Object object) {
    refreshIfStale();
    boolean wasEmpty = this.delegate.isEmpty();
    boolean added = this.delegate.add(object);
    // For example, a view of size 0 that adds one element calls putIntoRoot, while a view of size
    // 3 does not.
    if (added && wasEmpty) {
      putIntoRoot();
      added = true;
    }
    return added;
  }

  @Override
  public final boolean addAll(Collection collection) {
    if (collection.isEmpty()) {
      return false;
    }
    int size = size();
    boolean added = this.delegate.addAll(collection);
    if (added) {
      this.delegate.size();
      if (size == 0) {
        putIntoRoot();
        added = true;
      }
    }
    return added;
  }

  /**
   * root and owner both receive listRoot, and parentDelegate is read from the parent now, tying
   * this view to the parent's current collection.
   */
  public NestedCollection(ListRoot listRoot, Object obj, List list, NestedCollection nestedCollection) {
    this.root = listRoot;
    this.owner = listRoot;
    this.key = obj;
    this.delegate = list;
    this.parent = nestedCollection;
    this.parentDelegate = nestedCollection == null ? null : nestedCollection.delegate;
  }

  /**
   * Climbs to the top-level view, which stores its own delegate under key, so a subList registers
   * the whole parent collection rather than its slice.
   */
  public final void putIntoRoot() {
    NestedCollection parentCollection = this.parent;
    if (parentCollection != null) {
      parentCollection.putIntoRoot();
    } else {
      this.owner.map.put(this.key, this.delegate);
    }
  }

  @Override
  public final void clear() {
    // An already empty view returns at once, leaving the map untouched.
    if (size() == 0) {
      return;
    }
    this.delegate.clear();
    removeIfEmpty();
  }

  @Override
  public final boolean contains(Object object) {
    refreshIfStale();
    return this.delegate.contains(object);
  }

  @Override
  public final boolean containsAll(Collection collection) {
    refreshIfStale();
    return this.delegate.containsAll(collection);
  }

  /**
   * Checks emptiness only at the top level, so clearing a subList keeps the key while other
   * elements remain.
   */
  public final void removeIfEmpty() {
    NestedCollection parentCollection = this.parent;
    if (parentCollection != null) {
      parentCollection.removeIfEmpty();
    } else if (this.delegate.isEmpty()) {
      this.owner.map.remove(this.key);
    }
  }

  @Override
  public final boolean equals(Object object) {
    // The identity check answers true without refreshing.
    if (object == this) {
      return true;
    }
    refreshIfStale();
    return this.delegate.equals(object);
  }

  @Override
  public final Object get(int i) {
    refreshIfStale();
    return ((List) this.delegate).get(i);
  }

  @Override
  public final int hashCode() {
    refreshIfStale();
    return this.delegate.hashCode();
  }

  @Override
  public final int indexOf(Object object) {
    refreshIfStale();
    return ((List) this.delegate).indexOf(object);
  }

  @Override
  public final Iterator iterator() {
    refreshIfStale();
    return new LocaleFormatterB(this);
  }

  @Override
  public final int lastIndexOf(Object object) {
    refreshIfStale();
    return ((List) this.delegate).lastIndexOf(object);
  }

  @Override
  public final boolean removeAll(Collection collection) {
    if (collection.isEmpty()) {
      return false;
    }
    size();
    boolean removed = this.delegate.removeAll(collection);
    if (removed) {
      this.delegate.size();
      removeIfEmpty();
    }
    return removed;
  }

  @Override
  public final boolean retainAll(Collection collection) {
    // Dereferences the argument so that a null collection throws NullPointerException before
    // anything changes.
    collection.getClass();
    size();
    boolean retained = this.delegate.retainAll(collection);
    if (retained) {
      this.delegate.size();
      removeIfEmpty();
    }
    return retained;
  }

  @Override
  public final Object set(int i, Object obj) {
    refreshIfStale();
    return ((List) this.delegate).set(i, obj);
  }

  @Override
  public final int size() {
    refreshIfStale();
    return this.delegate.size();
  }

  @Override
  public final List subList(int fromIndex, int toIndex) {
    refreshIfStale();
    List subList = ((List) this.delegate).subList(fromIndex, toIndex);
    NestedCollection parentCollection = this.parent;
    // A top-level view becomes the parent itself, which keeps the parent chain one level deep.
    if (parentCollection == null) {
      parentCollection = this;
    }
    // The RandomAccess marker of the underlying subList decides which view class wraps it.
    return subList instanceof RandomAccess
        ? new RandomAccessSubList(this.root, this.key, subList, parentCollection)
        : new NestedCollection(this.root, this.key, subList, parentCollection);
  }

  @Override
  public final String toString() {
    refreshIfStale();
    return this.delegate.toString();
  }

  /**
   * On a subList, the parent is refreshed first; for example, once the top-level view swaps in a
   * collection from the map, every earlier subList throws on its next call.
   */
  public final void refreshIfStale() {
    NestedCollection parentCollection = this.parent;
    if (parentCollection != null) {
      parentCollection.refreshIfStale();
      if (this.parent.delegate != this.parentDelegate) {
        throw new java.util.ConcurrentModificationException();
      }
    } else if (this.delegate.isEmpty()) {
      // Pick up the collection the owner now stores for this key, if any
      Collection mapValues = (Collection) this.owner.map.get(this.key);
      // A missing entry keeps the current empty delegate, so a view whose key is absent stays
      // usable.
      if (mapValues != null) {
        this.delegate = mapValues;
      }
    }
  }
}
