// Stand-in for the ad SDK's copy of protobuf-lite's RawMessageInfo: a message's default, info string and objects.
package ads.listener;

public final class MessageSchema {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchema(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
