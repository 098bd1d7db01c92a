// Stand-in for ZFileManager's ZFileAsyncImpl: scans shared storage (and the app's external files
// dir) on a background thread for files with the given extensions and hands the list to the block
// on the main thread.
package com.zp.z_file.async

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.zp.z_file.content.ZFileBean
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ZFileAsyncImpl(
    private val context: Context,
    private val block: (MutableList<ZFileBean>?) -> Unit
) {

    private val handler = Handler(Looper.getMainLooper())

    fun start(filterArray: Array<String>) {
        val suffixes = filterArray.map { it.lowercase(Locale.ROOT).removePrefix(".") }.toSet()
        Thread({
            val result: MutableList<ZFileBean>? = try {
                scan(suffixes)
            } catch (e: Exception) {
                null
            }
            handler.post { block(result) }
        }, "ZFileAsyncImpl").start()
    }

    private fun scan(suffixes: Set<String>): ArrayList<ZFileBean> {
        val roots = LinkedHashSet<File>()
        @Suppress("DEPRECATION")
        Environment.getExternalStorageDirectory()?.let { roots.add(it) }
        context.getExternalFilesDir(null)?.let { roots.add(it) }
        val seen = HashSet<String>()
        val found = ArrayList<File>()
        for (root in roots) {
            walk(root, suffixes, seen, found)
        }
        found.sortByDescending { it.lastModified() }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return found.mapTo(ArrayList()) { f ->
            ZFileBean(
                fileName = f.name,
                filePath = f.absolutePath,
                date = dateFormat.format(Date(f.lastModified())),
                size = formatSize(f.length())
            )
        }
    }

    private fun walk(dir: File, suffixes: Set<String>, seen: MutableSet<String>, out: MutableList<File>) {
        val children = dir.listFiles() ?: return
        for (child in children) {
            if (child.name.startsWith(".")) continue
            if (child.isDirectory) {
                walk(child, suffixes, seen, out)
            } else if (child.extension.lowercase(Locale.ROOT) in suffixes && seen.add(child.absolutePath)) {
                out.add(child)
            }
        }
    }

    private fun formatSize(bytes: Long): String = when {
        bytes < 1024 -> "${bytes}B"
        bytes < 1024 * 1024 -> String.format(Locale.ROOT, "%.2fKB", bytes / 1024.0)
        bytes < 1024L * 1024 * 1024 -> String.format(Locale.ROOT, "%.2fMB", bytes / 1024.0 / 1024.0)
        else -> String.format(Locale.ROOT, "%.2fGB", bytes / 1024.0 / 1024.0 / 1024.0)
    }
}
