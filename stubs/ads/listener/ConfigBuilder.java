// Stand-in for the ad SDK's builder of ConfigMessage.
package ads.listener;

public final class ConfigBuilder extends MessageBuilder<ConfigMessage, ConfigBuilder> {
    public ConfigBuilder(int unused) {
        super(ConfigMessage.getDefaultInstance());
    }
}
