/*
 * Supplies the app-wide context and picks a navigation-bar check by device maker. Holder keeps one
 * shared instance, created the first time Holder is touched.
 */
package app.bar;

import android.content.Context;
import android.os.Build;

import app.navbar.check.GestureNavBarCheck;
import app.navbar.check.MinNavBarCheck;
import app.navbar.check.NavBarCheck;
import app.navbar.check.NoNavBarCheck;

import com.dorvalia.wellshop.App;

public final class BarManager {

  public Context getContext() {
    // App.context is only set in App.onCreate, so this is null before the application is created.
    return App.context;
  }

  /** 各厂商系统隐藏导航栏的设置各不相同 */
  public NavBarCheck getNavBarCheck() {
    String brand = Build.MANUFACTURER;
    // Matching ignores case, so "Huawei" and "Honor" both get MinNavBarCheck, and any unlisted
    // maker gets NoNavBarCheck.
    if ("HUAWEI".equalsIgnoreCase(brand) || "HONOR".equalsIgnoreCase(brand)) {
      return new MinNavBarCheck();
    }
    if ("vivo".equalsIgnoreCase(brand)) {
      return new GestureNavBarCheck();
    }
    return new NoNavBarCheck();
  }

  public static final class Holder {
    public static final BarManager MANAGER = new BarManager();
  }
}
