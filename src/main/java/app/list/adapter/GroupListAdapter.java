/*
 * Lists groups, stored as AppInfo entries, and shows each group's name as a scrolling marquee.
 * Each row also gets a GroupClickListener carrying the group's id, name, start time, end time and
 * days. newAppList holds the list given at construction and currentList the rows displayed; they
 * start as one object, and setCurrentList, instance or static, replaces the displayed list.
 * removeItem deletes from currentList and notifies RecyclerView, and getItemViewType gives every
 * position its own view type.
 */
package app.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrifen.internetguard.R;

import app.model.AppInfo;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupViewHolder> {
  private Context context;
  private ArrayList<AppInfo> currentList;
  /**
   * List passed to the constructor; the getters return it, and nothing here reassigns it.
   */
  private ArrayList<AppInfo> newAppList;

  public final ArrayList<AppInfo> getNewAppList() {
    return this.newAppList;
  }

  public final ArrayList<AppInfo> getCurrentList() {
    return this.currentList;
  }

  public final void setCurrentList(ArrayList<AppInfo> list) {
    this.currentList = list;
  }

  public GroupListAdapter(Context context, ArrayList<AppInfo> modified) {
    this.context = context;
    this.newAppList = modified;
    // Same object as newAppList until setCurrentList runs, so a removeItem before that also
    // shrinks newAppList.
    this.currentList = this.newAppList;
  }

  // Accessors for the filter and the click listener
  public static final Context getContext(GroupListAdapter adapter) {
    return adapter.context;
  }

  /**
   * Takes a raw ArrayList, so nothing here checks that its elements are AppInfo; a wrong element
   * fails at the cast in onBindViewHolder, where the exception is caught and printed.
   */
  public static final void setCurrentList(GroupListAdapter adapter, ArrayList list) {
    adapter.currentList = list;
  }

  public static final ArrayList getNewAppList(GroupListAdapter adapter) {
    return adapter.newAppList;
  }

  public static final ArrayList getCurrentList(GroupListAdapter adapter) {
    return adapter.currentList;
  }

  @Override
  public GroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_group_list_item, viewGroup, false);
    return new GroupViewHolder(view);
  }

  @Override
  public void onBindViewHolder(GroupViewHolder viewHolder, int i) {
    try {
      Object item = this.currentList.get(i);
      Intrinsics.checkExpressionValueIsNotNull(item, "this.newAppArrayList[position]");
      AppInfo appInfo = (AppInfo) item;
      viewHolder.getGroupNameText().setText(appInfo.getGroupName());
      // All five values are read at bind time and copied into the listener.
      viewHolder.getLinearLayout().setOnClickListener(new GroupClickListener(this, this.currentList.get(i).getId(), this.currentList.get(i).getGroupName(), this.currentList.get(i).getStartTime(), this.currentList.get(i).getEndTime(),
              this.currentList.get(i).getDays()));


      // Scroll long group names as a marquee
      viewHolder.getGroupNameText().setEllipsize(TextUtils.TruncateAt.MARQUEE);
      // A marquee needs a single line and a selected view; setSelected(true) starts the scrolling
      // without focus, and the repeat limit stops it after 15 loops.
      viewHolder.getGroupNameText().setSingleLine(true);
      viewHolder.getGroupNameText().setMarqueeRepeatLimit(15);
      viewHolder.getGroupNameText().setSelected(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public int getItemCount() {
    return this.currentList.size();
  }


  public final Filter getFilter() {
    try {
      return new GroupAppFilter(this);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

  }

  @Override
  public int getItemViewType(int position) {
    // Returning the position makes every row its own view type, so RecyclerView creates a fresh
    // holder for a new position instead of recycling one from another row.
    return position;
  }

  public final void removeItem(int position) {
    // Removing first means getItemCount already reports the new size when RecyclerView reacts to
    // notifyItemRemoved; an out-of-range position makes ArrayList throw IndexOutOfBoundsException.
    this.currentList.remove(position);
    this.notifyItemRemoved(position);
  }

  public static final class GroupViewHolder extends RecyclerView.ViewHolder {
    private final LinearLayout linearLayout;
    private final TextView groupNameText;

    public final LinearLayout getLinearLayout() {
      return this.linearLayout;
    }

    public final TextView getGroupNameText() {
      return this.groupNameText;
    }

    public GroupViewHolder(View view) {
      super(view);
      // Both ids must exist in row_group_list_item with these widget types, or construction
      // throws.
      Intrinsics.checkParameterIsNotNull(view, "view");
      View found = view.findViewById(R.id.linearModified);
      if (found == null) {
        Intrinsics.throwNpe();
      }

      this.linearLayout = (LinearLayout) found;
      found = view.findViewById(R.id.group_name);
      if (found == null) {
        Intrinsics.throwNpe();
      }

      this.groupNameText = (TextView) found;
    }
  }

  public static interface GroupListMarker {
  }
}
