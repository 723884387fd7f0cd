// Stand-in for the ad SDK's copy of protobuf-lite's GeneratedMessageLite.Builder: starts from a default message.
package ads.listener;

public abstract class MessageBuilder<M extends LiteMessage<M, B>, B extends MessageBuilder<M, B>> {
    public final M defaultInstance;

    protected MessageBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
