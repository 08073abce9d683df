package app.password.forgot;

import app.common.util.helpers.AppUtils;

public final class SendCodeErrorConsumer implements d.a.l.b_2 {
    public SendCodeErrorConsumer(PasswordPresenterImpl presenter){
        this.presenter  = presenter;
    }
    public final PasswordPresenterImpl presenter;

    @Override
    public final void a(Object t) {
        Throwable throwable = (Throwable) t;
        if (this.presenter.view != null) {
            AppUtils.handleError(throwable);
        }

    }
}
