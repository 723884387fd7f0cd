// Stand-in for the ad SDK's copy of Guava's multimap key set: removing a key drops its values from the total.
package ads.listener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class KeyMapView extends MapKeySet<Object, Collection<Object>> {
    public final Multimap multimap;

    public KeyMapView(Multimap multimap) {
        super(multimap.map);
        this.multimap = multimap;
    }

    @Override
    public Iterator<Object> iterator() {
        return new KeyIterator(this, map.entrySet().iterator());
    }

    /** A map of keys to values; totalSize counts the values of all keys. */
    public static class Multimap {
        public final Map<Object, Collection<Object>> map = new HashMap<>();
        public int totalSize;
    }
}
