/*
 * A bottom popup that loads files with seven document and archive extensions through
 * ZFileAsyncImpl and lists them in a RecyclerView. Tapping a row closes the popup and passes that
 * file's path to the FileCallBack given at construction.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.orhanobut.logger.Logger
import com.zp.z_file.async.ZFileAsyncImpl
import com.zp.z_file.content.ZFileBean

class SuperDialog(context: Context, val callback: FileCallBack) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // The lambda gets the found file list. If it is null or empty, only a toast appears and
        // the RecyclerView gets no adapter.
        ZFileAsyncImpl(context!!) {
            if (it.isNullOrEmpty()) {
                ToastUtils.show("暂无数据")
            } else{
                Logger.e("共找到${it!!.size}条数据")
                // The cast assumes the library returns an ArrayList; any other List type would
                // throw here.
                val adapter = SuperAdapter(it as ArrayList<ZFileBean>)
                val recyclerView = findViewById<RecyclerView>(R.id.super_recyclerView)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter =adapter
                // The path is read from the adapter's own data, so the position must match the
                // list given above.
                adapter.setOnItemClickListener { _, _, position ->
                    dismiss()
                    callback.result(adapter.data[position].filePath)
                }
            }
            }
            .start(arrayOf("txt", "doc", "xlsx", "pptx", "pdf", "zip", "docx"))
    }

    override fun getImplLayoutId() = R.layout.dialog_super

    // 设置最大高度
    override fun getMaxHeight() = (XPopupUtils.getWindowHeight(context) * .9).toInt()

    interface FileCallBack {
        fun result(path: String)
    }
}
