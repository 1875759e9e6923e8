/*
 * Describes a property by its reflective getter Method, its Field and a Descriptor, all
 * reassignable.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PropertyInfo {
    public Method getter;
    public Field field;
    public Descriptor descriptor;
}
