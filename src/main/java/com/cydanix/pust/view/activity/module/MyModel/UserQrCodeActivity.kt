/*
 * Shows the user's stored avatar, name and a QR code built from the stored phone number. All of
 * these values are read from SpTool, and no network call is made.
 */
package com.cydanix.pust.view.activity.module.MyModel

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.QRCodeUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 二维码 二维码上显示手机号
 */
class UserQrCodeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_code)
    }

    override fun initView() {
        super.initView()
        setTitle("二维码")
        // The name is filled in only when "user_checkStatus" is exactly "1"; otherwise the label
        // keeps its layout text.
        if(SpTool.getString("user_checkStatus") == "1")//审核状态为1时,才显示 姓名
            findViewById<TextView>(R.id.tv_name_my).setText(SpTool.getString("Name"))
        ImageLoaderUtil.loadImg(this,SpTool.getString("Image"),findViewById<CircleImageView>(R.id.iv_head_my))
        // The encoded content is the prefix "phone:" followed by the stored number, drawn in black
        // on white.
        val mBitmap = QRCodeUtil.createQRCodeBitmap("phone:"+SpTool.getString("userPhone"),700,700
            , Color.parseColor("#000000"), Color.WHITE)
        findViewById<ImageView>(R.id.ivQrcode).setImageBitmap(mBitmap)

    }

}
