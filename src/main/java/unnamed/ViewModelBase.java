package unnamed;

public abstract class ViewModelBase {
}
