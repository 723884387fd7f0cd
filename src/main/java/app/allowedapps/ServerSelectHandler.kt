/*
 * Handles a server pick: saves its id to preferences, shows its flag, location and city in the
 * fragment's views, then passes the server to the main activity in a bundle.
 */
package app.allowedapps

import android.os.Bundle
import android.view.View
import app.vpn.support.AppPreferences
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import util.StringUtils
import app.strings.EncodedStrings

class ServerSelectHandler(
    private val fragment: ServersFragment
) : (Server) -> Unit {

    override fun invoke(server: Server) {
        AppPreferences.preferences.edit().putInt(AppPreferences.keyProtocol, server.id).apply()

        val binding = fragment.binding
        binding.flag?.let { flag ->
            flag.setImageDrawable(
                fragment.getDrawable(R.drawable.flash_icon)?.let {
                    server.getFlagDrawable(fragment.requireContext(), it)
                }
            )
        }

        fragment.binding.location?.text =
            server.getLocationName(fragment.requireContext())
        // The city view is hidden when the city is empty or null, so no blank row is shown.
        if (StringUtils.isEmptyOrNull(server.city)) {
            fragment.binding.city?.visibility = View.GONE
        } else {
            fragment.binding.city?.visibility = View.VISIBLE
            fragment.binding.city?.text = server.city
        }

        // One key reads the current server argument and also stores the picked server for the next
        // screen; a missing argument gives null, which never equals an id, so the flag passed on
        // is true.
        val currentServer = fragment.arguments?.get(EncodedStrings.decode(-131066280172750L)) as Server?
        val args = Bundle().apply {
            putSerializable(EncodedStrings.decode(-131066280172750L), server)
        }

        // The last flag tells whether the picked server differs from the connected one
        val isConnectedToServer = currentServer?.id == server.id
        (fragment.boundActivity as MainActivity?)?.showFragmentOrHome(args, !isConnectedToServer)
    }
}
