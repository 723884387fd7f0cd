/*
 * Shows installed applications as a list with one switch each, filters them by name, and records
 * which ones are switched off. allApps holds the full set and apps holds the rows on screen, and
 * the filter copies matches from allApps into apps. Tapping a switch updates the application's
 * isActive flag, the stored set of blocked package names and activeCount, then reports the new
 * count to the listener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import app.databinding.ApplicationItemBinding
import app.vpn.support.AppPreferences
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Application
import java.util.Locale

class ApplicationsAdapter(
    @JvmField val listener: ActiveCountListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    /**
     * The filter clears and refills this list in place rather than assigning a new one.
     */
    var apps = arrayListOf<Application>()
    @JvmField var allApps = arrayListOf<Application>()
    /**
     * Each tap adds or subtracts one from whatever value the caller set, so the count stays right
     * only if it starts equal to the number of active apps.
     */
    @JvmField var activeCount: Int = 0
    /**
     * Set to true on any toggle and never reset here, so readers can see whether anything changed
     * since the adapter was made.
     */
    var activeChanged = false

    override fun getItemCount(): Int {
        return apps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ApplicationViewHolder
        val application = apps[position]
        holder.binding.apply {
            icon.setImageDrawable(application.icon)
            activate.text = application.name
            activate.isChecked = application.isActive
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ApplicationViewHolder(parent)
    }

    val appFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Matching is a case-insensitive substring test on the trimmed query: " Ma " becomes
            // "ma" and keeps both "Maps" and "Gmail". An empty or all-blank query keeps every app.
            val query = constraint.toString().lowercase(Locale.ROOT).trim()
            val result = if (query.isEmpty()) {
                allApps
            } else {
                ArrayList<Application>().apply {
                    allApps.forEach { application ->
                        if (application.name.lowercase(Locale.ROOT).contains(query)) add(
                            application
                        )
                    }
                }
            }
            return FilterResults().apply { values = result }
        }

        override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {
            // Clearing before adding means an empty result leaves no rows.
            apps.clear()
            apps.addAll(results.values as List<Application>)
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return appFilter
    }

    inner class ApplicationViewHolder(viewGroup: ViewGroup) :
        BindingViewHolder<ApplicationItemBinding>(viewGroup.bindApplicationItem()),
        View.OnClickListener {

        init {
            binding.activate.setOnClickListener(this@ApplicationViewHolder)
        }

        override fun onClick(v: View) {
            val blockedApps = AppPreferences.getBlockedApps()
            val pos = adapterPosition
            // A row tapped before the list is laid out again after a change has no position.
            if (pos == RecyclerView.NO_POSITION) return
            // Reads from apps, not allApps, because the position counts only the filtered rows.
            val application = apps[pos]
            (v as SwitchCompat).apply {
                if (isChecked) {
                    application.isActive = true
                    blockedApps.remove(application.packageName)
                    // The pre-increment sends the new value: going from 3 active, switching one on
                    // reports 4.
                    listener.onActiveCountChanged(++activeCount)
                } else {
                    application.isActive = false
                    blockedApps.add(application.packageName)
                    listener.onActiveCountChanged(--activeCount)
                }
            }
            activeChanged = true
            // The blocked set is saved once per tap, after both the flag and the count have
            // changed.
            AppPreferences.saveBlockedApps(blockedApps)
            notifyItemChanged(pos)
        }
    }

    interface ActiveCountListener {
        fun onActiveCountChanged(activeCount: Int)
    }
}

private fun ViewGroup.bindApplicationItem(): ApplicationItemBinding {
    // The row is inflated without being attached because the RecyclerView adds it itself. Both
    // views are required, and a missing one throws with its resource name.
    val root = LayoutInflater.from(context).inflate(R.layout.item_apps_using, this, false)
    val activate = root.findViewById<SwitchCompat>(R.id.activate)
    val icon = root.findViewById<ImageView>(R.id.icon)
    if (activate == null) {
        val missingId = root.resources.getResourceName(R.id.activate)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
    if (icon == null) {
        val missingId = root.resources.getResourceName(R.id.icon)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
    return ApplicationItemBinding((root as ConstraintLayout), activate, icon)
}
