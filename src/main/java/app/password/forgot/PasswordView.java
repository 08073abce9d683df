/*
 * Marker type for the forgot-password view; the consumers cast instances of it to
 * ForgetPasswordFragment.
 */
package app.password.forgot;

public interface PasswordView {
}
