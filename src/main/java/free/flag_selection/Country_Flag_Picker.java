package free.flag_selection;

import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.vpn.support.AppPreferences;
import country.CountryEntry;
import listener.ClickHost;
import z7.CountryUtils;

/**
 * The app's own country list: every country the app has a flag drawable for (flag_ and the
 * lower-case ISO code, e.g. flag_de), named as the servers name their location (CountryUtils).
 */
public class Country_Flag_Picker {

    public final List<CountryEntry> countries = new ArrayList<>();
    public final ClickHost listener;

    public Country_Flag_Picker(Builder builder) {
        listener = builder.listener;
        Context context = builder.context;
        for (String code : Locale.getISOCountries()) {
            int flagRes = CountryUtils.getFlagResId(context, code);
            if (flagRes == 0) continue;
            CountryEntry entry = new CountryEntry();
            entry.name = CountryUtils.getCountryName(AppPreferences.INSTANCE.getSettingValue(), code);
            entry.flagRes = flagRes;
            countries.add(entry);
        }
    }

    public static class Builder {
        public Context context;
        public ClickHost listener;
    }

    /** Orders countries by name. */
    public static class CountryComparator implements Comparator<CountryEntry> {
        @Override
        public int compare(CountryEntry a, CountryEntry b) {
            return a.name.compareTo(b.name);
        }
    }
}
