// Stand-in for ZFileManager's ZFileImageListener (the app-supplied image loader for file icons).
package com.zp.z_file.listener

import android.widget.ImageView
import java.io.File

abstract class ZFileImageListener {
    abstract fun loadImage(imageView: ImageView, file: File)
}
