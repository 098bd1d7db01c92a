package com.cydanix.pust.mode.tool

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import com.cydanix.pust.App
import com.cydanix.pust.R
import com.cydanix.pust.mode.HomeMenu
import com.cydanix.pust.mode.HomeParentMenu
import com.cydanix.pust.mode.PageFragmentMode
import com.cydanix.pust.mode.bean.MenuPermissionBean
import com.cydanix.pust.view.activity.menuhome.AccessManagerActivity
import com.cydanix.pust.view.activity.menuhome.ApprpvalHomePageActivity
import com.cydanix.pust.view.activity.menuhome.BaoshiBaoxiuActivity
import com.cydanix.pust.view.activity.menuhome.CarsManagerActivity
import com.cydanix.pust.view.activity.menuhome.ChaoBiaoHomePageActivity
import com.cydanix.pust.view.activity.menuhome.CheckWorkHomePageActivity
import com.cydanix.pust.view.activity.menuhome.ComplainActivity
import com.cydanix.pust.view.activity.menuhome.HouseHomePageActivity
import com.cydanix.pust.view.activity.menuhome.HouseManagementPageActivity
import com.cydanix.pust.view.activity.menuhome.InspectionHomePageActivity
import com.cydanix.pust.view.activity.menuhome.InviteVisitorActivity
import com.cydanix.pust.view.activity.menuhome.OrderActivity
import com.cydanix.pust.view.activity.menuhome.PersonnelActivity
import com.cydanix.pust.view.activity.menuhome.WorkTelActivity
import com.cydanix.pust.view.activity.menuhome.WuYeHomePageActivity
import com.cydanix.pust.view.activity.module.carManager.Fragment.CarNewTongji2Fragment
import com.cydanix.pust.view.activity.module.carManager.Fragment.CarRegisterFragment
import com.cydanix.pust.view.activity.module.carManager.Fragment.CarSettingFragment
import com.cydanix.pust.view.activity.module.chaobiao.Fragment.ChaobiaoNewSheZhiFragment
import com.cydanix.pust.view.activity.module.chaobiao.Fragment.ChaobiaoTongji2Fragment
import com.cydanix.pust.view.activity.module.chaobiao.Fragment.NewChaoBiaoFragment
import com.cydanix.pust.view.activity.module.chewei.WorkParkHomeActivity
import com.cydanix.pust.view.activity.module.chewei.WorkParkListFragment
import com.cydanix.pust.view.activity.module.chewei.WorkParkStatisticsFragment
import com.cydanix.pust.view.activity.module.fangchanManager.Fragment.HouseNewFragment
import com.cydanix.pust.view.activity.module.fangchanManager.Fragment.HouseholdStatistics2Fragment
import com.cydanix.pust.view.activity.module.fangchanManager.Fragment.HouserNewSheZhiFragment
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.DaKaFragment
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.DaKaSettingFragment
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.DaKaTongjiFragment
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.MyTongjiPageFragment
import com.cydanix.pust.view.activity.module.notice.Fragment.NoticeNewSheZhiFragment
import com.cydanix.pust.view.activity.module.notice.Fragment.NoticeSeeFragment
import com.cydanix.pust.view.activity.module.notice.Fragment.NoticeTongjiFragment
import com.cydanix.pust.view.activity.module.notice.NoticeActivity
import com.cydanix.pust.view.activity.module.order.Fragment.OrderAllFragment
import com.cydanix.pust.view.activity.module.order.Fragment.OrderNewSettingFragment
import com.cydanix.pust.view.activity.module.order.Fragment.OrderNewStatisticsFragment
import com.cydanix.pust.view.activity.module.order.KeFuOrder.YezhuOrderActivity
import com.cydanix.pust.view.activity.module.personnel.fragment.PersonnelManagerFragment
import com.cydanix.pust.view.activity.module.personnel.fragment.PersonnelSettingFragment
import com.cydanix.pust.view.activity.module.personnel.fragment.PersonnelStatisticsFragment
import com.cydanix.pust.view.activity.module.publicmsg.PublicMessageActivity
import com.cydanix.pust.view.activity.module.shenpi.Fragment.ShengPiFragment
import com.cydanix.pust.view.activity.module.shenpi.Fragment.ShengPiSettingFragment
import com.cydanix.pust.view.activity.module.workplan.WorkPlanFragment
import com.cydanix.pust.view.activity.module.workplan.WorkPlanHomeActivity
import com.cydanix.pust.view.activity.module.workplan.WorkPlanSettingFragment
import com.cydanix.pust.view.activity.module.workplan.WorkPlanStatisticsFragment
import com.cydanix.pust.view.activity.module.wuye.Fragment.WuYeShouFeiFragment
import com.cydanix.pust.view.activity.module.wuye.Fragment.WuYeTjFragment
import com.cydanix.pust.view.activity.module.xunjian.Fragment.InsTongjiFragment
import com.cydanix.pust.view.activity.module.xunjian.Fragment.InspectionFragment
import com.cydanix.pust.view.activity.module.xunjian.Fragment.InspectionSettingFragment
import com.cydanix.pust.view.activity.module.zhuhuManager.Fragment.HouseOwnerStatisticFragment
import com.cydanix.pust.view.activity.module.zhuhuManager.Fragment.HouseholdFragment

