/*
 * Opens AppDetailsActivity for one app when its view is clicked. It passes the app's name and
 * package, plus "modify" under "redirect", as intent extras, and starts the activity from the
 * owning RestrictAdapter's context.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.renrifen.internetguard.activities.AppDetailsActivity;

final class RestrictedAppDetailsClickListener implements View.OnClickListener {
  private final RestrictAdapter owner;
  private final String appName;
  private final String packageName;

  RestrictedAppDetailsClickListener(RestrictAdapter owner, String appName, String packageName) {
    this.owner = owner;
    this.appName = appName;
    this.packageName = packageName;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(RestrictAdapter.getContext(owner), AppDetailsActivity.class);
    intent.putExtra("appname", appName);
    intent.putExtra("packagename", packageName);
    intent.putExtra("redirect", "modify");
    RestrictAdapter.getContext(owner).startActivity(intent);
  }

}
