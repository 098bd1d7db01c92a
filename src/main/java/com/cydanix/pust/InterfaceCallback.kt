package com.cydanix.pust

interface  InterfaceCallback<T> {
    /**
     * One callback for every outcome. The result may be null.
     */
    fun result(result:T?)
}
