/*
 * Holds the state shared by the forgot-password listeners and consumers: the view, a repository,
 * and the subscriptions for the two requests.
 */
package app.password.forgot;

import io.reactivex.disposables.Disposable;

public class PasswordPresenterImpl implements PasswordPresenter {

    /**
     * This field is not final; the consumers skip their UI work whenever it is null.
     */
    public PasswordView view;
    public final AuthRepository repository;
    public Disposable sendCodeDisposable;
    public Disposable resetDisposable;

    public PasswordPresenterImpl(PasswordView view) {
        this.view = view;
        this.repository = new AuthRepositoryImpl();
    }

}
