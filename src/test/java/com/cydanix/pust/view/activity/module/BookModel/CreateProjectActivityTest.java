/*
 * Tests the forms that create a company and a project, and what each leaves in the server's store.
 * Most tests start from form(), which signs in 张三 as the admin of 示例物业公司, opens the project list
 * through company management and then its add form, keeping the list's controller in projects.
 * fill() completes every field, opening the parent-department and project-type pickers and handing
 * their results back to the form through deliver(). Each test then submits with one changed field
 * and checks the toast and the item table. The company test and the industry test go through the
 * contacts tab instead, for users with no company yet.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.contacts.AddXmOrQyActivity;
import com.cydanix.pust.view.activity.homePage.contacts.AuthenticationActivity;
import com.cydanix.pust.view.activity.homePage.contacts.ContactsSteps;
import com.cydanix.pust.view.activity.homePage.contacts.QyApplyListActivity;
import com.cydanix.pust.view.activity.homePage.contacts.SubmitSuccessActivity;
import com.cydanix.pust.view.activity.homePage.contacts.UpdateDetailActivity;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.bumen.SelectUpDepActivity;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.Org;
import standin.Store;

/** A user creates a company, its admin a project; each waits for review and opens from its list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ContactsSteps.SCREEN)
public class CreateProjectActivityTest {

    /**
     * A fresh server per test; each test builds its own users, companies and projects in the
     * store.
     */
    @Rule
    public final StandIn server = new StandIn();

    /**
     * The project list opened by form(); the first test returns to it to see the stored project
     * after its review result changes.
     */
    private ActivityController<XmApplyListActivity> projects;

    @Test
    public void createAProjectOfTheCompany() {
        Store store = server.store();
        CreateProjectActivity form = form(store);
        // An area of 12000 is accepted, unlike the "0" used in theFormRefusesAZeroArea.
        fill(form, "12000");
        ContactsSteps.scrollTo(form, R.id.rv, "提交");
        form.findViewById(R.id.submit3).performClick();
        // The success toast comes before the success screen, which is started next.
        ContactsSteps.toastIs("提交成功");
        ContactsSteps.start(Screens.nextStarted(5), SubmitSuccessActivity.class);

        List<JsonObject> items = store.rows("item");
        assertEquals(1, items.size());
        JsonObject item = items.get(0);
        assertEquals("阳光花园", Store.text(item, "itemName"));
        // A new project is stored as "0", awaiting review.
        assertEquals("0", Store.text(item, "checkStatus"));
        assertEquals("王经理", Store.text(item, "itemLeaderName"));
        assertEquals("110101001", Store.text(item, "itemRegionCode"));
        // Checks the store's expiry helper on the new item row.
        assertTrue(Store.expired(item));
        JsonObject dep = store.row("dep", Store.text(item, "depId"));
        // The project also gets a department whose parent is the company's root department, the
        // one picked in fill.
        assertEquals(Store.text(Org.rootDep(store, Store.text(item, "companyId")), "id"), Store.text(dep, "parentId"));

        // Changing the stored row plays the part of the platform's refusal; the app only sees it
        // on its next fetch.
        item.addProperty("checkStatus", "2"); // the platform's review refuses it, with its reason
        item.addProperty("refusalReason", "占地面积与规划不符");
        // Returning to the list makes it reload, so it fetches the refused project.
        ContactsSteps.back(projects);
        ContactsSteps.tap(projects.get(), "阳光花园");
        UpdateDetailActivity shown = ContactsSteps.start(Screens.nextStarted(5), UpdateDetailActivity.class).get();
        // The detail shows the region picked in fill as its four names joined with dashes.
        ContactsSteps.scrollTo(shown, R.id.listRecyclerView, "北京市-北京市-东城区-东华门街道");
        ContactsSteps.scrollTo(shown, R.id.listRecyclerView, "占地面积与规划不符");
        // checkStatus "2" is shown as not approved, along with the stored refusal reason.
        assertEquals("审核未通过", Screens.text(shown, R.id.tvStatus));
        ContactsSteps.scrollTo(shown, R.id.listRecyclerView, "重新提交");
    }

    /** A user with no company yet: contacts tab, +, 新建企业/组织, 新建企业, the form; then 企业/组织列表 opens it. */
    @Test
    public void createACompanyThroughTheForm() throws Exception {
        Store store = server.store();
        // 张三 has no company, so the contacts tab shows its empty-state hint.
        store.addUser(ContactsSteps.ADMIN, ContactsSteps.PASSWORD).name = "张三";
        JsonObject type = new JsonObject();
        type.addProperty("typeName", "物业管理");
        // Gives the industry picker exactly one entry to choose.
        store.insert("companyType", type);
        HomeActivity home = Journey.logIn(ContactsSteps.ADMIN, ContactsSteps.PASSWORD);
        ((BottomNavigationBar) home.findViewById(R.id.bottomNavigationBar)).selectTab(1);
        ContactsSteps.shows(home, "您还未新建或者加入企业");
        home.findViewById(R.id.iv_addqiye_book).performClick();
        AddXmOrQyActivity add = ContactsSteps.start(Screens.nextStarted(5), AddXmOrQyActivity.class).get();
        ContactsSteps.tap(add, "新建企业/组织");
        CreateXmOrQyActivity create = ContactsSteps.start(Screens.nextStarted(5), CreateXmOrQyActivity.class).get();
        ContactsSteps.tap(create, "新建企业");
        CreateCompanyActivity form = ContactsSteps.start(Screens.nextStarted(5), CreateCompanyActivity.class).get();
        Screens.type(form, R.id.qyNameEt, "东城物业服务有限公司");
        form.findViewById(R.id.hangyeMingchengTv).performClick();
        ChangeHangYePageActivity types = ContactsSteps.start(Screens.nextStarted(5), ChangeHangYePageActivity.class).get();
        ContactsSteps.tap(types, "物业管理");
        Screens.titleRight(types);
        // Hands the chosen industry back to the company form as that picker's activity result.
        deliver(form, types);
        form.findViewById(R.id.diquTv).performClick();
        ContactsSteps.pickRegion("北京市", "北京市", "东城区");
        Screens.type(form, R.id.detailAddressEt, "东城区和平路2号");
        Screens.type(form, R.id.contactEt, "李四");
        Screens.type(form, R.id.contactPhoneEt, "13900000002");
        Screens.type(form, R.id.shehuiCodeEt, "91110101MA01ABCDEF");
        form.findViewById(R.id.ivCenterImg).performClick();
        // Answers the image picker with a generated grey image for the licence photo.
        OrderSteps.answerPicker(form, OrderSteps.photo("licence.png", Color.GRAY));
        form.findViewById(R.id.submit2).performClick();
        ContactsSteps.start(Screens.nextStarted(5), SubmitSuccessActivity.class);

        JsonObject company = store.rows("company").get(0);
        // Joining five fields with "|" makes one assertion report them all; the region is stored
        // as its district-level code and a new company as checkStatus "1".
        assertEquals("东城物业服务有限公司|物业管理|110101|李四|1", String.join("|", Store.text(company, "companyName"),
                Store.text(store.row("companyType", Store.text(company, "companyTypeId")), "typeName"),
                Store.text(company, "companyRegion"), Store.text(company, "companyLinker"), Store.text(company, "checkStatus")));
        // The create screen is still under the success screen, so its company-list button can be
        // tapped directly.
        create.findViewById(R.id.qyApplyList).performClick();
        QyApplyListActivity list = ContactsSteps.start(Screens.nextStarted(5), QyApplyListActivity.class).get();
        ContactsSteps.tap(list, "东城物业服务有限公司");
        UpdateDetailActivity shown = ContactsSteps.start(Screens.nextStarted(5), UpdateDetailActivity.class).get();
        // The company detail shows its region as three names, one fewer than a project's.
        ContactsSteps.scrollTo(shown, R.id.listRecyclerView, "北京市-北京市-东城区");
    }

    @Test
    public void theFormRefusesAZeroArea() {
        Store store = server.store();
        CreateProjectActivity form = form(store);
        // The area is typed as "0", with every other field valid.
        fill(form, "0");
        ContactsSteps.scrollTo(form, R.id.rv, "提交");
        form.findViewById(R.id.submit3).performClick();
        // the form's bean reads a zero area as none
        ContactsSteps.toastIs("占地面积不能为空");
        // The refused form sends nothing, so no item is stored.
        assertEquals(0, store.rows("item").size());
    }

    @Test
    public void aTakenProjectNameIsRefused() {
        Store store = server.store();
        CreateProjectActivity form = form(store);
        JsonObject taken = new JsonObject();
        // The taken name belongs to the same company as the new project.
        taken.addProperty("companyId", Store.text(store.rows("company").get(0), "id"));
        taken.addProperty("itemName", "阳光花园");
        // Inserted before the form is filled, so the name check on submit finds it.
        store.insert("item", taken);
        fill(form, "12000");
        ContactsSteps.scrollTo(form, R.id.rv, "提交");
        form.findViewById(R.id.submit3).performClick();
        // the name check's refusal ends the submit, so the form can be sent again
        ContactsSteps.toastIs("提交失败");
        // Only the pre-inserted row remains: the refused submit stored nothing.
        assertEquals(1, store.rows("item").size());
    }

    @Test
    public void aNewCompanyNeedsItsIndustryChosen() {
        Store.User user = server.store().addUser(ContactsSteps.ADMIN, ContactsSteps.PASSWORD);
        user.name = "张三";
        // A checkStatus of "1" with no company shows the home button used next.
        user.checkStatus = "1";
        HomeActivity home = Journey.logIn(ContactsSteps.ADMIN, ContactsSteps.PASSWORD);
        ContactsSteps.until(() -> home.findViewById(R.id.bt2).isShown());
        home.findViewById(R.id.bt2).performClick();
        CreateXmOrQyActivity create = ContactsSteps.start(Screens.nextStarted(5), CreateXmOrQyActivity.class).get();
        create.findViewById(R.id.createXm).performClick();
        AuthenticationActivity flow = ContactsSteps.start(Screens.nextStarted(5), AuthenticationActivity.class).get();
        // The first submit moves the flow on to the company step.
        flow.findViewById(R.id.submit).performClick();
        Screens.type(flow, R.id.qyNameEt, "新物业公司");
        Screens.type(flow, R.id.detailAddressEt, "东城区和平路1号");
        Screens.type(flow, R.id.contactEt, "张三");
        Screens.type(flow, R.id.contactPhoneEt, "13800000001");
        Screens.type(flow, R.id.shehuiCodeEt, "91110108MA01ABCDEN");
        // Every company field but the industry is typed before submitting.
        flow.findViewById(R.id.submit2).performClick();
        // the industry still shows only its hint, so the company step stays and says what is missing
        assertTrue(flow.findViewById(R.id.hangyeMingchengErrorTv).isShown());
        assertTrue(flow.findViewById(R.id.layout2).isShown());
        // The next step stays hidden, so the flow did not advance.
        assertEquals(View.GONE, flow.findViewById(R.id.layout3).getVisibility());
    }

    /** After the region, the typed name offers the stored projects of that region holding it; the one picked fills the form. */
    @Test
    @Config(qualifiers = Screens.PHONE)
    public void theNameOffersTheRegionsStoredProjects() {
        Store store = server.store();
        CreateProjectActivity form = form(store);
        // The suggested projects belong to another user's company, so suggestions are not limited
        // to 张三's own.
        Store.User other = store.addUser("13900000009", "abc123");
        JsonObject company = Org.addCompany(store, other, "别家物业");
        // Two projects carry 110101001, the region picked below, and one 110102001; all three
        // names contain 阳光.
        for (String[] named : new String[][] {{"阳光花园一期", "110101001"}, {"阳光花园二期", "110101001"}, {"阳光新城", "110102001"}}) {
            JsonObject item = Org.addItem(store, other, company, named[0]);
            item.addProperty("itemRegionCode", named[1]);
            item.addProperty("itemAddress", named[0] + "1号");
            item.addProperty("itemLeaderName", "李经理");
        }
        form.findViewById(R.id.projectDiquTv).performClick();
        ContactsSteps.pickRegion("北京市", "北京市", "东城区", "东华门街道");
        Screens.type(form, R.id.projectNameEt, "阳光");
        ContactsSteps.shows(form, "阳光花园一期");
        // 阳光新城 matches the typed text but lies in the other region, so it must not be offered.
        assertEquals(null, Screens.find(form.getWindow().getDecorView(), "阳光新城"));
        ContactsSteps.tap(form, "阳光花园二期");
        // Picking 阳光花园二期 fills its name, its address (the name plus "1号") and its leader.
        assertEquals("阳光花园二期|阳光花园二期1号|李经理", Screens.text(form, R.id.projectNameEt) + "|"
                + Screens.text(form, R.id.detailAddressEt) + "|" + Screens.text(form, R.id.fuzerenEt));
    }

    /** 张三's company (no project yet): contacts tab, 管理, 项目, 添加. */
    private CreateProjectActivity form(Store store) {
        // Uses ContactsSteps' admin phone and password so Journey.logIn can sign in as this user.
        Store.User admin = store.addUser(ContactsSteps.ADMIN, ContactsSteps.PASSWORD);
        admin.name = "张三";
        Org.addCompany(store, admin, "示例物业公司");
        JsonObject type = new JsonObject();
        type.addProperty("companyTypeId", "1");
        type.addProperty("itemName", "住宅小区");
        // A project type for company type "1", the only entry the project-type picker offers in
        // fill.
        store.insert("companyTypeItem", type);
        HomeActivity home = Journey.logIn(ContactsSteps.ADMIN, ContactsSteps.PASSWORD);
        ((BottomNavigationBar) home.findViewById(R.id.bottomNavigationBar)).selectTab(1);
        // Waits until the contacts tab shows the company, which means its data has loaded.
        ContactsSteps.shows(home, "示例物业公司");
        home.findViewById(R.id.tv_guanli_book).performClick();
        CompanyManagerActivity manager = ContactsSteps.start(Screens.nextStarted(5), CompanyManagerActivity.class).get();
        manager.findViewById(R.id.projectStb).performClick();
        // Kept in the field so a test can go back to this list after submitting.
        projects = ContactsSteps.start(Screens.nextStarted(5), XmApplyListActivity.class);
        // The title's right-hand button on the project list opens the add form.
        Screens.titleRight(projects.get());
        return ContactsSteps.start(Screens.nextStarted(5), CreateProjectActivity.class).get();
    }

    /**
     * Completes every field of the project form; only the area varies, so tests can check its rule
     * with the rest valid.
     */
    private static void fill(CreateProjectActivity form, String area) {
        form.findViewById(R.id.projectShangjiTv).performClick();
        SelectUpDepActivity parent = ContactsSteps.start(Screens.nextStarted(5), SelectUpDepActivity.class).get();
        // Ticks the company's own row, making the company the project's parent department.
        ContactsSteps.tapInRow(parent, "示例物业公司", R.id.check);
        Screens.titleRight(parent);
        deliver(form, parent);
        form.findViewById(R.id.projectTypeTv).performClick();
        ChangeXMTypeActivity types = ContactsSteps.start(Screens.nextStarted(5), ChangeXMTypeActivity.class).get();
        ContactsSteps.tap(types, "住宅小区");
        Screens.titleRight(types);
        deliver(form, types);
        form.findViewById(R.id.projectDiquTv).performClick();
        // The region picker needs all four levels for a project, one more than for a company.
        ContactsSteps.pickRegion("北京市", "北京市", "东城区", "东华门街道");
        Screens.type(form, R.id.projectNameEt, "阳光花园");
        Screens.type(form, R.id.detailAddressEt, "东城区和平路1号");
        Screens.type(form, R.id.juweihuiEt, "和平路社区");
        // The area under test: "12000" passes and "0" is refused.
        Screens.type(form, R.id.zhandiEt, area);
        Screens.type(form, R.id.jianzhuEt, "30000");
        Screens.type(form, R.id.fuzerenEt, "王经理");
        Screens.type(form, R.id.fuzerenPhoneEt, "13900000001");
        Screens.type(form, R.id.yaoqingmaEt, "A1001");
        Screens.type(form, R.id.houseNumEt, "320");
        Screens.type(form, R.id.carNumEt, "150");
        // The building count is "8" here; aBuildingCountTooLongForANumberIsRefused retypes it
        // after fill.
        Screens.type(form, R.id.buildingNumEt, "8");
    }

    /**
     * Completes a picker that the form started for a result: it waits until the picker finishes,
     * then takes the intent the form started and hands it back to the form along with the picker's
     * result code and result intent, as the system would.
     */
    private static void deliver(Activity to, Activity picker) {
        ContactsSteps.finished(picker);
        // Reading the next started-for-result activity uses up that record, so each picker's
        // result must be delivered before the next picker is opened.
        android.content.Intent started = org.robolectric.Shadows.shadowOf(to).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(to).receiveResult(started, org.robolectric.Shadows.shadowOf(picker).getResultCode(),
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        // the list binds its rows again in the next frame: only then do they know their position
        ContactsSteps.until(() -> true);
    }

    @Test
    public void aBuildingCountTooLongForANumberIsRefused() {
        Store store = server.store();
        CreateProjectActivity form = form(store);
        fill(form, "12000");
        // Eleven digits, larger than Java's int maximum of 2147483647; the test expects the form's
        // over-100 message, not a failure.
        Screens.type(form, R.id.buildingNumEt, "99999999999");
        ContactsSteps.scrollTo(form, R.id.rv, "提交");
        form.findViewById(R.id.submit3).performClick();
        ContactsSteps.toastIs("楼宇数量不可大于100");
        // The refused form stores no item.
        assertEquals(0, store.rows("item").size());
    }
}
