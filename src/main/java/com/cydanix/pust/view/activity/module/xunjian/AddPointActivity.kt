/*
 * Collects a point's name, address, up to three pictures and optional map coordinates, then saves
 * it in one of three modes chosen from the intent extras. With an "id" it loads the point from the
 * server and updates or deletes it there. With no id but a "pointBean" it edits that bean locally
 * and hands it back as the result. With neither, it opens ItemListActivity and then either posts a
 * new point (when "desId" is given) or returns the fields to the caller. Pictures are uploaded
 * before addPoint runs, and onActivityResult feeds picked pictures, the chosen item list and a
 * picked address back into the screen.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.baseRequest
import com.cydanix.pust.gps
import com.cydanix.pust.mode.SelectImgHelper
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.adapter.CompanyGridImageAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.PointBean
import com.cydanix.pust.mode.bean.NewDateBean.TaskSetPositionDetailDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.lxj.xpopup.interfaces.OnConfirmListener

import java.io.Serializable
import java.util.Arrays

import retrofit2.Call

class AddPointActivity : BaseActivity() {
    /**
     * Assigned in initView after the next-button listener is set up, so the non-null assertions in
     * that listener depend on initView having finished.
     */
    private var mSelectImgHelper: SelectImgHelper? = null
    private var mPhotoRecyclerView: RecyclerView? = null

    var nameEt: EditText? = null
    var addressEt: EditText? = null
    var mNextTv: TextView? = null

    private var mId: String? = null

    /**
     * Overwritten by addPoint with the uploaded picture string just before it is saved, so a value
     * loaded from the server does not survive a save on its own.
     */
    private var mImageUrl: String? = null
    /**
     * 0.0 means no place has been picked. Every save path except the addPointV2 post writes these
     * values only when they are above zero.
     */
    private var mSelAddressLat = 0.0
    private var mSelAddressLng = 0.0

    private var mName: String? = null
    private var mAddress: String? = null

    private var pointBean: PointBean? = null

    private var mDesid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_point)

    }

    /**
     * Clears any loading indicator still showing when the activity returns to the front, for
     * example after an upload or another screen.
     */
    override fun onResume() {
        super.onResume()
        hideLoading()
    }

    override fun initView() {
        // Whether mId is empty, together with whether pointBean is present, selects the mode
        // further down.
        mId = intent?.getStringExtra("id")
        mDesid = intent?.getStringExtra("desId")

        if (intent?.getSerializableExtra("pointBean") != null) {
            pointBean = intent?.getSerializableExtra("pointBean") as PointBean
        }

        // When true, the delete button stays hidden in both edit modes.
        val isHideDelete = intent.getBooleanExtra("isHideDelete", false)

        addRedMi(Arrays.asList(
                findViewById<TextView>(R.id.text1),
                findViewById<TextView>(R.id.text2)
        ))

        nameEt = findViewById(R.id.et_xjdname)
        addressEt = findViewById(R.id.et_xjdaddress)

        mNextTv = findViewById(R.id.next)

        val deleteTv = findViewById<TextView>(R.id.tvxjddelete)

        mPhotoRecyclerView = findViewById(R.id.cream_photo)

        val addLocationTv = findViewById<TextView>(R.id.addLocationTv)


        // The location button appears only when the gps check reports true.
        gps(object : InterfaceCallback<Boolean> {
            override fun result(t: Boolean) {
                if (t) {
                    addLocationTv.visibility = View.VISIBLE;
                    addLocationTv.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            CommonTool.startMap(mActivity);
                        }
                    })

                } else {
                    addLocationTv.visibility = View.GONE;
                }
            }
        })

        // Name is checked before address, and an empty field stops the save with a toast. Both
        // values are kept in fields because addPoint and the item-list result read them later.
        mNextTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mName = nameEt?.text.toString()
                mAddress = addressEt?.text.toString()
                if (TextUtils.isEmpty(mName)) {
                    toast("请填写巡检点名称")
                    return
                }
                if (TextUtils.isEmpty(mAddress)) {
                    toast("请填写巡检点位置")
                    return
                }
                // When the adapter holds any pictures, their paths are uploaded first and addPoint
                // runs in the callback with the joined URLs. Otherwise addPoint("") runs, so an
                // edit with every picture removed saves an empty picture string.
                if (mSelectImgHelper!!.gridImageAdapter != null && mSelectImgHelper!!.gridImageAdapter!!.list.size > 0) {
                    CommonTool.uploadEditFile(mActivity, mSelectImgHelper!!.paths, object : InterfaceCallback<List<String>> {
                        override fun result(t: List<String>) {
                            addPoint(CommonTool.listToString(t))
                        }
                    })
                } else {
                    addPoint("")
                }
            }
        })


        // Limits selection to 3 pictures. The size listener keeps the counter in step; for
        // example, two pictures shows "2/3".
        mSelectImgHelper = SelectImgHelper(mPhotoRecyclerView!!, this, 3)
        mSelectImgHelper?.gridImageAdapter?.setSizeListener(object : CompanyGridImageAdapter.onSizeListener {
            override fun result(size: Int) {
                val textViewTv = findViewById<TextView>(R.id.textViewTv)
                textViewTv.text = "巡检点标准图片:  " + size + "/3"
            }
        })


