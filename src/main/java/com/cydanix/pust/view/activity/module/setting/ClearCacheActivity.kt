/*
 * Shows a settings screen with three cache rows: a size from DataCleanManager, a count of
 * PollingDao records and a count of MessageDao message details. onResume refreshes all three each
 * time the screen returns, so counts pick up deletions made in ClearInsActivity or
 * ClearMsgActivity. The first row clears in place after a confirm dialog. The other two open their
 * own screens only when the DAO list is non-empty.
 */
package com.cydanix.pust.view.activity.module.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.db.MessageDao
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.Util.DataCleanManager
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.showMessageDialog
import com.lxj.xpopup.interfaces.OnConfirmListener

class ClearCacheActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clear_cache)
    }

    override fun initView() {
        super.initView()
        setTitle("清除缓存")

        findViewById<TextView>(R.id.tvSelectOrther).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The size is read when the row is tapped, so the prompt shows the amount present
                // at that moment.
                val msg = "确认清理"+DataCleanManager.getTotalCacheSize(this@ClearCacheActivity)+"缓存"
                showMessageDialog(mContext,msg, object : OnConfirmListener {
                    override fun onConfirm() {
                        DataCleanManager.clearAllCache(mContext)
                        // Re-reads the size right after clearing so the row updates without
                        // waiting for onResume.
                        findViewById<TextView>(R.id.tvOrtherNum).setText(DataCleanManager.getTotalCacheSize(this@ClearCacheActivity))
                    }
                })

            }

        })

        findViewById<TextView>(R.id.tvSelectIns).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // An empty list shows a toast instead of opening ClearInsActivity, so that screen
                // is not opened from here with nothing to list.
                if (PollingDao.getInstance().selectBean().size == 0){
                    toast("暂无缓存可清除")
                }else{
                    startActivity(ClearInsActivity::class.java)
                }

            }

        })

        findViewById<TextView>(R.id.tvSelectMessage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The same empty check for messages, using selectMessageDetailList.
                if (MessageDao.getInstance().selectMessageDetailList().size == 0){
                    toast("暂无缓存可清除")
                }else{
                    startActivity(ClearMsgActivity::class.java)
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so returning from a clear screen shows the new totals.
        findViewById<TextView>(R.id.tvOrtherNum).text = DataCleanManager.getTotalCacheSize(this)
        findViewById<TextView>(R.id.tvInsNum).setText("共"+PollingDao.getInstance().selectBean().size+"条")
        findViewById<TextView>(R.id.tvMessageNum).setText("共"+MessageDao.getInstance().selectMessageDetailList().size+"条")
    }

}
