/*
 * Writes a city picker's choice into the personal-auth form: the address view shows the province,
 * city and district joined by hyphens, such as "P-C-D", and itemRegionCode takes the district id.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import com.cydanix.pust.mode.OnCityClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean

class PersonAuthCitySelectListener(private val personAuthClick: PersonAuthClickListener) : OnCityClickListener {
    override fun onSelect(province: ProvinceBean?, city: CityBean?, district: DistrictBean?, street: DistrictBean?) {
        personAuthClick.personAuth.tvAddressRealname.text = StringBuilder().apply { append(province?.name); append("-"); append(city?.name); append("-"); append(district?.name) }.toString()
        personAuthClick.personAuth.itemRegionCode = district?.id!!
    }
}
