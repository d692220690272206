// Stand-in for MaterialIntroView (co.mobiwise.materialintro.view), the tap-target walkthrough
// library, which is not served here. The hint is its info text laid over the target view, shown at
// most once per usage id (remembered in the app's preferences); a tap dismisses it and tells the
// listener the usage id. The dot, icon, fade, click and delay settings are taken and do nothing.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

/**
 * This stub shows a small dark text box over the target, unlike the library, which dims the screen
 * around a focus shape on the target.
 */
public class MaterialIntroView extends TextView {

    private static final String PREFERENCES = "material_intro_preferences";

    private final View target;
    private final String usageId;
    private final MaterialIntroListener listener;

    private final ViewTreeObserver.OnGlobalLayoutListener placer = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            placeOverTarget();
        }
    };

    private MaterialIntroView(Context context, View target, CharSequence infoText, String usageId,
                              MaterialIntroListener listener) {
        super(context);
        this.target = target;
        this.usageId = usageId;
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        setText(infoText);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xE0000000);
        setPadding(padding, padding, padding, padding);
        setElevation(16 * density);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Centres the hint over the target, kept inside its container. */
    private void placeOverTarget() {
        View container = (View) getParent();
        if (container == null || target == null) {
            return;
        }
        int[] targetAt = new int[2];
        int[] containerAt = new int[2];
        target.getLocationInWindow(targetAt);
        container.getLocationInWindow(containerAt);
        float x = targetAt[0] - containerAt[0] + (target.getWidth() - getWidth()) / 2f;
        float y = targetAt[1] - containerAt[1] + (target.getHeight() - getHeight()) / 2f;
        setX(Math.max(0, Math.min(x, container.getWidth() - getWidth())));
        setY(Math.max(0, Math.min(y, container.getHeight() - getHeight())));
    }

    private void dismiss() {
        getViewTreeObserver().removeOnGlobalLayoutListener(placer);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (listener != null) {
            listener.onUserClicked(usageId);
        }
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private CharSequence infoText;
        private String usageId;
        private MaterialIntroListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Ignored here; the library draws an animated dot on the target when this is on.
         */
        public Builder enableDotAnimation(boolean value) {
            return this;
        }

        public Builder enableIcon(boolean value) {
            return this;
        }

        public Builder enableFadeAnimation(boolean value) {
            return this;
        }

        public Builder performClick(boolean value) {
            return this;
        }

        /**
         * Ignored: the hint shows at once, while the library waits this many milliseconds first.
         */
        public Builder setDelayMillis(int value) {
            return this;
        }

        /** Only CENTER is used; the hint is centred over the target. */
        public Builder setFocusGravity(FocusGravity focusGravity) {
            return this;
        }

        public Builder setFocusType(Focus focusType) {
            return this;
        }

        public Builder setListener(MaterialIntroListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInfoText(CharSequence infoText) {
            this.infoText = infoText;
            return this;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        public Builder setUsageId(String usageId) {
            this.usageId = usageId;
            return this;
        }

        /** Lays the hint over the target; returns null when this usage id was shown before. */
        public MaterialIntroView show() {
            SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            if (usageId != null && preferences.getBoolean(usageId, false)) {
                return null;
            }
            if (usageId != null) {
                preferences.edit().putBoolean(usageId, true).apply();
            }
            FrameLayout container = (FrameLayout) activity.findViewById(android.R.id.content);
            MaterialIntroView view = new MaterialIntroView(activity, target, infoText, usageId, listener);
            container.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.getViewTreeObserver().addOnGlobalLayoutListener(view.placer);
            view.placeOverTarget();
            return view;
        }
    }
}
