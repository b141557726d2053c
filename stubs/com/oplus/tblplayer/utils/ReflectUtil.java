package com.oplus.tblplayer.utils;

// Stands in for the TBL player SDK's reflection helper com.oplus.tblplayer.utils.ReflectUtil.

import java.lang.reflect.Field;

public class ReflectUtil {
    /**
     * The value of the field named name, declared on target's class or one of its superclasses,
     * when it is of type; otherwise null.
     */
    public static <T> T getField(Object target, Class<T> type, String name) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(target);
                return type.isInstance(value) ? type.cast(value) : null;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
