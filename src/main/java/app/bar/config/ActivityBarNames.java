/*
 * Supplies the fixed activity-level status and navigation bar names through one shared instance,
 * reachable only via Holder.INSTANCE.
 */
package app.bar.config;

public final class ActivityBarNames implements BarNames {

  private ActivityBarNames() {}

  @Override
  public String getStatusBarName() {
    return "activity_status_bar";
  }

  @Override
  public String getNavigationBarName() {
    return "activity_navigation_bar";
  }

  public static final class Holder {
    public static final ActivityBarNames INSTANCE = new ActivityBarNames();
  }
}
