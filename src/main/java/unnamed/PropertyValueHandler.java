package unnamed;

import java.lang.reflect.Method;

/**
 * Reads one property through its getter, or from its field when there is none, for a given target
 * type.
 */
public final class PropertyValueHandler extends TypedAccessor {
    public final PropertyInfo propertyInfo;

    public PropertyValueHandler(Class<?> paramClass, PropertyInfo paramPropertyInfo) {
        super(paramClass);
        propertyInfo = paramPropertyInfo;
    }

    @Override
    public final boolean isSameAs(ValueAccessor paramOther) {
        // The exact class is compared, so subclasses never match. Both type and propertyInfo are
        // compared by identity.
        if (paramOther.getClass() == PropertyValueHandler.class) {
            PropertyValueHandler localHandler = (PropertyValueHandler) paramOther;
            return (localHandler.type == this.type) && (localHandler.propertyInfo == this.propertyInfo);
        }
        return false;
    }

    @Override
    public final ValueAccessor forType(Class<?> paramClass) {
        // The same instance is reused when the type is unchanged.
        if (paramClass == this.type) {
            return this;
        }
        return new PropertyValueHandler(paramClass, propertyInfo);
    }

    @Override
    public final Object getValue(Object paramObject) {
        PropertyInfo localInfo = propertyInfo;
        // RuntimeExceptions pass through unchanged. Checked reflection exceptions become
        // IllegalStateException naming the property.
        try {
            Method localMethod = localInfo.getter;
            if (localMethod == null) {
                return localInfo.field.get(paramObject);
            }
            return localMethod.invoke(paramObject);
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (Exception localException) {
            throw new IllegalStateException("Problem accessing property '" + localInfo.descriptor.name + "': " + localException.getMessage(), localException);
        }
    }

    @Override
    public final AccessorKey createKey(Object paramObject) {
        // A null object produces no key.
        if (paramObject == null) {
            return null;
        }
        return new AccessorKey(PropertyValueHandler.class, type, paramObject);
    }

    @Override
    public final ValueAccessor unwrap() {
        return this;
    }
}
