package c.b;

import android.os.Build;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import c.b.h.a1;
import androidx.appcompat.widget.WithHint;

import java.lang.reflect.Field;

public final class a_2 {
  public static Field a;
  public static boolean b;
  public static Class<?> c_4;
  public static boolean d;
  public static Field e;
  public static boolean f;
  public static Field g;
  public static boolean h;

  public static void c(View view, CharSequence tooltipText) {
    if (Build.VERSION.SDK_INT >= 26) {
      view.setTooltipText(tooltipText);
      return;
    }

    a1 current = a1.b;
    if (current != null && current.d == view) {
      a1.c(null);
    }
    if (TextUtils.isEmpty(tooltipText)) {
      a1 handler = a1.c_4;
      if (handler != null && handler.d == view) {
        handler.b();
      }
      view.setOnLongClickListener(null);
      view.setLongClickable(false);
      view.setOnHoverListener(null);
      return;
    }
    new a1(view, tooltipText);
  }

  // Clears the unthemed entries of a ThemedResourceCache through reflection.
  public static void a(Object themedCache) {
    if (!d) {
      try {
        c_4 = Class.forName("android.content.res.ThemedResourceCache");
      } catch (ClassNotFoundException ignored) {
      }
      d = true;
    }
    Class cls = c_4;
    if (cls == null) {
      return;
    }
    if (!f) {
      try {
        Field declaredField = cls.getDeclaredField("mUnthemedEntries");
        e = declaredField;
        declaredField.setAccessible(true);
      } catch (NoSuchFieldException unused) {
      }
      f = true;
    }
    Field field = e;
    if (field == null) {
      return;
    }
    LongSparseArray longSparseArray = null;
    try {
      LongSparseArray longSparseArray2 = (LongSparseArray) field.get(themedCache);
      longSparseArray = longSparseArray2;
    } catch (IllegalAccessException ignored_e) {
    }
    if (longSparseArray != null) {
      longSparseArray.clear();
    }
  }

  public static InputConnection b(InputConnection ic, EditorInfo outAttrs, View view) {
    if (ic == null || outAttrs.hintText != null) {
      return ic;
    }
    ViewParent parent = view.getParent();
    while (true) {
      ViewParent viewParent = parent;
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
