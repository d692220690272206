/*
 * Filters the adapter's entries by a case-insensitive substring match on group name.
 * performFiltering builds the matching list from adapter.newAppList, and publishResults stores it
 * as adapter.currentList and refreshes the view.
 */
package app.list.adapter

import android.widget.Filter
import app.model.AppInfo

class GroupAppFilter (private val adapter: GroupListAdapter) : Filter (){
    override fun performFiltering(query: CharSequence): Filter.FilterResults? {

        val charString = query.toString()
        var newList: ArrayList<AppInfo>
        if (charString.isEmpty()) {
            // An empty query reuses the newAppList instance itself, so every entry is shown.
            newList = adapter.newAppList
        }
        else {
            newList=ArrayList<AppInfo>()
            for (i in adapter.newAppList)
            {

                // The match is on groupName, so entries that share one group name are all kept or
                // all dropped together.
                if (i.groupName.toLowerCase().contains(charString.toLowerCase()))
                    newList.add(i)
            }

        }
        val filterResults = Filter.FilterResults()
        filterResults.values = newList
        return filterResults
    }
    override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {

        adapter.currentList = results?.values as ArrayList<AppInfo>
        adapter.notifyDataSetChanged()


    }
}
