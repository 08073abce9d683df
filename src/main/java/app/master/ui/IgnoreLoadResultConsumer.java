/*
 * Shared consumer that ignores stream items, used where only completion matters, as in
 * DebouncedMessageBridge's delayed task.
 */
package app.master.ui;

import io.reactivex.functions.Consumer;

public final class IgnoreLoadResultConsumer implements Consumer<Object> {
    public static final IgnoreLoadResultConsumer INSTANCE = new IgnoreLoadResultConsumer();

    @Override
    public void accept(Object result) {
        // ignore load result
    }
}
