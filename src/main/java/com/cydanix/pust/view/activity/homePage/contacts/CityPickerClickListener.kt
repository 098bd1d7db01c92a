/*
 * Opens a province-city-district picker from the owning CreateCompany form and writes the choice
 * back into it. The click handler reads the form's isUpdate, isUpdateReset and mIsWanshan flags to
 * decide whether the picker opens at all. The selection callback then updates both the text shown
 * in diquTv and the stored companyRegion.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.view.View
import com.cydanix.pust.mode.OnCityClickListener
import com.cydanix.pust.mode.pickerCity
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig

internal class CityPickerClickListener : View.OnClickListener {
    private final val company: AuthenticationHelper.CreateCompany

    constructor(company: AuthenticationHelper.CreateCompany) : super() {
        this.company = company
    }

    override fun onClick(view: View) {
        // When neither update flag is set, the picker opens only if mIsWanshan is false. When
        // either update flag is set, it always opens, with the same selection handling.
        if (!(company.isUpdate) && !(company.isUpdateReset)) {
            if (!(company.mIsWanshan)) {
                company.activity.hideSoftKeyboard()
                pickerCity(
                    company.activity,
                    object : OnCityClickListener {
                        override fun onSelect(
                            province: ProvinceBean?,
                            city: CityBean?,
                            area: DistrictBean?,
                            tag: DistrictBean?
                        ) {
                            // Null parts become the text null, so province A, city B and a missing
                            // area show as A-B-null.
                            company.diquTv
                                .setText(
                                    "" + province?.getName() + "-" + city?.getName() + "-" + area?.getName()
                                )
                            // The !! requires a non-null tag with a non-null id; otherwise this
                            // throws NullPointerException after the text has already been set.
                            company.companyRegion = (tag?.getId())!!
                        }
                    }, JDCityConfig.ShowType.PRO_CITY_DIS
                )
            }
        } else {
            company.activity.hideSoftKeyboard()
            pickerCity(
                company.activity,
                object : OnCityClickListener {
                    override fun onSelect(
                        province: ProvinceBean?,
                        city: CityBean?,
                        area: DistrictBean?,
                        tag: DistrictBean?
                    ) {
                        company.diquTv
                            .setText("" + province?.getName() + "-" + city?.getName() + "-" + area?.getName())
                        company.companyRegion = (tag?.getId())!!
                    }
                }, JDCityConfig.ShowType.PRO_CITY_DIS
            )
        }
    }
}
