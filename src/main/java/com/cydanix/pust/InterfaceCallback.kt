package com.cydanix.pust

interface  InterfaceCallback<T> {
    /**
     * One callback for every outcome.
     */
    fun result(result:T)
}
