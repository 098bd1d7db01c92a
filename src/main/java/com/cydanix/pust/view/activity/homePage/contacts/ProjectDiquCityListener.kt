/*
 * Writes a four-level region pick into a label and the item's diqu text, and stores the street's
 * id as the item's region code.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.widget.TextView

import com.cydanix.pust.mode.OnCityClickListener
import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean

class ProjectDiquCityListener(
    private val projectDiquTv: TextView,
    private val item: ItemAddBean
): OnCityClickListener {
    override fun onSelect(province: ProvinceBean?, city: CityBean?, district: DistrictBean?, street: DistrictBean?) {
        // A missing level prints as the text "null", e.g. no street gives "A-B-C-null".
        projectDiquTv.text =
            "${province?.name}-${city?.name}-${district?.name}-${street?.name}"
        item.diqu =
            "${province?.name}-${city?.name}-${district?.name}-${street?.name}"
        // Throws when street or its id is null, after the label and diqu were already set.
        item.itemRegionCode = street?.id!!
    }
}
