/*
 * Subclasses report isNavBarEnabled, and isNavBarShown is always its inverse: enabled true means
 * not shown.
 */
package app.navbar.check;

import android.content.Context;

/** 手势或最小化导航打开时，导航栏不显示 */
public abstract class NavBarCheckBase implements NavBarCheck {

  public abstract boolean isNavBarEnabled(Context context);

  @Override
  public boolean isNavBarShown(Context context) {
    return !isNavBarEnabled(context);
  }
}
