/*
 * Builds a ViewModelBase for a requested class, given a DefaultExtras argument.
 */
package unnamed;

public interface ModelFactory {
    ViewModelBase create(Class<?> modelClass, DefaultExtras extras);
}
