/*
 * Draws a red strip with a delete icon behind a RecyclerView item while it is swiped right, and
 * erases the area once the item is back at rest and released. The constructor loads the icon,
 * caches its intrinsic size and prepares a reusable background drawable and an erasing paint.
 * onChildDraw paints on each frame with these, then hands off to the base class, which moves the
 * item view. Subclasses must implement onSwiped, since ItemTouchHelper.Callback leaves it
 * abstract.
 */
package com.renrifen.internetguard.classes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.renrifen.internetguard.R;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ConstantConditions")
public abstract class RightSwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final Drawable deleteIcon;
    /**
     * Cached once from the icon's intrinsic size and used to position the icon on every frame.
     */
    private final int iconWidth;
    private final int iconHeight;
    /**
     * One ColorDrawable is reused, recoloured and given new bounds on each frame.
     */
    private final ColorDrawable background;
    private final int backgroundColor;
    /**
     * CLEAR mode makes drawn pixels transparent, so this paint erases what lies under it.
     */
    private final Paint clearPaint;

    /**
     * No drag directions, and swiping to the right only. Construction throws if the icon
     * cannot be loaded.
     */
    public RightSwipeDeleteCallback(Context context) {
        // no drag directions, swipe to the right
        super(0, ItemTouchHelper.RIGHT);
        // Throws if context is null, before the icon is loaded.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.deleteIcon = android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_delete_black_24dp);

        Drawable drawable = this.deleteIcon;

        // If the icon cannot be loaded, construction ends with a NullPointerException, so every
        // built instance has a non-null icon.
        if (drawable != null) {
            this.iconWidth = drawable.getIntrinsicWidth();

            Drawable drawable2 = this.deleteIcon;

            if (drawable2 != null) {
                this.iconHeight = drawable2.getIntrinsicHeight();
                this.background = new ColorDrawable();
                this.backgroundColor = Color.parseColor("#f64336");
                Paint clearPaint = new Paint();
                clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                this.clearPaint = clearPaint;
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }


    /**
     * Skips drawing when the canvas is null.
     */
    private final void drawClearRect(Canvas c, float left, float top, float right, float bottom) {
        if (c != null) {
            c.drawRect(left, top, right, bottom, this.clearPaint);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkParameterIsNotNull(c, "c");
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "viewHolder.itemView");
        int itemHeight = itemView.getBottom() - itemView.getTop();
        // True only when the item has no offset and the user is not touching it; every other frame
        // paints the strip and icon.
        boolean two = (dX == 0.0F) && (!isCurrentlyActive);

        if (two) {
            // Erases a full-height rectangle from the item's right edge shifted by dX to its right
            // edge.
            drawClearRect(c, itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        } else {
            this.background.setColor(backgroundColor);
            // dX is positive for a right swipe, so the strip runs from the item's left edge to the
            // dragged edge.
            this.background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + (int) dX, itemView.getBottom());
            this.background.draw(c);
            // The icon is centred vertically and inset from the item's right edge by the same
            // margin: item height 144 and icon height 72 give a margin of 36, so a 72-wide icon
            // spans right-108 to right-36.
            int deleteIconTop = itemView.getTop() + (itemHeight - iconHeight) / 2;
            int deleteIconBottom = deleteIconTop + iconHeight;
            int deleteIconLeft = itemView.getRight() - (itemHeight - iconHeight) / 2 - iconWidth;
            int deleteIconRight = itemView.getRight() - (itemHeight - iconHeight) / 2;
            Drawable drawable = this.deleteIcon;

            if (drawable != null) {
                drawable.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
                deleteIcon.draw(c);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // The base class moves the item by dX, so the item is drawn over the background and covers
        // the part it has not yet moved off.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView p0, RecyclerView.ViewHolder p1, RecyclerView.ViewHolder p2) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        // Returning false refuses all moves; the drag flags passed to the constructor are 0.
        return false;
    }
}
