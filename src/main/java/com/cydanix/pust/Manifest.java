/*
 * Holds permission name strings as constants in a nested permission class, so code can refer to
 * them by field name.
 */
package com.cydanix.pust;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.cydanix.pust.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE="com.cydanix.pust.permission.JPUSH_MESSAGE";
        public static final String MESSAGE="com.cydanix.pust.push.permission.MESSAGE";
    }
}
