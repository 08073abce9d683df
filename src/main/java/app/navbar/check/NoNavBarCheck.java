/*
 * Always reports the navigation bar as disabled, whatever the device settings say.
 */
package app.navbar.check;

import android.content.Context;

public final class NoNavBarCheck extends NavBarCheckBase {

  @Override
  public boolean isNavBarEnabled(Context context) {
    return false;
  }
}
