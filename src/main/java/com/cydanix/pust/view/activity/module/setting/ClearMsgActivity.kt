/*
 * Lists MessageDao messages so the user can flag and delete them, following the same flow as
 * ClearInsActivity. Each NoTopVOListBean's isSelect flag holds the selection, which is toggled per
 * row or all at once from the title button and redrawn through notifyDataSetChanged. tvClear
 * counts the flagged rows and, after confirmation, deletes each one through MessageDao. It then
 * reloads the list from MessageDao, so the adapter shows what remains.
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
import com.cydanix.pust.db.MessageDao
import com.cydanix.pust.mode.adapter.oldAdapter.ClearMsgAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.MsgListBean
import com.cydanix.pust.mode.showMessageDialog
import com.lxj.xpopup.interfaces.OnConfirmListener

class ClearMsgActivity : BaseActivity(){
    private lateinit var mAdapter : ClearMsgAdapter
    var list : List<MsgListBean.DataBean.NoTopVOListBean> = ArrayList()
    /**
     * Set only by the title button; each press inverts it and copies it to every row's flag.
     */
    var isSelect : Boolean =false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clear_msg)
    }

    override fun initView() {
        super.initView()
        setTitle("消息缓存")
        titleRightListener("全选",object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Touches mAdapter only inside the click callback, by which time the lateinit
                // adapter has been assigned further down initView.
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
        // Uses selectMessageList, while ClearCacheActivity's count and entry check use
        // selectMessageDetailList.
        list = MessageDao.getInstance().selectMessageList()

        findViewById<RecyclerView>(R.id.recycler).layoutManager=LinearLayoutManager(this)
        mAdapter = ClearMsgAdapter(list)
        findViewById<RecyclerView>(R.id.recycler).adapter=mAdapter

        mAdapter .setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            // Flips the tapped row's flag and then redraws the whole list.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                (mAdapter.getData()[position] as MsgListBean.DataBean.NoTopVOListBean).isSelect = !(mAdapter.getData()[position] as MsgListBean.DataBean.NoTopVOListBean).isSelect
                mAdapter.notifyDataSetChanged()
            }

        })

        findViewById<TextView>(R.id.tvClear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // With zero flagged rows a toast replaces the dialog; with 2 of 5 flagged, size is
                // 2 and confirmation is asked.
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
                                    // The delete is keyed by messageTypeId, not a row id, so each
                                    // flagged row passes its type id to deleteMessage.
                                    MessageDao.getInstance().deleteMessage(item.messageTypeId)
                                }
                            }

                            // Re-queried after all deletes, so the list reflects the store rather
                            // than the old selection.
                            list = MessageDao.getInstance().selectMessageList()

                            mAdapter.setNewData(list)
                            toast("清理成功")

                        }

                    })
                }

            }

        })

    }

}
