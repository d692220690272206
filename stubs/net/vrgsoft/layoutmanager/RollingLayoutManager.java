// Stand-in for RollingLayoutManager (net.vrgsoft.layoutmanager), a RecyclerView layout manager
// library that is not served here. It lays rows out as a plain vertical LinearLayoutManager.
package net.vrgsoft.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class RollingLayoutManager extends LinearLayoutManager {

    public RollingLayoutManager(Context context) {
        super(context);
    }
}
