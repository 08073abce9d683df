/*
 * Holds the login screen's shared state: the API repository, the attached view and both live
 * request subscriptions.
 */
package app.login.ui;

import io.reactivex.disposables.Disposable;

public class LoginPresenter implements LoginPresenterContract {
    public final LoginRepository repository = new LoginRepository();
    public LoginViewContract view;
    public Disposable loginSubscription;
    public Disposable sendCodeSubscription;
}
