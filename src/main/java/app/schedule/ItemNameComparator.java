/*
 * Orders AppInfo items by comparing their app names with compareTo; the shared INSTANCE serves
 * callers that need no comparator of their own.
 */
package app.schedule;

import java.util.Comparator;

import app.model.AppInfo;

final class ItemNameComparator<T> implements Comparator<AppInfo> {
    public static final ItemNameComparator INSTANCE = new ItemNameComparator();

    @Override
    public final int compare(AppInfo first, AppInfo second) {
        return first.getAppName().compareTo(second.getAppName());
    }
}
