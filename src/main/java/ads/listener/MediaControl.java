package ads.listener;

import android.os.IInterface;

import java.util.List;

public interface MediaControl extends IInterface {
    void bindTo(String str, wrap.WrappedObject wrapper);

    void bindRequest(wrap.WrappedObject wrapper, String str);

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
