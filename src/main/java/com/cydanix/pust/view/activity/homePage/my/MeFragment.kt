/*
 * Shows the signed-in user's stored nickname and avatar and turns each row of the "me" layout into
 * a link to another screen. Both values are read from SpTool in initDate, which runs when the view
 * is built and again when a sticky "refresh_user_info" String arrives over the default EventBus.
 * The fragment registers for events in onCreateView and unregisters in onDestroy. The code row
 * opens its screen only for users whose stored check status is "1".
 */
package com.cydanix.pust.view.activity.homePage.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.Util.CurrencyListUtil
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.view.activity.homePage.home.ChangeCompanyActivity
import com.cydanix.pust.view.activity.module.BookModel.YaoqingmaActivity
import com.cydanix.pust.view.activity.module.MyModel.InvitationSharePageActivity
import com.cydanix.pust.view.activity.module.MyModel.PersonalInformationPageActivity
import com.cydanix.pust.view.activity.module.MyModel.RealNameAuthenticationPageActivity
import com.cydanix.pust.view.activity.module.setting.AboutVersionActivity
import com.cydanix.pust.view.activity.module.setting.SettingsActivity
import com.cydanix.pust.view.activity.module.setting.YiJianFanKuiPageActivity

import de.hdodenhof.circleimageview.CircleImageView

import com.lxj.xpopup.interfaces.OnConfirmListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeFragment: BaseFragment() {

    /**
     * Assigned in onCreateView; initDate writes the name through a safe call, so it does nothing
     * while the field is still null.
     */
    var ivHeadMy: CircleImageView?=null
    var tvNameMy: TextView?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_me, container, false)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        ivHeadMy = view.findViewById(R.id.iv_head_my)
        tvNameMy = view.findViewById(R.id.tv_name_my)
        initDate()
        view.findViewById<View>(R.id.ll_top_my).setOnClickListener { //个人信息页
            startActivity(PersonalInformationPageActivity::class.java)
        }
        view.findViewById<View>(R.id.tv_name_my).setOnClickListener { //个人信息页
            startActivity(PersonalInformationPageActivity::class.java)
        }
        view.findViewById<View>(R.id.ll_my_qiye).setOnClickListener { //切换企业
            startActivity(ChangeCompanyActivity::class.java, "my_project", true)
        }
        view.findViewById<View>(R.id.ll_my_share).setOnClickListener { //邀请分享
            startActivity(InvitationSharePageActivity::class.java)
        }
        view.findViewById<View>(R.id.ll_my_shezhi).setOnClickListener { //系统设置
            startActivity(SettingsActivity::class.java)
        }
        view.findViewById<View>(R.id.benefitll).setOnClickListener { //我的福利
            startActivity(BenefitllActivity::class.java)
        }
        view.findViewById<View>(R.id.ll_about).setOnClickListener { //关于
            startActivity(AboutVersionActivity::class.java)
        }
        //扫一扫
        view.findViewById<View>(R.id.iv_scan_my).setOnClickListener { XXPermissionsUtil.scan(
            activity as BaseActivity?
        ) }
        view.findViewById<View>(R.id.codeLl).setOnClickListener {
            // Only the exact string "1" counts as verified. A missing value or "0" shows the
            // dialog, whose confirm button opens real-name authentication.
            if (SpTool.getString("user_checkStatus") != "1") {
                showMessageDialog(context,
                    "您未实名认证,请实名认证后使用", "实名认证", "取消",
                    OnConfirmListener { startActivity(RealNameAuthenticationPageActivity::class.java) }
                )
            } else {
                startActivity(CodeThroughActivity::class.java)
            }

        }
        view.findViewById<View>(R.id.helper_ll).setOnClickListener { startActivity(
            HelperActivity::class.java
        ) }
        view.findViewById<View>(R.id.optionLl).setOnClickListener {
            startActivity(
                YiJianFanKuiPageActivity::class.java
            )
        }
        view.findViewById<View>(R.id.yaoqingmaLL).setOnClickListener { startActivity(
            YaoqingmaActivity::class.java) }
        return view
    }


    override fun onDestroy() {
        super.onDestroy()
        // Paired with the guarded register, so the instance is never left registered after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky means a refresh posted while no fragment was registered is still delivered at the
     * next registration. POSTING runs the handler synchronously on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: String) {
        // Any other string is ignored and left sticky. The refresh event is removed after use, so
        // a later registration does not reload again.
        if (messageEvent == "refresh_user_info") {
            initDate()
            EventBus.getDefault().removeStickyEvent(messageEvent)
        }
    }

    /**
     * Reads the stored values on each call, so the header shows whatever was saved last. The
     * nickname goes through replaceBlank before it is displayed.
     */
    private fun initDate() {
        // 加载圆圈图片
        tvNameMy?.text= CurrencyListUtil.replaceBlank(SpTool.getString("userNickname"))
        ImageLoaderUtil.loadImg(context, SpTool.getString("Image"), ivHeadMy)
    }
}
