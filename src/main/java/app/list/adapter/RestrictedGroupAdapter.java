/*
 * Shows restricted groups as rows with an app name and the installed app's icon, and reports taps
 * to a GroupActionListener given at construction. onBindViewHolder attaches GroupMainClickListener
 * to the row layout and GroupNameClickListener to the name text, both carrying the bound position.
 * Those listeners reach the GroupActionListener through the static getListener. The icon is looked
 * up from the PackageManager by package name rather than taken from the AppInfo. removeGroup
 * mutates the caller's own list object in place.
 */
package app.list.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrifen.internetguard.R;

import app.model.AppInfo;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RestrictedGroupAdapter extends RecyclerView.Adapter<RestrictedGroupAdapter.RestrictedGroupViewHolder> {
  private final Context context;
  private ArrayList<AppInfo> groupList;
  /**
   * Receives onGroupSelected for taps on either clickable part of a row.
   */
  private final GroupActionListener listener;

  public RestrictedGroupAdapter(Context context, ArrayList<AppInfo> groupList, GroupActionListener listener) {
    this.context = context;
    this.groupList = groupList;
    this.listener = listener;
  }

  // Accessor for the click listeners
  public static final GroupActionListener getListener(RestrictedGroupAdapter adapter) {
    return adapter.listener;
  }

  @Override
  public RestrictedGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_app_restric_group_item, parent, false);
    return new RestrictedGroupViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RestrictedGroupViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Object item = this.groupList.get(position);
    Intrinsics.checkExpressionValueIsNotNull(item, "this.groupList[position]");
    AppInfo appInfo = (AppInfo) item;
    // Both listeners store the position passed at bind time, not the holder's current adapter
    // position.
    holder.getMainLayout().setOnClickListener(new GroupMainClickListener(this, position));
    holder.getAppNameText().setOnClickListener(new GroupNameClickListener(this, position));
    holder.getAppNameText().setText(appInfo.getAppName());

    try {
      // Throws NameNotFoundException when no installed package has this name; the catch then
      // leaves the image view with whatever drawable it already had.
      Drawable drawable = this.context.getPackageManager().getApplicationIcon(appInfo.getPackageName());
      holder.getAppIconView().setImageDrawable(drawable);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

  }


  @Override
  public int getItemCount() {
    return this.groupList.size();
  }


  @Override
  public int getItemViewType(int position) {
    // One view type per position, so a holder is only reused for the same row index.
    return position;
  }

  public final void removeGroup(int position) {
    // Mutates the list in place, then tells RecyclerView to animate the removal; position must be
    // within 0 to size minus one.
    this.groupList.remove(position);
    this.notifyItemRemoved(position);
  }

  public static final class RestrictedGroupViewHolder extends RecyclerView.ViewHolder {
    private final AppCompatImageView appIconView;
    private final LinearLayout mainLayout;
    private final AppCompatTextView appNameText;


    public final AppCompatImageView getAppIconView() {
      return this.appIconView;
    }

    public final LinearLayout getMainLayout(){
      return this.mainLayout;
    }
    public final AppCompatTextView getAppNameText() {
      return this.appNameText;
    }

    public RestrictedGroupViewHolder(View view) {
      super(view);
      // The row layout must provide these three ids with these widget classes, or construction
      // throws.
      Intrinsics.checkParameterIsNotNull(view, "view");
      View found = view.findViewById(R.id.imgAppIcon);
      if (found == null) {
        Intrinsics.throwNpe();
      }

      this.appIconView = (AppCompatImageView) found;
      found = view.findViewById(R.id.txtAppName);
      if (found == null) {
        Intrinsics.throwNpe();
      }

      this.appNameText = (AppCompatTextView) found;
      found = view.findViewById(R.id.linerMain);
      if (found == null) {
        Intrinsics.throwNpe();
      }

      this.mainLayout = (LinearLayout) found;
    }
  }

  public static interface GroupActionListener {
    /**
     * Receives the row position captured when that row was bound.
     */
    void onGroupSelected(int position);
  }
}
