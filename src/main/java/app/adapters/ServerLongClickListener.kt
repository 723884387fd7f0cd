/*
 * A long-pressed row is turned into a pinned launcher shortcut. The row's position picks the
 * server from the adapter's list, the server's flag becomes the icon and the row's title becomes
 * the label. The server id is used both as the shortcut id and as the intent extra.
 */
package app.adapters

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.recyclerview.widget.RecyclerView
import app.strings.EncodedStrings
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.ShortcutToServiceActivity

/**
 * A long press on a row asks the launcher to pin a shortcut that connects to the row's server:
 * it opens ShortcutToServiceActivity with the server id under the extra the VPN service reads.
 */
class ServerLongClickListener(
    private val adapter: ServersAdapter,
    private val holder: ServersAdapter.ServerViewHolder,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val position = holder.bindingAdapterPosition
        // Returning false for a row with no position leaves the long press unconsumed, so no
        // shortcut is requested.
        if (position == RecyclerView.NO_POSITION) return false
        val server = adapter.servers[position]
        val context = adapter.context
        val intent = Intent(context, ShortcutToServiceActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .putExtra(EncodedStrings.decode(-128029738294478L), server.id)
        val flag = server.getFlagDrawable(context, ContextCompat.getDrawable(context, R.drawable.flash_icon)!!)
        // Each server gets one shortcut id, its id as text; server 7 gives "7".
        val shortcut = ShortcutInfoCompat.Builder(context, server.id.toString())
            .setShortLabel(holder.binding.title.text)
            .setIcon(IconCompat.createWithBitmap((flag as BitmapDrawable).bitmap))
            .setIntent(intent)
            .build()
        // The null callback means no intent comes back when the user confirms the pin; true then
        // marks the long press as handled.
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
        return true
    }
}
