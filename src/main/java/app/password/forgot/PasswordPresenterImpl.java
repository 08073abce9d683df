package app.password.forgot;

public class PasswordPresenterImpl implements PasswordPresenter {

    public PasswordView view;
    public final AuthRepository repository;
    public d.a.j.b_2 sendCodeDisposable;
    public d.a.j.b_2 resetDisposable;

    public PasswordPresenterImpl(PasswordView view) {
        this.view = view;
        this.repository = new AuthRepositoryImpl();
    }

}
