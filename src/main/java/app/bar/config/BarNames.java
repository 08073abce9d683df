/*
 * Implementations return constant strings; ActivityBarNames and FragmentBarNames each supply one
 * pair.
 */
package app.bar.config;

/** 状态栏与导航栏的名称 */
public interface BarNames {

  String getStatusBarName();

  String getNavigationBarName();
}
