/*
 * A builder for SettingsMessage; both constructors start it from the message's default instance.
 */
package ads.listener;

/**
 * A builder for {@link SettingsMessage} instances.
 */
public final class SettingsMessageBuilder extends MessageBuilder<SettingsMessage, SettingsMessageBuilder> {

  public SettingsMessageBuilder() {
    super(SettingsMessage.getDefaultInstance());
  }

  public SettingsMessageBuilder(BuilderTag registry) {
    super(SettingsMessage.getDefaultInstance());
  }

}
