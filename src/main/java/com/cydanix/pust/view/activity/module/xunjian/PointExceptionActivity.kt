/*
 * Collects an exception report for an inspection point: a department, one to three photos, and the
 * id and work content taken from the launching intent. initView reads those extras and wires the
 * photo grid, department picker and submit button, so it must run before any listener fires.
 * onActivityResult fills takeDepId and adds photos to the grid's list. The isLocal flag is read at
 * each step: it picks the department screen, decides whether photos are uploaded at once, and
 * decides whether the report is saved through PollingDao or sent through RetrofitClient.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import butterknife.ButterKnife

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.baseRequest
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.SelectImgHelper
import com.cydanix.pust.mode.adapter.CompanyGridImageAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.RequestBean.PointErrorBean
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentLocalActivity

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Objects

class PointExceptionActivity : BaseActivity() {

    private var mDepTv: TextView?=null
    private var mNumsTv:TextView?=null
    private var mSelectImgHelper: SelectImgHelper?=null
    /**
     * Stays empty until a department is picked, and submit refuses to proceed while it is empty.
     */
    private var takeDepId=""
    private var id=""
    private var isLocal=false
    private var workContent=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inspection_yichang)
        ButterKnife.bind(this)
    }

    override fun initView() {
        title = "异常提交"
        id=intent.getStringExtra("id")
        workContent=intent.getStringExtra("workContent")
        isLocal=intent.getBooleanExtra("isLocal",false)
        val depText = findViewById<TextView>(R.id.depText)
        val textView = findViewById<TextView>(R.id.textView)
        mNumsTv = findViewById(R.id.numsTv)
        addRedMi(listOf<TextView>(depText,textView))
        val getmRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // The helper is created with a limit of 3, and tapping the add tile opens CameraActivity
        // with the current work content.
        mSelectImgHelper = SelectImgHelper(getmRecyclerView,this,3,object : CompanyGridImageAdapter.onAddPicClickListener{//选择图片
            override fun onAddPicClick() {
                CameraActivity.start(mActivity, workContent)
            }
        })
        // Keeps the counter in step with the grid, so two images show "2/3".
        mSelectImgHelper?.gridImageAdapter?.setSizeListener(object : CompanyGridImageAdapter.onSizeListener {
            override fun result(i: Int) {
                mNumsTv!!.text = "$i/3"
            }
        })
        mDepTv = findViewById(R.id.dep_tv)
        mDepTv?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (isLocal){
                    // Both pickers use request code 123, so onActivityResult reads their results
                    // the same way.
                    startActivityForResult(SelectDepartmentLocalActivity::class.java,123)
                }else{
                    startActivityForResult(SelectDepartmentActivity::class.java, 123)
                }
            }
        })
        findViewById<View>(R.id.finish_tv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Checks run in order: department first, then at least one image in the grid's
                // list.
                if (TextUtils.isEmpty(takeDepId)){
                    toast("请选择部门")
                }else if (mSelectImgHelper!!.gridImageAdapter == null || mSelectImgHelper!!.gridImageAdapter!!.list.size == 0){
                    toast("请选择图片")
                }else{
                    // All image paths are joined by CommonTool.listToString into one field of the
                    // request bean.
                    val pointErrorBean = PointErrorBean(id, CommonTool.listToString(mSelectImgHelper!!.paths), workContent, takeDepId);
                    if (isLocal){
                        // Offline, one record is stored per path, each carrying that file's bytes,
                        // type 3 and the same bean, before the screen closes without any network
                        // call.
                        for (i in mSelectImgHelper!!.paths) {
                            PollingDao.getInstance().addImg(id,getImage(i),3,pointErrorBean);
                        }
                        finishOk()
                    }else{
                        showLoading()
                        baseRequest(RetrofitClient.client().positionErrorSubmit(pointErrorBean), object :InterfaceCall<BaseInfo>{
                            override fun result(response: BaseInfo) {
                                hideLoading()
                                // The string "0" marks success. Any other code shows the server
                                // message and keeps the form open, while failure only hides the
                                // loading view.
                                if ("0" == response.httpCode) {
                                    finishOk()
                                } else {
                                    toast(response.msg)
                                }
                            }
                            override fun failure() {
                                hideLoading()
                            }
                        })
                    }
                }
            }
        })
    }

    @Throws(IOException::class)
    fun getImage(url: String): ByteArray? {
        val inputStream: InputStream
        var outStream: ByteArrayOutputStream?
        inputStream = BufferedInputStream(FileInputStream(url))
        val chunkSize = 2048
        val buffer = ByteArray(chunkSize)
        var len: Int
        outStream = ByteArrayOutputStream(1024)
        while (inputStream.read(buffer).also { len = it } != -1) {
            outStream.write(buffer, 0, len)
        }
        inputStream.close()
        return outStream.toByteArray()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                123->{
                    // Only the first selected id is kept, while the label shows whatever names the
                    // picker returned.
                    val depList = CommonTool.strToList(data!!.getStringExtra("select_dep_ids"))
                    takeDepId = depList[0]
                    val depNames = data.getStringExtra("select_dep_names")
                    mDepTv!!.text = depNames
                }
                124->{
                    // Code 124 carries a photo path, and an empty path adds nothing to the grid.
                    val resultPath = data!!.getStringExtra("path")
                    if (!TextUtils.isEmpty(resultPath)){
                        if (isLocal){
                            Objects.requireNonNull(mSelectImgHelper!!.gridImageAdapter)!!.addData(resultPath)
                        }else{
                            // Online, the photo is uploaded first. On success the local file is
                            // deleted and the string the upload returns goes into the grid in
                            // place of the path, while on failure the photo is not added.
                            CommonTool.uploadFile(resultPath,object :InterfaceCall<String>{
                                override fun failure() {
                                }

                                override fun result(response: String) {
                                    val file = File(resultPath)
                                    if (file.exists()) file.delete()
                                    Objects.requireNonNull(mSelectImgHelper!!.gridImageAdapter)!!.addData(response);
                                }
                            })
                        }
                    }
                }
            }
        }
    }
}
