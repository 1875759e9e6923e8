/*
 * Reads a property through reflection for one declared type. It uses the property's getter when
 * there is one and otherwise its field. The same PropertyInfo can be re-bound to another type
 * through forType, and equality, key creation and unwrapping follow the accessor contract.
 */
package unnamed;

import java.lang.reflect.Method;

public final class PropertyValueHandler extends TypedAccessor {
    public final PropertyInfo propertyInfo;

    public PropertyValueHandler(Class<?> type, PropertyInfo propertyInfo) {
        super(type);
        this.propertyInfo = propertyInfo;
    }

    @Override
    public final boolean isSameAs(ValueAccessor other) {
        // Requires the exact class, so subclasses never compare equal. The type and PropertyInfo
        // are compared by reference, not by equals.
        if (other.getClass() == PropertyValueHandler.class) {
            PropertyValueHandler handler = (PropertyValueHandler) other;
            return (handler.type == this.type) && (handler.propertyInfo == this.propertyInfo);
        }
        return false;
    }

    @Override
    public final ValueAccessor forType(Class<?> type) {
        // Reuses this instance when the type already matches, avoiding a new allocation.
        if (type == this.type) {
            return this;
        }
        return new PropertyValueHandler(type, propertyInfo);
    }

    @Override
    public final Object getValue(Object object) {
        PropertyInfo info = propertyInfo;
        try {
            Method getter = info.getter;
            // A getter takes precedence. The field is read directly only when no getter exists.
            if (getter == null) {
                return info.field.get(object);
            }
            return getter.invoke(object);
        } catch (RuntimeException e) {
            // Runtime exceptions pass through unchanged. Checked reflection failures are wrapped
            // with the property name so the failing property is identifiable.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Problem accessing property '" + info.descriptor.name + "': " + e.getMessage(), e);
        }
    }

    @Override
    public final AccessorKey createKey(Object object) {
        // A null object produces no key.
        if (object == null) {
            return null;
        }
        return new AccessorKey(PropertyValueHandler.class, type, object);
    }

    @Override
    public final ValueAccessor unwrap() {
        return this;
    }
}
