/*
 * Filters the adapter's restrictList by a case-insensitive substring match on app name.
 * publishResults puts the matches into adapter.items and redraws. restrictList itself is left
 * intact, so an empty query brings back every restricted app.
 */
package app.list.adapter

import android.widget.Filter
import app.model.AppInfo

class RestrictedAppFilter (private val adapter: RestrictAdapter) : Filter () {
    override fun performFiltering(query: CharSequence): Filter.FilterResults? {

        val charString = query.toString()
        var newList: ArrayList<AppInfo>
        // An empty query hands back the restrictList instance itself, not a filtered copy.
        if (charString.isEmpty()) {
            newList = adapter.restrictList
        }
        else {
            newList=ArrayList<AppInfo>()
            for (i in adapter.restrictList)
            {

                if (i.appName.toLowerCase().contains(charString.toLowerCase()))
                    newList.add(i)
            }

        }
        val filterResults = Filter.FilterResults()
        filterResults.values = newList
        return filterResults
    }
    override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {


            adapter.items = results?.values as ArrayList<AppInfo>
            adapter.notifyDataSetChanged()


    }
}
