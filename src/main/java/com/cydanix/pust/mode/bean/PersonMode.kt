/*
 * Represents a user with a mutable selection flag that can be passed as Serializable; equality and
 * hash use userId alone, so name and select are ignored.
 */
package com.cydanix.pust.mode.bean

import java.io.Serializable

class PersonMode(
    /**
     * 用户名称
     */
    val name: String,
    /**
     * 用户id
     */
    val userId: String,
):Serializable {
    /**
     * 是否选中
     */
    var select: Boolean = false

    override fun toString(): String {
        return "PersonMode(name='$name', userId='$userId')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means a subclass instance never equals a PersonMode, keeping
        // equals symmetric.
        if (javaClass != other?.javaClass) return false

        other as PersonMode

        if (userId != other.userId) return false

        return true
    }

    /**
     * Hashes the same single field that equals compares, so equal objects land in the same set or
     * map bucket.
     */
    override fun hashCode(): Int {
        return userId.hashCode()
    }
}