/**
 * Has no instance state; every member lives in the companion object, and the permission lookups
 * read the shared App.mUser each time they are called.
 */
class MenuPermissionTool {

    companion object {
        /**
         * Builds a new list on every call from fixed data only, so it ignores App.mUser and the
         * user's permissions entirely. The groups come back in insertion order: 13 common entries,
         * 4 office, 1 finance and 6 other.
         */
        fun defaultMenu(): List<HomeParentMenu> {
            val parents = mutableListOf<HomeParentMenu>()
            val commonMenus = mutableListOf<HomeMenu>()
            val officeMenus = mutableListOf<HomeMenu>()
            val financeMenus = mutableListOf<HomeMenu>()
            val otherMenus = mutableListOf<HomeMenu>()
            // The order of these add calls is the order the entries appear in their group.
            commonMenus.add(HomeMenu(R.mipmap.my_order, "工单"))
            commonMenus.add(HomeMenu(R.mipmap.inspection_mission, "巡检"))
            commonMenus.add(HomeMenu(R.mipmap.duty_transaction, "值班"))
            commonMenus.add(HomeMenu(R.mipmap.chao_biao_transaction, "抄表"))
            commonMenus.add(HomeMenu(R.mipmap.notice_reporting, "报事报修"))
            commonMenus.add(HomeMenu(R.mipmap.fangchang_icon, "房产管理"))
            commonMenus.add(HomeMenu(R.mipmap.zhuhu, "住户管理"))
            commonMenus.add(HomeMenu(R.mipmap.phone_opendoor, "智能开门"))
            commonMenus.add(HomeMenu(R.mipmap.ruzhuguanli, "入住管理"))
            commonMenus.add(HomeMenu(R.mipmap.icon_gongyuguanli, "公告"))
            commonMenus.add(HomeMenu(R.mipmap.zhuangxiu, "装修管理"))
            commonMenus.add(HomeMenu(R.mipmap.carstop, "车位管理"))
            commonMenus.add(HomeMenu(R.mipmap.icon_kuaidi, "快递管理"))
            // Each group is added to parents only after its child list is filled, so the returned
            // structure has four groups, none of them empty.
            parents.add(HomeParentMenu("常用应用", commonMenus))

            officeMenus.add(HomeMenu(R.mipmap.icon_kaoqing, "考勤管理"))
            officeMenus.add(HomeMenu(R.mipmap.icon_xingzhengshengpi, "行政审批"))
            officeMenus.add(HomeMenu(R.mipmap.icon_renshiguanli, "库存管理"))
            officeMenus.add(HomeMenu(R.mipmap.icon_renshiguanli1, "人事管理"))
            parents.add(HomeParentMenu("智能办公", officeMenus))

            financeMenus.add(HomeMenu(R.mipmap.wuyeshoufei, "收款管理"))
            parents.add(HomeParentMenu("财务管理", financeMenus))


            otherMenus.add(HomeMenu(R.mipmap.icon_dianti, "电梯维保"))
            otherMenus.add(HomeMenu(R.mipmap.icon_xiaofang, "消防维保"))
            otherMenus.add(HomeMenu(R.mipmap.icon_wenjuan, "问卷评价"))
            otherMenus.add(HomeMenu(R.mipmap.icon_toushu, "投诉表扬"))
            otherMenus.add(HomeMenu(R.mipmap.icon_chongwuguanli, "宠物管理"))
            otherMenus.add(HomeMenu(R.mipmap.icon_gongyuguanli, "公寓管理"))
            parents.add(HomeParentMenu("其他应用", otherMenus))
            return parents
        }


        /**
         * Finds the first second-level permission node whose request equals the argument. It only
         * looks one level below the top-level parents, so deeper nodes are never matched, and it
         * returns null when no user is set, the menu is null or empty, or nothing matches.
         */
        @JvmStatic
        fun getMenu(request: String): MenuPermissionBean? {
            // Guards the later safe-call chain. Without it a null user would still reach the null
            // check below and return null, so this only shortens that path.
            if (App.mUser == null) {
                return null
            }
            // May be null even when the user is set, and the check below covers that case.
            val parentPermissions = App.mUser?.defaultCompanyMenu
            if (parentPermissions != null && parentPermissions.isNotEmpty()) {
                (parentPermissions.indices).forEach { i ->
                    val children = parentPermissions[i].getChildrenList()
                    // Children are scanned in list order, so if two children share a request key
                    // the one reached first wins.
                    for (j in children.indices) {
                        val item = children[j]
                        // The comparison is exact and case-sensitive.
                        if (item.getRequest() == request) {
                            // Because forEach is inline, this return leaves getMenu itself, not
                            // just the lambda, and stops the whole search.
                            return item
                        }
                    }

                }
            }
            // Reached when there is no menu or no second-level node has a matching request.
            return null
        }

        @JvmStatic
        @JvmOverloads
        fun getMenuPolingDeps(str: String = "",): MenuPermissionBean? {
            // The !! means a null user or a null defaultCompanyMenu throws NullPointerException
            // instead of returning null. Callers must only use this once the user's menu is
            // loaded.
            val parentPermissions = App.mUser?.defaultCompanyMenu!!
            parentPermissions.forEach { bean ->
                bean.childrenList.forEachIndexed { _, dataBean ->
                    if (dataBean.menuName == "巡检任务") {
                        // Several top-level parents may each contain a "巡检任务" child. Every one is
                        // searched in order until the first match.
                        dataBean.childrenList.forEachIndexed { _, dataBeanSub ->
                            if (dataBeanSub.menuName == "巡检") {
                                dataBeanSub.childrenList.forEachIndexed { _, dataBeanSub2 ->
                                    if (!TextUtils.isEmpty(str)){
                                        // Exact menuName match against the caller's label.
                                        if (dataBeanSub2.menuName == str){
                                            // A non-local return out of getMenuPolingDeps that
                                            // hands back the parent "巡检" node, so callers get the
                                            // node whose children list all its actions.
                                            return dataBeanSub
                                        }
                                    }else{
                                        // The default labels accepted when no specific action is
                                        // asked for.
                                        if (dataBeanSub2.menuName == "查询"
                                                || dataBeanSub2.menuName == "换人") {
                                            return dataBeanSub
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Returned when the path "巡检任务" → "巡检" does not exist or no leaf under it matches.
            return null


        }
        /**
         * Follows the same three-level walk as getMenuPolingDeps, through "工作计划" → "计划". Unlike
         * the other helpers, it returns the matching leaf itself (dataBeanSub2), so its menuName
         * is the action matched, not "计划". Like getMenuPolingDeps, it throws on a null user or
         * menu because of the !! below.
         */
        @JvmStatic
        @JvmOverloads
        fun getMenuWorkPlanDeps(str: String = "",): MenuPermissionBean? {
            // The !! throws NullPointerException when either App.mUser or its defaultCompanyMenu
            // is null.
            val parentPermissions = App.mUser?.defaultCompanyMenu!!
            parentPermissions.forEach { bean ->
                bean.childrenList.forEachIndexed { _, dataBean ->
                    if (dataBean.menuName == "工作计划") {
                        dataBean.childrenList.forEachIndexed { _, dataBeanSub ->
                            if (dataBeanSub.menuName == "计划") {
                                // The leaves of "计划" are the candidate actions. The first one
                                // matching str, or the default labels, ends the search.
                                dataBeanSub.childrenList.forEachIndexed { _, dataBeanSub2 ->
                                    if (!TextUtils.isEmpty(str)){
                                        if (dataBeanSub2.menuName == str){
                                            // Returns the leaf, so for str="分配" the result is the
                                            // "分配" node itself.
                                            return dataBeanSub2
                                        }
                                    }else{
                                        // When str is empty, "分配" or "换人" is accepted, whichever
                                        // comes first in the leaf list.
                                        if (dataBeanSub2.menuName == "分配"
                                                || dataBeanSub2.menuName == "换人") {
                                            return dataBeanSub2
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return null


        }

        /**
         * Searches "工单处理" → "工单" and returns the "工单" node when any of its leaves matches str, or
         * one of "派单", "换人", "变更" when str is empty. Unlike the helpers using !!, a null user or
         * menu makes it return null instead of throwing.
         */
        @JvmStatic
        @JvmOverloads
        fun getMenuRoleDeps(str: String = "",): MenuPermissionBean? {
            // A null App.mUser or a null defaultCompanyMenu both give null here.
            val parentPermissions = App.mUser?.defaultCompanyMenu
            // The safe call skips the whole walk when the menu is null, so execution falls through
            // to return null.
            parentPermissions?.forEach { bean ->
                bean.childrenList.forEachIndexed { _, dataBean ->
                    if (dataBean.menuName == "工单处理") {
                        dataBean.childrenList.forEachIndexed { _, dataBeanSub ->
                            if (dataBeanSub.menuName == "工单") {
                                dataBeanSub.childrenList.forEachIndexed { _, dataBeanSub2 ->
                                    if (!TextUtils.isEmpty(str)){
                                        if (dataBeanSub2.menuName == str){
                                            // Returns the parent "工单" node, not the matching leaf.
                                            return dataBeanSub
                                        }
                                    }else{
                                        // Any one of these three labels is enough. Their order in
                                        // the leaf list decides which leaf triggers the match, but
                                        // the returned node is the same.
                                        if (dataBeanSub2.menuName == "派单"
                                                || dataBeanSub2.menuName == "换人"
                                                || dataBeanSub2.menuName == "变更") {
                                            return dataBeanSub
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Searches "人事管理" → "人事" and returns the "人事" node when a leaf matches str, or, when str
         * is empty, any of the four staff-action labels below. It returns null when the menu is
         * missing or nothing matches.
         */
        @JvmStatic
        @JvmOverloads
        fun getMenuRolePersonnel(str: String = "",): MenuPermissionBean? {
            // An early exit for a missing user or menu, which makes the later safe calls reach the
            // loop only with a non-null menu in normal flow.
            if (App.mUser?.defaultCompanyMenu == null) {
                return null
            }

            // Read a second time from the shared App.mUser, so the value used is whatever that
            // field holds at this moment.
            val parentPermissions = App.mUser?.defaultCompanyMenu
            parentPermissions?.forEach { bean ->
                bean.childrenList.forEachIndexed { _, dataBean ->
                    if (dataBean.menuName == "人事管理") {
                        dataBean.childrenList.forEachIndexed { _, dataBeanSub ->
                            if (dataBeanSub.menuName == "人事") {
                                dataBeanSub.childrenList.forEachIndexed { _, dataBeanSub2 ->
                                    if (!TextUtils.isEmpty(str)){
                                        if (dataBeanSub2.menuName == str){
                                            return dataBeanSub
                                        }
                                    }else{
                                        // With an empty str, the node is returned if the user
                                        // holds at least one of these four actions.
                                        if (dataBeanSub2.menuName == "员工入职"
                                                || dataBeanSub2.menuName == "员工离职"
                                                || dataBeanSub2.menuName == "员工变动"
                                                || dataBeanSub2.menuName == "员工信息") {
                                            // Returns the parent "人事" node, so callers inspect its
                                            // children to see which of the actions are actually
                                            // present.
                                            return dataBeanSub
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Searches "能耗管理" → "能耗" and returns the "能耗" node when a leaf equals str, or, with the
         * default empty str, when a leaf named "换人" exists. It throws NullPointerException when
         * the user or menu is null because of the !! below.
         */
        @JvmStatic
        @JvmOverloads
        fun getMenuRoleCb(str: String = "",): MenuPermissionBean? {
            // The !! makes a missing user or menu a crash rather than a null result.
            val parentPermissions = App.mUser?.defaultCompanyMenu!!
            parentPermissions.forEach { bean ->
                bean.childrenList.forEachIndexed { _, dataBean ->
                    if (dataBean.menuName == "能耗管理") {
                        dataBean.childrenList.forEachIndexed { _, dataBeanSub ->
                            if (dataBeanSub.menuName == "能耗") {
                                dataBeanSub.childrenList.forEachIndexed { _, dataBeanSub2 ->
                                    if (!TextUtils.isEmpty(str)){
                                        if (dataBeanSub2.menuName == str){
                                            return dataBeanSub
                                        }
                                    }else{
                                        // Unlike the other helpers, only one default label is
                                        // accepted here.
                                        if (dataBeanSub2.menuName == "换人") {
                                            return dataBeanSub
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Fills in a HomeMenu's icon and, where one is passed, the Activity class for its request
         * key. A request not listed here matches no branch, because the when has no else, so the
         * menu is left unchanged.
         */
        fun setIcon(menu: HomeMenu) {
            // Keys are matched exactly, including their spaces and capital letters, such as
            // "work_Cloud meter" or "work_device management". A key that differs only in case or
            // spacing falls through with no icon set. Branches that pass only an icon give
            // setResIdClass no Activity class.
            when (menu.request) {
                "work_order" -> menu.setResIdClass(R.mipmap.my_order, OrderActivity::class.java)
                "work_rout" -> menu.setResIdClass(R.mipmap.inspection_mission, InspectionHomePageActivity::class.java)
                "work_task" -> menu.setResIdClass(R.mipmap.duty_transaction)
                "work_record" -> menu.setResIdClass(R.mipmap.chao_biao_transaction, ChaoBiaoHomePageActivity::class.java)
                "work_submit_order" -> menu.setResIdClass(R.mipmap.bsbx, BaoshiBaoxiuActivity::class.java)
                "work_house" -> menu.setResIdClass(R.mipmap.fangchang_icon, HouseHomePageActivity::class.java)
                "work_household" -> menu.setResIdClass(R.mipmap.zhuhu, HouseManagementPageActivity::class.java)
                "work_pass" -> menu.setResIdClass(R.mipmap.crgl_icon, AccessManagerActivity::class.java)
                "work_invite" -> menu.setResIdClass(R.mipmap.yqfk_icon, InviteVisitorActivity::class.java)
                "work_Occupancy management" -> menu.setResIdClass(R.mipmap.ruzhuguanli)
                "work_notice" -> menu.setResIdClass(R.mipmap.notice, NoticeActivity::class.java)
                "work_trim" -> menu.setResIdClass(R.mipmap.zhuangxiu)
                "work_park" -> menu.setResIdClass(R.mipmap.carstop, WorkParkHomeActivity::class.java)
                "work_cost" -> menu.setResIdClass(R.mipmap.icon_feiyong)
                "work_complaint" -> menu.setResIdClass(R.mipmap.icon_toushu)
                "work_tele" -> menu.setResIdClass(R.drawable.bmdh, WorkTelActivity::class.java)


                "work_personnel" -> menu.setResIdClass(R.mipmap.icon_personnel, PersonnelActivity::class.java)
                "work_approval" -> menu.setResIdClass(R.mipmap.icon_xingzhengshengpi, ApprpvalHomePageActivity::class.java)
                "work_checkon" -> menu.setResIdClass(R.mipmap.icon_kaoqing, CheckWorkHomePageActivity::class.java)
                "work_stock" -> menu.setResIdClass(R.mipmap.icon_renshiguanli)
                "work_oa" -> menu.setResIdClass(R.mipmap.icon_renshiguanli1)
                "work_charge" -> menu.setResIdClass(R.mipmap.wuyeshoufei, WuYeHomePageActivity::class.java)

                "work_lift" -> menu.setResIdClass(R.mipmap.icon_dianti)
                "work_maintenance" -> menu.setResIdClass(R.mipmap.icon_xiaofang)
                "work_exam" -> menu.setResIdClass(R.mipmap.icon_wenjuan)
                "work_praise" -> menu.setResIdClass(R.mipmap.icon_toushu, ComplainActivity::class.java)
                "work_pet" -> menu.setResIdClass(R.mipmap.icon_chongwuguanli)
                "work_Apartment management" -> menu.setResIdClass(R.mipmap.icon_gongyuguanli)
                "work_express" -> menu.setResIdClass(R.mipmap.icon_kuaidi)
                "work_public_info" -> menu.setResIdClass(R.mipmap.gsxx, PublicMessageActivity::class.java)

                "work_car" -> menu.setResIdClass(R.mipmap.icon_car_guanli, CarsManagerActivity::class.java)
                "work_visitor" -> menu.setResIdClass(R.mipmap.icon_out_dengji)

                "work_device management" -> menu.setResIdClass(R.mipmap.work_device_management)

                "work_management of meetings" -> menu.setResIdClass(R.mipmap.icon_huiyi)
                "work_performance" -> menu.setResIdClass(R.mipmap.work_performance)
                "work_student information" -> menu.setResIdClass(R.mipmap.work_student_information)
                "work_poverty" -> menu.setResIdClass(R.mipmap.work_poverty)
                "work_room information" -> menu.setResIdClass(R.mipmap.work_room_information)
                "work_building" -> menu.setResIdClass(R.mipmap.work_building)
                "work_community information" -> menu.setResIdClass(R.mipmap.work_community_information)
                "work_provide" -> menu.setResIdClass(R.mipmap.work_provide)
                "work_committee" -> menu.setResIdClass(R.mipmap.work_committee)
                "work_federation" -> menu.setResIdClass(R.mipmap.work_federation)
                "work_training management" -> menu.setResIdClass(R.mipmap.work_training_management)
                "work_public" -> menu.setResIdClass(R.mipmap.work_public)
                "work_treatment" -> menu.setResIdClass(R.mipmap.work_treatment)
                "work_owner_order" -> menu.setResIdClass(R.mipmap.my_owner_order, YezhuOrderActivity::class.java)

                "work_Cloud charging" -> menu.setResIdClass(R.mipmap.icon_yunchongdian)
                "work_Cloud Gate ban" -> menu.setResIdClass(R.mipmap.icon_yunmenjin)
                "work_Cloud parking" -> menu.setResIdClass(R.mipmap.icon_yuntingche)
                "work_Cloud water supply" -> menu.setResIdClass(R.mipmap.icon_yungongshui)
                "work_Cloud power supply" -> menu.setResIdClass(R.mipmap.icon_yungongdain)
                "work_Cloud warm Watch" -> menu.setResIdClass(R.mipmap.icon_yunnuanbiao)
                "work_Cloud water meter" -> menu.setResIdClass(R.mipmap.icon_yunshuibiao)
                "work_Cloud gas meter" -> menu.setResIdClass(R.mipmap.icon_yunqibiao)
                "work_Cloud meter" -> menu.setResIdClass(R.mipmap.icon_yundianbiao)
                "work_asset" -> menu.setResIdClass(R.mipmap.icon_zichan)
                "work_Cloud monitoring" -> menu.setResIdClass(R.mipmap.icon_yunjiankong)

                "work_plan" -> menu.setResIdClass(R.mipmap.work_plan_two, WorkPlanHomeActivity::class.java)
            }
        }

        /*根据菜单获取Fragment*/
        fun checkPermission(activity: Activity): List<PageFragmentMode> {
            // Builds the tab pages for a module screen from its launching Intent. The
            // "menu_permission" extra takes priority, and one page is added for each recognised
            // child request, in the children's order. Only when that extra is absent is the
            // "menu_permission_default_tag" used, to build at most one page with an empty title.
            // The result is empty when neither extra is present, or when no request or tag is
            // recognised.
            val result = activity.intent.getSerializableExtra("menu_permission")
            // Read even when "menu_permission" is present, but then ignored, since the tag branch
            // is an else-if.
            val tag = activity.intent.getStringExtra("menu_permission_default_tag")
            val modes = ArrayList<PageFragmentMode>()
            // Presence of the serialized bean decides the branch, whatever the tag says.
            if (result != null) {
                // An unchecked cast: an extra of any other Serializable type under this key would
                // throw ClassCastException.
                val parentMenu = result as MenuPermissionBean
                val childrenList = parentMenu.getChildrenList()
                // The loop runs over only the direct children of the passed node. Each recognised
                // request adds exactly one page, and an unknown request adds none. So for children
                // [work_order_list, foo, work_order_statistics], the result is two pages, list
                // then statistics.
                for (item in childrenList) {
                    val request = item.getRequest();
                    // A child whose request is not listed adds no page, because this when has no
                    // else branch.
                    when (request) {
                        "work_household_statistics" -> {//业主统计
                            initPageMode(modes, item, HouseOwnerStatisticFragment(), R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                        }
                        "work_household_list" -> {//业主
                            initPageMode(modes, item, HouseholdFragment(), R.mipmap.zhuhu_yes, R.mipmap.zhuhu_no)
                        }
                        "work_house_statistics" -> {//房产统计
                            initPageMode(modes, item, HouseholdStatistics2Fragment(), R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                        }
                        "work_house_list" -> {//房产
                            initPageMode(modes, item, HouseNewFragment(), R.mipmap.fangchan_yes, R.mipmap.fangchan_no)
                        }
                        "work_house_set" -> {//房产设置
                            initPageMode(modes, item, HouserNewSheZhiFragment(), R.mipmap.shezhi, R.mipmap.shezhiweixaunzhong)
                        }
                        "work_charge_list" -> {//收费列表
                            initPageMode(modes, item, WuYeShouFeiFragment(), R.mipmap.wuyeshouf_yes, R.mipmap.wuyeshouf_no)
                        }
                        "work_charge_statistics" -> {//收费统计
                            initPageMode(modes, item, WuYeTjFragment(), R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                        }
                        "work_order_list" -> {//工单
                            initPageMode(modes, item, OrderAllFragment(), R.mipmap.order_yes, R.mipmap.order_no)
                        }
                        "work_order_set" -> {//工单设置
                            initPageMode(modes, item, OrderNewSettingFragment(), R.mipmap.shezhi, R.mipmap.shezhiweixaunzhong)
                        }
                        "work_order_statistics" -> {//工单统计
                            initPageMode(modes, item, OrderNewStatisticsFragment(), R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                        }
                        "work_meter_list" -> {//表计
                            initPageMode(modes, item, NewChaoBiaoFragment(), R.mipmap.chaobiao_yes, R.mipmap.chaobiao_no)
                        }
                        "work_meter_set" -> {//表计设置
                            initPageMode(modes, item, ChaobiaoNewSheZhiFragment(), R.mipmap.shezhi, R.mipmap.shezhiweixaunzhong)
                        }
                        "work_meter_statistics" -> {//表计统计
                            initPageMode(modes, item, ChaobiaoTongji2Fragment(), R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                        }
                        "work_checkon_punch" -> {//打卡
                            initPageMode(modes, item, DaKaFragment(), R.mipmap.daka_yes, R.mipmap.daka_no)
                        }
                        "work_checkon_set" -> {//打卡设置
                            initPageMode(modes, item, DaKaSettingFragment(), R.mipmap.shezhi, R.mipmap.shezhiweixaunzhong)
                        }
                        "work_checkon_statistics" -> {//打卡统计
                            initPageMode(modes, item, DaKaTongjiFragment(), R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                        }
                        "work_plan_list" -> {//工作计划 列表
                            initPageMode(modes, item, WorkPlanFragment(), R.mipmap.work_plan, R.mipmap.work_plan_no)
                        }
                        "work_plan_set" -> {//工作计划 设置
                            initPageMode(modes, item, WorkPlanSettingFragment(), R.mipmap.shezhi, R.mipmap.shezhiweixaunzhong)
                        }
                        "work_plan_statistics" -> {//工作计划 统计
                            initPageMode(modes, item, WorkPlanStatisticsFragment(), R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                        }
                        "work_rout_list" -> {//巡检列表
                            initPageMode(modes, item, InspectionFragment(), R.mipmap.xunjian_yes, R.mipmap.xunjian_no)
                        }
                        "work_rout_set" -> {//巡检设置
                            initPageMode(modes, item, InspectionSettingFragment(), R.mipmap.shezhi, R.mipmap.shezhiweixaunzhong)
                        }
                        "work_rout_statistics" -> {//巡检统计
                            initPageMode(modes, item, InsTongjiFragment(), R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                        }
                        "work_car_list" -> {//车辆列表
                            initPageMode(modes, item, CarRegisterFragment(), R.mipmap.icon_caryes, R.mipmap.icon_carno)
                        }
                        "work_car_set" -> {//车辆设置
                            // Only the car settings page receives its own permission node as an
                            // argument. It is built by hand instead of using the default
                            // constructor like the other branches.
                            val carSettingFragment = CarSettingFragment()
                            val bundle = Bundle()
                            // The same key as the Activity extra is reused for the fragment's
                            // arguments, holding this child node instead of the parent.
                            bundle.putSerializable("menu_permission", item)
                            carSettingFragment.arguments = bundle
                            // The page title comes from item.menuName through the first
                            // initPageMode overload.
                            initPageMode(modes, item, carSettingFragment, R.mipmap.shezhi, R.mipmap.shezhiweixaunzhong)
                        }
                        "work_car_statistics" -> {//车辆统计
                            initPageMode(modes, item, CarNewTongji2Fragment(), R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                        }
                        "work_approval_list" -> {//审批列表
                            initPageMode(modes, item, ShengPiFragment(), R.mipmap.shengpi_yes, R.mipmap.shengpi_no)
                        }
                        "work_approval_set" -> {//审批设置
                            initPageMode(modes, item, ShengPiSettingFragment(), R.mipmap.shezhi, R.mipmap.shezhiweixaunzhong)
                        }
                        "work_notice_list" -> {//公告列表
                            initPageMode(modes, item, NoticeSeeFragment(), R.mipmap.icon_see, R.mipmap.icon_nosee)
                        }
                        "work_notice_set" -> {//公告设置
                            initPageMode(modes, item, NoticeNewSheZhiFragment(), R.mipmap.shezhi, R.mipmap.shezhiweixaunzhong)
                        }
                        "work_notice_statistics" -> {//公告统计
                            initPageMode(modes, item, NoticeTongjiFragment(), R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                        }
                        "work_personnel_list" -> {//人事列表
                            initPageMode(modes, item, PersonnelManagerFragment(), R.mipmap.ic_personnel_select, R.mipmap.ic_personnel_unselect)
                        }
                        "work_personnel_set" -> {//人事设置
                            initPageMode(modes, item, PersonnelSettingFragment(), R.mipmap.shezhi, R.mipmap.shezhiweixaunzhong)
                        }
                        "work_personnel_statistics" -> {//人事统计
                            initPageMode(modes, item, PersonnelStatisticsFragment(), R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                        }

                        "work_park_list" -> {//车位列表
                            initPageMode(modes, item, WorkParkListFragment(), R.drawable.che_wei_list_1, R.drawable.che_wei_list_2)
                        }
                        "work_park_data" -> {//车位数据
                            initPageMode(modes, item, WorkParkStatisticsFragment(), R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                        }
                    }
                }
            } else if (tag != null) {
                // The fallback for screens opened with a tag instead of a permission node. Each
                // branch adds a single page, and an unknown tag leaves the list empty.
                when (tag) {
                    "work_order_statistics" -> {//工单统计
                        // Intent extras that are absent come back as null and are stored as null
                        // in the Bundle.
                        val time = activity.intent.getStringExtra("time")
                        val name = activity.intent.getStringExtra("name")
                        val companyDepId = activity.intent.getStringExtra("companyDepId")
                        val companyId = activity.intent.getStringExtra("companyId")
                        val orderNewStatisticsFragment = OrderNewStatisticsFragment()
                        val bundle = Bundle()
                        bundle.putString("time", time)
                        // Strings are Serializable, so putSerializable is valid here. The fragment
                        // must read these keys back as serializables or strings under the same
                        // names.
                        bundle.putSerializable("name", name)
                        bundle.putSerializable("companyDepId", companyDepId)
                        bundle.putSerializable("companyId", companyId)
                        orderNewStatisticsFragment.arguments = bundle
                        // This overload gives the page an empty title, since there is no
                        // permission node to take a name from.
                        initPageMode(modes, orderNewStatisticsFragment, R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                    }
                    "work_notice_list" -> {
                        // These tag branches create fragments with no arguments, unlike the
                        // statistics branches.
                        initPageMode(modes, NoticeSeeFragment(), R.mipmap.icon_see, R.mipmap.icon_nosee)
                    }
                    "work_meter_list" -> {//表计
                        initPageMode(modes, NewChaoBiaoFragment(), R.mipmap.chaobiao_yes, R.mipmap.chaobiao_no)
                    }
                    "work_checkon_punch" -> {//打卡
                        initPageMode(modes, DaKaFragment(), R.mipmap.daka_yes, R.mipmap.daka_no)
                    }
                    "work_rout_list" -> {//巡检
                        initPageMode(modes, InspectionFragment(), R.mipmap.xunjian_yes, R.mipmap.xunjian_no)
                    }
                    "work_checkon_statistics" -> {//个人考勤统计
                        // Only the time extra is forwarded to the personal attendance statistics
                        // page.
                        val time = activity.intent.getStringExtra("time")
                        val myTongjiPageFragment = MyTongjiPageFragment()
                        val bundle = Bundle()
                        bundle.putString("time", time)
                        myTongjiPageFragment.arguments = bundle
                        initPageMode(modes, myTongjiPageFragment, R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                    }
                    "work_rout_statistics" -> {//巡检统计
                        val time = activity.intent.getStringExtra("time")
                        // The Intent's "name" and "companyDepId" are stored under different keys
                        // for this fragment. For example, the Intent's "name" ends up as "depName"
                        // and "companyDepId" as "depId" in the Bundle, while "companyId" keeps its
                        // key.
                        val deptName = activity.intent.getStringExtra("name")
                        val deptId = activity.intent.getStringExtra("companyDepId")
                        val comId = activity.intent.getStringExtra("companyId")
                        val insTongjiFragment = InsTongjiFragment()
                        val bundle = Bundle()
                        bundle.putString("time", time)
                        // The key names here differ from those of the order statistics branch, so
                        // the two fragments do not share argument keys.
                        bundle.putSerializable("depName", deptName)
                        bundle.putSerializable("depId", deptId)
                        bundle.putSerializable("companyId", comId)
                        insTongjiFragment.arguments = bundle
                        initPageMode(modes, insTongjiFragment, R.mipmap.tongji, R.mipmap.tongjiweixuanzhong)
                    }
                }
            }

            // A new list of new fragment instances on every call, so calling it twice yields
            // fragments that are not shared between the two lists.
            return modes
        }


        /**
         * Appends one page titled with the permission node's menuName, taking the selected icon
         * before the unselected one.
         */
        private fun initPageMode(modes: ArrayList<PageFragmentMode>, item: MenuPermissionBean, fragment: Fragment, resSelectID: Int, resUnSelectID: Int) {
            modes.add(PageFragmentMode(fragment, resSelectID, resUnSelectID, item.menuName))
        }
        /**
         * Appends one page with an empty title, for pages built from a tag where no permission
         * node is available.
         */
        private fun initPageMode(modes: ArrayList<PageFragmentMode>, fragment: Fragment, resSelectID: Int, resUnSelectID: Int) {
            modes.add(PageFragmentMode(fragment, resSelectID, resUnSelectID, ""))
        }

    }
}
