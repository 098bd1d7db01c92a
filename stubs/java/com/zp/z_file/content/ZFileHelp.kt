// Stand-in for ZFileManager's zFileHelp configuration object (holds the image loader).
package com.zp.z_file.content

import com.zp.z_file.listener.ZFileImageListener

object zFileHelp {

    var imageLoadListener: ZFileImageListener? = null
        private set

    fun init(imageLoadListener: ZFileImageListener): zFileHelp {
        this.imageLoadListener = imageLoadListener
        return this
    }
}
