/*
 * Shows a centered popup with a name, an outlet name and a 400x400 QR code encoding the given code
 * string. The save button first asks for the external storage read and write permissions. Once
 * they are granted, saveImg snapshots the bitmapLl view into a bitmap and doubles its size. It
 * then draws that snapshot centered horizontally on the download_bg image and writes the result as
 * a PNG under DCIM on external storage. A media scan broadcast and a toast follow, and the saved
 * path is logged.
 */
package com.cydanix.pust.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.hjq.toast.ToastUtils
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.lxj.xpopup.core.CenterPopupView
import com.orhanobut.logger.Logger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * The popup is created only from code with extra arguments, so the XML-inflation constructor lint
 * check is suppressed.
 */
@SuppressLint("ViewConstructor")
class PreViewDialog(
    var mActivity: BaseActivity,
    context: Context,
    val name: String,
    val outletName: String,
    val code: String
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_preview_code
    }

    override fun onCreate() {
        super.onCreate()
        val nameTv: TextView = findViewById(R.id.nameTv)
        nameTv.text = name
        val outletNameTv: TextView = findViewById(R.id.outletNameTv)
        outletNameTv.text = outletName
        val multiFormatWriter = BarcodeEncoder()
        // encodeBitmap renders the QR code straight to a Bitmap at 400x400 pixels, despite the
        // variable's name.
        val bitMatrix = multiFormatWriter.encodeBitmap(code, BarcodeFormat.QR_CODE, 400, 400)
        val qrCode: ImageView = findViewById(R.id.qrCode)
        qrCode.setImageBitmap(bitMatrix)
        val saveTv: TextView = findViewById(R.id.saveTv)
        saveTv.setOnClickListener {
            XXPermissionsUtil.requestPermissions(mActivity, object :XXPermissionsUtil.PermissionCallback{
                override fun Call() {
                    // saveImg runs only inside the permission callback, and its returned absolute
                    // path is logged.
                    Logger.e("" + saveImg())
                }

            }, false, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        }
    }

    /**
     * 保存图片到本地手机文件夹
     *
     * */
    private fun saveImg(): String {
        // The order matters: snapshot the view, then scale it 2x, then composite it onto the
        // background. Each step's output feeds the next.
        val drawLine = drawBitmap(findViewById(R.id.bitmapLl))
        val toTransform = bitmapScale(drawLine)
        val bitmap = createBitmap(context, toTransform)
        val galleryPath = Environment.getExternalStorageDirectory().path
        // 2. 创建文件，保存到指定路径
        val saveFile = File("$galleryPath/DCIM/outlet_code.png")
        // createBitmap always returns a non-null bitmap here, so the !! does not fire.
        saveFile(bitmap!!, saveFile)
        return saveFile.absolutePath
    }

    private fun createBitmap(ctx: Context, imgUrl: Bitmap): Bitmap? {
        val logoBitmap = BitmapFactory.decodeResource(ctx.resources, R.drawable.download_bg)
        // The output takes the background's size and config, so any part of the snapshot beyond
        // those bounds is clipped.
        val output = Bitmap.createBitmap(logoBitmap.width, logoBitmap.height, logoBitmap.config)
        val canvas = Canvas(output)
        val matrix = Matrix()
        canvas.drawBitmap(logoBitmap, matrix, null)
        // Integer division centers the snapshot. For example, a 1080-wide background and an
        // 800-wide snapshot give left = 140. A 2000-high background gives top = 468.
        val left = (logoBitmap.width - imgUrl.width) / 2
        val top = logoBitmap.height * 0.234f
        canvas.drawBitmap(imgUrl, left.toFloat(), top, null)
        // 返回的合过后的图片
        return output
    }

    /**
     * 保存图片方法
     *
     * @param bitmap 要保存的图片
     * @param saveFile 要保存到的目标位置
     */
    private fun saveFile(bitmap: Bitmap, saveFile: File) {
        // use closes the file stream even if compress throws. The toast is reached only when no
        // exception occurred.
        FileOutputStream(saveFile).use { out ->
            val bos = BufferedOutputStream(out)
            // PNG is lossless, so the quality value 80 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos)
            bos.flush()
            bos.close()

            // The scan broadcast lets gallery apps pick up the newly written file.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(saveFile)
            intent.data = uri
            context.sendBroadcast(intent)
            ToastUtils.show("保存成功")
        }
    }

    /**
     * Both dimensions double, so a 300x200 bitmap becomes 600x400. Filtering is on to smooth the
     * enlarged pixels.
     */
    private fun bitmapScale(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postScale(2f, 2f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * view转化成bitmap
     *
     * @param view 需要转的view
     * @return bitmap
     */
    private fun drawBitmap(view: View): Bitmap {
        //获取view的宽高
        val measureWidth = view.width
        // These are the view's current on-screen size, so the view must already be laid out. A
        // zero width or height makes Bitmap.createBitmap throw.
        val measureHeight = view.height

        //按宽高进行布局
        view.layout(0, 0, measureWidth, measureHeight)

        //根据布局生成bitmap
        val bitmap = Bitmap.createBitmap(
            measureWidth,
            measureHeight,
            Bitmap.Config.ARGB_8888
        )

        //生成一个画布
        val canvas = Canvas(bitmap)
        // Drawing into the canvas copies the view's rendered content into the bitmap, starting at
        // its top-left corner.
        view.draw(canvas)
        return bitmap
    }
}
