/*
 * Drives the Disconnect_Feature activity under Robolectric and checks what it shows: flag and
 * country label, rating stars and their stored click, the back controls, the native ad area and
 * speed formatting. Each test opens fresh activities through open(), which passes a server name
 * and a fixed duration string as intent extras. Two tests change shared static state, a preference
 * under an encoded key and the am.failLoads flag, and restore it at the end so later tests start
 * from the default.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.listener.am;
import app.strings.EncodedStrings;
import app.vpn.support.AppPreferences;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.Connection_Timer;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server;

@RunWith(RobolectricTestRunner.class)
public class DisconnectFeatureTest {

    /**
     * Resets Connection_Timer.startTime to null so each launch starts from the same static value.
     * It puts the name and duration under their encoded extra keys, runs setup() (create, start,
     * resume, visible) and idles the main looper so work the activity posted has run before any
     * assertion.
     */
    private Disconnect_Feature open(String name) {
        Connection_Timer.startTime = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Disconnect_Feature.class);
        intent.putExtra(EncodedStrings.decode(-128626738748622L), name);
        intent.putExtra(EncodedStrings.decode(-128463529991374L), "00h:12m:34s");
        Disconnect_Feature activity = Robolectric.buildActivity(Disconnect_Feature.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Compares ConstantState rather than Drawable objects: getDrawable returns a new Drawable on
     * each call, but drawables loaded from the same resource share one constant state.
     */
    private static void assertShows(ImageView view, int drawable) {
        assertSame(view.getContext().getDrawable(drawable).getConstantState(), view.getDrawable().getConstantState());
    }

    @Test
    public void showsTheCountrysFlagNameAndDuration() {
        // The language setting names the server's country, and the flag is found under that name.
        AppPreferences.getPreferences().edit().putString(EncodedStrings.decode(-121295229574350L), "de").commit();
        Server server = new Server();
        server.setCountryCode("GB");
        String serverName = server.getLocationName(RuntimeEnvironment.getApplication());
        // The expected label is the German display name of GB, so getLocationName must follow the
        // stored language.
        assertEquals(new Locale("", "GB").getDisplayCountry(Locale.GERMAN), serverName);
        // Three cases: an English country name, the German name from the server, and a name no
        // country matches. The flags array gives the drawable expected for each, so the unknown
        // name falls back to flag_us.
        String[] names = {"Germany", serverName, "Atlantis"};
        int[] flags = {R.drawable.flag_de, R.drawable.flag_gb, R.drawable.flag_us};
        for (int i = 0; i < names.length; i++) {
            Disconnect_Feature activity = open(names[i]);
            assertShows(activity.flagView, flags[i]);
            assertEquals(names[i], activity.countryView.getText().toString());
            assertEquals("00h:12m:34s", activity.durationView.getText().toString());
            assertEquals(View.VISIBLE, activity.rateLayout.getVisibility());
        }
        // Removes the language preference again so later tests run without it.
        AppPreferences.getPreferences().edit().remove(EncodedStrings.decode(-121295229574350L)).commit();
    }

    @Test
    public void withoutANameTheRatingAreaIsHidden() {
        // With a null name the rating area is GONE, unlike the VISIBLE state of the named cases
        // above.
        assertEquals(View.GONE, open(null).rateLayout.getVisibility());
    }

    @Test
    public void eachStarFillsThatManyStarsStoresTheClickAndThanks() {
        Disconnect_Feature activity = open("Germany");
        ImageView[] stars = {activity.star1, activity.star2, activity.star3, activity.star4, activity.star5};
        for (int n = 1; n <= 5; n++) {
            activity.sharedPreferences.edit().clear().commit();
            stars[n - 1].performClick();
            // Star n fills stars 1 to n with the selected drawable and leaves the rest plain. For
            // n = 3, stars 1 to 3 are selected and 4 and 5 are not.
            for (int i = 0; i < 5; i++) {
                assertShows(stars[i], i < n ? R.drawable.rate_ic_yellow_selected : R.drawable.rate_ic_star_yellow);
            }
            assertTrue(activity.getSharedPreferences("DATA", 0).getBoolean("is_btn_clicked", false));
            assertEquals("Thanks For Your Rating", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backControlAndBackKeyCloseTheScreen() {
        Disconnect_Feature activity = open("Germany");
        activity.findViewById(R.id.toolbar_back_button).performClick();
        assertTrue(activity.isFinishing());

        activity = open("Germany");
        // Activity starts tracking the back key on the down event and handles back only on the
        // matching up event, so both are sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNativeAdsViewsAreFilledFromTheLoadedAdAndAFailedLoadLeavesNoAd() {
        Disconnect_Feature activity = open("Germany");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(am.LATENCY_MS));
        RelativeLayout container = activity.findViewById(R.id.adMobView_native);
        // The loaded ad is placed as the container's first child, a NativeAdView whose headline,
        // body and call-to-action text must match currentNativeAd.
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        NativeAd ad = activity.currentNativeAd;
        assertEquals(ad.getHeadline(), ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(ad.getBody(), ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(ad.getCallToAction(), ((TextView) adView.findViewById(R.id.ad_call_to_action)).getText().toString());

        // With failLoads set, the container must stay empty while the duration text is still
        // shown. The flag is static, so the finally block clears it even if an assertion fails,
        // keeping it from leaking into later tests.
        am.failLoads = true;
        try {
            activity = open("Germany");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(am.LATENCY_MS));
            assertEquals(0, ((RelativeLayout) activity.findViewById(R.id.adMobView_native)).getChildCount());
            assertTrue(activity.durationView.isShown());
        } finally {
            am.failLoads = false;
        }
    }

    @Test
    public void formatSpeedStepsThroughTheUnits() {
        // A plain instance built with new is enough, because formatSpeed is exercised without any
        // lifecycle.
        Disconnect_Feature activity = new Disconnect_Feature();
        assertEquals("512.00", activity.formatSpeed(512));
        // 1024 is not scaled. 1536 / 1024 = 1.5 gives "1.50 kb/s", and 1572864 / 1048576 = 1.5
        // gives "1.50 mb/s".
        assertEquals("1024.00", activity.formatSpeed(1024));
        assertEquals("1.50 kb/s", activity.formatSpeed(1536));
        assertEquals("1.50 mb/s", activity.formatSpeed(1572864));
    }
}
