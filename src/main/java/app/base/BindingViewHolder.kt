/*
 * A RecyclerView holder built around a view binding whose root becomes the item view, with the
 * row's context and resources at hand.
 */
package app.base

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    val context: Context get() = itemView.context
    val resources: Resources get() = itemView.resources
}
