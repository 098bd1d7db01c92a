// Stand-in for ZFileManager's ZFileBean (one file found by a scan).
package com.zp.z_file.content

data class ZFileBean(
    var fileName: String = "",
    var filePath: String = "",
    var date: String = "",
    var size: String = ""
)
