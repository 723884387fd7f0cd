// Stand-in for the ad SDK's copy of protobuf-lite's MessageLiteOrBuilder.
package ads.listener;

public interface LiteMessageView {
}
