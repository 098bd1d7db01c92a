/*
 * On tap, opens the region picker at province, city, district and street depth, and copies the
 * chosen path into a label and the item in the same way as ProjectDiquCityListener.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.view.View
import android.widget.TextView

import com.cydanix.pust.mode.OnCityClickListener
import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean
import com.cydanix.pust.mode.pickerCity
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig

class ProjectDiquClickListener(
    private val adapter: AuthenticationHelper.ProjectAdapter,
    private val projectDiquTv: TextView,
    private val item: ItemAddBean
): View.OnClickListener {
    override fun onClick(v: View) {
        // Runs before pickerCity, so the keyboard is already down when the picker shows.
        adapter.activity.hideSoftKeyboard()
        pickerCity(
            adapter.activity,
            object : OnCityClickListener {
                override fun onSelect(
                    province: ProvinceBean?,
                    city: CityBean?,
                    district: DistrictBean?,
                    street: DistrictBean?
                ) {
                    // Null names print as "null" in the joined text, e.g. "A-B-C-null".
                    projectDiquTv.text =
                        "${province?.name}-${city?.name}-${district?.name}-${street?.name}"
                    item.diqu =
                        "${province?.name}-${city?.name}-${district?.name}-${street?.name}"
                    // street?.id!! throws if the street level or its id is null, and by then the
                    // label and diqu are already set.
                    item.itemRegionCode = street?.id!!
                }
            },
            JDCityConfig.ShowType.PRO_CITY_DIS_STREET)
    }

}
