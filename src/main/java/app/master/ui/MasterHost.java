package app.master.ui;

/**
 * Implemented by the {@link MasterFragment}. Messages from JavaScript
 * (posted via {@link NavigationMessageBridge}
 * and {@link DebouncedMessageBridge}) are received in this Fragment
 * through this interface.
 */
public interface MasterHost {
}
