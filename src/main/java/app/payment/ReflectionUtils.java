package app.payment;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    
    public static <TYPE> void setField(final Object object, final String fieldName, final TYPE value) {
        try {
            final Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(object, value);
        } catch (final NoSuchFieldException | IllegalAccessException exception) {
            Logger2.logError(exception.getMessage());
        }
    }
}
