package app.login.ui;

/**
 * contract about presenter in MVP
 */

public interface LoginPresenterContract {
}
