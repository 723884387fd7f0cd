/*
 * A binder interface, since it extends IInterface, through which callers drive a remote control.
 * It covers binding wrapped objects, playback and volume state, configuration, and registering
 * callbacks, handlers and listeners.
 */
package ads.listener;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface MediaControl extends IInterface {
    /**
     * IObjectWrapper passes objects across the binder boundary as opaque wrappers.
     */
    void bindTo(String str, IObjectWrapper wrapper);

    void bindRequest(IObjectWrapper wrapper, String str);

    void start();

    void pause();

    void addCallback(ControlHandler handler);

    boolean isActive();

    String getId();

    float getVolume();

    void setVolume(float f);

    void setOptions(ControlOptions options);

    void setName(String str);

    void setEnabled(boolean z);

    List<ControlItem> getItems();

    void unsubscribe(String str);

    void setCallback(ControlCallback callback);

    void addListener(ControlListener listener);
}
