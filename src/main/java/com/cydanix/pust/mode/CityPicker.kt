/*
 * Builds a JD-style city picker, applies the caller's show type and shows it. The user's province,
 * city, district and street are then forwarded to the given OnCityClickListener.
 */
package com.cydanix.pust.mode

import android.content.Context
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker

fun pickerCity(
    context: Context,
    call: OnCityClickListener,
    showType: JDCityConfig.ShowType = JDCityConfig.ShowType.PRO_CITY_DIS
) {
    val cityPicker = JDCityPicker()
    val cityConfig = JDCityConfig.Builder().build()
    // The config starts from builder defaults, and only its show type is replaced.
    cityConfig.showType = showType
    cityPicker.init(context)
    cityPicker.setConfig(cityConfig)
    cityPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
        override fun onSelected(
            province: ProvinceBean,
            city: CityBean,
            district: DistrictBean,
            street: DistrictBean
        ) {
            super.onSelected(province, city, district, street)
            // The picker passes non-null beans here, while the callback's parameters also accept
            // null.
            call.onSelect(province, city, district, street)
        }
    })
    cityPicker.showCityPicker()
}
