/*
 * Marker type for the forgot-password presenter; it declares no methods.
 */
package app.password.forgot;

public interface PasswordPresenter {
}
