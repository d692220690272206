/*
 * Sends the owning fragment back to its home view each time a broadcast reaches this receiver.
 */
package app.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshReceiver extends BroadcastReceiver {
    final AllAppFragment fragment;

    RefreshReceiver(AllAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override   // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Only context is checked for null; the intent is never read, so any delivered action
        // triggers goHome.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.fragment.goHome();
    }
}
