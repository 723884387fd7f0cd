/*
 * Tracks how long a connection has lasted: creating this service stamps the static startTime, and
 * formatElapsed later turns the gap between that stamp and now into hours, minutes and seconds
 * text. Both values are static, so other classes read them without binding. Stopping the service
 * leaves startTime as it was, so later readings keep measuring from the last creation.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Connection_Timer extends Service {

    public static Date startTime = null;
    public static String elapsedText;

    /**
     * Pads to two characters: 7 gives "07" and 42 gives "42", while anything of three or more
     * characters, such as 100 hours, gives "00".
     */
    public static String pad(long value) {
        if (String.valueOf(value).length() == 0){
            return "00";
        }
        if (String.valueOf(value).length() == 1){
            return "0"+ value;
        }
        if (String.valueOf(value).length() == 2){
            return "" + value;
        }
        return "00";
    }

    public static String formatElapsed() {
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = Calendar.getInstance().getTime();
        if (Connection_Timer.startTime != null && date != null) {

            long diffInMs = date.getTime() - startTime.getTime();

            // Each unit is taken from the whole span, so minutes and seconds are reduced modulo 60
            // below but hours are not; 3,725,000 ms gives 3725 s (5), 62 min (2) and 1 h, shown as
            // "01h:02m:05s".
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMs);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMs);
            long hours = TimeUnit.MILLISECONDS.toHours(diffInMs);

            if (seconds >= 60L) {
                seconds = seconds % 60L;
            }

            if (minutes >= 60L) {
                minutes = minutes % 60L;
            }

            Connection_Timer.elapsedText = pad(hours) + "h:" + pad(minutes) + "m:" + pad(seconds) + "s";
        }
        // Without a startTime this returns the last computed text, which is null until a value has
        // been computed.
        return Connection_Timer.elapsedText;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // not supporting binding
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        startTime = Calendar.getInstance().getTime();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
