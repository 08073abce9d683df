/*
 * Reads the secure setting navigation_gesture_on; any positive value counts as enabled, while a
 * missing setting defaults to -1 and gives false.
 */
package app.navbar.check;

import android.content.Context;
import android.provider.Settings;

/** 用于判断手势导航 */
public final class GestureNavBarCheck extends NavBarCheckBase {

  @Override
  public boolean isNavBarEnabled(Context context) {
    int value = Settings.Secure.getInt(context.getContentResolver(),
      "navigation_gesture_on", -1);
    return value > 0;
  }
}