//        类型判断
        if (TextUtils.isEmpty(mId)) {
            // Local edit of a bean passed in by the caller. Nothing is fetched from the server.
            if (pointBean != null) {

                setTitle("巡检点编辑")
                mImageUrl = pointBean?.positionPic
                nameEt!!.setText(pointBean?.positionName)
                addressEt!!.setText(pointBean?.positionDes)
                if (!TextUtils.isEmpty(pointBean?.positionPic)) {
                    val paths = CommonTool.strToList(pointBean?.positionPic)
                    // The elvis keeps the helper created above, so the saved pictures load into
                    // the same adapter the size listener watches.
                    mSelectImgHelper = mSelectImgHelper ?: SelectImgHelper(mPhotoRecyclerView!!, mActivity, 3)
                    mSelectImgHelper!!.refreshImgUrl(paths, true)
                }

                // The title "done" action reuses the next button's click, so it goes through the
                // same validation and upload.
                titleRightListener("完成", object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mNextTv?.performClick()
                    }
                })
                if (!isHideDelete) {
                    deleteTv.visibility = View.VISIBLE
                }
            } else {
                setTitle("巡检点添加")
                if (mNextTv != null) {
                    mNextTv!!.visibility = View.VISIBLE
                }
                setEditText(addressEt, this)
            }
        } else {
            // Server edit. The fields are filled asynchronously by detail(), so anything typed
            // before the response arrives is overwritten.
            setTitle("巡检点编辑")
            titleRightListener("完成", object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (mNextTv != null) {
                        mNextTv!!.performClick()
                    }
                }
            })

            detail()
            if (!isHideDelete) {
                deleteTv.visibility = View.VISIBLE
            }
        }


        // In local mode, confirming a delete returns RESULT_OK with a null pointBean extra instead
        // of an edited bean. In server mode it calls delete().
        deleteTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showMessageDialog(mContext, "是否要删除该巡检点", object : OnConfirmListener {
                    override fun onConfirm() {
                        if (TextUtils.isEmpty(mId)) {
                            val i = Intent()
                            pointBean = null
                            i.putExtra("pointBean", pointBean)
                            setResult(RESULT_OK, i)
                            finish()
                        } else {
                            delete()
                        }
                    }
                })
            }
        })
    }

    /**
     * Sends only the id. httpCode "0" counts as success and closes through finishOk. Any other
     * code shows the server's message, and a failure only hides the loading indicator, leaving the
     * screen open.
     */
    fun delete() {
        showLoading()
        baseRequest(RetrofitClient.client().deletePoint(RetrofitClient.createBody(CommonTool.getIdParam(mId))),
                object : InterfaceCall<BaseInfo> {
                    override fun result(t: BaseInfo) {
                        hideLoading()
                        if (t.httpCode == "0") {
                            toast("删除成功")
                            finishOk()
                        } else {
                            toast(t.msg)
                        }
                    }

                    override fun failure() {
                        hideLoading()
                    }
                })
    }

    /**
     * No loading indicator is shown and no failure handler is overridden, so a non-"0" response or
     * a failed call leaves the fields empty without any message.
     */
    private fun detail() {
        RetrofitClient.client().detailsPoint(RetrofitClient.createBody(CommonTool.getIdParam(mId)))
                .enqueue(object : BaseRetrofitCallback<TaskSetPositionDetailDataBean>() {
                    override fun onSuccess(call: Call<TaskSetPositionDetailDataBean>, response: TaskSetPositionDetailDataBean) {
                        if (response.httpCode == "0") {
                            val bean: TaskSetPositionDetailDataBean = response
                            val data: TaskSetPositionDetailDataBean.DataBean = bean.data

                            mImageUrl = data.positionPic
                            nameEt!!.setText(data.positionName)
                            addressEt!!.setText(data.positionDes)

                            if (!TextUtils.isEmpty(data.positionPic)) {
                                val paths: List<String> = CommonTool.strToList(data.positionPic)
                                // Saved pictures are shown through the helper bound to the same
                                // RecyclerView, with the same limit of 3.
                                mSelectImgHelper = mSelectImgHelper ?: SelectImgHelper(mPhotoRecyclerView!!, mActivity, 3)
                                mSelectImgHelper!!.refreshImgUrl(paths, true)
                            }

                        }
                    }
                })
    }

    /**
     * imagePath is the uploaded picture string, or "" when there are no pictures. It is stored
     * before any branch so every save path sends the same value.
     */
    fun addPoint(imagePath: String) {
        mImageUrl = imagePath

        // Local edit. The bean's coordinates are replaced only when a place above zero was picked;
        // otherwise the bean keeps the values it arrived with.
        if (TextUtils.isEmpty(mId)) {
            if (pointBean != null) {
                val intent: Intent = Intent()
                pointBean?.positionPic = mImageUrl
                pointBean?.positionDes = mAddress
                pointBean?.positionName = mName

                if (mSelAddressLat > 0) {
                    pointBean?.latitude = mSelAddressLat.toString()
                }

                if (mSelAddressLng > 0) {
                    pointBean?.longitude = mSelAddressLng.toString()
                }

                intent.putExtra("pointBean", pointBean)
                setResult(RESULT_OK, intent);
                finish()

            } else {
                // A new point is not saved here. The save continues in onActivityResult once
                // ItemListActivity returns under request code 121.
                startActivityForResult(ItemListActivity::class.java, 121)

            }

        } else {
            // The server update leaves the coordinates out unless above zero, as in the local
            // edit, so a point whose place was not picked again keeps its stored ones.
            showLoading()
            val param = CommonTool.getIdParam(mId)
            if (mSelAddressLng > 0) {
                param.put("longitude", mSelAddressLng)
            }
            if (mSelAddressLat > 0) {
                param.put("latitude", mSelAddressLat)
            }
            // Name, address and picture string are always sent, so an empty picture string clears
            // the stored pictures.
            param.put("positionDes", mAddress)
            param.put("positionName", mName)
            param.put("positionPic", mImageUrl)
            baseRequest(RetrofitClient.client().updatePoint(RetrofitClient.createBody(param)),
                    object : InterfaceCall<BaseInfo> {
                        override fun result(t: BaseInfo) {
                            hideLoading()
                            if (t.httpCode == "0") {
                                toast("编辑成功")
                                finishOk()
                            } else {
                                toast(t.msg)
                            }

                        }

                        override fun failure() {
                            hideLoading()
                        }

                    })
        }

    }

    /**
     * The picture-selector result is checked before the resultCode test, so picked images are
     * applied even when the later branches return early.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = PictureSelectorTool.getListResult(resultCode, requestCode, data)
        if (result != null) {
            mSelectImgHelper!!.refreshImg(result)
        }
        if (resultCode != RESULT_OK) {
            return
        }
        if (data == null) {
            return
        }
        when (requestCode) {
            121 -> {

                // Unchecked cast. The extra is assumed to hold a serializable list of item
                // entries.
                val list = data.getSerializableExtra("itemList") as List<PointBean.TaskSetDesPositionCAdd>
                // With a desId the new point is posted directly. Unlike the other paths, the
                // coordinates are sent unconditionally here, so 0.0 goes out when no place was
                // picked.
                if (!TextUtils.isEmpty(mDesid)) {
                    mActivity.showLoading()
                    val param = CommonTool.getParam("desId", mDesid)
                    param.put("longitude", mSelAddressLng)
                    param.put("latitude", mSelAddressLat)
                    param.put("positionDes", mAddress)
                    param.put("positionName", mName)
                    param.put("positionPic", mImageUrl)
                    param.put("taskSetPositionContentList", list)
                    baseRequest(RetrofitClient.client().addPointV2(RetrofitClient.createBody(param)),
                            object : InterfaceCall<BaseInfo> {
                                override fun result(t: BaseInfo) {
                                    mActivity.hideLoading()
                                    if (t.httpCode == "0") {
                                        toast("添加成功")
                                        finishOk()
                                    } else {
                                        toast(t.msg)
                                    }

                                }

                                override fun failure() {
                                    mActivity.hideLoading()
                                }

                            })
                } else {
                    // Without a desId nothing is sent to the server. The collected fields are
                    // returned to the caller, and the coordinate extras are added only when above
                    // zero.
                    val i = Intent()
                    i.putExtra("itemList", list as Serializable)
                    i.putExtra("name", mName)
                    i.putExtra("address", mAddress)
                    i.putExtra("url", mImageUrl)

                    if (mSelAddressLat > 0) {
                        i.putExtra("latitude", mSelAddressLat)
                    }

                    if (mSelAddressLng > 0) {
                        i.putExtra("longitude", mSelAddressLng)
                    }

                    setResult(RESULT_OK, i);
                    finish()
                }

            }
            // The coordinate extras default to -1.0 when absent, which fails every above-zero
            // check, so a missing coordinate is never saved. The address extra is asserted
            // non-null when the cursor is moved to the end of the text.
            200 -> {
                val address = data.getStringExtra("sel_address")

                mSelAddressLat = data.getDoubleExtra("sel_address_lat", -1.0)
                mSelAddressLng = data.getDoubleExtra("sel_address_lng", -1.0)


                addressEt!!.setText(address)
                addressEt!!.setSelection(address!!.length)

            }
        }
    }


}
