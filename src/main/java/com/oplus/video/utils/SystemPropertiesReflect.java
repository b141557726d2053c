/*
 * Reads Android system properties by calling android.os.SystemProperties.get through reflection,
 * returning null instead of throwing.
 */
package com.oplus.video.utils;

import java.lang.reflect.Method;

public class SystemPropertiesReflect {
    /**
     * Looked up once, when the class loads; if the class cannot be found this stays null and every
     * getProperty call returns null.
     */
    private static final Class<?> SYSTEM_PROPERTIES_CLASS = loadClass("android.os.SystemProperties");

    /**
     * 根据类名加载指定类
     *
     * @param className 类名
     * @return 指定类名对应的类
     */
    private static Class<?> loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            LogUtils.error("SystemPropertiesReflect", "ClassNotFoundException");
        }
        return null;
    }

    /**
     * 获取系统属性参数值
     * @param key 属性key
     * @return 属性value，失败则返回 null，
     * 不会抛出异常
     */
    public static String getProperty(String key) {
        if (SYSTEM_PROPERTIES_CLASS == null) {
            return null;
        }
        try {
            //noinspection JavaReflectionMemberAccess
            Method get = SYSTEM_PROPERTIES_CLASS.getMethod("get", String.class);
            // get is static, so it is invoked with a null receiver.
            return (String) get.invoke(null, key);
        } catch (Throwable t) {
            return null;
        }
    }
}
