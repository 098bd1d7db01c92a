/*
 * Shows a management hub for either the current project or the current company, depending on
 * isItem(), and opens the related sub-screens. Values such as expiry time, check status and logo
 * come from SpTool. Project mode shows the project name, an optional renewal link and a status
 * icon, and it hides the round icon. Company mode reveals the project bar and shows the company
 * name, the status icon and the logo. The four bar click handlers are attached in both modes, and
 * onResume reloads the logo each time the screen comes back.
 */
package com.cydanix.pust.view.activity.module.BookModel

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.companyName
import com.cydanix.pust.isItem
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.view.activity.homePage.contacts.DepManagerActivity
import com.cydanix.pust.view.activity.homePage.contacts.DetailActivity
import com.cydanix.pust.view.activity.homePage.contacts.ItemXufeiActivity
import com.cydanix.pust.view.activity.homePage.contacts.MemberManagerActivity
import com.cydanix.pust.view.widget.SettingBar

import de.hdodenhof.circleimageview.CircleImageView

class CompanyManagerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_manager)
    }

    override fun initView() {
        findViewById<View>(R.id.head_rl).setOnClickListener {
            startActivity(DetailActivity::class.java)
        }
        if (isItem()) {
            setTitle("项目管理")
            val projectName = findViewById<TextView>(R.id.nameTv)
            projectName.text = itemName
            val xufeiTv = findViewById<TextView>(R.id.timeTv)
            val itemvalidT = SpTool.getString("user_default_item_valid_period_time")
            // The renewal link appears only when a stored expiry time exists and PickUtil.isValid
            // accepts it. Otherwise the text view is removed from the layout.
            if (!TextUtils.isEmpty(itemvalidT) && PickUtil.isValid(itemvalidT)) {
                xufeiTv.visibility = View.VISIBLE
                xufeiTv.text = PickUtil.YYYYMMDD_text(itemvalidT) + "到期 续费"
                xufeiTv.setOnClickListener {
                    startActivity(ItemXufeiActivity::class.java)
                }
            } else {
                xufeiTv.visibility = View.GONE
            }

            val img = findViewById<CircleImageView>(R.id.iconImg)
            // The logo loads in onResume still target this view, but it stays hidden in project
            // mode.
            img.visibility = View.GONE

            // Project status codes "0", "1" and "2" each choose a different icon. Any other value
            // leaves the status image as the layout set it.
            when (SpTool.getString("user_default_item_check_status")) {
                "0" -> findViewById<ImageView>(R.id.statusIv).setBackgroundResource(R
                        .mipmap.icon_shenghezhong)
                "1" -> findViewById<ImageView>(R.id.statusIv).setBackgroundResource(R
                        .mipmap.icon_yirenzheng)
                "2" -> findViewById<ImageView>(R.id.statusIv).setBackgroundResource(R
                        .mipmap.icon_renzhengshibai)
            }
        } else {
            val projectStb = findViewById<SettingBar>(R.id.projectStb)
            // The project bar is made visible only in company mode, but its click handler is
            // attached below in both modes.
            projectStb.visibility = View.VISIBLE
            setTitle("企业/组织管理")
            val companyNameTv = findViewById<TextView>(R.id.nameTv)
            companyNameTv.text = companyName
            setStatus(SpTool.getString("user_default_company_check_status"))
            ImageLoaderUtil.loadImg(mContext, SpTool.getString("companyLogo"), findViewById<CircleImageView>(R.id.iconImg))
        }

        findViewById<SettingBar>(R.id.projectStb).setOnClickListener {
            startActivity(XmApplyListActivity::class.java)
        }

        findViewById<SettingBar>(R.id.depStb).setOnClickListener {
            startActivity(DepManagerActivity::class.java)
        }
        findViewById<SettingBar>(R.id.userStb).setOnClickListener {
            startActivity(MemberManagerActivity::class.java)
        }
        findViewById<SettingBar>(R.id.loginStb).setOnClickListener {
            startActivity(EquipmentManagerActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloading on each resume shows whatever companyLogo value is currently stored when the
        // user returns from another screen.
        ImageLoaderUtil.loadImg(mContext, SpTool.getString("companyLogo"), findViewById<CircleImageView>(R.id
                .iconImg))
    }

    /**
     * Company status uses four codes, "0" to "3", mapped differently from the project codes. For
     * example, company "1" shows icon_shenghezhong, while project "1" shows icon_yirenzheng.
     * Unknown codes leave the image unchanged.
     */
    private fun setStatus(status: String) {
        when (status) {
            "0" -> findViewById<ImageView>(R.id.statusIv).setBackgroundResource(R.mipmap
                    .icon_weirenzheng)
            "1" -> findViewById<ImageView>(R.id.statusIv).setBackgroundResource(R.mipmap
                    .icon_shenghezhong)
            "2" -> findViewById<ImageView>(R.id.statusIv).setBackgroundResource(R.mipmap
                    .icon_yirenzheng)
            "3" -> findViewById<ImageView>(R.id.statusIv).setBackgroundResource(R.mipmap
                    .icon_renzhengshibai)
        }

    }

}
