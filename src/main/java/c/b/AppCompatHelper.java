/*
 * One helper empties the unthemed entries of a platform ThemedResourceCache by reflection, caching
 * the class and field in static fields so each lookup is attempted once. The other fills an
 * editor's missing IME hint from its nearest WithHint ancestor.
 */
package c.b;

import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import java.lang.reflect.Field;

public final class AppCompatHelper {
  public static Field a;
  public static boolean b;
  public static Class<?> themedResourceCacheClass;
  public static boolean themedResourceCacheClassFetched;
  public static Field unthemedEntriesField;
  public static boolean unthemedEntriesFieldFetched;
  public static Field g;
  public static boolean h;

  // Clears the unthemed entries of a ThemedResourceCache through reflection.
  public static void flushThemedResourcesCache(Object themedCache) {
    // The fetched flag is set even when the lookup fails, so a missing class is searched for once
    // and every later call returns at the null check.
    if (!themedResourceCacheClassFetched) {
      try {
        themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
      } catch (ClassNotFoundException ignored) {
      }
      themedResourceCacheClassFetched = true;
    }
    Class cls = themedResourceCacheClass;
    if (cls == null) {
      return;
    }
    if (!unthemedEntriesFieldFetched) {
      try {
        Field declaredField = cls.getDeclaredField("mUnthemedEntries");
        unthemedEntriesField = declaredField;
        declaredField.setAccessible(true);
      } catch (NoSuchFieldException unused) {
      }
      unthemedEntriesFieldFetched = true;
    }
    Field field = unthemedEntriesField;
    if (field == null) {
      return;
    }
    LongSparseArray longSparseArray = null;
    try {
      // themedCache must be an instance of that class. A null or another type makes Field.get
      // throw, and only IllegalAccessException is caught here.
      LongSparseArray longSparseArray2 = (LongSparseArray) field.get(themedCache);
      longSparseArray = longSparseArray2;
    } catch (IllegalAccessException ignored_e) {
    }
    if (longSparseArray != null) {
      longSparseArray.clear();
    }
  }

  public static InputConnection onCreateInputConnection(InputConnection ic, EditorInfo outAttrs, View view) {
    // A null connection is passed straight back, and a hint the view already set is never
    // overwritten.
    if (ic == null || outAttrs.hintText != null) {
      return ic;
    }
    ViewParent parent = view.getParent();
    while (true) {
      ViewParent viewParent = parent;
      // The walk stops at the first parent that is not a View, such as the view root, or null when
      // detached. The first WithHint ancestor supplies the hint.
      if (!(viewParent instanceof View)) {
        return ic;
      }
      if (viewParent instanceof WithHint) {
        outAttrs.hintText = ((WithHint) viewParent).getHint();
        return ic;
      }
      parent = viewParent.getParent();
    }
  }
}
