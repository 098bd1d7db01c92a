/*
 * Deferred task from LoadOverTimeChangeCallback that runs activity.sum for the captured row
 * position once it is taken off the queue.
 */
package com.cydanix.pust.view.activity.module.shenpi

class LoadOverTimePostRunnable(private val listener: LoadOverTimeChangeCallback, private val position: Int):Runnable {
    override fun run() {
        listener.activity.sum(listener.activity.jiabanAdapter!!, position)
    }

}
