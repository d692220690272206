package com.renrifen.internetguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does: launches the launcher activity named in the manifest, lets
 * the splash delay pass, and follows each activity of the app that is started. Where a screen
 * starts nothing, as the first-launch guide waits for its reader, its Skip button is pressed once.
 * Each screen's name and visible texts are printed and a picture of it is saved under
 * target/screens/.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // At most ten screens are followed, so screens that keep starting each other cannot loop
        // forever. The loop ends early once a screen starts no activity of this app.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Three seconds of looper time let the splash delay pass, so the screen it posts is
            // started before this one is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + type.getName());
            printTexts(root);
            // Bitmap.createBitmap throws on a zero width or height. This relies on setup() having
            // laid out the window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(screens, screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + png);
            // The started activity is read before Skip is looked at, so a screen that already
            // moved on is followed without pressing anything.
            intent = nextAppActivity(activity);
            View skip = activity.findViewById(R.id.btn_skip);
            // Skip is pressed only when the screen started nothing, and at most once per screen.
            if (intent == null && skip != null && skip.isShown()) {
                skip.performClick();
                intent = nextAppActivity(activity);
            }
        }
    }

    /** The next activity of this app that the screen started; system screens are passed over. */
    private static Intent nextAppActivity(Activity activity) {
        Intent next;
        // Each call consumes one recorded start. Starts with no component or another package are
        // dropped while searching.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                return next;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
