/*
 * Abstract base that marks BaseValue subclasses as Java-serializable.
 */
package unnamed;

import java.io.Serializable;

public abstract class BaseSerializable extends BaseValue implements Serializable {
}
