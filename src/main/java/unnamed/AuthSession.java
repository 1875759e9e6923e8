package unnamed;

import app.tauri.plugin.Invoke;

/**
 * The open sign-in: the call that waits for it, answered at most once.
 */
public final class AuthSession {
    public Invoke invoke;
    public boolean settled;

    public void reject(String message, String code) {
        if (!settled) {
            settled = true;
            invoke.reject(message, code);
        }
    }
}
