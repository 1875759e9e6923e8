package unnamed;

public final class TaskWrapper implements Runnable {
    public final int kind;
    public final Runnable command;

    public TaskWrapper(int kind, Runnable command) {
        this.kind = kind;
        this.command = command;
    }

    @Override
    public void run() {
        command.run();
    }
}
