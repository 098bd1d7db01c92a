/*
 * Shows one inspection point of a task stored locally and records its result. The task is loaded
 * from PollingDao by the "id" extra, and the point whose id equals "pointId" is picked out of it.
 * A list of content rows is built with two extra views. The header shows the point name, the
 * location and up to three stored images. The footer shows either the point's saved pictures or a
 * photo grid with a submit button. Rows are marked normal in place or sent to
 * PointExceptionActivity, and results with request codes 123 and 124 come back through
 * onActivityResult. Submit writes the status, finish time, pictures and task back to PollingDao,
 * then closes.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.SelectImgHelper
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.adapter.CompanyGridImageAdapter
import com.cydanix.pust.mode.adapter.ImageAdapter
import com.cydanix.pust.mode.adapter.oldAdapter.TaskInspectionItemLocalAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean
import com.cydanix.pust.mode.tool.CommonTool

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Objects

class TaskInspectionLocalItemActivity : BaseActivity() {
    var mSubmitBtn: Button? = null
    private var mRecyclerViewImgs: RecyclerView? = null
    private var mImgSizeTv: TextView? = null
    private var mItemAdapter: TaskInspectionItemLocalAdapter? = null
    private var mSelectImgHelper: SelectImgHelper? = null
    private var mXunjianTextLl: View? = null
    var xunjianNameTv: TextView? = null
    var locationTv: TextView? = null
    private var taskId: String? = null
    private var pointId: String? = null
    private var pointBean: TaskDesDetailDataBean.DataBean.TaskPositionListBean? = null
    private var data: TaskDesDetailDataBean.DataBean? = null
    /**
     * Index of the content row sent to PointExceptionActivity, read back when request 123 returns;
     * -1 until a row has been opened.
     */
    private var mPosition = -1
    /**
     * Images stored for this point, filled from selectNetImg in initView; only the first three are
     * shown in the header.
     */
    private var bitmapList: List<Bitmap> = ArrayList()
    var dianweiIv1: ImageView? = null
    var dianweiIv2: ImageView? = null
    var dianweiIv3: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_while_task)
        ButterKnife.bind(this)
    }

    override fun initView() {
        super.initView()
        setTitle("巡检任务详情")
        // The task id selects the whole task from PollingDao, and pointId then selects one point
        // inside it.
        taskId = intent.getStringExtra("id")
        pointId = intent.getStringExtra("pointId")
        //本地数据处理逻辑
        data = PollingDao.getInstance().select(taskId)
        val listHeader = inflate(R.layout.xunjian_list_head)
        xunjianNameTv = listHeader.findViewById(R.id.xunjianNameTv)
        locationTv = listHeader.findViewById(R.id.locationTv)
        dianweiIv1 = listHeader.findViewById(R.id.dianweiIv1)
        dianweiIv2 = listHeader.findViewById(R.id.dianweiIv2)
        dianweiIv3 = listHeader.findViewById(R.id.dianweiIv3)
        val listFooter = inflate(R.layout.xunjian_list_footer)
        mRecyclerViewImgs = listFooter.findViewById(R.id.recyclerViewImgs)
        mImgSizeTv = listFooter.findViewById(R.id.mImgSizeTv)
        mXunjianTextLl = listFooter.findViewById(R.id.xunjianTextLl)
        mSubmitBtn = listFooter.findViewById(R.id.mSubmitBtn)
        // The last point with a matching id wins; if none matches, pointBean stays null and the
        // desPic check below throws.
        for (bean in data!!.taskPositionList) {
            if (bean.id == pointId) {
                pointBean = bean
            }
        }
        //点位是否完成判断( 是-图片列表展示   否-选择图片)
        if (!TextUtils.isEmpty(pointBean!!.desPic)) {
            if (mRecyclerViewImgs != null) {
                mRecyclerViewImgs!!.layoutManager = GridLayoutManager(this, 4)
            }
            val strings = CommonTool.strToList(pointBean!!.desPic)
            val imageAdapter = ImageAdapter(strings)
            mRecyclerViewImgs?.adapter = imageAdapter
            imageAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    preViewImg(strings, position)
                }
            })
            mSubmitBtn?.visibility = View.GONE
        } else {
            // For an unsaved point, a task desStatus of "5" still hides submit, so nothing can be
            // saved.
            if (data?.desStatus == "5") {
                mSubmitBtn?.visibility = View.GONE
            } else {
                mSubmitBtn?.visibility = View.VISIBLE
            }
            CommonTool.setTextColor(mImgSizeTv!!, "请拍摄巡检点图片 " + 0 + "/" + 3, 8, mContext)
            if (mRecyclerViewImgs != null) {
                mRecyclerViewImgs!!.layoutManager = GridLayoutManager(this, 4)
            }
            // The photo helper is created only in this branch, and submit is visible only here,
            // which keeps the submit handler from reaching a null helper. Its add tile opens
            // CameraActivity with the point name, which is set below, before any click can happen.
            mSelectImgHelper = SelectImgHelper(mRecyclerViewImgs!!, this, 3, object : CompanyGridImageAdapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    CameraActivity.start(mActivity, xunjianNameTv!!.text.toString())
                }
            }, true)
            // The counter is rebuilt from the helper's path count, not from the size passed in,
            // e.g. two photos give "2/3".
            Objects.requireNonNull(mSelectImgHelper!!.gridImageAdapter)!!.setSizeListener(object : CompanyGridImageAdapter.onSizeListener {
                override fun result(size: Int) {
                    CommonTool.setTextColor(mImgSizeTv!!, "请拍摄巡检点图片 " + mSelectImgHelper!!.paths.size + "/" + 3, 8, mContext)
                }
            })
        }
        val content = pointBean?.taskPositionContentList
        mItemAdapter = TaskInspectionItemLocalAdapter(content)
        xunjianNameTv!!.text = pointBean?.positionName
        locationTv!!.text = pointBean?.positionDes
        mItemAdapter!!.setHeaderView(listHeader)
        mItemAdapter!!.setFooterView(listFooter)
        findViewById<RecyclerView>(R.id.listRecyclerView).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.listRecyclerView).adapter = mItemAdapter
        // The footer's text block stays visible only while the point's desStatus is "0".
        if (pointBean?.desStatus != "0") {
            mXunjianTextLl!!.visibility = View.GONE
        }
        mItemAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Clicks act only on rows whose result is still "0"; rows already marked "1" or
                // "3" ignore both buttons.
                val bean = mItemAdapter!!.data[position] as TaskDesDetailDataBean.DataBean.TaskPositionListBean.TaskPositionContentListBean
                if ("0" == bean.contentResult) {
                    when (view.id) {
                        R.id.tv_zhengchang -> {
                            // The result is written both to pointBean's list, which submit saves,
                            // and to the adapter row, which isComplete reads.
                            pointBean?.taskPositionContentList!![position].contentResult = "1"
                            bean.contentResult = "1"
                            mItemAdapter!!.notifyDataSetChanged()
                        }
                        R.id.tv_yichang -> {
                            // The row index is kept because the exception screen's result arrives
                            // later, under request code 123.
                            mPosition = position
                            val intent = Intent(mContext, PointExceptionActivity::class.java)
                            intent.putExtra("id", bean.id)
                            intent.putExtra("workContent", bean.contentDes)
                            intent.putExtra("isLocal", true)
                            startActivityForResult(intent, 123)
                        }
                    }
                }
            }
        })
        // Images fill the header in reverse view order: index 0 goes to dianweiIv3, 1 to
        // dianweiIv2, 2 to dianweiIv1. With two images, dianweiIv3 and dianweiIv2 are filled, and
        // dianweiIv1 is left as laid out. Any images past the third are not shown.
        val imgList = PollingDao.getInstance().selectNetImg(pointId)
        bitmapList = imgList
        if (bitmapList.size > 0) {
            for (i in 0 until bitmapList.size) {
                if (i == 0) {
                    ImageLoaderUtil.getInstance().round_10(mContext, bitmapList[0], dianweiIv3)
                    dianweiIv3!!.setOnClickListener { preViewImg(bitmapList[0]) }
                } else if (i == 1) {
                    ImageLoaderUtil.getInstance().round_10(mContext, bitmapList[1], dianweiIv2)
                    dianweiIv2!!.visibility = View.VISIBLE
                    dianweiIv2!!.setOnClickListener { preViewImg(bitmapList[1]) }
                } else if (i == 2) {
                    ImageLoaderUtil.getInstance().round_10(mContext, bitmapList[2], dianweiIv1)
                    dianweiIv1!!.setOnClickListener { preViewImg(bitmapList[2]) }
                    dianweiIv1!!.visibility = View.VISIBLE
                }
            }
        }
        if (mSubmitBtn != null) {
            mSubmitBtn!!.setOnClickListener {
                val helper = mSelectImgHelper
                // A save needs at least one photo and no row still at "0".
                if (helper!!.paths.size == 0) {
                    toast("请拍摄巡检点图片")
                } else if (isComplete) {
                    //点位处理
                    if (pointBean != null) {
                        // The chosen photo paths are joined into one string with
                        // CommonTool.listToString and stored as desPic.
                        pointBean!!.desPic = CommonTool.listToString(mSelectImgHelper!!.paths)
                    }
                    //提交成功后数据处理、保存
                    for (bean in data!!.taskPositionList) {
                        if (bean.id == pointId) {
                            if (pointBean != null) {
                                //有异常改异常处理
                                pointBean!!.desStatus = "1"
                            }
                            for (contentBean in bean.taskPositionContentList) {
                                if (contentBean.contentResult == "3") {
                                    if (pointBean != null) {
                                        pointBean!!.desStatus = "3"
                                    }
                                }
                            }
                            if (pointBean != null) {
                                pointBean!!.setTimeFinishOnline(PickUtil.YYYYMMDDHHMMSS())
                            }
                            //item表中更新点位
                            data!!.taskPositionList[data!!.taskPositionList.indexOf(bean)] = pointBean
                        }
                    }
                    //将图片存入数据库
                    for (path in mSelectImgHelper!!.paths) {
                        PollingDao.getInstance().addImg(pointId, getImage(path), 2, null)
                    }
                    //更新去主表数据
                    PollingDao.getInstance().updateBean(data)
                    finish()
                } else {
                    toast("请完成巡检内容")
                }
            }
        }
    }

    /**
     * Reads the whole file into memory in 2048-byte chunks and returns the bytes. For example, a
     * 5000-byte file is read as 2048, 2048 and 904 bytes, then the read returns -1 and the loop
     * ends.
     */
    @Throws(IOException::class)
    private fun getImage(filePath: String): ByteArray {
        val bis = BufferedInputStream(FileInputStream(filePath))
        val os = ByteArrayOutputStream(1024)
        var b: Int
        val bs = ByteArray(2048)
        while (bis.read(bs).also { b = it } != -1) {
            os.write(bs, 0, b)
        }
        bis.close()
        return os.toByteArray()
    }

    //是否完成
    private val isComplete: Boolean
        get() {
            // Returns false as soon as any row is still "0"; an empty row list counts as complete.
            for (bean in mItemAdapter!!.data) {
                if ("0" == bean.contentResult) {
                    return false
                }
            }
            return true
        }

    //点击图片预览
    fun preViewImg(bitmap: Bitmap) {
        // Every thumbnail opens the same local preview screen, keyed by the point id rather than
        // by the clicked image.
        val intent = Intent(this, PlusImageLocalPageActivity::class.java)
        intent.putExtra("id", pointId)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                124 -> {
                    // Request 124 carries a photo path, which is appended to the helper's grid.
                    val path = intent!!.getStringExtra("path")
                    val imgAdapter = Objects.requireNonNull(mSelectImgHelper!!.gridImageAdapter) as CompanyGridImageAdapter
                    imgAdapter.addData(path)
                }
                123 -> {
                    // A row becomes "3" only if PollingDao holds at least one error image for that
                    // content id; otherwise it stays "0" and can be opened again. The list is
                    // refreshed in both cases.
                    val networkDataBean = PollingDao.getInstance().selectErrorImg(pointBean?.taskPositionContentList!![mPosition].id)
                    if (networkDataBean.size > 0) {
                        pointBean?.taskPositionContentList!![mPosition].contentResult = "3"
                        mItemAdapter!!.data[mPosition].contentResult = "3"
                    }
                    mItemAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }
}
