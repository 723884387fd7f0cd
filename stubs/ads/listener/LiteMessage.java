// Stand-in for the ad SDK's copy of protobuf-lite's GeneratedMessageLite: default instances by class, numbered methods.
package ads.listener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends MessageBuilder<M, B>> {
    public static final Map<Class<?>, LiteMessage<?, ?>> defaults = new ConcurrentHashMap<>();

    public static <T extends LiteMessage<?, ?>> void registerDefault(Class<T> type, T defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, Object arg1, Object arg2);
}
