/*
 * Implements Executor with three dispatch modes chosen by kind. Mode 0 posts to a given Handler,
 * mode 1 wraps the command and forwards it to another Executor, and the no-argument constructor
 * builds mode 2, which posts to a handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object handler;

    public MainThreadExecutor() {
        this.kind = 2;
        MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.handler = mainHandler;
    }

    public MainThreadExecutor(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0: {
                Handler target = (Handler) handler;
                // Handler.post returns false when its looper is quitting. Throwing here keeps the
                // command from being dropped silently.
                if (!target.post(Objects.requireNonNull(command))) {
                    throw new RejectedExecutionException(target + " is shutting down");
                }
                return;
            }
            case 1:
                ((Executor) handler).execute(new TaskWrapper(5, command));
                return;
            default:
                ((MainHandler) handler).post(command);
                return;
        }
    }
}
