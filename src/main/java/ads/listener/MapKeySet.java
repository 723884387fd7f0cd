/*
 * A set view of a map's keys. contains, isEmpty and size are answered straight from the map and
 * iteration goes through map.keySet(), so the view reflects later changes to the map.
 */
package ads.listener;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("all")
public class MapKeySet<K, V> extends ViewSet<K> {
  public final Map<K, V> map;

  public MapKeySet(Map<K, V> map) {
    // A null map fails here with NullPointerException instead of at first use.
    Objects.requireNonNull(map);
    this.map = map;
  }

  @Override
  public final boolean contains(Object k) {
    return this.map.containsKey(k);
  }

  @Override
  public final boolean isEmpty() {
    return this.map.isEmpty();
  }

  @Override
  public final int size() {
    return this.map.size();
  }

  @Override
  public Iterator<K> iterator() {
    return this.map.keySet().iterator();
  }
}
