/*
 * Three background sources; -1 leaves a resource unset, and color defaults to 0, which is fully
 * transparent.
 */
package app.bar.style;

/** 状态栏背景：图片资源、颜色资源（未设为 -1）或颜色 */
public class BarBackground {

  public int drawableRes = -1;
  public int colorRes = -1;
  public int color;
}
