/*
 * Lists AppInfo entries as restricted_app_item_list cards, each showing the app's name, package,
 * icon and size next to a checkbox. Binding fills these views from the list and tags the card and
 * the checkbox with the row's adapter position. It also makes a tap on the card flip the checkbox.
 * It then hands the row to an OnItemBoundListener so the caller can apply its own state and
 * listeners. The adapter keeps the list and the listener it was given, and reads the list on every
 * bind.
 */
package app.list.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrifen.internetguard.R;

import java.util.ArrayList;

import app.model.AppInfo;

public final class RestrictedAppAdapter extends RecyclerView.Adapter<RestrictedAppAdapter.RestrictedAppViewHolder> {
  private ArrayList<AppInfo> apps;
  /**
   * Called after the standard fields are set, so anything it changes in the row overrides them.
   */
  private OnItemBoundListener listner;

  public RestrictedAppAdapter(ArrayList<AppInfo> apps, OnItemBoundListener listner) {
    super();
    this.apps = apps;
    this.listner = listner;
  }

  public static final class RestrictedAppViewHolder extends RecyclerView.ViewHolder {
    private final CardView cardView;
    private final AppCompatImageView iconView;
    private final AppCompatCheckBox checkBox;
    private final AppCompatTextView appNameView;
    private final AppCompatTextView sizeView;
    private final AppCompatTextView packageNameView;

    /**
     * Looks up each child view once. A missing id stops construction with NullPointerException,
     * and a view of another class fails the cast.
     */
    public RestrictedAppViewHolder(View view) {
      super(view);
      View cardFound = view.findViewById(R.id.cardAppRestriction);
      if (cardFound == null) {
        throw new NullPointerException();
      }
      cardView = (CardView) cardFound;
      View appNameFound = view.findViewById(R.id.txtAppName);
      if (appNameFound == null) {
        throw new NullPointerException();
      }
      appNameView = (AppCompatTextView) appNameFound;
      View packageNameFound = view.findViewById(R.id.txtPackageName);
      if (packageNameFound == null) {
        throw new NullPointerException();
      }
      packageNameView = (AppCompatTextView) packageNameFound;
      View iconFound = view.findViewById(R.id.imgAppIcon);
      if (iconFound == null) {
        throw new NullPointerException();
      }
      iconView = (AppCompatImageView) iconFound;
      View sizeFound = view.findViewById(R.id.txtAppSize);
      if (sizeFound == null) {
        throw new NullPointerException();
      }
      sizeView = (AppCompatTextView) sizeFound;
      View checkFound = view.findViewById(R.id.restrictedCheckbox);
      if (checkFound == null) {
        throw new NullPointerException();
      }
      this.checkBox = (AppCompatCheckBox) checkFound;
    }

    public final CardView getCardView() {
      return cardView;
    }

    public final AppCompatImageView getIconView() {
      return iconView;
    }

    public final AppCompatCheckBox getCheckBox() {
      return checkBox;
    }

    public final AppCompatTextView getAppNameView() {
      return appNameView;
    }

    public final AppCompatTextView getSizeView() {
      return sizeView;
    }

    public final AppCompatTextView getPackageNameView() {
      return packageNameView;
    }
  }

  @Override
  public int getItemCount() {
    return this.apps.size();
  }

  @Override
  public void onBindViewHolder(RestrictedAppViewHolder holder, int i) {
    // The tags hold the holder's adapter position, while the data below is read with the bind
    // argument i. Listeners that read a tag get the adapter position.
    int position = holder.getAdapterPosition();
    holder.getCheckBox().setTag(Integer.valueOf(position));
    holder.getCardView().setTag(Integer.valueOf(position));
    // Attaches a new toggle listener on each bind, which replaces the one from any earlier bind of
    // this holder.
    holder.getCardView().setOnClickListener(new RowCheckToggleListener(holder));
    holder.getAppNameView().setText(this.apps.get(i).getAppName());
    holder.getPackageNameView().setText(this.apps.get(i).getPackageName());
    holder.getIconView().setImageDrawable(this.apps.get(i).getIcon());
    holder.getSizeView().setText(this.apps.get(i).getAppSize());
    // Runs last, so the listener sees a fully filled row and can set the checkbox state or its
    // change listener.
    listner.onItemBound(i, holder);
  }

  @Override
  public int getItemViewType(int i) {
    return i;
  }

  @Override
  public RestrictedAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.restricted_app_item_list, parent, false);
    return new RestrictedAppViewHolder(view);
  }

  /**
   * Implemented by the list's owner to finish binding a row with its own data, given the item
   * index and the holder.
   */
  public interface OnItemBoundListener {
    void onItemBound(int i, RestrictedAppViewHolder holder);
  }

}
