/*
 * Both methods take a Context and a darkBar flag and return a new View.
 */
package app.bar.config;

import android.content.Context;
import android.view.View;

/** 创建状态栏与导航栏的 view */
public interface BarViewFactory {

  View createStatusBar(Context context, boolean darkBar);

  View createNavigationBar(Context context, boolean darkBar);
}
