/*
 * Makes the status bar of the fragment's window transparent and draws the chosen background in one
 * tagged view of status-bar height at the top of the decor view. When fitWindow is set, it also
 * pushes the fragment's content down by that height. apply throws unless the fragment is attached
 * and its view is created, because it calls requireActivity and requireView.
 */
package app.bar.operator;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bar.config.FragmentBarNames;
import app.bar.style.BarBackground;
import app.bar.style.BarStyle;
import app.ui.helper.AppUtils;

/** 把 {@link BarStyle} 用到 fragment 所在窗口的状态栏上 */
public class BaseBarOperator implements BarOperator {

  public final Fragment fragment;
  public final BarStyle config;

  public BaseBarOperator(Fragment fragment, BarStyle config) {
    this.fragment = fragment;
    this.config = config;
  }

  @Override
  public void apply() {
    FragmentActivity activity = fragment.requireActivity();
    Window window = activity.getWindow();
    window.setStatusBarColor(Color.TRANSPARENT);
    AppUtils.setLightStatusBar(activity, config.light, false);
    // 内容铺到状态栏下面，由一个状态栏高度的 view 画出背景
    ViewGroup decor = (ViewGroup) window.getDecorView();
    // Looking the bar view up by tag lets repeated apply calls reuse one view instead of stacking
    // a new one each time.
    String name = FragmentBarNames.Holder.INSTANCE.getStatusBarName();
    View bar = decor.findViewWithTag(name);
    if (bar == null) {
      bar = new View(activity);
      bar.setTag(name);
      decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          AppUtils.getStatusBarHeight(), Gravity.TOP));
    }
    BarBackground background = config.background;
    // Precedence is drawable resource, then color resource, then raw color, with -1 meaning unset.
    // For example, drawableRes -1 and colorRes set paints that resolved color.
    if (background.drawableRes != -1) {
      bar.setBackgroundResource(background.drawableRes);
    } else if (background.colorRes != -1) {
      bar.setBackgroundColor(ContextCompat.getColor(activity, background.colorRes));
    } else {
      bar.setBackgroundColor(background.color);
    }
    View content = fragment.requireView();
    if (config.fitWindow) {
      // The top padding is replaced, not added to, so applying twice still leaves exactly one
      // status-bar height.
      content.setPadding(content.getPaddingLeft(), AppUtils.getStatusBarHeight(), content.getPaddingRight(),
          content.getPaddingBottom());
    }
  }
}
