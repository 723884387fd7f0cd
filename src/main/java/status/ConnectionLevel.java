package status;

/**
 * Level of the VPN connection. The order is relied on: NotificationHelper branches on the ordinal
 * (0 preparing, 1 connected, 6 disconnected), and MainFragment.ConnectionLevelMap maps ordinals to
 * ConnectionStateUpdater's cases.
 */
public enum ConnectionLevel {
    LEVEL_START,
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_WAITING_FOR_USER_INPUT,
    LEVEL_NONETWORK,
    LEVEL_DISCONNECTED,
    LEVEL_AUTH_FAILED,
    LEVEL_CERT_OUTDATED
}
