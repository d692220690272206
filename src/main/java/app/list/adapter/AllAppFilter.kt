/*
 * Filters the adapter's apps by a case-insensitive substring match on app name. Filter runs
 * performFiltering off the UI thread and then passes its result to publishResults, which replaces
 * adapter.filteredAppList and redraws. adapter.appList is only read, never changed, so clearing
 * the query brings back every app.
 */
package app.list.adapter

import android.widget.Filter
import app.model.AppInfo

class AllAppFilter (private val adapter: AllAppListAdapter) : Filter (){

    override fun performFiltering(query: CharSequence): Filter.FilterResults? {
        try
        {
        val charString = query.toString()
        var newList: ArrayList<AppInfo>
        // An empty query returns the appList instance itself as the result, so every app is shown.
        if (charString.isEmpty()) {
           newList = adapter.appList
        }
        else {
            newList=ArrayList<AppInfo>()
            for (i in adapter.appList)
            {

                // Both sides are lowercased, so the query "MAP" matches an app named "Maps".
                if (i.appName.toLowerCase().contains(charString.toLowerCase()))
                    newList.add(i)
            }

        }
        val filterResults = Filter.FilterResults()
        filterResults.values = newList
        return filterResults
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            return null
        }
    }
    override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
        try
        {
        adapter.filteredAppList = results!!.values as ArrayList<AppInfo>
        adapter.notifyDataSetChanged()


        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

    }
}
