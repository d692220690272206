/*
 * Sends a click on a restricted row to the adapter's item listener, along with the clicked view's
 * position tag and the holder's update button.
 */
package app.list.adapter

import android.view.View

class RestrictedClickListener(
    private val adapter: RestrictAdapter,
    private val holder: RestrictAdapter.RestrictViewHolder
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The view's tag must hold an Int position.
        val position = view.tag as Int
        RestrictAdapter.getItemListener(adapter).onItemClick(position, holder.updateButton)
    }
}
