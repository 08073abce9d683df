/*
 * Builds a status-bar operator for a fragment, backed by a new default BarStyle: no background
 * resources and both flags false.
 */
package app.bar;

import androidx.fragment.app.Fragment;

import app.bar.operator.BarOperator;
import app.bar.operator.BaseBarOperator;
import app.bar.style.BarStyle;

/** 状态栏设置的入口 */
public final class BarHelper {

  public static BarOperator forFragment(Fragment fragment) {
    return new BaseBarOperator(fragment, new BarStyle());
  }
}
