package unnamed;

public final class TaskOwner {
}
