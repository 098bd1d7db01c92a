/*
 * Shows the stored real-name verification state and decides which identity fields can still be
 * edited. initView turns the saved "user_checkStatus" into one of four display states, fills the
 * form through AuthenticationHelper.personAuth and locks or unlocks its controls. setData fills
 * the form from saved values for the states that are already submitted. onActivityResult sends a
 * picked ID photo back into the same helper, so initView must have built the helper before any
 * result arrives.
 */
package com.cydanix.pust.view.activity.module.MyModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cydanix.pust.R;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.homePage.contacts.AuthenticationHelper;
import com.luck.picture.lib.PictureSelector;
import com.orhanobut.logger.Logger;

public class RealNameAuthenticationPageActivity extends BaseActivity {

    /**
     * Created in initView; every later method reaches the form only through its personAuth member.
     */
    private AuthenticationHelper mAuthenticationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication_page);
    }

    @Override
    protected void initView() {
        setTitle("实名认证");
        mAuthenticationHelper = new AuthenticationHelper(this);
        mAuthenticationHelper.setAction(1);
        // Stays -1 when the stored status is none of "0" to "3", so neither switch case runs and
        // the form keeps its layout defaults. Example: stored "2" maps to 1, the under-review
        // state.
        int statuss = -1;
        switch (SpTool.getString("user_checkStatus")) {
            case"0":
                statuss = 3;
                break;
            case"1":
                statuss = 0;
                break;
            case"2":
                statuss = 1;
                break;
            case"3":
                statuss = 2;
                break;
        }
        switch (statuss) {
            // Stored "1": the data is shown read-only, including the address, and the submit
            // button is hidden by setData.
            case 0:
                setData();
                mAuthenticationHelper.personAuth.getTvAddressRealname().setEnabled(false);
                mAuthenticationHelper.personAuth.getEtNameRealname().setEnabled(false);
                mAuthenticationHelper.personAuth.getEtIdcard().setEnabled(false);
                mAuthenticationHelper.personAuth.getIvIdcard1().setEnabled(false);
                mAuthenticationHelper.personAuth.getIvIdcard2().setEnabled(false);
                mAuthenticationHelper.personAuth.getIvYou().setVisibility(View.INVISIBLE);
                break;
            // Stored "2": the same read-only view plus a waiting message; unlike case 0, the
            // address view is not disabled here.
            case 1:
                setData();
                mAuthenticationHelper.personAuth.getStatusTextTv().setText("实名认证审核中,请耐心等待!");
                mAuthenticationHelper.personAuth.getStatusTextTv().setTextColor(color(R.color.auth_person_color));
                mAuthenticationHelper.personAuth.getEtNameRealname().setEnabled(false);
                mAuthenticationHelper.personAuth.getEtIdcard().setEnabled(false);
                mAuthenticationHelper.personAuth.getIvIdcard1().setEnabled(false);
                mAuthenticationHelper.personAuth.getIvIdcard2().setEnabled(false);
                mAuthenticationHelper.personAuth.getIvYou().setVisibility(View.INVISIBLE);
                break;
            // Stored "3": only address and name are prefilled and the submit button is shown so
            // the user can send the form again; the ID number and photos are not restored.
            case 2:
                mAuthenticationHelper.personAuth.getStatusTextTv().setText(
                        "实名信息审核未通过,请仔细填写后提交.");
                mAuthenticationHelper.personAuth.getStatusTextTv().setTextColor(color(R.color.auth_person_color));
                mAuthenticationHelper.personAuth.getSubmit().setVisibility(View.VISIBLE);
                String address = SpTool.getString("address");
                mAuthenticationHelper.personAuth.getTvAddressRealname().setText(address.replace(";", "-"));
                mAuthenticationHelper.personAuth.getEtNameRealname().setText(CurrencyListUtil.replaceBlank(SpTool.getString("Name")));
                break;
            // Stored "0": an empty form with the submit button and the IvYou marker visible.
            case 3:
                mAuthenticationHelper.personAuth.getSubmit().setVisibility(View.VISIBLE);
                mAuthenticationHelper.personAuth.getIvYou().setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Used by the two submitted states; it hides submit and shows placeholders for the photos
     * rather than the uploaded images.
     */
    private void setData() {
        mAuthenticationHelper.personAuth.getSubmit().setVisibility(View.GONE);
        String address = SpTool.getString("address");
        // Saved addresses use ";" between parts, so "A;B;C" is shown as "A-B-C"; a missing value
        // would fail at replace.
        mAuthenticationHelper.personAuth.getTvAddressRealname().setText(address.replace(";", "-"));
        // Shows the saved ID value followed by sixteen asterisks, masking the rest of the number.
        mAuthenticationHelper.personAuth.getEtIdcard().setText(SpTool.getString("idcard") + "****************");
        mAuthenticationHelper.personAuth.getEtNameRealname().setText(CurrencyListUtil.replaceBlank(SpTool.getString("Name")));
        mAuthenticationHelper.personAuth.getIvIdcard1().setImageResource(R.mipmap.id_card_up);
        mAuthenticationHelper.personAuth.getIvIdcard2().setImageResource(R.mipmap.id_card_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 102:
                    finish();
                    break;
                case 151://选照片
                    // Uses only the first selected item's compressed path; an empty path leaves
                    // both photo slots unchanged.
                    String selImage= PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                    Logger.e(selImage);
                    if(!TextUtils.isEmpty(selImage)){
                        // personAuth's type records which side was tapped: 1 fills the first card
                        // slot and any other value fills the second.
                        if(mAuthenticationHelper.personAuth.getType() == 1){
                            mAuthenticationHelper.personAuth.setId1(selImage);
                        }else {
                            mAuthenticationHelper.personAuth.setId2(selImage);
                        }
                    }
                    break;
            }
        }
    }
}
