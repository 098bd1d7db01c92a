/*
 * Login callback with three outcomes: a result of type T, a failure, or noPwd.
 */
package com.cydanix.pust

interface InterfaceCallLoginBack<T> {
    fun result(response: T)

    fun failure()

    fun noPwd()
}
