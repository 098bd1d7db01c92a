/*
 * Shows the signed-in user's pass screen: a QR code that carries the user id, a type flag and a
 * timestamp, alongside a masked name and phone number, an avatar and a live clock. User details
 * come from SpTool and getUserId. One Handler runs two self-rescheduling loops: a one-second clock
 * tick and a one-minute QR regeneration. Both start at the end of initView and stop in onDestroy.
 * The refresh icon regenerates the code on demand and does not reset the minute loop.
 */
package com.cydanix.pust.view.activity.homePage.my

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.cydanix.pust.R
import com.cydanix.pust.getUserId
import com.cydanix.pust.isHaveQiye
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.QRCodeUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.tool.CommonTool
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Date

class CodeThroughActivity : BaseActivity() {

    /**
     * Message codes that pick which handler loop a message belongs to; the two must differ.
     */
    val what = 9999
    val what_1 = 8888
    /**
     * Captured when the activity object is built and used only for the first clock text and the
     * first QR code.
     */
    var currentTimeMillis=System.currentTimeMillis()
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // Each branch posts its own next message before doing its work, so the loop repeats
            // every period until onDestroy removes the pending messages.
            when (msg?.what) {
                what -> {
                    sendEmptyMessageDelayed(what, 1000)
                    setDate(System.currentTimeMillis())
                }
                what_1 -> {
                    sendEmptyMessageDelayed(what_1, 60 * 1000)
                    refreshCode()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_code_through)
    }

    override fun initView() {
        // Hides the base toolbar because this screen uses the TitleBar from its own layout, whose
        // left view closes the activity.
        isShowToolbar = false
        val titleBar = findViewById<TitleBar>(R.id.title_Bar)
        titleBar.leftView.setOnClickListener {
            finish()
        }
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(true)
            .statusBarColor(R.color.base_color)
            .statusBarDarkFont(false)
            .init();
        val userId = com.cydanix.pust.getUserId()
        val userName = SpTool.getString("user_name")
        val userPhone = SpTool.getString("userPhone")
        val imageUrl = SpTool.getString("Image")
        setDate(currentTimeMillis)
        // The name line is filled only when a name is stored, while the phone line is set in every
        // case.
        if (!TextUtils.isEmpty(userName)) {
            val nameTv = findViewById<TextView>(R.id.nameTv)
            nameTv.text = "姓名 : ${nameDesensitization(userName)}"
        }

        val phoneTv = findViewById<TextView>(R.id.phoneTv)
        phoneTv.text = "手机号 : ${CommonTool.blurPhone(userPhone)}"

        val refreshIv = findViewById<ImageView>(R.id.refreshIv)
        refreshIv.setOnClickListener {
            refreshCode()
        }

        // The first QR code uses the same timestamp as the first clock text.
        setCodeImg(userId,currentTimeMillis)

        if (!TextUtils.isEmpty(imageUrl)) {
            val codeImgIv = findViewById<CircleImageView>(R.id.headImgIv)
            ImageLoaderUtil.loadImg(this, imageUrl, codeImgIv)
        }
        // Each loop first fires one period after setup and then keeps rescheduling itself.
        handler.sendEmptyMessageDelayed(what, 1000)
        handler.sendEmptyMessageDelayed(what_1, 60 * 1000)
    }

    private fun setCodeImg(userId:String,time:Long) {
        // The payload is $LANZHONG/share with the user id, type 6 when isHaveQiye() is true and 7
        // otherwise, and the given time. For example, id 42 at time 1000 without isHaveQiye gives
        // ?id=42&type=7&time=1000. It is drawn 700x700 in green on white.
        val bitmap = QRCodeUtil.createQRCodeBitmap(
              "$LANZHONG/share?id=$userId&type=${(if (isHaveQiye()) "6" else "7")}&time=$time",
            700,
            700,
            Color.parseColor("#79B17D"),
            Color.WHITE
        )
        val codeImgIv = findViewById<ImageView>(R.id.codeImgIv)
        codeImgIv.setImageBitmap(bitmap)
    }

    /**
     * Formats millis as yyyy-MM-dd HH:mm:ss in the device's default time zone, with a new
     * formatter built on each call.
     */
    private fun setDate(currentTimeMillis: Long) {
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val s = format.format(Date(currentTimeMillis))
        val dateTimeTv = findViewById<TextView>(R.id.dateTimeTv)
        dateTimeTv.text = s
    }

    /**
     * Removing both codes stops the self-rescheduling loops, so no tick runs after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(what)
        handler.removeMessages(what_1)
    }

    /**
     * Takes a fresh timestamp and re-reads the user id, so each refresh yields a new QR payload.
     */
    private fun refreshCode(){
        val currentTimeMillis = System.currentTimeMillis()
        setCodeImg(com.cydanix.pust.getUserId(),currentTimeMillis)
    }

    /**
     * Masks by character count. One character is kept as is, two become the first plus '*', and
     * longer names keep the first and last around a single '*', e.g. 'Alice' becomes 'A*e'. An
     * empty name matches no branch and returns null.
     */
    fun nameDesensitization(name: String) :String?{
        val cs = name.toCharArray()
        var desensitizationTmp: String? = null
        if(cs.size==1){
            desensitizationTmp = name
        }
        if (cs.size == 2) {
            desensitizationTmp = name.substring(0, 1) + "*"
        }
        if (cs.size > 2) {
            // 保留首尾字符，中间部分替换为一个 *
            desensitizationTmp = name.substring(0, 1) + "*" + name.substring(cs.size - 1)
        }
        return desensitizationTmp
    }

    /**
     * LANZHONG is the base of the QR payload URL built in setCodeImg.
     */
    companion object {
        const val LANZHONG="https://error.qinghe.example"
        const val LANZHONGDEBUG="https://error.qinghe-debug.example"
    }

}
