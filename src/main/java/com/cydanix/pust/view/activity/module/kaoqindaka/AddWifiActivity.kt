/*
 * Lets the user pick the Wi-Fi network they are connected to now and return its SSID and BSSID to
 * the caller. onCreate reads the current connection through CommonTool.getWifiInfo. It shows a
 * selectable row only when that connection has a BSSID, and hides the row otherwise. The isSel
 * flag is flipped by click() and read by the Done button. With the "isExist" extra the row starts
 * selected and Done only shows a toast. Otherwise Done sends back "name" and "code" with RESULT_OK
 * when a network is selected, and finishes without a result (RESULT_CANCELED) when none is.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.tool.CommonTool

class AddWifiActivity: BaseActivity() {
    /**
     * Selection state flipped by click(); it starts true when "isExist" is set.
     */
    private var isSel=false
    /**
     * SSID without its surrounding quotes; it stays empty when no connection info is available.
     */
    private var wifiName=""
    /**
     * BSSID of the current connection, returned to the caller as "code".
     */
    private var wifiCode=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_wifi)
        val isExist=intent.getBooleanExtra("isExist",false)
        setTitle("添加WIFI")
         val info=CommonTool.getWifiInfo(this)
         // A connection without a BSSID is handled the same as having no connection, so the row
         // stays hidden.
         if(info!=null&&info.bssid!=null){
             findViewById<LinearLayout>(R.id.wifi_ll).visibility=View.VISIBLE
              wifiName=info.ssid
             wifiCode=info.bssid
             // strip the quotes around the SSID
             if(wifiName.contains("\"")){
                 // Example: "\"Office\"" has length 8, so substring(1, 7) gives Office.
                 wifiName=wifiName.substring(1,wifiName.length-1)
             }
             findViewById<TextView>(R.id.contentText).text=wifiName
             findViewById<ImageView>(R.id.iv_select_tree).setOnClickListener {
                   click()
             }
             findViewById<LinearLayout>(R.id.wifi_ll).setOnClickListener {
                 click()
             }
             // A network that is already registered shows as selected from the start.
             if(isExist){
                 isSel=true
                 findViewById<ImageView>(R.id.iv_select_tree).setImageResource(R.mipmap.icon_del_yes)
             }
         }else{
             findViewById<LinearLayout>(R.id.wifi_ll).visibility=View.GONE
         }
        titleRightListener("完成", View.OnClickListener {
            // Here Done never finishes the screen; it only warns that the Wi-Fi is a duplicate.
            if (isExist) {
                toast("wifi不可重复")
            } else {
                // A result is sent only when the row is selected and both the SSID and BSSID are
                // non-empty.
                if (isSel&&!TextUtils.isEmpty(wifiName)&&!TextUtils.isEmpty(wifiCode)) {
                    val intent = Intent()
                    intent.putExtra("name", wifiName)
                    intent.putExtra("code", wifiCode)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
        })
    }

    /**
     * Called from both the icon and the whole row; it flips isSel and switches the icon between
     * its yes and no images.
     */
    private fun click(){
        if(!isSel){
            isSel=true
            findViewById<ImageView>(R.id.iv_select_tree).setImageResource(R.mipmap.icon_del_yes)
        }else{
            isSel=false
            findViewById<ImageView>(R.id.iv_select_tree).setImageResource(R.mipmap.icon_del_no)
        }
    }
}
