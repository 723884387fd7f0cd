// Stand-in for the ad SDK's copy of protobuf-lite's ExtensionRegistryLite.
package ads.listener;

public class BuilderTag {
}
