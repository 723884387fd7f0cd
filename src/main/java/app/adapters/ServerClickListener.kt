package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A tap on a row: the row becomes the selected one and its server goes to the adapter's click handler. */
class ServerClickListener(
    private val holder: ServersAdapter.ServerViewHolder,
    private val adapter: ServersAdapter,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        // A row that is being removed or not yet laid out has no position.
        if (position == RecyclerView.NO_POSITION) return
        adapter.selectedPosition = position
        adapter.onServerClick(adapter.servers[position])
    }
}
