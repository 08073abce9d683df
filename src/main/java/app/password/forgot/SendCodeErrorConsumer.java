/*
 * Error handler shared by the send-code and reset requests. It shows the throwable through
 * AppUtils.showError while the presenter still has a view, and otherwise drops it.
 */
package app.password.forgot;

import app.ui.helper.AppUtils;

import io.reactivex.functions.Consumer;

public final class SendCodeErrorConsumer implements Consumer<Throwable> {
    public SendCodeErrorConsumer(PasswordPresenterImpl presenter){
        this.presenter  = presenter;
    }
    public final PasswordPresenterImpl presenter;

    @Override
    public final void accept(Throwable throwable) {
        if (this.presenter.view != null) {
            AppUtils.showError(throwable);
        }

    }
}
