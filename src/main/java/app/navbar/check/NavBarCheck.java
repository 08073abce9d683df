/*
 * Queried by AppUtils.getNavigationBarHeight, which returns zero when this reports false.
 */
package app.navbar.check;

import android.content.Context;

public interface NavBarCheck {

  boolean isNavBarShown(Context context);
}
