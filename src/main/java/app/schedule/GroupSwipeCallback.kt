/*
 * Handles a swipe on the group list. It deletes the swiped group through the host's
 * scheduleUpdater and removes its row from the adapter. When both the group list and the
 * single-app list are then empty, it shows the empty view, and finally it refreshes the host.
 */
package app.schedule

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import app.list.adapter.GroupListAdapter
import app.model.AppInfo
import com.renrifen.internetguard.classes.RightSwipeDeleteCallback

class GroupSwipeCallback(private val host: GroupDialogFragment, context: Context) :
    RightSwipeDeleteCallback(context) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val adapter = host.recyclerGroupList.adapter as GroupListAdapter
        val appName: AppInfo =
            adapter.currentList[viewHolder.adapterPosition]
         host.scheduleUpdater.deleteGroup(appName.id)
        adapter.removeItem(viewHolder.adapterPosition)
        if (host.recyclerSingleList.adapter!!.itemCount
                .equals(0) && host.recyclerGroupList.adapter!!.itemCount.equals(0)
        ) {
            host.emptyView.visibility = View.VISIBLE
        }
        host.refresh()
    }
}
