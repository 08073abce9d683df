/*
 * Mutable style read by BaseBarOperator.apply; background is one fixed object whose fields are
 * changed in place.
 */
package app.bar.style;

/** 状态栏的样式：背景、内容是否让出状态栏、是否用深色图标 */
public class BarStyle {

  public final BarBackground background = new BarBackground();
  public boolean fitWindow;
  public boolean light;
}
