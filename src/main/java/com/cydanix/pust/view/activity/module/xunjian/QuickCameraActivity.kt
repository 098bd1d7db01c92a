/*
 * Runs a quick inspection screen: a camera view takes a photo, and the shuiyingLl panel showing
 * time, date, location and an editable remark is snapshotted and drawn over that photo. The merged
 * image is saved and uploaded through CommonTool.uploadFile. On the normal path, after a confirm
 * dialog, the uploaded URL is sent with the location and remark as a quickInspection record whose
 * desStatus is "2". On the abnormal path, the URL, location and remark are handed to
 * QuickErrorActivity. That activity's result decides whether this screen closes or restarts, and
 * the camera view follows the activity's onResume and onPause.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Environment
import android.text.TextUtils
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.KeyBoardUtils
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.cameralibrary.listener.ClickListener
import com.cydanix.pust.mode.cameralibrary.util.FileUtil
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.tool.ClockInTool
import com.cydanix.pust.mode.tool.CommonTool
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.android.synthetic.main.activity_quick_camera.*
import retrofit2.Call
import java.io.File

/**
 * 快速巡检
 */
class QuickCameraActivity : BaseActivity() {

    companion object {
        /**
         * The activity is launched only from inside the permission callback for camera and storage
         * access, with request code 124, and the given name is passed as the "name" extra.
         */
        fun start(context: Activity, name: String?) {
            XXPermissionsUtil.requestPermissions(context, object : XXPermissionsUtil.PermissionCallback {
                override fun Call() {
                    val intent = Intent(context, QuickCameraActivity::class.java)
                    intent.putExtra("name", name);
                    context.startActivityForResult(intent, 124)
                }

            }, false, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_camera)
    }

    override fun initView() {
        super.initView()
        isShowToolbar = false
        time1.text = PickUtil.HHMM()
        time2.text = PickUtil.YYYYMMDD()
        locationTv.text = ClockInTool.getInstance(this).getAoiName()
        iv_back.setOnClickListener {
            finish()
        }
        this.run {
            // Combining the immersive sticky and fullscreen flags hides the status and navigation
            // bars, so the camera preview can fill the whole window.
            val option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            getWindow().getDecorView().setSystemUiVisibility(option)
        }
        jcameraview.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera")
        jcameraview.setFeatures(257);
        jcameraview.setTip("")
        jcameraview.setCenterClickListener(object : ClickListener {
            // The remark label and the action row appear 1000 ms after the centre control of the
            // camera view is tapped.
            override fun onClick() {
                Handler().postDelayed({
                    tvRemark.visibility = View.VISIBLE
                    rl_view.visibility = View.VISIBLE
                }, (1000).toLong())
            }

        })
        // Tapping the remark hides the watermark and the action row, shows the edit row and
        // prefills it with the current remark text.
        tvRemark.setOnClickListener {
            shuiyingLl.visibility = View.GONE
            rl_view.visibility = View.GONE
            ll_et.visibility = View.VISIBLE
            etRemark.setText(tvRemark.text.toString())
            setEditText(etRemark, mContext)
        }
        // Cancel restores the watermark and the action row without copying the edit, so the
        // previous remark stays.
        tv_cancel.setOnClickListener {
            shuiyingLl.visibility = View.VISIBLE
            ll_et.visibility = View.GONE
            rl_view.visibility = View.VISIBLE
            KeyBoardUtils.closeKeybord(etRemark, mContext)
        }
        tv_sure.setOnClickListener {
            KeyBoardUtils.closeKeybord(etRemark, mContext)
            shuiyingLl.visibility = View.VISIBLE
            ll_et.visibility = View.GONE
            rl_view.visibility = View.VISIBLE
            // Confirm copies the edited text into the watermark label, which is what later appears
            // in the snapshot and is sent as "remark".
            tvRemark.text = etRemark.text
        }
        jcameraview.setLeftClickListener(object : ClickListener {
            override fun onClick() {
                finish()
            }
        })
        jcameraview.setRightClickListener(object : ClickListener {
            override fun onClick() {
                finish()
            }
        })

        ivNormal.setOnClickListener {
            showMessageDialog(this, "确定要提交吗?", object : OnConfirmListener {
                override fun onConfirm() {
                    // An empty remark label is hidden before the snapshot, and iv_back is hidden
                    // too; both upload callbacks make them visible again.
                    if (TextUtils.isEmpty(tvRemark.text)) {
                        tvRemark.visibility = View.GONE
                    }
                    iv_back.visibility = View.GONE
                    val bitmap = createBitmap(shuiyingLl)
                    // The snapshot is stretched over the full camera photo by getBitmap and saved
                    // under "capture"; the returned path is what gets uploaded.
                    val savePath = FileUtil.saveBitmap(
                        "capture",
                        getBitmap(jcameraview.bitmap, bitmap!!))
                    showLoading()
                    ImmersionBar.with(this@QuickCameraActivity).fullScreen(true)
                    CommonTool.uploadFile(savePath, object : InterfaceCall<String> {
                        override fun result(response: String) {
                            tvRemark.visibility = View.VISIBLE
                            iv_back.visibility = View.VISIBLE
                            // The request body is built from the base params plus the uploaded
                            // picture URL, the current timestamp, the area and detailed location,
                            // desStatus "2" and the remark.
                            var map = CommonTool.getBaseParams()
                            map["contentPic"] = response;
                            map["timeFinish"] = PickUtil.YYYYMMDDHHMMSS()
                            map["position"] =
                                ClockInTool.getInstance(mContext).getAoiName()
                            map["detailedLocation"] =
                                ClockInTool.getInstance(mContext).getmAoiDetailName()
                            map["desStatus"] = "2"
                            map["remark"] = tvRemark.text.toString()
                            RetrofitClient.client().quickInspection(
                                RetrofitClient.createBody(
                                    map
                                )
                            ).enqueue(object : BaseRetrofitCallback<BaseInfo?>() {
                                public override fun onSuccess(call: Call<BaseInfo?>?, result: BaseInfo?) {
                                    hideLoading()
                                    // Only an httpCode of "0" closes the screen; any other code
                                    // just removes the loading state and leaves the screen open.
                                    if (result?.httpCode.equals("0")) {
                                        finish()
                                    }
                                }
                            })
                        }

                        // When the upload fails, the hidden views are restored and the loading
                        // state is cleared, so the user can try again.
                        override fun failure() {
                            tvRemark.visibility = View.VISIBLE
                            iv_back.visibility = View.VISIBLE
                            hideLoading()
                        }
                    })
                }
            })
        }
        // Unlike the normal path, this path has no confirm dialog and makes no ImmersionBar call;
        // it uploads straight away.
        ivAbnormal.setOnClickListener {
            if (TextUtils.isEmpty(tvRemark.text)) {
                tvRemark.visibility = View.GONE
            }
            iv_back.visibility = View.GONE
            val bitmap = createBitmap(shuiyingLl)
            val savePath = FileUtil.saveBitmap(
                "capture",
                getBitmap(jcameraview.bitmap, bitmap!!))
            showLoading()
            CommonTool.uploadFile(savePath, object : InterfaceCall<String> {
                override fun result(response: String) {
                    tvRemark.visibility = View.VISIBLE
                    iv_back.visibility = View.VISIBLE
                    hideLoading()
                    var intent = Intent(mContext, QuickErrorActivity::class.java)
                    intent.putExtra("errorUrl", response);
                    intent.putExtra("position", ClockInTool.getInstance(mContext).getAoiName());
                    intent.putExtra(
                        "detailedLocation",
                        ClockInTool.getInstance(mContext).getmAoiDetailName()
                    );
                    intent.putExtra("remark", tvRemark.text.toString());
                    // Request code 100 is not checked in onActivityResult, which reacts only to
                    // the result code.
                    mActivity.startActivityForResult(
                        intent,
                        100
                    )
                }

                override fun failure() {
                    tvRemark.visibility = View.VISIBLE
                    iv_back.visibility = View.VISIBLE
                    hideLoading()
                }

            })
        }
    }

    /**
     * RESULT_OK closes this screen. Any other result, including a cancel, starts a new instance of
     * this activity and finishes the current one, so the user returns to a fresh camera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            startActivity(QuickCameraActivity::class.java)
            finish()
        }
    }

    /**
     * The view's drawing cache is built and returned; this can be null, and both callers assert
     * non-null with !!.
     */
    fun createBitmap(v: View): Bitmap? {
        v.buildDrawingCache()
        return v.drawingCache
    }

    /**
     * A new bitmap the size of the camera photo is made, and the photo is drawn at the origin. The
     * overlay is then drawn with a null source rect into a destination covering the whole photo,
     * so the entire overlay is scaled to fit. For example, a 540x200 overlay on a 1080x1920 photo
     * is stretched to 1080x1920.
     */
    fun getBitmap(bitmap: Bitmap, newBitmap: Bitmap): Bitmap {
        val newb: Bitmap =
            Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                bitmap.config
            ) // 创建一个新的和SRC长度宽度一样的位图
        val canvas = Canvas(newb)
        val paint = Paint()
        paint.color = (Color.BLACK)

        canvas.drawBitmap(bitmap, Matrix(), paint);
        val rectSrc = Rect()
        rectSrc.left = 0
        rectSrc.top = 0
        rectSrc.right = bitmap.width // 叠加区域与原图同大小
        rectSrc.bottom = bitmap.height
        canvas.drawBitmap(newBitmap, null, rectSrc, paint)
        return newb
    }

    /**
     * The camera view is resumed along with the activity.
     */
    override fun onResume() {
        super.onResume()
        jcameraview.onResume()
    }

    /**
     * The camera view is paused along with the activity.
     */
    override fun onPause() {
        super.onPause()
        jcameraview.onPause()
    }


}
