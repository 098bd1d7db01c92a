/*
 * Covers the profile screen DetailActivity for a project and, with no default project, for the
 * company, together with its change history. Each test writes profile fields straight into the
 * store rows and opens the profile from the contacts tab. It checks rows by scrolling the
 * RecyclerView and then submits a change. It asserts that the live row is untouched while a
 * companyChange record holds the new values, which the history screens show. deliver hands a
 * finished child screen's result back to the screen that started it.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.BookModel.CreateCompanyActivity;
import com.cydanix.pust.view.activity.module.BookModel.CreateProjectActivity;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.Store;

/** The project's and the company's profile, the property phone, and changes that wait for review in the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ContactsSteps.SCREEN)
public class DetailActivityTest {

    /**
     * Each test's own StandIn, whose store the steps seed.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void setThePhoneAndSubmitAChangeThatShowsInTheHistory() {
        ContactsSteps steps = new ContactsSteps(server);
        // Name–value pairs copied onto the project row before login, so the profile reads them.
        String[][] form = {{"itemTypeName", "住宅小区"}, {"itemTypeId", "7"}, {"itemRegionCode", "110101"}, {"itemAddress", "东城区和平路1号"}, {"itemLeaderName", "王经理"},
                {"itemLeaderPhone", "13900000001"}, {"itemNeighborhoodCommittee", "和平路社区"}, {"referralCode", "A1001"},
                {"itemAreaTotal", "12000"}, {"itemAreaBuilding", "30000"}, {"roomSumNum", "320"},
                {"parkingSpaceSumNum", "150"}, {"itemBuildingBum", "8"}, {"ownersCommitteeState", "0"}};
        for (String[] field : form) {
            steps.item.addProperty(field[0], field[1]);
        }
        HomeActivity home = steps.contactsTab();
        home.findViewById(R.id.tv_qiyerenzheng_book).performClick();
        DetailActivity detail = ContactsSteps.start(Screens.nextStarted(5), DetailActivity.class).get();
        // 王经理 comes from itemLeaderName, which shows that the seeded fields reached the profile.
        ContactsSteps.scrollTo(detail, R.id.listRecyclerView, "王经理");

        ContactsSteps.scrollTo(detail, R.id.listRecyclerView, "物业电话");
        // Taps settingBar inside the 物业电话 row rather than the label itself.
        ContactsSteps.tapInRow(detail, "物业电话", R.id.settingBar);
        WuyePhoneActivity phone = ContactsSteps.start(Screens.nextStarted(5), WuyePhoneActivity.class).get();
        // Saving with the field empty toasts the field's hint instead of leaving the screen.
        Screens.titleRight(phone);
        ContactsSteps.toastIs(((android.widget.EditText) phone.findViewById(R.id.phoneEt)).getHint().toString());
        Screens.type(phone, R.id.phoneEt, "010-12345678");
        Screens.titleRight(phone);
        // WuyePhoneActivity returns the number as a result, and deliver passes it on to the
        // profile, which then lists it.
        deliver(detail, phone);
        ContactsSteps.scrollTo(detail, R.id.listRecyclerView, "010-12345678");

        // The change form opens filled with the current values, as the 王经理 check below shows.
        detail.getBuchongBtn().performClick();
        CreateProjectActivity change = ContactsSteps.start(Screens.nextStarted(5), CreateProjectActivity.class).get();
        ContactsSteps.shows(change, "王经理");
        Screens.type(change, R.id.fuzerenEt, "赵经理");
        // The submit button lies at the bottom of the form's list, so it is scrolled into view
        // first.
        ContactsSteps.scrollTo(change, R.id.rv, "提交");
        change.findViewById(R.id.submit3).performClick();
        ContactsSteps.toastIs("提交成功");
        // The live project keeps 王经理, and the change is stored as a single companyChange record.
        assertEquals("王经理", Store.text(steps.item, "itemLeaderName"));
        List<JsonObject> changes = steps.store.rows("companyChange");
        assertEquals(1, changes.size());
        assertEquals("赵经理", Store.text(changes.get(0), "itemLeaderName"));

        // The profile's title right button opens the change history.
        Screens.titleRight(detail);
        UpdateListActivity history = ContactsSteps.start(Screens.nextStarted(5), UpdateListActivity.class).get();
        // The change is listed as 审核中 under its submitter 张三.
        ContactsSteps.shows(history, "审核中");
        ContactsSteps.tap(history, "张三");
        UpdateDetailActivity record = ContactsSteps.start(Screens.nextStarted(5), UpdateDetailActivity.class).get();
        ContactsSteps.scrollTo(record, R.id.listRecyclerView, "赵经理");
    }

    /** The company's profile (no project chosen) shows its region; 变更企业信息 picks another, which the history shows. */
    @Test
    public void theCompanyProfileShowsItsRegionAndTakesAChange() throws Exception {
        ContactsSteps steps = new ContactsSteps(server);
        // With the default project cleared, the profile shows the company, as 示例物业公司 on the tab
        // confirms.
        steps.admin.defaultItemId = "";
        JsonObject type = new JsonObject();
        type.addProperty("typeName", "物业管理");
        // The company type is inserted first so that its id can be set on the company.
        String[][] form = {{"companyTypeId", Store.text(steps.store.insert("companyType", type), "id")},
                {"companyRegion", "110101"}, {"companyAddress", "东城区和平路2号"}, {"companyLinker", "李四"},
                {"companyLinkerIphone", "13900000002"}, {"companyLicenseCode", "91110101MA01ABCDEF"}};
        for (String[] field : form) {
            steps.company.addProperty(field[0], field[1]);
        }
        HomeActivity home = Journey.logIn(ContactsSteps.ADMIN, ContactsSteps.PASSWORD);
        ((BottomNavigationBar) home.findViewById(R.id.bottomNavigationBar)).selectTab(1);
        ContactsSteps.shows(home, "示例物业公司");
        home.findViewById(R.id.tv_qiyerenzheng_book).performClick();
        DetailActivity detail = ContactsSteps.start(Screens.nextStarted(5), DetailActivity.class).get();
        // The stored code 110101 is shown as the region names 北京市-北京市-东城区.
        ContactsSteps.scrollTo(detail, R.id.listRecyclerView, "北京市-北京市-东城区");

        ContactsSteps.scrollTo(detail, R.id.listRecyclerView, "变更企业信息");
        detail.getBuchongBtn().performClick();
        CreateCompanyActivity change = ContactsSteps.start(Screens.nextStarted(5), CreateCompanyActivity.class).get();
        ContactsSteps.shows(change, "李四");
        Screens.type(change, R.id.contactEt, "王五");
        change.findViewById(R.id.diquTv).performClick();
        // Picks one name for each level of the picker, in order.
        ContactsSteps.pickRegion("上海市", "上海市", "黄浦区");
        change.findViewById(R.id.ivCenterImg).performClick();
        // Answers the licence picker with a generated grey photo.
        OrderSteps.answerPicker(change, OrderSteps.photo("licence.png", Color.GRAY));
        change.findViewById(R.id.submit2).performClick();
        // A successful submit starts SubmitSuccessActivity, and start checks that the next intent
        // is that screen.
        ContactsSteps.start(Screens.nextStarted(5), SubmitSuccessActivity.class);
        // The company still has its old contact and region.
        assertEquals("李四|110101", Store.text(steps.company, "companyLinker") + "|" + Store.text(steps.company, "companyRegion"));
        JsonObject record = steps.store.rows("companyChange").get(0);
        // The change record holds 王五 and 310101, the code stored for the picked 黄浦区.
        assertEquals("王五|310101", Store.text(record, "companyLinker") + "|" + Store.text(record, "companyRegion"));

        Screens.titleRight(detail);
        UpdateListActivity history = ContactsSteps.start(Screens.nextStarted(5), UpdateListActivity.class).get();
        ContactsSteps.tap(history, "张三");
        UpdateDetailActivity shown = ContactsSteps.start(Screens.nextStarted(5), UpdateDetailActivity.class).get();
        // The history shows the picked region by its names.
        ContactsSteps.scrollTo(shown, R.id.listRecyclerView, "上海市-上海市-黄浦区");
    }

    static void deliver(Activity to, Activity picker) {
        // Waits for the picker to finish before reading its result code and data.
        ContactsSteps.finished(picker);
        // Takes the intent that the screen started for a result, so that receiveResult can match
        // the answer to it.
        android.content.Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
