/*
 * A lite message with two nested message fields and an int limit, plus a default instance
 * registered for its class. The lite runtime gets its schema, new instances and builders by
 * calling dynamicMethod with a number.
 */
package ads.listener;

/**
 * A lite message with two nested messages and a limit field.
 */
public final class ConfigMessage extends
    LiteMessage<ConfigMessage, ConfigBuilder> implements LiteMessageView {
  /**
   * Created and registered with LiteMessage in the static block when the class initializes, so
   * getDefaultInstance returns it from then on.
   */
  private static final ConfigMessage DEFAULT_INSTANCE;
  static {
    ConfigMessage defaultInstance = new ConfigMessage();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefault(ConfigMessage.class, defaultInstance);
  }

  private int bitField;
  private NestedConfig firstField_;
  private NestedOptions secondField_;
  /**
   * Every new instance, including the default one, starts with a limit of 1000.
   */
  private int limit_ = 1000;

  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Answers the lite runtime's numbered method requests.
  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    // The switch is on method - 1. Method 1 answers (byte) 1, 3 builds the schema, 4 a new
    // message, 5 a builder and 6 the default instance. Method 2 and any other value return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = new Object[] {
            "",
            "",
            ConfigEnum.VERIFIER,
            "",
            "",
        };
        String info = "";
        return new MessageSchema(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new ConfigMessage();
      case 4:
        return new ConfigBuilder(2);
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
}
