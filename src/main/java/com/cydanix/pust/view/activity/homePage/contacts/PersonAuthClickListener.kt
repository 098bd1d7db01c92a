/*
 * Opens the city picker for the personal-auth form; PersonAuthCitySelectListener writes the chosen
 * region back into it.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.view.View
import com.cydanix.pust.mode.pickerCity

class PersonAuthClickListener(val personAuth: AuthenticationHelper.PersonAuth) : View.OnClickListener {
    override fun onClick(view: View) {
        pickerCity(personAuth.activity, PersonAuthCitySelectListener(this))
    }

}
