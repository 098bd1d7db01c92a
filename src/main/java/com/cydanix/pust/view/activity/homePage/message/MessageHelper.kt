/*
 * Maps message tags to the screen each one opens, and launches that screen when a message is
 * tapped. The init block builds one ordered table of MessageActionBean entries, each holding a
 * tag, a target Activity class or null, and a map of extras. action looks a tag up in that table,
 * and jump acts on the result. jump first handles tags that need their own work: a server call for
 * the PDF and attendance-file tags, and hand-built Intents for the visitor, company and item tags.
 * For every other tag it copies its time, name, companyDepId and companyId arguments into the
 * bean's params map, then hands the bean and id to CommonTool.startActivity. The table lives in a
 * singleton and several tags share one params map, so jump changes state that outlives the call.
 */
package com.cydanix.pust.view.activity.homePage.message

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.hjq.toast.ToastUtils
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.detailFile
import com.cydanix.pust.generatePdf
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.ExportDetailBean
import com.cydanix.pust.mode.bean.QueryFileBean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.PdfFileActivity
import com.cydanix.pust.view.activity.homePage.contacts.UpdateDetailActivity
import com.cydanix.pust.view.activity.menuhome.ChaoBiaoHomePageActivity
import com.cydanix.pust.view.activity.menuhome.CheckWorkHomePageActivity
import com.cydanix.pust.view.activity.menuhome.InspectionHomePageActivity
import com.cydanix.pust.view.activity.menuhome.OrderActivity
import com.cydanix.pust.view.activity.module.AccessManager.AccessInfoActivity
import com.cydanix.pust.view.activity.module.AccessManager.VisitInfoDetailActivity
import com.cydanix.pust.view.activity.module.BookModel.CreateXmOrQyActivity
import com.cydanix.pust.view.activity.module.BookModel.NewMemberActivity
import com.cydanix.pust.view.activity.module.MyModel.RealNameAuthenticationPageActivity
import com.cydanix.pust.view.activity.module.kaoqindaka.FileActivity
import com.cydanix.pust.view.activity.module.notice.NoticeDetailActivity
import com.cydanix.pust.view.activity.module.order.OrderDetailActivity
import com.cydanix.pust.view.activity.module.setting.UpdatePassWordActivity
import com.cydanix.pust.view.activity.module.shenpi.ApplyDetailActivity
import com.cydanix.pust.view.activity.module.workplan.WorkPlanDetailActivity
import org.jetbrains.anko.startActivity

object MessageHelper {
    /**
     * The single lookup table, filled once in init. action scans it in insertion order and returns
     * the first tag match, so a tag added twice would only ever resolve to its earlier entry.
     */
    private val beans: MutableList<MessageActionBean>

    /**
     * One table row. tag is the key compared by action. clz is the Activity to open, or null for
     * tags that jump handles only through a server call. params holds the extras that go with the
     * launch.
     */
    data class MessageActionBean(
        var tag: String,
        var clz: Class<out Activity>?,
        var params: HashMap<String, String> = HashMap()
    ) {
        override fun toString(): String {
            return "MessageActionBean(tag='$tag', clz=$clz, params=$params)"
        }
    }

