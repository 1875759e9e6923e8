package unnamed;

/**
 * A lifecycle owner: what its ff observers are told about.
 */
public interface lt {
}
