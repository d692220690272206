/*
 * Opens AppDetailsActivity for one row from the adapter's Context. It passes the app name and
 * package name captured at bind time, plus a fixed redirect value, as string extras under the keys
 * "appname", "packagename" and "redirect".
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.renrifen.internetguard.activities.AppDetailsActivity;

final class AppDetailsClickListener implements View.OnClickListener {
   final AllAppListAdapter adapter;
   final String appName;
   final String packageName;

   AppDetailsClickListener(AllAppListAdapter adapter, String appName, String packageName) {
      super();
      this.adapter = adapter;
      this.appName = appName;
      this.packageName = packageName;
   }

   @Override
   public final void onClick(View v) {
      Intent intent = new Intent(AllAppListAdapter.getContext(this.adapter), AppDetailsActivity.class);
      intent.putExtra("appname", this.appName);
      intent.putExtra("packagename", this.packageName);
      intent.putExtra("redirect", "AllAppListAdepter");
      AllAppListAdapter.getContext(this.adapter).startActivity(intent);
   }
}
