// Stand-in for Crashlytics' CrashlyticsReportJsonTransform: its parser type.
package n9;

import android.util.JsonReader;

import java.io.IOException;

public final class c_2 {
    public interface a_2 {
        Object b(JsonReader reader) throws IOException;
    }
}
