/*
 * Lets the user confirm a device location and hands a BaseEvenBusDataBean back to its caller under
 * "result_bean". The result comes either from the title button, when the shown item is selected,
 * or from NewGuanliActivity on request 140, whose bean is passed straight through. isSelect is the
 * only state, and each tap handler sets it together with the icon visibility so the two stay in
 * step.
 */
package com.cydanix.pust.view.activity.module.chaobiao

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.itemId
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean

class LocalItemActivity : BaseActivity() {

    /**
     * True only while iv_yuan_yes is shown; the title button returns a result only when this is
     * true.
     */
    private var isSelect = false

    companion object {
        const val RESULT_BEAN = "result_bean"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loacl)
    }

    override fun initView() {
        super.initView()

        setTitle("设备位置")
        // isSure changes only the title button text and is passed on to NewGuanliActivity.
        val isSure = intent.getBooleanExtra("isSure", false)
        titleRightListener(if (isSure) "确定" else "完成", View.OnClickListener {
            if (isSelect) {
                // Builds the result from the imported itemId and itemName, with an empty third
                // field and "0" as the fourth.
                val bean = BaseEvenBusDataBean(itemId, itemName, "", "0")
                val intent = Intent()
                intent.putExtra(RESULT_BEAN, bean)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                toast("请选择！")
            }
        })

        var view = findViewById<TextView>(R.id.contentText)
        view.setText(itemName)

        findViewById<RelativeLayout>(R.id.rl_treeview).setOnClickListener {
            isSelect = false
            findViewById<View>(R.id.iv_yuan_no).visibility = View.VISIBLE
            findViewById<View>(R.id.iv_yuan_yes).visibility = View.GONE
            // Selection is cleared before the picker opens, so if the picker returns without
            // RESULT_OK the user has to select again.
            startActivityForResult(NewGuanliActivity::class.java, 140, "isSure", isSure)
        }

        findViewById<TextView>(R.id.contentText).setOnClickListener {
            if (isSelect) {
                isSelect = false
                findViewById<View>(R.id.iv_yuan_no).visibility = View.VISIBLE
                findViewById<View>(R.id.iv_yuan_yes).visibility = View.GONE
            } else {
                isSelect = true
                findViewById<View>(R.id.iv_yuan_no).visibility = View.GONE
                findViewById<View>(R.id.iv_yuan_yes).visibility = View.VISIBLE
            }
        }

        findViewById<View>(R.id.iv_yuan_no).setOnClickListener {
            isSelect = true
            findViewById<View>(R.id.iv_yuan_no).visibility = View.GONE
            findViewById<View>(R.id.iv_yuan_yes).visibility = View.VISIBLE
        }

        findViewById<View>(R.id.iv_yuan_yes).setOnClickListener {
            isSelect = false
            findViewById<View>(R.id.iv_yuan_no).visibility = View.VISIBLE
            findViewById<View>(R.id.iv_yuan_yes).visibility = View.GONE
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled; data is assumed non-null, and the bean is read before the
            // request code is checked.
            val bean = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
            // The picked bean is forwarded unchanged, so this screen finishes with the picker's
            // choice rather than with the item it displayed.
            if (requestCode == 140) {
                val intent = Intent()
                intent.putExtra(RESULT_BEAN, bean)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
    }
}
