/*
 * Callback that receives the province, city, district and street chosen in pickerCity; each may be
 * null.
 */
package com.cydanix.pust.mode

import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean

interface OnCityClickListener {
    fun onSelect(province:ProvinceBean?,city: CityBean?,district: DistrictBean?,street:DistrictBean?)
}
