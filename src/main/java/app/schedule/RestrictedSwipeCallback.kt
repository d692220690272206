/*
 * Handles a swipe on the single-app list. It deletes the app by id through scheduleUpdater and
 * drops its row. Once neither list has items it reveals emptyView, and then it refreshes the host.
 */
package app.schedule

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import app.list.adapter.RestrictAdapter
import app.model.AppInfo
import com.renrifen.internetguard.classes.LeftSwipeDeleteCallback

class RestrictedSwipeCallback(private val host: GroupDialogFragment, context: Context) :
    LeftSwipeDeleteCallback(context) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val adapter = host.recyclerSingleList.adapter as RestrictAdapter
        // The app is looked up before its row is removed, because adapterPosition is used for both
        // the lookup and the removal.
        val appName: AppInfo = adapter.items[viewHolder.adapterPosition]
        host.scheduleUpdater.deleteApp(appName.id)
        adapter.removeItem(viewHolder.adapterPosition)
        if (host.recyclerSingleList.adapter!!.itemCount
                .equals(0) && host.recyclerGroupList.adapter!!.itemCount.equals(0)
        ) {
            host.emptyView.visibility = View.VISIBLE
        }
        host.refresh()
    }
}
