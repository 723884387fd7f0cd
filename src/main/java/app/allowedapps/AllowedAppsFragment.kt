/*
 * Lists installed apps that request the INTERNET permission, excluding this app's own package, as
 * a searchable list in which apps found in the stored blocked set start inactive. On view
 * creation, a coroutine on the IO dispatcher scans the package manager, sorts the results and
 * applies the blocked set. It then switches to the main thread to hand the list to the adapter,
 * count the active entries and show the list in place of the loading views. Search text goes to
 * the adapter's filter on each change. The adapter reports count changes back through the
 * listener, which rewrites the label.
 */
package app.allowedapps

import android.Manifest
import androidx.recyclerview.widget.DividerItemDecoration
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.adapters.ApplicationsAdapter
import app.main.ClickListener
import app.vpn.support.AppPreferences
import base.ActivityBoundFragment
import common.createScope
import ui.hide
import ui.show
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.pm.PackageManager
import databinding.AllowedAppsBinding

class AllowedAppsFragment : ActivityBoundFragment<AllowedAppsBinding>(), TextWatcher, ApplicationsAdapter.ActiveCountListener {

    val fragmentTag = "AllowedAppsFragment"
    /**
     * Built once per fragment instance in the init block, with this fragment as its count
     * listener, so it exists before any view is created.
     */
    @JvmField val adapter: ApplicationsAdapter
    override fun titleRes() = R.string.allowed_apps

    override fun logName() = fragmentTag

    override fun createBinding() = AllowedAppsBinding.inflate(requireActivity().layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvAppsList.setHasFixedSize(true)
        binding.rvAppsList.addItemDecoration(DividerItemDecoration(requireContext(),
            DividerItemDecoration.VERTICAL))
        binding.disableAll.setOnClickListener(ClearAppSelectionListener(this))
        binding.enableAll.setOnClickListener(ClickListener(this, 1))
        binding.searchBar.editText.addTextChangedListener(this)
        // Scanning runs off the main thread; with no bound activity, pm is null and an empty list
        // is delivered.
        createScope(Dispatchers.IO).launch {
            val requiredActivity = boundActivity as MainActivity?
            var shownApps: MutableList<Application> = ArrayList()
            val pm = requiredActivity?.packageManager
            if (pm != null) {
                // only apps that request network access, except this one
                for (appPackageInfo in pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
                    if (appPackageInfo.packageName == "free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn") {
                        continue
                    }
                    // requestedPermissions can be null for a package that requests none, so `?:
                    // continue` skips it instead of throwing.
                    for (permissionName in appPackageInfo.requestedPermissions ?: continue) {
                        if (TextUtils.equals(permissionName, Manifest.permission.INTERNET)) {
                            shownApps.add(
                                Application(pm.getApplicationLabel(
                                    appPackageInfo.applicationInfo
                                ).toString(),
                                    appPackageInfo.packageName,
                                    pm.getApplicationIcon(appPackageInfo.applicationInfo)))
                            // Stopping at the first match adds each package at most once, even if
                            // INTERNET is listed twice.
                            break
                        }
                    }
                }

                shownApps.sortWith(AppNameComparator.instance)
                val blockedApps = AppPreferences.getBlockedApps()
                // Only packages found in the blocked set are switched to inactive; all others keep
                // their initial isActive value.
                if (!blockedApps.isEmpty()) {
                    for (app: Application in shownApps) {
                        if (blockedApps.contains(app.packageName)) {
                            app.isActive = false
                        }
                    }
                }
            }
            val _shownApps = shownApps
            // The fragment may have been detached during the scan, so the binding and adapter are
            // touched only while it is still added and bound.
            if (boundActivity != null && isAdded) {
                withContext(Dispatchers.Main) {
                    // apps and allApps begin with the same entries but are separate list objects;
                    // allApps.size is the total shown by onActiveCountChanged.
                    adapter.apps = _shownApps as ArrayList<Application>
                    adapter.allApps = ArrayList(_shownApps)
                    // Counted from zero, so a recreated view does not add to an earlier count.
                    adapter.activeCount = 0
                    // With 10 apps of which 3 are blocked, activeCount ends at 7 and the label is
                    // built from 7 and 10.
                    for (application in _shownApps) {
                        if (application.isActive) {
                            adapter.activeCount++
                        }
                    }
                    binding.rvAppsList.adapter = adapter
                    binding.pbLoading.hide()
                    binding.tvLoading.hide()
                    binding.container.show()
                    binding.sActiveApps.text = getString(R.string.active_apps_count,
                        adapter.activeCount, _shownApps.size)
                }
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        adapter.getFilter().filter(sequence)
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {}
    /**
     * The total comes from allApps.size rather than the adapter's current apps list.
     */
    override fun onActiveCountChanged(activeCount: Int) {
        binding.sActiveApps.text =
            getString(R.string.active_apps_count, activeCount, adapter.allApps.size)
    }

    init{
        adapter = ApplicationsAdapter(this)
    }
}
