// Stand-in for citypicker's OnCityItemClickListener: receives the chosen province, city, district
// and street.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class OnCityItemClickListener {

    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district, DistrictBean street) {
    }
}
