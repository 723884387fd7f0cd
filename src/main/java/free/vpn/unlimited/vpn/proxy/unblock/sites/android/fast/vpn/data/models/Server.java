/*
 * A server record used both as a Room entity and as a parsed backend record, with a getter and
 * setter for each field. auto builds the placeholder that stands for automatic selection.
 * getLocationName and getFlagDrawable turn the country code into a name and a flag image, falling
 * back to a fixed string and a caller-given icon for the placeholder. Being Serializable, a Server
 * can be passed whole, for example as an Intent extra.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import app.vpn.support.AppPreferences;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;
import z7.CountryUtils;

/**
 * A VPN server as the backend lists it (read by Gson by field name) and as the servers table stores it.
 */
@Entity(tableName = "servers")
public class Server implements Serializable {
    @PrimaryKey
    private int id;
    private String ip;
    private int port;
    private String protocol;
    private boolean useFile;
    private String profileName;
    private String countryCode;
    @Nullable
    private String city;
    /** Milliseconds; 0 unknown, -1 unreachable. */
    private long ping;
    private boolean isAuto;
    /** Minutes of free time; 0 = no limit. */
    private int freeConnectDuration;
    private int connectedDevices;

    public Server() {
    }

    /** The automatic choice: id 0, no country. */
    @NonNull
    public static Server auto() {
        // A default-constructed Server has id 0, ping 0 and null strings, so only the auto flag
        // and the country code need setting here.
        Server server = new Server();
        server.isAuto = true;
        server.countryCode = "";
        return server;
    }

    @NonNull
    public String getLocationName(@NonNull Context context) {
        // The automatic choice is named by a string resource and is never looked up as a country.
        if (isAuto) return context.getString(R.string.auto);
        return CountryUtils.getCountryName(AppPreferences.INSTANCE.getSettingValue(), countryCode);
    }

    /** The country's flag, or the given icon for the automatic choice or a country without a flag. */
    @NonNull
    public BitmapDrawable getFlagDrawable(@NonNull Context context, @NonNull Drawable icon) {
        // Zero means no flag. The auto placeholder skips the lookup, and a code without a drawable
        // yields 0, the same case the country list skips. Either way the given icon is used.
        int flag = isAuto ? 0 : CountryUtils.getFlagResId(context, countryCode);
        Drawable drawable = flag == 0 ? icon : context.getDrawable(flag);
        // A bitmap drawable, the caller's icon included, is returned as the same instance rather
        // than copied.
        if (drawable instanceof BitmapDrawable) return (BitmapDrawable) drawable;
        // Vector and shape drawables may report -1 for an intrinsic size, and createBitmap rejects
        // sizes below 1. Clamping turns -1 by -1 into a 1x1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The bounds must match the bitmap, or draw paints nothing or only part of the image.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        // Passing the resources sets the drawable's target density from the display metrics, so it
        // scales like a bitmap loaded from resources.
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    public boolean getUseFile() { return useFile; }
    public void setUseFile(boolean useFile) { this.useFile = useFile; }
    public String getProfileName() { return profileName; }
    public void setProfileName(String profileName) { this.profileName = profileName; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    @Nullable
    public String getCity() { return city; }
    public void setCity(@Nullable String city) { this.city = city; }
    public long getPing() { return ping; }
    public void setPing(long ping) { this.ping = ping; }
    public boolean isAuto() { return isAuto; }
    public void setAuto(boolean auto) { isAuto = auto; }
    public int getFreeConnectDuration() { return freeConnectDuration; }
    public void setFreeConnectDuration(int freeConnectDuration) { this.freeConnectDuration = freeConnectDuration; }
    public int getConnectedDevices() { return connectedDevices; }
    public void setConnectedDevices(int connectedDevices) { this.connectedDevices = connectedDevices; }
}
