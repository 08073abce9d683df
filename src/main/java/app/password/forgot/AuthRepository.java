/*
 * Marker type for the forgot-password repository; it declares no methods.
 */
package app.password.forgot;

public interface AuthRepository {
}
