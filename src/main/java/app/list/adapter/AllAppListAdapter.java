/*
 * Shows a list of AppInfo entries as cards and opens a details screen when a card is tapped. The
 * adapter keeps two lists: appList, the full set given at construction, and filteredAppList, the
 * rows actually displayed. Both start as the same list object, and setFilteredAppList swaps in a
 * different displayed list. getItemCount and onBindViewHolder read only filteredAppList, so a
 * swapped list appears only after the caller notifies the adapter. Each bound card gets an
 * AppDetailsClickListener that carries that row's app name and package name.
 */
package app.list.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import com.renrifen.internetguard.R;

import app.model.AppInfo;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AllAppListAdapter extends RecyclerView.Adapter<AllAppListAdapter.AllAppViewHolder> {
  private Context context;
  /**
   * Full list as passed in; no method here reassigns it, and only filteredAppList is replaced.
   */
  private ArrayList<AppInfo> appList;
  /**
   * Rows currently shown; this may be the very same object as appList.
   */
  private ArrayList<AppInfo> filteredAppList;


  public final ArrayList<AppInfo> getFilteredAppList() {
    return this.filteredAppList;
  }

  public final void setFilteredAppList(ArrayList<AppInfo> list) {
    this.filteredAppList = list;
  }

  public final ArrayList<AppInfo> getAppList() {
    return this.appList;
  }

  public AllAppListAdapter(Context context, ArrayList<AppInfo> appList) {
    this.context = context;
    this.appList = appList;
    // Sharing the reference shows the full list before any filtering, so a change to that one list
    // object shows through both fields until setFilteredAppList assigns a different list.
    this.filteredAppList = this.appList;
  }

  // Accessors for the filter and the click listener
  public static final ArrayList getAppList(AllAppListAdapter adapter) {
    return adapter.appList;
  }

  public static final Context getContext(AllAppListAdapter adapter) {
    return adapter.context;
  }

  @Override
  public AllAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
    // passed so the row root's layout params take effect.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_list, viewGroup, false);
    return new AllAppViewHolder(view);
  }

  @Override
  public void onBindViewHolder(AllAppViewHolder holder, int i) {
    // Any exception here is caught and printed, so a bad row leaves its holder partly filled
    // instead of stopping the list.
    try {
      holder.getAppNameText().setText(this.filteredAppList.get(i).getAppName());
      holder.getPackageNameText().setText(this.filteredAppList.get(i).getPackageName());
      holder.getAppIconView().setImageDrawable(this.filteredAppList.get(i).getIcon());
      holder.getAppSizeText().setText(this.filteredAppList.get(i).getAppSize());
      String appName = this.filteredAppList.get(i).getAppName();
      String packageName = this.filteredAppList.get(i).getPackageName();
      // The name and package are copied into the listener at bind time, so a tap opens the entry
      // that was shown when the row was bound.
      holder.getCardView().setOnClickListener(new AppDetailsClickListener(this, appName, packageName));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public int getItemCount() {
    return this.filteredAppList.size();
  }


  /**
   * Each call builds a new filter tied to this adapter; it returns null if construction throws.
   */
  public final Filter getFilter() {
    try {
      return new AllAppFilter(this);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

  }

  public static final class AllAppViewHolder extends RecyclerView.ViewHolder {
    private final CardView cardView;
    private final AppCompatImageView appIconView;
    private final AppCompatTextView appNameText;
    private final AppCompatTextView packageNameText;
    private final AppCompatTextView appSizeText;

    public final CardView getCardView() {
      return this.cardView;
    }

    public final AppCompatImageView getAppIconView() {
      return this.appIconView;
    }

    public final AppCompatTextView getAppNameText() {
      return this.appNameText;
    }

    public final AppCompatTextView getAppSizeText() {
      return this.appSizeText;
    }

    public final AppCompatTextView getPackageNameText() {
      return this.packageNameText;
    }

    public AllAppViewHolder(View view) {
      super(view);
      // The row layout must contain these five ids with these widget types: a missing id throws a
      // NullPointerException and a different view class fails the cast.
      Intrinsics.checkParameterIsNotNull(view, "view");
      View found = view.findViewById(R.id.cardViewAll);
      if (found == null) {
        Intrinsics.throwNpe();
      }

      this.cardView = (CardView) found;
      found = view.findViewById(R.id.txtAppName);
      if (found == null) {
        Intrinsics.throwNpe();
      }

      this.appNameText = (AppCompatTextView) found;
      found = view.findViewById(R.id.txtPackageName);
      if (found == null) {
        Intrinsics.throwNpe();
      }

      this.packageNameText = (AppCompatTextView) found;
      found = view.findViewById(R.id.imgAppIcon);
      if (found == null) {
        Intrinsics.throwNpe();
      }

      this.appIconView = (AppCompatImageView) found;
      found = view.findViewById(R.id.txtAppSize);
      if (found == null) {
        Intrinsics.throwNpe();
      }

      this.appSizeText = (AppCompatTextView) found;
    }
  }

  public static interface AllAppListMarker {
  }
}
