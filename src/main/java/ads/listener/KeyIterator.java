/*
 * Iterates the keys of a map of collections through its entry iterator. Removing a key drops its
 * whole entry and lowers the owning multimap's total element count to match.
 */
package ads.listener;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeyIterator implements Iterator<Object> {

  public final Iterator<Map.Entry<Object, Collection<Object>>> delegate;
  public Map.Entry<Object, Collection<Object>> currentEntry;
  public final KeyMapView owner;

  public KeyIterator(KeyMapView owner, Iterator<Map.Entry<Object, Collection<Object>>> delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  public final boolean hasNext() {
    return delegate.hasNext();
  }

  public final Object next() {
    this.currentEntry = delegate.next();
    return currentEntry.getKey();
  }

  public final void remove() {
    // remove needs a prior next(), and currentEntry is set to null at the end, so a second remove
    // in a row fails this check.
    Checks.checkState(currentEntry != null, "no calls to next() since the last call to remove()");
    // The size is read and subtracted before clear(), since afterwards it would be 0. Removing a
    // key with 3 values lowers totalSize by 3.
    Collection<Object> value = currentEntry.getValue();
    delegate.remove();
    owner.multimap.totalSize -= value.size();
    // Clearing empties the collection object itself, so anything still holding a reference to it
    // sees it empty.
    value.clear();
    currentEntry = null;
  }
}
