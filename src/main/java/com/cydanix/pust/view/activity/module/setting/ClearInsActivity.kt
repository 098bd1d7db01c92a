/*
 * Lists PollingDao records so the user can flag and delete them. Selection is stored on each
 * DataBean's isSelect flag, and every change is followed by notifyDataSetChanged so the rows
 * redraw. Row taps flip one flag and the title button flips all flags. tvClear counts the flagged
 * rows before asking for confirmation. On confirm each flagged record is deleted by id, and the
 * list is reloaded from PollingDao and handed to the adapter, so the screen shows what the store
 * now holds.
 */
package com.cydanix.pust.view.activity.module.setting

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.adapter.oldAdapter.ClearTaskAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean
import com.cydanix.pust.mode.showMessageDialog
import com.lxj.xpopup.interfaces.OnConfirmListener

class ClearInsActivity : BaseActivity(){
    private lateinit var mAdapter : ClearTaskAdapter
    @JvmField
    var list : List<TaskDesDetailDataBean.DataBean> = ArrayList()
    /**
     * Holds the state last set by the title button; each press inverts it and applies it to every
     * row.
     */
    var isSelect : Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clear_ins)
    }

    override fun initView() {
        super.initView()
        // Must be loaded before mAdapter is built below, because the adapter is constructed from
        // this list.
        list = PollingDao.getInstance().selectBean()

        setTitle("离线巡检缓存")

        titleRightListener("全选",object : View.OnClickListener {
            override fun onClick(v: View?) {
                // mAdapter is lateinit and assigned later in initView; this is fine because the
                // listener only runs on a tap, after initView has finished.
                if (mAdapter.data.size==0){
                    toast("暂无缓存可清除")
                }else{
                    if (isSelect){
                        isSelect = false
                        for (item in mAdapter.data){
                            item.isSelect=false
                        }
                    }else{
                        isSelect = true
                        for (item in mAdapter.data){
                            item.isSelect=true
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }


            }

        })

        findViewById<RecyclerView>(R.id.recycler).layoutManager=LinearLayoutManager(this)
        mAdapter = ClearTaskAdapter(list)
        findViewById<RecyclerView>(R.id.recycler).adapter=mAdapter

        mAdapter .setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            // Flips only the tapped row's flag, but notifyDataSetChanged redraws the whole list
            // rather than just that position.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                (mAdapter.getData()[position] as TaskDesDetailDataBean.DataBean).isSelect=!(mAdapter.getData()[position] as TaskDesDetailDataBean.DataBean).isSelect
                mAdapter.notifyDataSetChanged()

            }

        })

        findViewById<TextView>(R.id.tvClear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Counts flagged rows so pressing clear with none flagged gives a toast, not the
                // dialog; for example, 3 rows with 1 flagged gives size 1 and opens the dialog.
                var size = 0
                for (item in mAdapter.data){
                    if (item.isSelect){
                        size++
                    }
                }

                if (size==0){
                    toast("暂无缓存可清除")
                }else{
                    showMessageDialog(mContext,"确定要清除缓存吗?", object : OnConfirmListener {
                        override fun onConfirm() {
                            for (item in mAdapter.data){
                                if (item.isSelect){
                                    // Each delete runs inside the loop over the adapter's current
                                    // data, which stays unchanged until setNewData below.
                                    PollingDao.getInstance().delete(item.id)
                                }
                            }
                            // Re-queried instead of filtered locally, so the list matches the
                            // store after the deletes.
                            list = PollingDao.getInstance().selectBean()

                            mAdapter.setNewData(list)
                            toast("清理成功")

                        }

                    })
                }

            }

        })

    }

}
