/*
 * Reads the global setting navigationbar_is_min; a positive value means enabled, and an absent
 * setting falls back to -1, giving false.
 */
package app.navbar.check;

import android.content.Context;
import android.provider.Settings;

public final class MinNavBarCheck extends NavBarCheckBase {

  @Override
  public boolean isNavBarEnabled(Context context) {
    int value = Settings.Global.getInt(context.getContentResolver(),
      "navigationbar_is_min", -1);
    return value > 0;
  }
}
