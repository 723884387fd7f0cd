/*
 * Hosts the app's drawer-based main screen. It swaps content fragments into one container and
 * keeps a side server list on tablets. It also fetches servers from the API into the local
 * database with retries, and wires in ads, in-app update checks and a notification count. Drawer
 * picks and back presses both go through showFragment or showFragmentOrHome, which track the
 * visible fragment in currentFragment; onSaveInstanceState stores that fragment and onCreate
 * restores it. The receiver registered in onResume is unregistered in onPause, so count refreshes
 * arrive only while the screen is in the foreground.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.utils.sizeDp
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.db.AppDB
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager
import app.allowedapps.MainFragment
import app.allowedapps.ServersFragment
import app.allowedapps.SettingsFragment
import app.allowedapps.AllowedAppsFragment
import app.allowedapps.BackNavigationFragment
import app.main.NotificationsCountCoroutine
import app.notification.ServerDao
import app.prefs.DrawerOpenClickListener
import app.vpn.support.AdsPreloadCallback
import app.vpn.support.AppPreferences
import api.ApiClient
import base.BaseActivity
import base.DeviceConfig
import base.DrawerFragment
import databinding.ActivityMainBinding
import extensions.onServersLoaded
import logging.AppLog
import resume.UpdateResumeListener
import app.strings.EncodedStrings
import app.core.MessageMapper as UpdateCheckListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects

/**
 * Serves as its own drawer-item listener and toolbar-menu listener, and onCreate passes this to
 * both setters.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(),
    NavigationView.OnNavigationItemSelectedListener,
    Toolbar.OnMenuItemClickListener {
    /**
     * Built on the first getUpdateManager call and reused afterwards, so one AppUpdateManager
     * exists per activity, made from applicationContext.
     */
    private val lazyComponent: Lazy<AppUpdateManager> = lazy {
        AppUpdateManagerFactory.create(applicationContext)
    }
    /**
     * Held as a single instance so that the object registered in onResume is the same one
     * unregistered in onPause.
     */
    private val updateCountReceiver: BroadcastReceiver = UpdateCountReceiver()
    /**
     * The fragment shown in the container. showFragment compares against it to skip redundant
     * swaps, onBackPressed branches on its type, and onSaveInstanceState saves it. It starts as an
     * unadded MainFragment until onCreate places a real one.
     */
    private var currentFragment: DrawerFragment = MainFragment()

    companion object {
        init {
            EncodedStrings.decode(-98488953232590L)
            EncodedStrings.decode(-98415938788558L)
            EncodedStrings.decode(-98441708592334L)
            EncodedStrings.decode(-97174693240014L)
        }
    }

    /**
     * The ad request comes before the equality check, so asking again for the visible fragment
     * with showAd true still requests an ad but changes nothing else. Otherwise the title, the
     * tablet split and the container all follow the new fragment.
     */
    private fun showFragment(currentFragment: DrawerFragment, showAd: Boolean) {
        EncodedStrings.decode(-104416008101070L)
        AppLog.logger.log(EncodedStrings.decode(-104433187970254L))
        if (showAd) {
            AdsManager.showOpenAd(this)
        }
        // Fragment equality is identity, so a freshly built instance of the same class still
        // counts as different and gets swapped in.
        if (Objects.equals(this.currentFragment, currentFragment)) return
        this.currentFragment = currentFragment
        val string = getString(this.currentFragment.titleRes())
        binding.toolbar.title = string

        // On tablets only the home fragment shows the side pane. The guideline sits at 0.4, so on
        // a 1000px-wide layout the split falls at 400px. Other fragments hide both views and move
        // the guideline to 0.
        if (DeviceConfig.isTablet) {
            if (this.currentFragment is MainFragment) {
                binding.fragmentSide?.visibility = View.VISIBLE
                binding.guidelineMiddle?.visibility = View.VISIBLE
                setGuidelinePercent(0.4f)
            } else {
                binding.fragmentSide?.visibility = View.GONE
                binding.guidelineMiddle?.visibility = View.GONE
                setGuidelinePercent(0.0f)
            }
        }

        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // replace removes whatever occupies the container, including the home added by
        // showHomeFragment; the tag is the fragment's toString. No back stack entry is added, so
        // returning is handled by onBackPressed.
        transaction.replace(
            R.id.fragment_container,
            this.currentFragment as Fragment,
            this.currentFragment.toString()
        )
        // commit schedules the change rather than running it at once, so the new fragment is not
        // yet attached when this method returns.
        transaction.commit()
    }

    /**
     * Delivers the update info on the main thread to the listener built with this activity. Runs
     * from onCreate and again from the OK button of the update-required dialog.
     */
    private fun checkForUpdate() {
        getUpdateManager().appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UpdateCheckListener(this, 2))
    }

    fun getUpdateManager(): AppUpdateManager {
        return lazyComponent.value
    }

    /**
     * Only a successful response with a body is saved, on the IO dispatcher. A failed response is
     * turned into an exception so it shares the catch path: log, wait 20 seconds, then call itself
     * again. This repeats until a fetch succeeds or the scope is cancelled, which makes delay
     * throw out of the catch.
     */
    private suspend fun loadServers() {
        try {
            val response = ApiClient.getService(this).getServers()
            if (response.isSuccessful && response.body() != null) {
                withContext(Dispatchers.IO) {
                    saveServers(
                        response.body()!!
                    )
                }
            } else throw Exception(EncodedStrings.decode(-104733835680974L))
        } catch (e: Exception) {
            AppLog.logger.error(e)
            AppLog.logger.log(EncodedStrings.decode(-104652231302350L))

            /** Wait for retry*/
            delay(20000)
            /** Try again*/
            loadServers()
        }
    }

    /**
     * Replaces the whole table because deleteAll runs before insertAll, so servers missing from
     * the new list are dropped and an empty list leaves the table empty. The same list is then
     * passed to onServersLoaded.
     */
    private suspend fun saveServers(servers: List<Server>) {
        val database = AppDB.getInstance(this)
        val serverDao: ServerDao = database.serverDao()
        serverDao.deleteAll()
        serverDao.insertAll(servers)
        onServersLoaded(servers)
    }

    /**
     * Uses add rather than replace because the container is still empty here. savedInstanceState
     * becomes the new MainFragment's arguments, and onCreate passes null. On tablets a
     * ServersFragment joins the side pane in the same transaction, so both appear together.
     */
    private fun showHomeFragment(savedInstanceState: Bundle?) {
        AppLog.logger.log(EncodedStrings.decode(-103690158628046L))
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        EncodedStrings.decode(-103565604576462L)
        val mainFragment = MainFragment()
        mainFragment.arguments = savedInstanceState
        currentFragment = mainFragment
        val string = getString(currentFragment.titleRes())
        binding.toolbar.title = string
        transaction.add(R.id.fragment_container, mainFragment, currentFragment.toString())
        if (DeviceConfig.isTablet) {
            val serversFragment = ServersFragment()
            transaction.add(
                R.id.fragment_side,
                serversFragment,
                EncodedStrings.decode(-103385215950030L)
            )
        }
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Looks up the existing home fragment by tag and builds a fresh one if there is none.
     * Otherwise it reuses the home, storing showAd in its arguments. When a tablet is already on
     * home, only the server selection is restored and no transaction runs; in every other case the
     * stored home is shown through showFragment without an ad.
     */
    fun showFragmentOrHome(savedInstanceState: Bundle?, showAd: Boolean) {
        val tag = EncodedStrings.decode(-128665393454286L)
        val oldFragment = supportFragmentManager.findFragmentByTag(tag) as MainFragment?
        AppLog.logger.log(EncodedStrings.decode(-103883432156366L) + oldFragment?.fragmentTag)
        if (oldFragment == null) showHomeFragment(savedInstanceState)
        else {
            // A null bundle is replaced with an empty one so the flag always has a place to go; a
            // non-null bundle is modified in place.
            val bundle = savedInstanceState ?: Bundle()
            bundle.putBoolean(EncodedStrings.decode(-131001855663310L), showAd)
            oldFragment.arguments = bundle
            var showAction = true
            if (DeviceConfig.isTablet &&
                (currentFragment is MainFragment)
            ) {
                (currentFragment as MainFragment).restoreServerSelection()
                showAction = false
            }
            if (showAction) showFragment(oldFragment, false)
        }

    }

    /**
     * Reads the notification count on IO, then switches to Main to launch
     * NotificationsCountCoroutine in lifecycleScope, so the work ends with the activity. Called
     * from onResume and from UpdateCountReceiver.
     */
    private fun updateNotificationsCount(): Job {
        return lifecycleScope.launch(Dispatchers.IO) {
            val count = AppDB.getInstance(this@MainActivity)
                .notificationDao()
                .count()
            withContext(Dispatchers.Main) {
                lifecycleScope.launch(Dispatchers.Main, block = NotificationsCountCoroutine(null))
            }
        }
    }

    /**
     * Only cases that yield a DrawerFragment change the screen. Share and rate start other
     * activities and set fragment to null, so they just close the drawer. Any unlisted id,
     * including home, falls to a new MainFragment. The method returns true for every item.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment: Any?
        when (item.itemId) {
            R.id.nav_servers ->
                fragment = ServersFragment()
            R.id.nav_settings ->
                fragment = SettingsFragment()
            R.id.nav_allowed_apps -> fragment =
                AllowedAppsFragment()
            R.id.nav_share -> {
                val emailIntent = Intent()
                emailIntent.action = Intent.ACTION_SEND
                emailIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(
                        R.string.share_message,
                        packageName
                    )
                )
                // A text/plain ACTION_SEND lets any text-sharing app handle it; if none exists,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                emailIntent.type = "text/plain"
                try {
                    startActivity(emailIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.no_app_event, Toast.LENGTH_SHORT).show()
                }
                fragment = null
            }
            R.id.nav_rate -> {
                try {
                    // Tries the market scheme first. Without a store app it falls back to the web
                    // page, and if nothing handles that either, it shows the same toast.
                    val uri = "market://details?id=" + packageName
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                } catch (e2: ActivityNotFoundException) {
                    try {
                        val uri = "https://play.google.com/store/apps/details?id=" + packageName
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                    } catch (e3: ActivityNotFoundException) {
                        Toast.makeText(this, R.string.no_app_event, Toast.LENGTH_SHORT).show()
                    }
                }
                fragment = null
            }
            // Terms and privacy both build a BackNavigationFragment, differing only in the string
            // stored under the shared argument key.
            R.id.nav_terms -> {
                val helpUrl =
                    EncodedStrings.decode(-98626392186062L)
                val backNavigationFragment =
                    BackNavigationFragment()
                val bundle = Bundle()
                bundle.putString(
                    EncodedStrings.decode(-98669341859022L),
                    helpUrl
                )
                backNavigationFragment.arguments = bundle
                fragment = backNavigationFragment
            }
            R.id.nav_privacy -> {
                val url = EncodedStrings.decode(-98729471401166L)
                val privacyFragment =
                    BackNavigationFragment()
                val privacyArgs = Bundle()
                privacyArgs.putString(
                    EncodedStrings.decode(-98669341859022L),
                    url
                )
                privacyFragment.arguments = privacyArgs
                fragment = privacyFragment
            }
            else -> fragment = MainFragment()
        }
        // The drawer is closed, with animation, before any fragment swap.
        binding.drawer.closeDrawer(GravityCompat.START, true)
        // The type check filters out the nulls from share and rate and smart-casts for
        // showFragment; every drawer-driven swap requests an ad.
        if (fragment is DrawerFragment) {
            showFragment(fragment, true)
        }
        return true
    }

    /**
     * Only request code 63 is handled here; other codes go to super. A non-OK result shows a
     * dialog that cannot be cancelled by back or an outside touch. OK starts the update check
     * again, and Cancel only closes the dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 63) {
            if (resultCode != RESULT_OK) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.update_required)
                builder.setMessage(
                    R.string.update_required_message
                )
                builder.setCancelable(false)
                builder.setPositiveButton(
                    android.R.string.ok
                ) { _, _ -> checkForUpdate() }
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.show()
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An open drawer is closed first. From home the activity finishes; from any other fragment the
     * stored home returns. Leaving AllowedAppsFragment forwards its adapter's activeChanged as
     * showAd, which showFragmentOrHome writes into the home's arguments.
     */
    override fun onBackPressed() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START, true)
        } else {
            if (currentFragment is MainFragment) finish()
            else if (currentFragment is AllowedAppsFragment)
                showFragmentOrHome(null,
                    (currentFragment as AllowedAppsFragment).adapter.activeChanged)
            else showFragmentOrHome(null, false)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.a(EncodedStrings.decode(-101254912171214L))
        super.onCreate(savedInstanceState)

        val restart = intent.getBooleanExtra(EncodedStrings.decode(-101160422890702L), false)

        // The server fetch runs on the Default dispatcher only when the boolean extra is absent or
        // false; when it is true, the stored list is left as is.
        if (!restart)
            lifecycleScope.launch(Dispatchers.Default) { loadServers() }

        checkForUpdate()
        binding.toolbar.inflateMenu(R.menu.options_menu)
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24)
        binding.toolbar.setOnMenuItemClickListener(this)
        binding.toolbar.setNavigationOnClickListener(DrawerOpenClickListener(this, 1))

        // Ads are enabled and initialized before the native, interstitial and banner loads are
        // requested, in that order.
        val adManager = AdsManager.instance
        EncodedStrings.decode(-126333226212558L)
        adManager.adsEnabled = true
        adManager.initialize(this)
        adManager.loadNativeAd(this)
        val preloadCallback =
            AdsPreloadCallback(adManager, this)
        d5.a_2.a(
            this,
            AppPreferences.interstitialAdUnitId,
            adManager.createAdRequest(),
            preloadCallback
        )
        adManager.loadBannerAd(this)

        // The toggle gets a null toolbar, so it only tracks drawer state; opening the drawer from
        // the toolbar relies on the navigation click listener set above.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawer,
            null,
            R.string.open_drawer,
            R.string.close_drawer
        )
        binding.drawer.addDrawerListener(toggle)
        toggle.syncState()
        binding.navView.setCheckedItem(R.id.nav_home)
        binding.navView.setNavigationItemSelectedListener(this)
        val infoText = binding
            .navView
            .getHeaderView(0)
            .findViewById<TextView>(R.id.version)
        // The drawer header's version line is filled from a format string.
        infoText.text =
            getString(
                R.string.version_1_s,
                EncodedStrings.decode(-102216984845518L)
            )

        /** Change servers icon  */
        val navigationServers = binding.navView.menu.findItem(R.id.nav_servers)
        // Invalidation is switched off while color and size are set, then switched back on, and
        // the drawable is redrawn with the final settings.
        val navServersIcon: IconicsDrawable = IconicsDrawable(
            this, FontAwesome.Icon.faw_server
        )
        navServersIcon.invalidationEnabled = false
        navServersIcon.invalidateSelf()
        EncodedStrings.decode(-103161877650638L)
        val navigationTextColor: Int
        val resources = resources
        val theme = theme
        // getColor with a theme argument exists only from API 23 (M); older releases use the
        // one-argument form.
        navigationTextColor =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                resources.getColor(R.color.navtextcolor, theme)
            else resources.getColor(R.color.navtextcolor)
        navServersIcon.colorList = ColorStateList.valueOf(navigationTextColor)
        navServersIcon.sizeDp = 24
        navServersIcon.invalidationEnabled = true
        navServersIcon.invalidateSelf()
        navServersIcon.invalidateSelf()
        navigationServers.icon = navServersIcon

        // On first launch the home is built fresh. On recreation, the fragment saved in
        // onSaveInstanceState is read back under the same key and shown without an ad. A missing
        // saved fragment throws NullPointerException, which ends startup.
        if (savedInstanceState == null) {
            /** Activity called for the first time.  */
            AppLog.logger.log(EncodedStrings.decode(-102199804976334L))
            showHomeFragment(null)
        } else {
            /** Activity was recreated.  Restore state here...  */
            val fragment = supportFragmentManager.getFragment(
                savedInstanceState,
                EncodedStrings.decode(-97956377287886L)
            ) as DrawerFragment?
            if (fragment == null) {
                val message =
                    EncodedStrings.decode(-102113905630414L)
                throw NullPointerException(message)
            } else {
                val label = EncodedStrings.decode(-104811145092302L) + fragment.logName()
                AppLog.logger.log(label)
                showFragment(fragment, false)
            }
        }
    }

    /**
     * Calls into the banner view and the native ad held by AdsManager, each only when present,
     * before super.onDestroy. A RemoteException from the banner call is caught, so destruction
     * continues.
     */
    override fun onDestroy() {
        AppLog.logger.log(EncodedStrings.decode(-97883362843854L))
        val adsManager = AdsManager.instance
        val adView = adsManager.adView
        if (adView != null) {
            try {
                adView.v.i?.D()
            } catch (e: RemoteException) {
                c5.a1.l("#007 Could not call remote method.", e)
            }
        }
        if (adsManager.nativeAd != null) adsManager.nativeAd!!.a()
        super.onDestroy()
    }

    /**
     * Only the VIP item is handled, with a thank-you toast. Other items, or a null item, return
     * false and are left unhandled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_vip -> {
                Toast.makeText(this, R.string.thank_you, Toast.LENGTH_SHORT).show()
                return true
            }
        }
        return false
    }

    /**
     * Pairs with the registration in onResume, keeping registration and removal balanced across
     * each pause and resume.
     */
    override fun onPause() {
        super.onPause()
        AppLog.logger
            .log(EncodedStrings.decode(-98218370292942L))
        LocalBroadcastManager
            .getInstance(this)
            .unregisterReceiver(updateCountReceiver)
    }

    /**
     * Registers for the count-update action and refreshes the count once at once, since broadcasts
     * sent while paused were not received. It then checks update state again through
     * UpdateResumeListener.
     */
    public override fun onResume() {
        super.onResume()
        AdsManager.instance.onActivityResumed(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(EncodedStrings.decode(-98347219311822L))
        LocalBroadcastManager
            .getInstance(this)
            .registerReceiver(updateCountReceiver, intentFilter)
        updateNotificationsCount()
        getUpdateManager().appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
            UpdateResumeListener(
                this, 6
            ))
    }

    /**
     * Saves currentFragment under the same key that onCreate reads back, so the manager can hand
     * back that instance after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppLog.logger.log(EncodedStrings.decode(-98089521274062L))
        val fragmentTag = EncodedStrings.decode(-97956377287886L)
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragment = currentFragment as Fragment

        //Save the fragment
        fragmentManager.putFragment(outState, fragmentTag, fragment)

    }

    override fun onStart() {
        super.onStart()
        if (AppPreferences.preferences
                .getBoolean(AppPreferences.keyProfileCountry, true)) {
        } else if (!DeviceConfig.isTablet) {
        }
    }

    /**
     * Inflates the activity layout binding with this activity's layoutInflater.
     */
    override fun inflateBinding(): ActivityMainBinding {
        val layoutInflater = layoutInflater
        val bindingInflate = ActivityMainBinding.inflate(layoutInflater)
        EncodedStrings.decode(-101426710863054L)
        return bindingInflate
    }

    /** Shows a loaded native ad in the main fragment, if it is present. */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        EncodedStrings.decode(-105378080775374L)
        AppLog.logger.log(EncodedStrings.decode(-105399555611854L))
        // Uses the same tag as showFragmentOrHome. If there is no home fragment, or isReady is
        // false, the ad is dropped.
        val fragment = (supportFragmentManager.findFragmentByTag(EncodedStrings.decode(-128665393454286L)) as MainFragment?)?.takeIf { it.isReady() } ?: return
        EncodedStrings.decode(-131701935332558L)
        fragment.binding.templateView?.visibility = View.VISIBLE
        // A default template style is applied before the ad is bound; each step is skipped when
        // the layout has no templateView.
        val styles =
            NativeTemplateStyle.Builder().build()
        fragment.binding.templateView?.setStyles(styles)
        fragment.binding
            .templateView
            ?.setNativeAd(nativeAd)
    }

    /**
     * percent is a fraction of the layout width from 0 to 1. It throws NullPointerException when
     * the layout has no middle guideline, and reassigns layoutParams so the constraint layout
     * applies the new value.
     */
    private fun setGuidelinePercent(percent: Float) {
        val param = binding.guidelineMiddle?.layoutParams as ConstraintLayout.LayoutParams?
            ?: throw NullPointerException(EncodedStrings.decode(-104274274180302L))
        param.guidePercent = percent
        binding.guidelineMiddle?.layoutParams = param
    }

    /**
     * An inner class so it can call the activity's updateNotificationsCount. It checks the action
     * again inside onReceive, so a null intent or any other action does nothing.
     */
    inner class UpdateCountReceiver : BroadcastReceiver() {
        init {
            EncodedStrings.decode(-102556287261902L)
        }

        override fun onReceive(context: Context, intent: Intent?) {
            AppLog.logger.log(EncodedStrings.decode(-102534812425422L))
            if (intent?.action == EncodedStrings.decode(-98347219311822L)) {
                updateNotificationsCount()
            }
        }
    }
}
