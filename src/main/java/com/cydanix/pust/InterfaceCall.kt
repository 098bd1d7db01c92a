/*
 * Callback for an async result of type T, or a failure with no details.
 */
package com.cydanix.pust

interface InterfaceCall<T> {
    fun result(response: T)

    fun failure()
}
