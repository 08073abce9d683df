/*
 * Shared consumer that drops every error without reporting it; in DebouncedMessageBridge a failure
 * therefore skips ShowContentAction.
 */
package app.master.ui;

import io.reactivex.functions.Consumer;

public final class MasterErrorConsumer implements Consumer<Throwable> {
    public static final MasterErrorConsumer INSTANCE = new MasterErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        // ignore errors
    }
}
