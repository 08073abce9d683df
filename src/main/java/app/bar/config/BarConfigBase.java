/*
 * Abstract base that pairs a BarNames source with a translucency flag, both fixed at construction.
 */
package app.bar.config;

public abstract class BarConfigBase implements BarViewFactory {

  public final BarNames provider;
  public final boolean translucent;

  public BarConfigBase(BarNames provider, boolean translucent) {
    this.provider = provider;
    this.translucent = translucent;
  }
}
