// Stand-in for the ad SDK's internal settings message (a protobuf-lite message without fields).
package ads.listener;

public final class SettingsMessage extends LiteMessage<SettingsMessage, SettingsMessageBuilder> {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    static {
        LiteMessage.registerDefault(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method - 1) {
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            // Other codes give null here; a generated protobuf-lite message answers more of them,
            // such as the parser request.
            default:
                return null;
        }
    }
}
