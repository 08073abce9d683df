/*
 * A single action that pushes a prepared status-bar setup onto the screen.
 */
package app.bar.operator;

public interface BarOperator {

  void apply();
}
