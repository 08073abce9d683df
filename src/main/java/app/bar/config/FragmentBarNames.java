/*
 * Fragment-level counterpart of ActivityBarNames, with the same two getters returning
 * fragment-prefixed names; the private constructor makes Holder.INSTANCE the only instance.
 */
package app.bar.config;

public final class FragmentBarNames implements BarNames {

  private FragmentBarNames() {}

  @Override
  public String getStatusBarName() {
    return "fragment_status_bar";
  }

  @Override
  public String getNavigationBarName() {
    return "fragment_navigation_bar";
  }

  public static final class Holder {
    public static final FragmentBarNames INSTANCE = new FragmentBarNames();
  }
}
