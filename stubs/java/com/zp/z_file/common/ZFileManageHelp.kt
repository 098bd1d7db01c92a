// Stand-in for ZFileManager's ZFileManageHelp, the configuration singleton that getZFileHelp()
// returns (holds the image loader).
package com.zp.z_file.common

import com.zp.z_file.listener.ZFileImageListener

class ZFileManageHelp {

    companion object {
        private val INSTANCE = ZFileManageHelp()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    var imageLoadListener: ZFileImageListener? = null
        private set

    fun init(imageLoadListener: ZFileImageListener): ZFileManageHelp {
        this.imageLoadListener = imageLoadListener
        return this
    }
}
