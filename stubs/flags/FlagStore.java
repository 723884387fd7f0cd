// Stand-in for the ad SDK's internal store of flag values: a flag not set has its default.
package flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object get(String name, Object fallback) {
        Object value = values.get(name);
        return value != null ? value : fallback;
    }
}
