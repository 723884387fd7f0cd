// Stand-in for Crashlytics' CrashlyticsReportJsonTransform: its JSON encoder and parser type.
package n9;

import android.util.JsonReader;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class c_2 {
    public static final DataEncoder a = new JsonDataEncoderBuilder().build();

    public interface a_2 {
        Object b(JsonReader reader) throws IOException;
    }
}
