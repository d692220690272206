/*
 * Shows a list of permission strings in a RecyclerView, one row_user_permission row per entry.
 * Each row's text is set from the list when it is bound.
 */
package app.list.adapter;

import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrifen.internetguard.R;

import java.util.ArrayList;

public final class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.PermissionViewHolder> {
  /**
   * Kept by reference, and getItemCount reads its size on every call.
   */
  private ArrayList<String> permissions;

  public PermissionListAdapter(ArrayList<String> permissions) {
    super();
    this.permissions = permissions;
  }

  public static final class PermissionViewHolder extends RecyclerView.ViewHolder {

    private final TextView labelView;

    public PermissionViewHolder(View view) {
      super(view);
      // Construction throws NullPointerException if the inflated row has no txtPermission view.
      View labelFound = view.findViewById(R.id.txtPermission);
      if (labelFound == null) {
        throw new NullPointerException();
      }
      labelView = (TextView) labelFound;
    }

    public final TextView getLabelView() {
      return labelView;
    }
  }

  @Override
  public int getItemCount() {
    return permissions.size();
  }

  @Override
  public void onBindViewHolder(PermissionViewHolder holder, int position) {
    try {
      // never thrown; keeps the NameNotFoundException handler valid
      if (false) {
        throw (PackageManager.NameNotFoundException) null;
      }
      String permission = permissions.get(position);
      holder.getLabelView().setText(permission);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getItemViewType(int i) {
    return i;
  }

  @Override
  public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_permission, parent, false);
    return new PermissionViewHolder(view);
  }
}
