/*
 * Draws a red strip with a delete icon behind a RecyclerView item while it is swiped left, and
 * erases that area once the item is back at rest and released. The constructor loads the icon,
 * caches its intrinsic size and builds one background drawable and one erasing paint. onChildDraw
 * reuses these on every frame, then calls the base class to move the item view. Subclasses must
 * supply onSwiped, which ItemTouchHelper.Callback leaves abstract and this class does not
 * implement.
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
public abstract class LeftSwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final Drawable deleteIcon;
    /**
     * Intrinsic size is read once at construction, so a later change to the drawable's size does
     * not move the icon.
     */
    private final int iconWidth;
    private final int iconHeight;
    /**
     * A single ColorDrawable is recoloured and given new bounds on every frame, so no drawable is
     * allocated while drawing.
     */
    private final ColorDrawable background;
    private final int backgroundColor;
    /**
     * CLEAR mode sets the covered pixels to transparent, so drawing with this paint erases rather
     * than paints.
     */
    private final Paint clearPaint;

    /**
     * No drag directions, and swiping to the left only. The delete icon must load, or
     * construction throws.
     */
    public LeftSwipeDeleteCallback(Context context) {
        // no drag directions, swipe to the left
        super(0, ItemTouchHelper.LEFT);
        // Throws if context is null, before any resource is read.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.deleteIcon = android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_delete);

        Drawable drawable = this.deleteIcon;

        // A null icon ends construction with a NullPointerException, so a built instance always
        // has a non-null icon and valid cached sizes.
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
        // True only when the item has no horizontal offset and is not being touched, that is, it
        // has settled back in place; any other frame paints the strip and icon.
        boolean two = dX == 0.0F && !isCurrentlyActive;

        if (two) {
            // Erases from the item's dragged right edge to its right edge, over the item's full
            // height.
            drawClearRect(c, itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        } else {
            this.background.setColor(this.backgroundColor);
            // dX is negative for a left swipe, so the strip covers the uncovered gap: right edge
            // 1080 and dX -300 give a strip from 780 to 1080.
            this.background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            this.background.draw(c);
            // The icon is centred vertically, and its right edge is inset from the item's right
            // edge by the same margin: item height 144 and icon 72x72 give a margin of 36, so the
            // icon spans top+36 to top+108 and right-108 to right-36.
            int deleteIconTop = itemView.getTop() + (itemHeight - this.iconHeight) / 2;
            int deleteIconBottom = deleteIconTop + this.iconHeight;
            int deleteIconLeft = itemView.getRight() - (itemHeight - this.iconHeight) / 2 - this.iconWidth;
            int deleteIconRight = itemView.getRight() - (itemHeight - this.iconHeight) / 2;
            Drawable drawable = this.deleteIcon;

            if (drawable != null) {
                drawable.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
                this.deleteIcon.draw(c);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // The base class moves the item view by dX, so the item is drawn over the strip and only
        // the part it has moved away from stays visible.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView p0, RecyclerView.ViewHolder p1, RecyclerView.ViewHolder p2) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        // Returning false refuses every reorder; with drag flags of 0 no drag is started anyway.
        return false;
    }
}
