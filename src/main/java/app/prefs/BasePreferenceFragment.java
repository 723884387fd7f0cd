/*
 * Base preference screen that swaps in a themed PreferenceManager through reflection during
 * onCreate, before subclasses build their hierarchy in populatePreferences. That order matters:
 * preferences created after the swap are inflated with the themed context. Dialog requests go
 * first to the built-in edit-text dialog, then to fragments registered in the static
 * fragmentByPreference map, then to the superclass. Clicks on preferences that name a fragment
 * replace this fragment in its container. Activity results and clicks nobody handled are passed to
 * any preference that implements PreferenceCallback.
 */
package app.prefs;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.takisoft.preferencex.EditTextPreference;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

import preferences.ThemedPreferenceManager;

import java.lang.reflect.Field;
import java.util.HashMap;

abstract public class BasePreferenceFragment extends PreferenceFragmentCompat {

    /**
     * Resolved once for all instances in the static initializer. If no matching field exists it
     * stays null, and the set call in onCreate then throws NullPointerException, which that catch
     * does not cover.
     */
    public static Field prefManagerField;
    /**
     * Maps an exact Preference class to the Fragment class shown as its dialog. Each
     * fragment class is created with newInstance, so it needs an accessible no-arg constructor.
     */
    public static HashMap<Class<? extends Preference>, Class<? extends Fragment>> fragmentByPreference;

    static {
        // find the superclass field holding the preference manager so a themed one can be injected
        Field[] fields = PreferenceFragmentCompat.class.getDeclaredFields();
        // Only the first declared field of type PreferenceManager is used. If there is none, prefManagerField
        // stays null.
        for (Field f : fields) {
            if (f.getType() == PreferenceManager.class) {
                prefManagerField = f;
                f.setAccessible(true);
                break;
            }
        }
        fragmentByPreference = new HashMap<>();
    }


    /**
     * Left empty on purpose: the hierarchy is built by populatePreferences, which onCreate calls
     * after the themed manager is installed.
     */
    @Override
    @Deprecated
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every PreferenceCallback in the preference screen's tree gets the result before the superclass does.
        dispatchActivityResult(getPreferenceScreen(), requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so resourceId holds the final style rather than a reference. It
        // stays 0 when the activity theme lacks the attribute, which selects the fallback below.
        getActivity().getTheme().resolveAttribute(R.attr.preferenceTheme, typedValue, true);
        int themeResId = typedValue.resourceId;

        if (themeResId == 0) {
            // no preference theme is defined
            themeResId = R.style.PreferenceThemeOverlay;
        }

        // Preferences inflated through a manager built on this wrapper pick up the resolved
        // preference theme, not the bare activity theme.
        ContextThemeWrapper context = new ContextThemeWrapper(getActivity(), themeResId);
        PreferenceManager preferenceManager = new ThemedPreferenceManager(context);
        preferenceManager.setOnNavigateToScreenListener(this);
        try {
            // This replaces the PreferenceManager the superclass holds. If IllegalAccessException is thrown, it
            // is only logged and the field keeps its earlier value.
            prefManagerField.set(this, preferenceManager);
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }

        Bundle args = getArguments();
        String preferenceRootKey = null;

        if (args != null) {
            // Same argument key the superclass uses for its root; it is null when there are no
            // arguments or the key is absent, and populatePreferences receives that null
            // unchanged.
            preferenceRootKey = args.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT");
        }

        populatePreferences(savedInstanceState, preferenceRootKey);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the view exists so switch states are re-read from storage once the list is
        // bound.
        updateSwitchPreferences(getPreferenceScreen());
    }


    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        FragmentManager fm = getParentFragmentManager();
        // A fragment already present under the dialog tag blocks a second dialog, so repeated taps
        // open only one. The map lookup below uses the exact runtime class, so a subclass of a
        // registered preference falls through to the superclass.
        if (fm.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") == null) {
            if (preference instanceof EditTextPreference) {
                showDialogFragment(new EditTextPreferenceDialogFragmentCompat(), preference.getKey());
            } else if (fragmentByPreference.containsKey(preference.getClass())) {
                try {
                    Class<? extends Fragment> fragmentClass = fragmentByPreference.get(preference.getClass());
                    // newInstance needs a public no-arg constructor. On InstantiationException or
                    // IllegalAccessException the trace is printed and no dialog is shown.
                    showDialogFragment(fragmentClass.newInstance(), preference.getKey());
                } catch (java.lang.InstantiationException ex) {
                    ex.printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }
            } else {
                super.onDisplayPreferenceDialog(preference);
            }
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        boolean isHandled = false;

        // The activity gets the first chance through OnPreferenceStartFragmentCallback. If it
        // returns false, or is not such a callback, the named fragment is created with the
        // preference extras as its arguments.
        if (preference.getFragment() != null) {
            if (getActivity() instanceof OnPreferenceStartFragmentCallback) {
                isHandled = ((OnPreferenceStartFragmentCallback) getActivity())
                        .onPreferenceStartFragment(this, preference);
            }

            if (!isHandled) {
                FragmentManager fragmentManager = getParentFragmentManager();
                Bundle args = preference.getExtras();
                Fragment fragment = fragmentManager.getFragmentFactory().instantiate(requireActivity().getClassLoader(),
                        preference.getFragment());
                fragment.setArguments(args);
                fragment.setTargetFragment(this, 0);

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The container is the parent of this fragment's view, so the new fragment takes
                // this one's place. The back-stack entry is named by the preference key, so Back
                // returns to this screen.
                transaction.replace(((View) getView().getParent()).getId(),
                        fragment, null);
                transaction.addToBackStack(preference.getKey());
                transaction.commit();
                isHandled = true;
            }
        }

        if (!isHandled) {
            isHandled = super.onPreferenceTreeClick(preference);
        }

        // The callback is a last resort: it runs only when nothing above handled the click, and
        // false is still returned afterwards.
        if (!isHandled && preference instanceof PreferenceCallback) {
            ((PreferenceCallback) preference).onUnhandledPreferenceClick(this, preference);
        }

        return isHandled;
    }


