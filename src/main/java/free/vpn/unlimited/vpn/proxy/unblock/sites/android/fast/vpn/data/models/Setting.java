package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models;

import androidx.annotation.Nullable;

/** A single value sent by the backend, e.g. the caller's original IP address. */
public class Setting {
    @Nullable
    private String value;

    @Nullable
    public String getValue() { return value; }
    public void setValue(@Nullable String value) { this.value = value; }
}
