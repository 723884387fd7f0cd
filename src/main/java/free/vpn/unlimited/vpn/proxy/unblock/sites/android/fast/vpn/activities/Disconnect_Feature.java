/*
 * Shows the summary screen after a disconnect. onCreate stops the Connection_Timer service and
 * takes the server country and duration from the launching intent. It shows a matching flag and
 * replaces the duration with the timer's elapsed text when there is one. It then starts a remote
 * image load and a native ad load, and attaches listeners to five rating stars and the back
 * button. formatSpeed separately turns a byte count into a short rate string kept in speedText.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.core.AdViewBinder;

import ads.listener.am;
import ads.listener.cm;
import ads.listener.ds;
import ads.listener.f10;
import ads.listener.fl;
import ads.listener.hp;
import ads.listener.lo;
import ads.listener.mo;
import ads.listener.tm;
import ads.listener.ty;
import ads.listener.vo;
import ads.listener.wl;
import ads.listener.wo;
import ads.listener.xk;

import c5.a1;

import com.google.android.gms.ads.nativead.NativeAd;

import country.CountryEntry;

import free.flag_selection.Country_Flag_Picker;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.Connection_Timer;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.util.Collections;

import listener.ClickHost;

import main.AdListenerImpl;
import main.BackButtonListener;
import main.ImageLoaderListener;
import main.StarClickListener;
import main.StarFiveClickListener;

import app.vpn.support.AppPreferences;
import app.strings.EncodedStrings;

import app.prefs.RatingClickListener;
import app.prefs.RatingStarsClickListener;
import app.prefs.RatingVpnClickListener;

import u4.q;


public class Disconnect_Feature extends AppCompatActivity implements ClickHost {

    public static final int DEFAULT_MODE = 0;

    public NativeAd currentNativeAd = null;
    
    public int retryCount = 0;
    public boolean showAds = true;
    public TextView countryView;
    public TextView durationView;
    public TextView downloadView;
    public TextView uploadView;

    public String duration;
    public String countryName;
    public ImageView backButton;
    public  RelativeLayout rateLayout;
    public  ImageView  star1;
    public  ImageView  star2;
    public  ImageView  star3;
    public  ImageView  star4;
    public  ImageView  star5;
    public SharedPreferences sharedPreferences;
    public String speedText;
    public ImageView  flagView;

    public Country_Flag_Picker flagPicker;
    public CountryEntry matchedCountry;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disconnect_layout);

        sharedPreferences = getSharedPreferences("DATA", Context.MODE_PRIVATE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        sharedPreferences = getSharedPreferences("DATA",Context.MODE_PRIVATE);
        durationView = findViewById(R.id.Duration);

        Toolbar toolbar = findViewById(R.id.toolbar);

        countryView = findViewById(R.id.disconnected_county);
        flagView =  findViewById(R.id.circleView_disconnect);

        backButton = findViewById(R.id.toolbar_back_button);

        downloadView  = findViewById(R.id.disconnected_download);
        uploadView  = findViewById(R.id.disconnected_upload);
        rateLayout = findViewById(R.id.rate_layout);

        /// Stars 

         star1 = findViewById(R.id.star_1);
         star2 = findViewById(R.id.star_2);
         star3 = findViewById(R.id.star_3);
         star4 = findViewById(R.id.star_4);
         star5 = findViewById(R.id.star_5);
        TextView promo = findViewById(R.id.text_promo);

        // The timer service is stopped before its text is read; its onDestroy leaves startTime
        // set, so formatElapsed below still measures from connect time to now.
        stopService(new Intent(this, Connection_Timer.class));

        // The block is skipped only if no preferences object came back; no preference values are
        // read inside it.
        if (sharedPreferences != null) {

            // The extra keys come from EncodedStrings at run time; a missing extra yields null,
            // which the string concatenations below show as the text "null".
            countryName = getIntent().getStringExtra(EncodedStrings.decode(-128626738748622L));
            duration = getIntent().getStringExtra(EncodedStrings.decode(-128463529991374L));

            durationView.setText("" + duration);
            Toast.makeText(Disconnect_Feature.this, ""+countryName, Toast.LENGTH_SHORT).show();

            // Without a country the rating layout is hidden and no flag is set, so the flag view
            // keeps whatever the layout gives it.
            if (countryName != null) {
                rateLayout.setVisibility(View.VISIBLE);
                // The picker is built only to reach its country list, with this activity passed as
                // both context and listener.
                Country_Flag_Picker.Builder builder = new Country_Flag_Picker.Builder();
                builder.context = this;
                builder.listener = this;
                flagPicker = new Country_Flag_Picker(builder);

                // Germany is matched by exact name and gets its flag directly, skipping the list
                // search.
                if (countryName.equals("Germany")) {

                    flagView.setImageResource(0);
                    flagView.setImageResource(R.drawable.flag_de);
                    countryView.setText(countryName);

                } else {

                    // binarySearch needs the list ordered by the same comparator, so it is sorted
                    // first, in place on the picker's own list; the search key carries only a
                    // name.
                    Collections.sort(flagPicker.countries, new Country_Flag_Picker.CountryComparator());

                    CountryEntry searchKey = new CountryEntry();
                    searchKey.name = countryName;

                    int pos = Collections.binarySearch(flagPicker.countries, searchKey, new Country_Flag_Picker.CountryComparator());
                    // A negative position means no match, which falls back to the US flag while
                    // still showing the received country name.
                    matchedCountry = pos < 0 ? null : flagPicker.countries.get(pos);

                    if (matchedCountry != null) {

                        flagView.setImageResource(0);
                        flagView.setImageResource(matchedCountry.flagRes);
                        countryView.setText(countryName);
                    }else{

                        flagView.setImageResource(0);
                        flagView.setImageResource(R.drawable.flag_us);
                        countryView.setText(countryName);

                    }
                }

                } else {
                    rateLayout.setVisibility(View.GONE);
                }
        }
        
        // When the timer has text it replaces the duration taken from the intent; formatElapsed
        // runs twice here, and the second call uses a fresh clock reading.
        if (Connection_Timer.formatElapsed() != null) {
            durationView.setText(Connection_Timer.formatElapsed());
        }

        // Any exception while setting up the image load is printed, and the rest of onCreate,
        // including the ad load, still runs.
        try {
            x3.a_2 volley = new x3.a_2(this);

            // Set the listener
            volley.d = new ImageLoaderListener(this);

            // Set the url
            volley.c = "https://i.ytimg.com/vi/1HtTfwdgAY8/hqdefault.jpg";
            volley.b = 1;

            // And start the loading of the image
            volley.c();


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The placement id comes from the shared AppPreferences instance.
        AppPreferences prefs = AppPreferences.INSTANCE;

        // The value from getNativeAdUnitId is passed as the placement id of the ad loader.
        String placementId = prefs.getNativeAdUnitId();

        // Build and load the native ad
        am adClient =  cm.f.b;

        ty reference = new ty();

        tm adLoader = (tm) new wl(adClient, this, placementId, reference).d(this, false);
        AdViewBinder binder = new AdViewBinder(this, 3);

        // Each configuration call has its own try, so a RemoteException is logged with its message
        // and the later steps still run.
        try { adLoader.I1(new f10(binder)); } catch (RemoteException e) { a1.k("Failed to add google native ad listener", e); }

        q.a_2 optionsBuilder = new q.a_2();
        optionsBuilder.a = false;
        q options = new q(optionsBuilder);

        try { adLoader.q1(new ds(4, false, -1, false, 1, new hp(options), false, 0)); } catch (RemoteException e) { a1.k("Failed to specify native ad options", e); }
        AdListenerImpl adListener = new AdListenerImpl(this);

        try { adLoader.M1(new xk(adListener)); } catch (RemoteException e) { a1.k("Failed to set AdListener.", e); }

        u4.e_2 createdAdLoader = null;
        // If building the loader fails, a replacement is made from newly created objects, so
        // createdAdLoader is never null when the request below is sent.
        try { createdAdLoader = new u4.e_2(this, adLoader.b(), fl.a); } catch (RemoteException e) { a1.h("Failed to build AdLoader.", e);

            createdAdLoader = new u4.e_2(this, new vo(new wo()), fl.a);
        }

        lo builder2 = new lo();
        builder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        mo adRequest = new mo(builder2);

        try {
            // The ad request is sent once, from onCreate; a RemoteException here is logged and the
            // screen stays usable without an ad.
            createdAdLoader.c.m3(createdAdLoader.a.a(createdAdLoader.b, adRequest));
        } catch (RemoteException e) {
            a1.h("Failed to load ad.", e);
        }


        /// All Stars 

        star1.setOnClickListener(new RatingClickListener(this , 1));

        star2.setOnClickListener(new RatingVpnClickListener(this , 1));

        star3.setOnClickListener(new RatingStarsClickListener(this , 1));

        star4.setOnClickListener(new StarClickListener(this , 0));

        star5.setOnClickListener(new StarFiveClickListener(this , 0));

        backButton.setOnClickListener(new BackButtonListener(this , 0));

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Divides by 1024 step by step and reports the largest unit whose value exceeds 1, with two
     * decimals: 1,572,864 bytes gives 1536 kb and 1.5 mb, so "1.50 mb/s". Up to 1024 bytes the
     * number comes back without a unit, so 512 gives "512.00" and exactly 1024 gives "1024.00".
     */
    public String formatSpeed(double bytes) {

        double kilobytes = (bytes / 1024);
        double megabytes = (kilobytes / 1024);
        double gigabytes = (megabytes / 1024);
        double terabytes = (gigabytes / 1024);

        DecimalFormat df = null;
        try {
            df = new DecimalFormat("0.00");
            if (terabytes > 1) {
                speedText = df.format(terabytes).concat(" tb/s");
            } else if(gigabytes > 1 ){
                speedText = df.format(gigabytes).concat(" gb/s");
            }else if(megabytes > 1 ){
                speedText = df.format(megabytes).concat(" mb/s");
            }else if(kilobytes > 1 ){
                speedText = df.format(kilobytes).concat(" kb/s");
            }else{
                speedText = df.format(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is also kept in speedText; if formatting throws, the earlier value of
        // speedText is returned.
        return speedText;
    }

}
