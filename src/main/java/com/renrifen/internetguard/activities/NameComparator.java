/*
 * Orders AppInfo entries by app name with String.compareTo, which is case-sensitive, so "Zoom"
 * sorts before "apple"; names must not be null.
 */
package com.renrifen.internetguard.activities;

import java.util.Comparator;

import app.model.AppInfo;

final class NameComparator<T> implements Comparator<AppInfo> {
   public static final NameComparator INSTANCE = new NameComparator();

   @Override
   public final int compare(AppInfo first, AppInfo second) {
      String firstName = first.getAppName();
      String secondName = second.getAppName();
      return firstName.compareTo(secondName);
   }
}
