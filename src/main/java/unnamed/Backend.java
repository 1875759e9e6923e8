/*
 * A marker interface with no methods; BackendImpl implements it and BackendRegistry stores it by
 * name.
 */
package unnamed;

public interface Backend {
}
