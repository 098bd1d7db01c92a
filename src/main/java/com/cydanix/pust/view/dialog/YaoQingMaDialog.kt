/*
 * Builds an invite-code poster bitmap, shows it in a centered popup, and a button passes it to
 * saveBitmap2File. createBitmap copies a background drawable onto a new canvas and draws centered
 * text lines at fixed fractions of its height. Those lines include the stored userPhone without
 * its first character. It then places a half-size image from changeBitmapSize below the text. The
 * bitmap is built once in onCreate and the same instance is reused for every save.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.widget.Button
import android.widget.ImageView
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.saveBitmap2File
import com.lxj.xpopup.core.CenterPopupView

class YaoQingMaDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.yaoqing_dialog

    override fun onCreate() {
        super.onCreate()
        val bitmap = createBitmap()
        findViewById<ImageView>(R.id.image)
            .setImageBitmap(bitmap)
        findViewById<Button>(R.id.saveBtn)
            .setOnClickListener {
                bitmap?.let { bit ->
                    saveBitmap2File(bit, context)
                }
            }
    }

    private fun createBitmap(): Bitmap? {
        var bm: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.yaoqingma_bg)
        val masterPhone = SpTool.getString("userPhone")
        // subSequence(1, length) needs at least one character; for example an 11-character value
        // leaves its last 10.
        val realPhone = masterPhone.subSequence(1, masterPhone.length).toString()
        val paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        //获取底图的宽高
        val bmWidth = bm.width
        var bmHeight = bm.height
        val mBitmap = Bitmap.createBitmap(bm.width, bmHeight, bm.config)
        val cv = Canvas(mBitmap)
        //将底图画入到新生成的图像中
        cv.drawBitmap(bm, Matrix(), null)
        //文字
        paint.color = Color.BLACK
        paint.textSize = 18f
        // Each line is centered by starting at half the width minus half its measured text width;
        // for example width 600 and text width 90 start at 255.
        cv.drawText(
            "我的邀请码", (bmWidth / 2).toFloat() - paint.measureText("我的邀请码") / 2,
            bmHeight * 0.36f, paint
        )
        paint.color = Color.parseColor("#D63E3D")
        paint.textSize = 30f
        cv.drawText(
            realPhone,
            bmWidth / 2 - paint.measureText(realPhone) / 2,
            bmHeight * 0.41f, paint
        )
        paint.color = Color.BLACK
        paint.textSize = 18f
        val str3 = "请在新建项目时填写"
        cv.drawText(
            str3,
            bmWidth / 2 - paint.measureText(str3) / 2, bmHeight * 0.45f,
            paint
        )
        var dai = changeBitmapSize()
        // The image's top edge sits at half the height, below the text baselines at 36%, 41% and
        // 45%.
        cv.drawBitmap(dai, (bmWidth / 2 - dai.width / 2).toFloat(), bmHeight * .5f, null)
        paint.color = Color.parseColor("#666666")
        paint.textSize = 18f
        val str2 = "扫码下载示例应用"
        cv.drawText(
            str2,
            bmWidth / 2 - paint.measureText(str2) / 2,
            bmHeight * .78f, paint
        )
        return mBitmap
    }

    private fun changeBitmapSize(): Bitmap {
        var dai = BitmapFactory.decodeResource(resources, R.drawable.pgyer)
        val width = dai.width
        val height = dai.height
        val matrix = Matrix()
        // Scaling by 0.5 on both axes with filtering turns, for example, a 400x400 source into
        // 200x200.
        matrix.postScale(.5f, .5f)
        return Bitmap.createBitmap(dai, 0, 0, width, height, matrix, true)
    }
}
