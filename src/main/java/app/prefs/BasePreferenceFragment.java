package app.prefs;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;
import androidx.fragment.app.z;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.c_2;
import androidx.preference.f_2;

import com.takisoft.preferencex.EditTextPreference;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

import preferences.ThemedPreferenceManager;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Base for preference screens. Subclasses add their preferences in populatePreferences, which Q
 * calls only after a themed f_2 has been put in the superclass field.
 */
abstract public class BasePreferenceFragment extends c_2 {

    public static Field prefManagerField;
    /**
     * Maps an exact Preference class to the Fragment class that k shows as its dialog. Each
     * fragment class is created with newInstance, so it needs an accessible no-arg constructor.
     */
    public static HashMap<Class<? extends Preference>, Class<? extends Fragment>> fragmentByPreference;

    static {
        // find the superclass field holding the preference manager so a themed one can be injected
        Field[] fields = c_2.class.getDeclaredFields();
        // Only the first declared field of type f_2 is used. If there is none, prefManagerField
        // stays null.
        for (Field f : fields) {
            if (f.getType() == f_2.class) {
                prefManagerField = f;
                f.setAccessible(true);
                break;
            }
        }
        fragmentByPreference = new HashMap<>();
    }


    @Override
    @Deprecated
    public void u0(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void N(int requestCode, int resultCode, Intent data) {
        // Every PreferenceCallback in the q0.g tree gets the result before the superclass does.
        dispatchActivityResult(q0.g, requestCode, resultCode, data);

        super.N(requestCode, resultCode, data);
    }


    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);

        TypedValue typedValue = new TypedValue();
        // A resourceId of 0 means preferenceTheme did not resolve to a style in the host theme.
        s().getTheme().resolveAttribute(R.attr.preferenceTheme, typedValue, true);
        int themeResId = typedValue.resourceId;

        if (themeResId == 0) {
            // no preference theme is defined
            themeResId = R.style.PreferenceThemeOverlay;
        }

        ContextThemeWrapper context = new ContextThemeWrapper(s(), themeResId);
        f_2 preferenceManager = new ThemedPreferenceManager(context);
        preferenceManager.j = this;
        try {
            // This replaces the f_2 the superclass holds. If IllegalAccessException is thrown, it
            // is only logged and the field keeps its earlier value.
            prefManagerField.set(this, preferenceManager);
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }

        Bundle args = A;
        String preferenceRootKey = null;

        if (args != null) {
            // Without arguments, or without this key, rootKey is passed as null.
            preferenceRootKey = args.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT");
        }

        // This runs after the injection above, so subclasses already find the themed manager in
        // the field.
        populatePreferences(savedInstanceState, preferenceRootKey);
    }

    @Override
    public void c0(View view, Bundle savedInstanceState) {
        super.c0(view, savedInstanceState);

        // Switches are re-synced only once the view exists.
        updateSwitchPreferences(q0.g);
    }


    @Override
    public void k(Preference preference) {
        z fm = A();
        // While a fragment with the dialog tag is present, clicks open nothing, so at most one
        // dialog is shown at a time.
        if (fm.F("androidx.preference.PreferenceFragment.DIALOG") == null) {
            if (preference instanceof EditTextPreference) {
                showDialogFragment(new androidx.preference.a_2(), preference.F);
            } else if (fragmentByPreference.containsKey(preference.getClass())) {
                try {
                    Class<? extends Fragment> fragmentClass = fragmentByPreference.get(preference.getClass());
                    // If instantiation fails, the error is logged and no dialog appears.
                    showDialogFragment(fragmentClass.newInstance(), preference.F);
                } catch (java.lang.InstantiationException ex) {
                    ex.printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }
            } else {
                super.k(preference);
            }
        }
    }

    @Override
    public boolean m(Preference preference) {
        boolean isHandled = false;

        // The handlers are tried in order: the host s() if it is a c_2.e_2, then the fragment
        // named by H, then the superclass, then the preference itself.
        if (preference.H != null) {
            if (s() instanceof c_2.e_2) {
                isHandled = ((c_2.e_2) s()).a(this, preference);
            }

            if (!isHandled) {
                z fragmentManager = A();
                Bundle args = preference.j();
                // The fragment is built from the class name in H. It gets preference.j() as its
                // arguments and this fragment as its target, and is placed in the container whose
                // id is that of Z's parent view.
                Fragment fragment = fragmentManager.H().a(j0().getClassLoader(),
                        preference.H);
                fragment.p0(args);
                fragment.s0(this, 0);

                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.f = 4097;
                transaction.f(((View) Z.getParent()).getId(),
                        fragment, null);
                transaction.c(preference.F);
                transaction.d();
                isHandled = true;
            }
        }

        if (!isHandled) {
            isHandled = super.m(preference);
        }

        // The preference is told only when nothing else handled the click. The method still
        // returns false in that case.
        if (!isHandled && preference instanceof PreferenceCallback) {
            ((PreferenceCallback) preference).onUnhandledPreferenceClick(this, preference);
        }

        return isHandled;
    }


    public abstract void populatePreferences(Bundle savedInstanceState, String rootKey);


    /**
     * Does nothing when M is null. An m_2 is shown through z0. Any other fragment is added under
     * the same tag, so the check in k also sees it.
     */
    public void showDialogFragment(Fragment dialog, String key) {
        final z fragmentManager = this.M;
        if (fragmentManager != null) {
            Bundle b = new Bundle(1);
            b.putString("key", key);
            dialog.p0(b);
            dialog.s0(this, 0);
            if (dialog instanceof m_2) {
                ((m_2) dialog).z0(fragmentManager, "androidx.preference.PreferenceFragment.DIALOG");
            } else {
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.e(0, dialog, "androidx.preference.PreferenceFragment.DIALOG", 1);
                transaction.d();
            }
        }
    }


    /**
     * Depth-first. A group that is itself a PreferenceCallback is notified before its children.
     * The count is read once per level.
     */
    public void dispatchActivityResult(final PreferenceGroup group, final int requestCode, final int resultCode, final Intent data) {
        final int count = group.R();
        Preference p;
        for (int i = 0; i < count; i++) {
            p = group.Q(i);
            if (p instanceof PreferenceCallback) {
                ((PreferenceCallback) p).onActivityResult(requestCode, resultCode, data);
            }

            if (p instanceof PreferenceGroup) {
                dispatchActivityResult((PreferenceGroup) p, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Groups are searched recursively. Only switches whose r0 is set are re-applied, each with the
     * value from m(false).
     */
    public final void updateSwitchPreferences(PreferenceGroup group) {
        SwitchPreferenceCompat p;
        for (int i = 0; i < group.R(); i++) {
            Preference preference = group.Q(i);
            if (preference instanceof SwitchPreferenceCompat) {
                p = (SwitchPreferenceCompat) preference;
                if (p.r0) {
                    boolean checked = p.m(false);
                    // re-apply the persisted state with L cleared, then restore L
                    boolean previous = p.L;
                    p.L = false;
                    p.P(checked);
                    p.L = previous;
                }
            } else if (preference instanceof PreferenceGroup) {
                updateSwitchPreferences((PreferenceGroup) preference);
            }
        }
    }

}