    public abstract void populatePreferences(Bundle savedInstanceState, String rootKey);


    public void showDialogFragment(Fragment dialog, String key) {
        // A null manager means no dialog is shown. The single "key" argument is how the preference
        // dialog fragments locate their preference.
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            Bundle b = new Bundle(1);
            b.putString("key", key);
            dialog.setArguments(b);
            dialog.setTargetFragment(this, 0);
            // A non-dialog fragment is added without a view under the same tag, so the duplicate
            // check in onDisplayPreferenceDialog still finds it.
            if (dialog instanceof DialogFragment) {
                ((DialogFragment) dialog).show(fragmentManager, "androidx.preference.PreferenceFragment.DIALOG");
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(dialog, "androidx.preference.PreferenceFragment.DIALOG");
                transaction.commit();
            }
        }
    }


    /**
     * Depth-first walk of the tree. A preference that is both a callback and a group is notified
     * first and then its children are visited.
     */
    public void dispatchActivityResult(final PreferenceGroup group, final int requestCode, final int resultCode, final Intent data) {
        final int count = group.getPreferenceCount();
        Preference p;
        for (int i = 0; i < count; i++) {
            p = group.getPreference(i);
            if (p instanceof PreferenceCallback) {
                ((PreferenceCallback) p).onActivityResult(requestCode, resultCode, data);
            }

            if (p instanceof PreferenceGroup) {
                dispatchActivityResult((PreferenceGroup) p, requestCode, resultCode, data);
            }
        }
    }

    public final void updateSwitchPreferences(PreferenceGroup group) {
        SwitchPreferenceCompat p;
        // Only switches that name a fragment are resynced; groups are searched recursively.
        // Example: the stored value is true while the switch shows false, so setChecked(true) runs
        // with persistence off and nothing is written back, then the previous flag is restored.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof SwitchPreferenceCompat) {
                p = (SwitchPreferenceCompat) preference;
                if (p.getFragment() != null) {
                    // A key with no stored value reads as false, leaving the switch unchecked.
                    boolean checked = p.getSharedPreferences().getBoolean(p.getKey(), false);
                    // re-apply the persisted state with persistence off, then restore it
                    boolean previous = p.isPersistent();
                    p.setPersistent(false);
                    p.setChecked(checked);
                    p.setPersistent(previous);
                }
            } else if (preference instanceof PreferenceGroup) {
                updateSwitchPreferences((PreferenceGroup) preference);
            }
        }
    }

}