    /**
     * Runs once, on the first access to MessageHelper. Every tag lookup and jump depends on the
     * table it builds.
     */
    init {
        beans = ArrayList()
        // Rows built without a params argument get their own fresh default HashMap, so jump's
        // writes for such a tag are seen only by later jumps for that same tag.
        beans.add(MessageActionBean("NEW_JOB", OrderDetailActivity::class.java))
        beans.add(MessageActionBean("NoOperationForAssignedTicketReminder", OrderDetailActivity::class.java))
        beans.add(MessageActionBean("WORK_ORDER_REJECTED", OrderDetailActivity::class.java))
        beans.add(MessageActionBean("SHIPPING", OrderDetailActivity::class.java))
        beans.add(MessageActionBean("JOB_COMPLETE", OrderDetailActivity::class.java))
        beans.add(MessageActionBean("DISPATCH_JOB", OrderDetailActivity::class.java))
        beans.add(MessageActionBean("NEW_JOB_TIMEOUT", OrderDetailActivity::class.java))
        beans.add(MessageActionBean("JOB_DISTRIBUTION", OrderDetailActivity::class.java))
        beans.add(MessageActionBean("NEW_JOB_ACCEPT_TIMEOUT", OrderDetailActivity::class.java))

        // Beans of one group share a single params map
        val routListParams = setParams("menu_permission_default_tag", "work_rout_list")
        // RECEIVE_PATROL_TASK in this group is launched by jump without the key writes. It can
        // therefore carry time, name or company keys left in this map by an earlier jump for one
        // of the other three tags here.
        beans.add(MessageActionBean("TASK_IS_ABOUT_TOEXPIRE", InspectionHomePageActivity::class.java, routListParams))
        beans.add(MessageActionBean("RECEIVE_PATROL_TASK", InspectionHomePageActivity::class.java, routListParams))
        beans.add(MessageActionBean("THE_TASK_IS_OVERDUE", InspectionHomePageActivity::class.java, routListParams))
        beans.add(MessageActionBean("MISSION_ACCOMPLISHED", InspectionHomePageActivity::class.java, routListParams))

        beans.add(MessageActionBean("COMPANY_CERTIFICATION_FAILED", UpdateDetailActivity::class.java))
        beans.add(MessageActionBean("COMPANY_CERTIFIED", UpdateDetailActivity::class.java))

        beans.add(MessageActionBean("REAL_NAME_SUCCESS", RealNameAuthenticationPageActivity::class.java))
        beans.add(MessageActionBean("NEW_MEMBER_APPLICATION", NewMemberActivity::class.java))

        beans.add(MessageActionBean("NEW_NOTICE", NoticeDetailActivity::class.java))

        // VISIT and INVITE are listed with VisitInfoDetailActivity, but jump opens
        // AccessInfoActivity for both, so jump never reads clz for these two rows.
        beans.add(MessageActionBean("VISIT", VisitInfoDetailActivity::class.java))
        beans.add(MessageActionBean("INVITE", VisitInfoDetailActivity::class.java))

        val meterListParams = setParams("menu_permission_default_tag", "work_meter_list")
        beans.add(MessageActionBean("METER_READING_TASK_ABOUT_TO_EXPIRE", ChaoBiaoHomePageActivity::class.java, meterListParams))
        beans.add(MessageActionBean("NEW_METER_READING_TASK", ChaoBiaoHomePageActivity::class.java, meterListParams))
        beans.add(MessageActionBean("METER_READING_TASK_SUCCESS", ChaoBiaoHomePageActivity::class.java, meterListParams))
        beans.add(MessageActionBean("METER_READING_TASK_OVERDUE", ChaoBiaoHomePageActivity::class.java, meterListParams))

        // Every ApplyDetailActivity row from here through the CC_ tags receives this same map
        // instance. A jump for any one of them can therefore change the extras that the others
        // launch with.
        val applyParams = setParams("apply_action", "5")
        beans.add(MessageActionBean("USER_LEAVE_STATUS", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("USER_ASK_LEAVE_CC", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("USER_LEAVE_CC", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("USER_LEAVE_STATUS_RUN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("USER_ASK_LEAVE_STATUS_RUN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("USER_ASK_LEAVE_STATUS", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("TIJIAO_BAO_XIAO", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("SHENPI_BAO_XIAO", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("TONGYI_BAO_XIAO", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("TIJIAO_BEIYONGJIN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("SHENPI_BEIYONGJIN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("TONGYI_BEIYONGJIN", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("TIJIAO_FUKUAN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("SHENPI_FUKUAN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("TONGYI_FUKUAN", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("TIJIAO_HETONG", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("SHENPI_HETONG", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("TONGYI_HETONG", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("TIJIAO_YONGCHE", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("SHENPI_YONGCHE", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("TONGYI_YONGCHE", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("TIJIAO_WUPIN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("SHENPI_WUPIN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("TONGYI_WUPIN", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("TIJIAO_YONGZHANG", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("SHENPI_YONGZHANG", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("TONGYI_YONGZHANG", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("CANCEL_USER_LEAVE_STATUS_RUN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("CANCEL_USER_ASK_LEAVE_STATUS_RUN", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("CANCEL_TIJIAO_BAO_XIAO", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("CANCEL_TIJIAO_BEIYONGJIN", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("CANCEL_TIJIAO_FUKUAN", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("CANCEL_TIJIAO_HETONG", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("CANCEL_TIJIAO_YONGCHE", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("CANCEL_TIJIAO_WUPIN", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("CANCEL_TIJIAO_YONGZHANG", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("TIJIAO_WUPIN_SHENGOU", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("SHENPI_WUPIN_SHENGOU", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("TONGYI_WUPIN_SHENGOU", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("CANCEL_TIJIAO_WUPIN_SHENGOU", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("TIJIAO_SHIXIANG", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("SHENPI_SHIXIANG", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("TONGYI_SHIXIANG", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("CANCEL_TIJIAO_SHIXIANG", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("TIJIAO_JIABAN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("SHENPI_JIABAN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("TONGYI_JIABAN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("CANCEL_TIJIAO_JIABAN", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("URGE", ApplyDetailActivity::class.java, applyParams))

        beans.add(MessageActionBean("ADD_INDUCTION", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("ADD_RESIGN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("ADD_TRANSFER", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("AGREE_INDUCTION", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("AGREE_RESIGN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("AGREE_TRANSFER", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("CC_INDUCTION", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("CC_RESIGN", ApplyDetailActivity::class.java, applyParams))
        beans.add(MessageActionBean("CC_TRANSFER", ApplyDetailActivity::class.java, applyParams))

        val punchParams = setParams("menu_permission_default_tag", "work_checkon_punch")
        beans.add(MessageActionBean("CLOCK_OUT_NOTICE", CheckWorkHomePageActivity::class.java, punchParams))
        beans.add(MessageActionBean("CLOCK_IN_NOTICE", CheckWorkHomePageActivity::class.java, punchParams))
        beans.add(MessageActionBean("LATE_FOR_WORK", CheckWorkHomePageActivity::class.java, punchParams))
        beans.add(MessageActionBean("FAST_CLOCK", CheckWorkHomePageActivity::class.java, punchParams))
        beans.add(MessageActionBean("UPDATE_ROSTER", CheckWorkHomePageActivity::class.java, punchParams))
        // MISSING_CARD_AT_WORK gets a map of its own with a different default tag value, so its
        // writes do not reach the punch group above.
        val checkonStatisticsParams = setParams("menu_permission_default_tag", "work_checkon_statistics")
        beans.add(MessageActionBean("MISSING_CARD_AT_WORK", CheckWorkHomePageActivity::class.java, checkonStatisticsParams))

        beans.add(MessageActionBean("ADD_ITEM_FAIL", UpdateDetailActivity::class.java))

        beans.add(MessageActionBean("REGISTER_SUCCESS", CreateXmOrQyActivity::class.java))
        beans.add(MessageActionBean("CHANGE_PHONE_NUMBER", UpdatePassWordActivity::class.java))

        // jump handles both null-class tags inside its when block and returns before the generic
        // path. So jump never passes a bean with a null class to CommonTool. Callers of getList or
        // action can still receive these rows.
        beans.add(MessageActionBean("ATTENDANCE_EXCEL_READY", null))
        beans.add(MessageActionBean("WORKFLOW_PDF_READY", null))


        val orderStatisticsParams = setParams("menu_permission_default_tag", "work_order_statistics")
        beans.add(MessageActionBean("THE_TICKET_COUNT", OrderActivity::class.java, orderStatisticsParams))
        val routStatisticsParams = setParams("menu_permission_default_tag", "work_rout_statistics")
        beans.add(MessageActionBean("THE_TASK_COUNT", InspectionHomePageActivity::class.java, routStatisticsParams))


        beans.add(MessageActionBean("PLAN_CREATE_SUCCESS", WorkPlanDetailActivity::class.java))
        beans.add(MessageActionBean("PLEASE_ASSIGN_PLAN", WorkPlanDetailActivity::class.java))
        beans.add(MessageActionBean("PLEASE_FINISH_PLAN", WorkPlanDetailActivity::class.java))
        beans.add(MessageActionBean("PLAN_ABOUT_TO_DUE", WorkPlanDetailActivity::class.java))

    }

    /**
     * Returns the backing list itself, not a copy. It is typed read-only, but it is the same
     * object that action scans.
     */
    fun getList(): List<MessageActionBean> {
        return beans
    }

    /**
     * Linear search by exact, case-sensitive string equality. Returns null for an unknown tag or
     * an empty string, because no row has an empty tag.
     */
    fun action(jumpSign: String): MessageActionBean? {
        for (bean in beans) {
            if (bean.tag == jumpSign) {
                return bean
            }
        }
        return null
    }

    /**
     * Builds a new one-entry map on every call. Callers keep the returned instance and pass it to
     * several rows, and that is how a group comes to share one map.
     */
    private fun setParams(key: String, value: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map[key] = value
        return map
    }


    /**
     * Unknown tags give a null bean. The when block then matches nothing, the remove calls below
     * do nothing through their safe calls, and the final launch is skipped. So a tap with an
     * unrecognised tag changes nothing and shows nothing.
     */
    fun jump(
        jumpSign: String,
        id: String,
        time: String,
        name: String,
        companyDepId: String,
        companyId: String,
        activity: BaseActivity
    ) {
        val bean = action(jumpSign)

        // A null tag matches none of the branches, so control goes straight to the generic path
        // below.
        val tag: String? = bean?.tag
        when (tag) {
            "WORKFLOW_PDF_READY" -> {
                // Asks the server for the PDF belonging to id. The screen opens later, inside the
                // callback, so jump returns before any result arrives.
                generatePdf(id, object : InterfaceCall<ExportDetailBean?> {
                    override fun result(response: ExportDetailBean?) {
                        // Opens the viewer only when httpCode is "0" and data is present. Any
                        // other response shows the response's msg as a toast instead.
                        if (response?.httpCode == "0" && response.data != null) {
                            activity.startActivity<PdfFileActivity>("pdf_bean" to response.data)
                        } else {
                            ToastUtils.show(response?.msg)
                        }
                    }

                    override fun failure() {
                    }

                })
                return
            }

            "RECEIVE_PATROL_TASK" -> {
                // Hands the bean and id straight to CommonTool. It skips the empty-id check and
                // the four key writes that the generic path performs.
                CommonTool.startActivity(activity, bean, id)
                return
            }

            "INVITE" -> {
                // An empty id shows a fixed toast and opens nothing. Otherwise this opens
                // AccessInfoActivity with record type "1". The VISIT branch below is identical
                // except that it sends type "2".
                if (TextUtils.isEmpty(id)) ToastUtils.show("无法查看该消息")
                else {
                    val intent = Intent(activity,AccessInfoActivity::class.java)
                    intent.putExtra("access_record_id",id)
                    intent.putExtra("access_record_type","1")
                    activity.startActivity(intent)
                }
                return
            }

            "VISIT" -> {
                if (TextUtils.isEmpty(id)) ToastUtils.show("无法查看该消息")
                else {
                    val intent = Intent(activity,AccessInfoActivity::class.java)
                    intent.putExtra("access_record_id",id)
                    intent.putExtra("access_record_type","2")
                    activity.startActivity(intent)
                }
                return
            }

            "COMPANY_CERTIFICATION_FAILED" -> {
                // Both company tags pass companyId rather than id as mId, with isItem false.
                // ADD_ITEM_FAIL below passes id instead, with isItem true.
                val intent = Intent(activity, UpdateDetailActivity::class.java)
                intent.putExtra("mId", companyId)
                intent.putExtra("position", 0)
                intent.putExtra("isItem", false)
                activity.startActivity(intent)
                return
            }

            "COMPANY_CERTIFIED" -> {
                // Same Intent as the COMPANY_CERTIFICATION_FAILED branch. The two tags open
                // UpdateDetailActivity with identical extras.
                val intent = Intent(activity, UpdateDetailActivity::class.java)
                intent.putExtra("mId", companyId)
                intent.putExtra("position", 0)
                intent.putExtra("isItem", false)
                activity.startActivity(intent)
                return
            }

            "ADD_ITEM_FAIL" -> {
                // Opens UpdateDetailActivity directly, without checking id. An empty id is passed
                // through as mId.
                val intent = Intent(activity, UpdateDetailActivity::class.java)
                intent.putExtra("mId", id)
                intent.putExtra("position", 0)
                intent.putExtra("isItem", true)
                activity.startActivity(intent)
                return
            }

            "MISSING_CARD_AT_WORK" -> {
                // These four writes repeat the generic ones below. This branch differs only in
                // launching without requiring a non-empty id.
                if (!TextUtils.isEmpty(time) && bean != null) {
                    // substring(0, 10) keeps the first ten characters of time. A 19-character
                    // value keeps characters 0 through 9, and a non-empty value shorter than ten
                    // throws StringIndexOutOfBoundsException.
                    bean.params?.set("time", time.substring(0, 10))
                } else bean?.params?.remove("time")
                if (!TextUtils.isEmpty(name) && bean != null) {
                    bean.params?.set("name", name)
                } else bean?.params?.remove("name")
                if (!TextUtils.isEmpty(companyDepId) && bean != null) {
                    bean.params?.set("companyDepId", companyDepId)
                } else bean?.params?.remove("companyDepId")
                if (!TextUtils.isEmpty(companyId) && bean != null) {
                    bean.params?.set("companyId", companyId)
                } else bean?.params?.remove("companyId")
                // Opens the statistics page even without an id
                if (bean != null) {
                    CommonTool.startActivity(activity, bean, id)
                }
                return
            }

            "ATTENDANCE_EXCEL_READY" -> {
                // Asks the server for the file record belonging to id. As with the PDF branch, the
                // screen opens only later, in the callback.
                detailFile(id, object : InterfaceCall<QueryFileBean?> {
                    override fun result(response: QueryFileBean?) {
                        // Only httpCode "0" opens FileActivity, with response.data as "data_bean".
                        // Any other code leaves the current screen unchanged.
                        if (response?.httpCode == "0") {
                            val intent = Intent(activity, FileActivity::class.java)
                            intent.putExtra("data_bean", response.data)
                            activity.startActivity(intent)
                        }
                    }

                    override fun failure() {
                    }

                })
                return
            }

        }

        // These writes go into the bean's params map. That map belongs to the singleton and is
        // shared by every tag in the same group, so the values persist into later jumps. An empty
        // argument removes whatever an earlier jump stored under that key.
        if (!TextUtils.isEmpty(time) && bean != null) {
            // Same ten-character cut as in the MISSING_CARD_AT_WORK branch. A non-empty time
            // shorter than ten characters throws here, before any screen opens.
            bean.params?.set("time", time.substring(0, 10))
        } else bean?.params?.remove("time")
        if (!TextUtils.isEmpty(name) && bean != null) {
            bean.params?.set("name", name)
        } else bean?.params?.remove("name")
        if (!TextUtils.isEmpty(companyDepId) && bean != null) {
            bean.params?.set("companyDepId", companyDepId)
        } else bean?.params?.remove("companyDepId")
        if (!TextUtils.isEmpty(companyId) && bean != null) {
            bean.params?.set("companyId", companyId)
        } else bean?.params?.remove("companyId")

        if (bean != null) {
            // By this point the key writes above have already changed the shared map. So even when
            // an empty id blocks the launch and only the toast shows, those values remain for the
            // next jump in the same group.
            if (!TextUtils.isEmpty(id)) CommonTool.startActivity(activity, bean, id)
            else ToastUtils.show("无法查看该消息")
        }

    }


}
