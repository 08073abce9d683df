package app.login.ui;

/**
 * contract about view in MVP
 */

public interface LoginViewContract {
}
