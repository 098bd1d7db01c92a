// Stand-in for ZFileManager's ZFileContent.kt: getZFileHelp(), the entry to its configuration.
package com.zp.z_file.content

import com.zp.z_file.common.ZFileManageHelp

fun getZFileHelp() = ZFileManageHelp.getInstance()
