package com.cydanix.pust.view.activity.homePage.contacts

import android.view.View
import android.widget.TextView

import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean
import com.cydanix.pust.mode.pickerCity
import com.lljjcoder.style.cityjd.JDCityConfig

/**
 * Region picker of an update row: the same province, city, district and street picker as
 * ProjectDiquClickListener, with ProjectDiquCityListener writing the picked path to the label and
 * to item.
 */
class ProjectUpdateDiquClickListener(
    private val adapter: AuthenticationHelper.ProjectAdapter,
    private val projectDiquTv: TextView,
    private val item: ItemAddBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.activity.hideSoftKeyboard()
        pickerCity(adapter.activity, ProjectDiquCityListener(projectDiquTv, item), JDCityConfig.ShowType.PRO_CITY_DIS_STREET)
    }
}
