/*
 * Holds the app name, one int key, three base addresses and a long list of relative endpoint paths
 * for a property-management backend, grouped by feature with short notes. Each path names a
 * backend service in its first segment: property-item-web, property-company-web or
 * property-system-web. All but one path lack a leading slash, so they can be appended to a base
 * address that ends in a slash. The class has no methods and no instance fields; callers read the
 * static fields directly. The final fields are compile-time constants that get copied into the
 * classes that read them, while the three base addresses are plain static fields that can be
 * reassigned at run time.
 */
package com.cydanix.pust.Util;

/**
 * 常量类
 */

public class Constant {
    /**
     * A final int set from a literal, so it is a compile-time constant and its value is copied
     * into every class that reads it. A changed value reaches those classes only after they are
     * recompiled too. Any other key used in the same place must hold a different int, or the two
     * cannot be told apart.
     */
    public static final int TEXTVIEWSIZE = 1;//创建一个在线程更新UI用的key
    /**
     * Contains no slash and is not built like the path fields below, so it is not one of the
     * endpoint segments.
     */
    public static final String APPNAME = "LAN_ZHONG";//app名称
    /**
     * Not final, so any code can reassign it at run time, and every later read in the process sees
     * the new value. The value ends in a slash, so a path constant without a leading slash can be
     * appended directly.
     */
    public static String BaseUrl_share ="http://share.example/";
    /**
     * Has the same form as BaseUrl_share: a mutable static field with a trailing slash. Appending
     * findMsgMessageList, for example, gives this address followed by
     * property-item-web/notice/findMsgMessageList, with a single slash between them.
     */
    public static String BaseUrl ="http://api.example/";
    /**
     * Holds the same string as BaseUrl but is a separate field, so reassigning one leaves the
     * other unchanged.
     */
    public static String BaseUrl1 ="http://api.example/";

    //公司端
    public static final String VisitorStatistics_Company="property-company-web/company/ownervisitor/VisitorStatistics";//公司端获取访客统计
    /**
     * The heading above marks company-side calls, yet this path targets property-item-web. The
     * heading therefore does not tell which service a path reaches; only the first segment of the
     * string does.
     */
    public static final String appStaffPatrolTaskRecordRateStatistic="property-item-web/item/apppatroltaskrecord/appStaffPatrolTaskRecordRateStatistic";//员工巡检记录完成率
    public static final String appPatrolTaskRecordCompleteRateStatistic="property-item-web/item/apppatroltaskrecord/appPatrolTaskRecordCompleteRateStatistic";//巡检记录完成率统计列表
    /**
     * Ends in the same final segment and carries the same note as appStaffDutyRecordRateStatistic
     * two fields below. Its prefix differs, though: property-company-web/company/duty here,
     * property-item-web/item/dutys there. The two are separate endpoints and cannot be swapped.
     */
    public static final String appStaffDutyRecordRateStatistic_company="property-company-web/company/duty/appStaffDutyRecordRateStatistic";//当前公司级别树状图含统计数据
    /**
     * Carries the same note as appStaffDutyRecordControl further down. The paths share a directory
     * and differ only by the List suffix on the last segment.
     */
    public static final String appStaffDutyRecordControlList="property-item-web/item/dutys/appStaffDutyRecordControlList";//管理人员值班记录统计
    public static final String appStaffDutyRecordRateStatistic="property-item-web/item/dutys/appStaffDutyRecordRateStatistic";//当前公司级别树状图含统计数据
    /**
     * Shares the appownervisitor directory with appVisitorNumStatistics further down. The note
     * here covers a company or a project, while that one covers a company only, so check which
     * scope the caller needs.
     */
    public static final String appVisitorPeriodNumStatistics="property-item-web/item/appownervisitor/appVisitorPeriodNumStatistics";//公司或者项目的访客在某时间段的统计
    /**
     * Uses the same directory as appItemVisitorStatisticsList, but the summary and the list are
     * separate endpoints.
     */
    public static final String appItemVisitorStatistics="property-item-web/item/appownervisitor/appItemVisitorStatistics";//项目来访统计分析
    /**
     * The _Company or _company suffix on a field name goes with a property-company-web prefix
     * wherever it appears in this class. Unsuffixed names can target either service;
     * findUserByDepId, for example, points at property-company-web.
     */
    public static final String appPatrolTaskRecordNumStatistics_Company="property-company-web/company/apppatroltaskrecord/appPatrolTaskRecordNumStatistics";//巡检记录返回时间段以及对应的数值

    /**
     * 物业app模块中
     */
    public static final String appletsInspectionDepStatistics="property-item-web/patrol/inspectionbasic/appletsInspectionDepStatistics";//项目执行历史巡更任务
    /**
     * This and the other applets* inspection paths below are split between the inspectionrecord
     * and inspectionbasic directories of property-item-web. The directory is part of the route, so
     * two similar names do not imply the same directory.
     */
    public static final String appletsUpdatePointStatus="property-item-web/patrol/inspectionrecord/appletsUpdatePointStatus";//任务跳过
    public static final String appletsFindRecordInspection="property-item-web/patrol/inspectionbasic/appletsFindRecordInspection";//项目台账
    public static final String appletsInspectionRecordPointList="property-item-web/patrol/inspectionrecord/appletsInspectionRecordPointList";//获取点位
    public static final String appletsInspectionInspectionPoint="property-item-web/patrol/inspectionrecord/appletsInspectionInspectionPoint";//执行巡更，异常上报
    /**
     * Three upload paths exist, told apart only by suffix or letter case: this company-side one,
     * uploadFile under the item work-order directory, and uploadfile under
     * property-item-web/upload. Java field names are case-sensitive, so uploadFile and uploadfile
     * are different fields.
     */
    public static final String uploadFile_company="property-company-web/upload/file";//批量图片上传
    /**
     * Carries the record-status query. Its sibling appletsCommenPointStatus works at point level
     * in the same inspectionrecord directory.
     */
    public static final String appletsCommenRecordStatus="property-item-web/patrol/inspectionrecord/appletsCommenRecordStatus";//任务状态接口（根据状态查询任务列表）
    public static final String appletsCommenPointStatus="property-item-web/patrol/inspectionrecord/appletsCommenPointStatus";//点位状态
    public static final String appStaffDutyRecordControl="property-item-web/item/dutys/appStaffDutyRecordControl";//管理人员值班记录统计
    /**
     * The staff-level and project-level work-order completion rates both live under
     * property-item-web/workOrder/total and differ only in the last segment.
     */
    public static final String appStaffWorkOrderCompleteRateStatistic="property-item-web/workOrder/total/appStaffWorkOrderCompleteRateStatistic";//员工工单完成率统计
    public static final String appDutyRecordCompleteRateStatistic="property-item-web/item/dutys/appDutyRecordCompleteRateStatistic";//项目值班完成率统计
    public static final String appItemVisitorStatisticsList="property-item-web/item/appownervisitor/appItemVisitorStatisticsList";//访客列表
    public static final String appWorkOrderCompleteRateStatistic="property-item-web/workOrder/total/appWorkOrderCompleteRateStatistic";//项目工单完成率统计
    public static final String appVisitorNumStatistics="property-item-web/item/appownervisitor/appVisitorNumStatistics";//公司的访客在某时间段的统计
    /**
     * Sits under property-company-web/workOrder/total, the same directory as companylevelTree,
     * totallist, totaldetail and workOrdertotaladd further down. The item-side completion-rate
     * paths above use property-item-web/workOrder/total instead.
     */
    public static final String appWorkOrderStatistics_Company="property-company-web/workOrder/total/appWorkOrderStatistics";//工单统计
    /**
     * Shares the property-item-web/notice directory with todayNotifyCount and the notice* fields
     * near the end of the class.
     */
    public static final String findMsgMessageList="property-item-web/notice/findMsgMessageList";//通知公告列表
    /**
     * Pairs with the next field, which has the same final segment. This _item version routes to
     * property-item-web/item/patroltaskrecord, and the unsuffixed one to
     * property-company-web/company/patroltaskrecord.
     */
    public static final String SubstitutionPatrolTaskRecord_item="property-item-web/item/patroltaskrecord/SubstitutionPatrolTaskRecord";//项目端巡检任务交接、代班
    public static final String SubstitutionPatrolTaskRecord="property-company-web/company/patroltaskrecord/SubstitutionPatrolTaskRecord";//公司端为巡检任务代班
    /**
     * The only path constant here that begins with a slash; how it joins a base address depends on
     * how the caller concatenates it. appletsSaveOwnerVisitor further down carries the same note,
     * but it has a different final segment and directory.
     */
    public static final String appSaveOwnerVisitor="/property-item-web/owner/visitor/appSaveOwnerVisitor";//app-点击确认批量访客申请
    public static final String appletsInspectionInspectionTerm="property-item-web/patrol/inspectionrecord/appletsInspectionInspectionTerm";//试点巡检IOT点位提交结果
    /**
     * Shares the item/scanCode directory with scanCode. verifyCode_new, in the login group, points
     * at the different path property-item-web/verifyCode.
     */
    public static final String verifyCode="property-item-web/item/scanCode/verifyCode";//扫描二维码
    public static final String updateInspectionRecordUser="property-item-web/patrol/inspectionrecord/updateInspectionRecordUser";//更新巡检任务执行人
    /**
     * One of several duty/question paths, together with SubmitResultQuestion,
     * appletsAddMatterQuestion, appletsFindAllDeviantQuestionArticle and itemRecordListDetail.
     * These are separate from the item/dutys/record paths at the end of the class.
     */
    public static final String appletsItemRecordList="property-item-web/duty/question/appletsItemRecordList";//值班记录查询

    /**
     * Handover, takeover, substitute takeover, handover detail and findDutyHandoverList all share
     * property-item-web/item/dutyhandover and differ only in the last segment.
     */
    public static final String appletsHandover="property-item-web/item/dutyhandover/appletsHandover";//交班
    public static final String appletsTakeover="property-item-web/item/dutyhandover/appletsTakeover";//接班
    /**
     * Begins the owner/visitor group in property-item-web. Related paths follow here and in the
     * visitor block further down.
     */
    public static final String appletsOwnerVisitorList="property-item-web/owner/visitor/appletsOwnerVisitorList";//查询批量访客数据
    public static final String appletsReplaceTakeover="property-item-web/item/dutyhandover/appletsReplaceTakeover";//代班
    public static final String findItemDutyHandoverDetail="property-item-web/item/dutyhandover/findItemDutyHandoverDetail";//交接班详情
    public static final String appletsItemVisitorEntranceStatistics="property-item-web/owner/visitor/appletsItemVisitorEntranceStatistics";//根据项目或公司统计各出口车辆通行数据
    public static final String appletsItemVisitorStatisticsList="property-item-web/owner/visitor/appletsItemVisitorStatisticsList";//来访人数列表
    public static final String appletsItemVisitorStatistics="property-item-web/owner/visitor/appletsItemVisitorStatistics";//根据项目或公司统计
    /**
     * Ends in appletsFindTodayWorkOrdersList. todayOrderCount ends in appletsFindTodayWorkOrders
     * without the List suffix, so the two are different endpoints.
     */
    public static final String appletsFindTodayWorkOrdersList="property-item-web/patrol/workorder/appletsFindTodayWorkOrdersList";//每日工单统计
    public static final String SubmitResultQuestion="property-item-web/duty/question/appletsSubmitResultQuestion";//编辑提交修改执行事务数据
    public static final String appletsAddMatterQuestion="property-item-web/duty/question/appletsAddMatterQuestion";//添加未现事务（修改）


    /**
     * The segment spelling WordOrder, rather than WorkOrder, is part of the route, so it must stay
     * as written when this path is edited or copied.
     */
    public static final String appletsWordOrderDepStatistics="property-item-web/patrol/workorder/appletsWordOrderDepStatistics";//查询所有的工单部门树状统计
    public static final String appletsSubmitOrderProcessResult="property-item-web/patrol/workorder/appletsSubmitOrderProcessResult";//工单流程申请提交审核
    public static final String appletsConnectWorkOrder="property-item-web/patrol/workorder/appletsConnectWorkOrder";//关联工单
    public static final String appletsFindUserByDepId="property-item-web/patrol/inspectionbasic/appletsFindUserByDepId";//获取项目下人员树形图
    public static final String appletsWordOrdersSupervisionList="property-item-web/patrol/workorder/appletsWordOrdersSupervisionList";//工单督办列表
    public static final String appletsTodayWordOrdersFeedbackList="property-item-web/patrol/workorder/appletsTodayWordOrdersFeedbackList";//所有人今日待回复、今日待提交工单列表
    /**
     * Holds exactly the same string as appletsWordOrderStatistics two fields below. Both are
     * compile-time constants, so editing one leaves the callers of the other on the old path.
     */
    public static final String appletsWordOrderStatistics_new="property-item-web/patrol/workorder/appletsWordOrderStatistics";
    public static final String appletsWordOrdersFeedbackList="property-item-web/patrol/workorder/appletsWordOrdersFeedbackList";//工单回复列表
    public static final String appletsWordOrderStatistics="property-item-web/patrol/workorder/appletsWordOrderStatistics";//工单所有节点统计
    public static final String findPatrolTaskRecordStatisticsList="property-company-web/company/apppatroltaskrecord/findPatrolTaskRecordStatisticsList";//巡检任务清单
    public static final String queyrPatrolTaskRecordList="property-company-web/company/apppatroltaskrecord/queyrPatrolTaskRecordList";//巡检记录统计
    /**
     * Pairs with the company-side savePatrolTaskRecordReason. The status values in the notes (5
     * for abnormal here; 1 for approved and 2 for pending on the company path) describe request
     * data and appear nowhere in the path strings.
     */
    public static final String savePatrolTaskRecordReason_item="property-item-web/item/apppatroltaskrecord/savePatrolTaskRecordReason";//状态：5异常
    public static final String savePatrolTaskRecordReason="property-company-web/company/apppatroltaskrecord/savePatrolTaskRecordReason";//巡检执行状态1：审核通过，状态：2待处理
    /**
     * Each _item field in this run has an unsuffixed company-side counterpart with the same final
     * segment under apppatroltaskrecord. The _item fields use property-item-web/item and the
     * company ones use property-company-web/company. When an endpoint changes on both services,
     * both fields need the edit.
     */
    public static final String findPatrolTaskRecordStatistics_item="property-item-web/item/apppatroltaskrecord/findPatrolTaskRecordStatistics";
    public static final String findPatrolTaskRecordPointDetail_item="property-item-web/item/apppatroltaskrecord/findPatrolTaskRecordPointDetail";
    public static final String submitPatrolTaskRecordPointDetail_item="property-item-web/item/apppatroltaskrecord/submitPatrolTaskRecordPointDetail";//日志详情
    public static final String findPatrolTaskRecordList_item="property-item-web/item/apppatroltaskrecord/findPatrolTaskRecordList";//巡检任务清单
    public static final String submitPatrolTaskRecordPoint_item="property-item-web/item/apppatroltaskrecord/submitPatrolTaskRecordPoint";//巡检路线提交
    public static final String findPatrolTaskRecordStatisticsList_item="property-item-web/item/apppatroltaskrecord/findPatrolTaskRecordStatisticsList";//巡检路线
    public static final String findPatrolTaskRecordPointList_item="property-item-web/item/apppatroltaskrecord/findPatrolTaskRecordPointList";//路径
    public static final String findPatrolTaskRecordControlStatistics_item="property-item-web/item/apppatroltaskrecord/findPatrolTaskRecordControlStatistics";//公司下项目巡检任务数量统计
    public static final String findPatrolTaskRecordStatistics="property-company-web/company/apppatroltaskrecord/findPatrolTaskRecordStatistics";//任务描述
    public static final String findPatrolTaskRecordPointDetail="property-company-web/company/apppatroltaskrecord/findPatrolTaskRecordPointDetail";//点位信息
    public static final String submitPatrolTaskRecordPointDetail="property-company-web/company/apppatroltaskrecord/submitPatrolTaskRecordPointDetail";//日志详情
    public static final String findPatrolTaskRecordPointList="property-company-web/company/apppatroltaskrecord/findPatrolTaskRecordPointList";//路径
    public static final String findPatrolTaskRecordList="property-company-web/company/apppatroltaskrecord/findPatrolTaskRecordList";//巡检任务清单
    public static final String submitPatrolTaskRecordPoint="property-company-web/company/apppatroltaskrecord/submitPatrolTaskRecordPoint";//巡检路线提交
    public static final String findPatrolTaskRecordControlStatistics="property-company-web/company/apppatroltaskrecord/findPatrolTaskRecordControlStatistics";//公司下项目巡检路线数量统计


    /**
     * Holds the same string as myOrders further down. The doubled t ends only the field name; the
     * path segment is appletsMyWordOrderList.
     */
    public static final String appletsMyWordOrderListt="property-item-web/patrol/workorder/appletsMyWordOrderList";//我的工单
    /**
     * The field name does not match the last path segment, appletsFindTodayFeedback. The same is
     * true of orderProcess, todayRoutCount and todayOrderCount, so search by value when tracing a
     * backend route.
     */
    public static final String todaySubmitCount="property-item-web/patrol/workorder/appletsFindTodayFeedback";//今日提交的工单数量统计
    public static final String uploadFile="property-item-web/patrol/workorder/file";//图片上传
    public static final String appletsFindAllDeviantQuestionArticle="property-item-web/duty/question/appletsFindAllDeviantQuestionArticle";//未现事务主题
    /**
     * Company-side lookup. findUserByDepId_item and appletsFindUserByDepId both target
     * property-item-web/patrol/inspectionbasic, with different final segments.
     */
    public static final String findUserByDepId="property-company-web/company/user/findUserByDepId";//根据单位ID查找人员数据
    public static final String findUserByDepId_item="property-item-web/patrol/inspectionbasic/findUserByDepId";//根据单位ID查找人员数据
    /**
     * The trailing 1 is part of the route, not a version marker inside this class, so this path
     * and queryDepTreeByUserId reach separate endpoints.
     */
    public static final String queryDepTreeByUserId1="property-item-web/patrol/workorder/queryDepTreeByUserId1";//查询集合中部门树状统计以及部门人员树状统计
    public static final String queryDepTreeByUserId="property-item-web/patrol/workorder/queryDepTreeByUserId";
    public static final String sendWorkOrder="property-item-web/patrol/workorder/sendWorkOrder";//工单数据发送
    /**
     * Per its note, one reply endpoint serves every kind of work-order reply. The path itself
     * carries no reply type.
     */
    public static final String WordOrdersFeedback="property-item-web/patrol/workorder/appletsCommenWordOrdersFeedback";//公共接口（各种类型的工单回复）
    /**
     * The field name does not follow the path: orderProcess points at appletsFindWorkOrderById,
     * and findAppletsWorkOrderById is a separate path with the words in a different order.
     */
    public static final String orderProcess="property-item-web/patrol/workorder/appletsFindWorkOrderById";//通过工单id查询当前工单
    public static final String findAppletsWorkOrderById="property-item-web/patrol/workorder/findAppletsWorkOrderById";//通过工单id查询工单
    public static final String myOrders="property-item-web/patrol/workorder/appletsMyWordOrderList";
    public static final String todayNotifyCount="property-item-web/notice/count";//通知
    /**
     * Lives in the inspectionrecord directory, not in the workorder directory used by the
     * neighbouring today* counts.
     */
    public static final String todayRoutCount="property-item-web/patrol/inspectionrecord/findInspectionRecordPointCount";//巡更路线数量
    public static final String todayOrderCount="property-item-web/patrol/workorder/appletsFindTodayWorkOrders";//今日工单数量统计
    //物业 访客
    public static final String appletsSaveOwnerVisitor="property-item-web/owner/visitor/appletsSaveOwnerVisitor";//app-点击确认批量访客申请
    /**
     * This and the next two fields make up the visitor scan flow in
     * property-item-web/owner/visitor. Each has its own final segment.
     */
    public static final String getOwnerVisitorByPhone="property-item-web/owner/visitor/getOwnerVisitorByPhone";//物业项目扫码获取访客信息
    public static final String getVliQrCode="property-item-web/owner/visitor/vliQrCode";//物业项目二维码验证通行
    public static final String ownerVisitorPast="property-item-web/owner/visitor/ownerVisitorPast";//扫码获取访客信息
    /**
     * 公共类型
     */
    public static final  String getNoteDetail = "property-item-web/financial/note/detail";
    /**
     * 智慧社区IOT接口
     */
    public static final String findDutyHandoverList="property-item-web/item/dutyhandover/findDutyHandoverList";//智慧项目获取交接班概述
    /**
     * Same directory as verifyCode. scanCode_new in the login group points at
     * property-item-web/scanCode instead.
     */
    public static final String scanCode="property-item-web/item/scanCode/scanCode";//物业扫一扫
    /**
     * Building and unit maintenance each use add, update, delete and detail under their own
     * directory (itemBuilding, itemUnit). The room block below follows the same pattern under
     * itemRoom.
     */
    public static final String itemBuildingadd="property-item-web/itemBuilding/add";//添加项目楼座
    public static final String itemBuildingupdate="property-item-web/itemBuilding/update";//修改项目楼座
    public static final String itemBuildingdelete="property-item-web/itemBuilding/delete";//删除项目楼座
    public static final String itemBuildingdetail="property-item-web/itemBuilding/detail";//项目楼座详情
    public static final String itemUnitadd="property-item-web/itemUnit/add";//添加楼单元
    public static final String itemUnitupdate="property-item-web/itemUnit/update";//修改楼单元
    public static final String itemUnitdelete="property-item-web/itemUnit/delete";//删除楼单元
    public static final String itemUnitdetail="property-item-web/itemUnit/detail";//楼单元详情
    //房屋设置
    public static final String itemRoomadd="property-item-web/itemRoom/add";//房间添加
    public static final String itemRoomupdate="property-item-web/itemRoom/update";//房间修改
    public static final String itemRoomdelete="property-item-web/itemRoom/delete";//房间删除
    public static final String itemRoomdetail="property-item-web/itemRoom/detail";//房间详情
    //建筑规划
    public static final String getBuildingTenantsStatistics="property-item-web/item/getBuildingTenantsStatistics";//楼座租户统计
    public static final String getCompanyTenantsStatistics="property-item-web/item/getCompanyTenantsStatistics";//公司租户统计
    public static final String getItemTenantsListByUnitId="property-item-web/item/getItemTenantsListByUnitId";//租户列表接口
    public static final String getItemTenantsStatistics="property-item-web/item/getItemTenantsStatistics";//租户统计
    public static final String itemgetItemRoomTreeAll="property-item-web/item/getItemRoomTreeAll";//平面图展示
    public static final String itemgetItemRoomListByUnitId="property-item-web/item/getItemRoomListByUnitId";//获取单元下房间数据
    /**
     * Holds the same string as getBuildingListByItemId in the meter block; the two fields are
     * interchangeable by value but independent to edit.
     */
    public static final String itemgetBuildingListByItemId="property-item-web/item/getBuildingListByItemId";//获取项目下楼座数据
    public static final String statisticsgetItemStatisticsByItemId="property-item-web/item/statistics/getItemStatisticsByItemId";//根据项目id获取统计信息
    public static final String statisticsgetItemStatisticsByCompanyId="property-item-web/item/statistics/getItemStatisticsByCompanyId";//根据选择公司id获取统计信息
    public static final String statisticsgetRoomTypeStatisticsByItemId="property-item-web/item/statistics/getRoomTypeStatisticsByItemId";//获取当前类型的统计信息

    public static final String itemadd="property-item-web/item/add";//添加智慧项目
    /**
     * Holds the same string as the next field. The _item suffix does not change the path in this
     * case, and both differ from the itemEntrance paths further down.
     */
    public static final String getItemEntranceDown="property-item-web/item/entrance/getItemEntranceDown";//闸机获取下发数据
    public static final String getItemEntranceDown_item="property-item-web/item/entrance/getItemEntranceDown";//闸机获取下发数据
    public static final String itemcheckName="property-item-web/item/checkName";//检验智慧项目名称唯一
    public static final String getItemListByCompanyId="property-item-web/item/getItemListByCompanyId";//当前公司下面所有智慧项目
    /**
     * vehicleGate and vehicleType each use add, update, list, detail and delete. The vehicleType
     * notes speak of camera types, while the path segment says vehicleType; match server routes by
     * the string.
     */
    public static final String vehicleGateadd="property-item-web/vehicleGate/add";//添加门闸机
    public static final String vehicleGateupdate="property-item-web/vehicleGate/update";//更新门闸机
    public static final String vehicleGatelist="property-item-web/vehicleGate/list";//门闸机列表
    public static final String vehicleGatedetail="property-item-web/vehicleGate/detail";//门闸机详情
    public static final String vehicleGatedelete="property-item-web/vehicleGate/delete";//删除门闸机
    public static final String vehicleTypeadd="property-item-web/vehicleType/add";//添加摄像头类型
    public static final String vehicleTypelist="property-item-web/vehicleType/list";//摄像头分类列表
    public static final String vehicleTypeupdate="property-item-web/vehicleType/update";//修改摄像头分类
    public static final String vehicleTypedelete="property-item-web/vehicleType/delete";//删除摄像头类型
    public static final String vehicleTypedetail="property-item-web/vehicleType/detail";//摄像头详情
    //车辆
    public static final String vehicleadd="property-item-web/vehicle/add";//车辆添加
    public static final String vehicleupdate="property-item-web/vehicle/update";//车辆更新
    public static final String vehiclelist="property-item-web/vehicle/list";//车辆列表
    public static final String vehicledetail="property-item-web/vehicle/detail";//车辆详情
    /**
     * The only vehicle path with a statistics-style final segment; the other vehicle fields use
     * the plain add, update, list and detail verbs.
     */
    public static final String vehiclestatisticsVehicleRegistrationRecord="property-item-web/vehicle/statisticsVehicleRegistrationRecord";//车辆登记统计
    //抄表
    public static final String getLastMeterReadingTaskRecordByTemplateId="property-item-web/meterReadingTaskRecord/getLastMeterReadingTaskRecordByTemplateId";//获取设备分类最后抄表
    public static final String meterReadingTaskstatistics="property-item-web/meterReadingTask/statistics";//平面图展示数据
    public static final String meterReadingTasklist="property-item-web/meterReadingTask/list";//设备列表
    public static final String meterReadingTaskdetail="property-item-web/meterReadingTask/detail";//设备详情
    public static final String meterReadingTaskupdate="property-item-web/meterReadingTask/update";//抄表任务修改
    public static final String meterReadingTaskchildEquipmentDosageList="property-item-web/meterReadingTask/childEquipmentDosageList";//子设备用量列表
    public static final String meterReadingTaskRecordadd="property-item-web/meterReadingTaskRecord/add";//抄表记录添加
    public static final String meterReadingTaskRecorddetail="property-item-web/meterReadingTaskRecord/detail";//抄表记录详情
    public static final String meterReadingTaskRecordlist="property-item-web/meterReadingTaskRecord/list";//抄表记录列表
    public static final String meterReadingTaskTemplateadd="property-item-web/meterReadingTaskTemplate/add";//抄表模板添加
    public static final String meterReadingTaskTemplatedelete="property-item-web/meterReadingTaskTemplate/delete";//抄表模板删除
    public static final String meterReadingTaskTemplatedetail="property-item-web/meterReadingTaskTemplate/detail";//抄表模板详情
    public static final String meterReadingTaskTemplatelist="property-item-web/meterReadingTaskTemplate/list";//抄表模板列表
    public static final String meterReadingTaskTemplateupdate="property-item-web/meterReadingTaskTemplate/update";//抄表模板修改
    public static final String getBuildingListByItemId="property-item-web/item/getBuildingListByItemId";//根据项目ID获取楼座列表

    public static final String getItemUnitListByBuildingId="property-item-web/item/getItemUnitListByBuildingId";//根据楼座ID获取单元列表
    /**
     * The meter applet paths sit under item/watch/applet/meter, and the mission paths near the
     * login group sit under item/watch/applet/mission. waterlist sits under item/watch/mission,
     * with no applet segment.
     */
    public static final String meterAdd="property-item-web/item/watch/applet/meter/add";//（房间录入）
    public static final String meterDetail="property-item-web/item/watch/applet/meter/detail";//详情
    public static final String meterkey="property-item-web/item/watch/applet/meter/key";//编辑详情
    public static final String metergetMaxRecord="property-item-web/item/watch/applet/meter/getMaxRecord";//查询采集点最大1条记录
    //任务时间规则
    public static final String taskarraytotallist="property-item-web/task/array/total/list";//单个任务的规则面含日期详情
    public static final String taskarraymonthadd="property-item-web/task/array/month/add";//任务的时间规则重复非重复、显示周期月列表
    public static final String taskarraymonthdelete="property-item-web/task/array/month/delete";//任务的时间规则
    public static final String taskarraymonthlist="property-item-web/task/array/month/list";
    public static final String taskarraymonthupdate="property-item-web/task/array/month/update";//重复编辑
    public static final String taskarraysingledelete="property-item-web/task/array/single/delete";//删除单个任务数组集合
    public static final String taskarraysingleupdate="property-item-web/task/array/single/update";//修改（单个任务）多次数组集合
    public static final String taskarraysingledetail="property-item-web/task/array/single/detail";//查看（单个任务）单个任务数组集合
    public static final String taskarraysingleadd="property-item-web/task/array/single/add";//添加（单个任务）
    public static final String taskarrayloopadd="property-item-web/task/array/loop/add";//重复的任务添加
    /**
     * The field is named taskarrayloopdate, but its path ends in loop/update, matching the edit
     * note.
     */
    public static final String taskarrayloopdate="property-item-web/task/array/loop/update";//重复任务编辑
    public static final String taskarrayloopdelete="property-item-web/task/array/loop/delete";//删除重复
    public static final String taskarrayloopdetail="property-item-web/task/array/loop/detail";//编辑的数据展示
    //地图打点，定位
    public static final String setpositiondelete="property-item-web/task/set/position/delete";//删除点
    public static final String setpositionadd="property-item-web/task/set/position/add";//添加点位
    public static final String setpositionlist="property-item-web/task/set/position/list";//任务点位单子
    public static final String setpositionupdate="property-item-web/task/set/position/update";//修改点位
    public static final String taskdesusergetDes="property-item-web/task/des/user/getDes";//个人任务详情
    public static final String taskdesuserlist="property-item-web/task/des/user/list";//个人任务列表
    public static final String taskdeslist="property-item-web/task/des/list";//任务列表
    public static final String taskdescount="property-item-web/task/des/count";//任务统计数量
    /**
     * The ok and error endpoints for point content are split by final segment, so a clock-in
     * result picks its path rather than passing a flag in the route.
     */
    public static final String taskdespositionok="property-item-web/task/des/position/ok";//签到打卡
    public static final String taskdespositionContentok="property-item-web/task/des/positionContent/ok";//点位打卡
    public static final String taskdespositionContenterror="property-item-web/task/des/positionContent/error";//点位签到异常
    //任务设置中的任务编辑
    public static final String taskdesdetail="property-item-web/task/des/detail";//任务详情
    /**
     * The task set/des paths edit task definitions, and the task/des paths above act on task
     * instances. tasksetdesdetail and taskdesdetail are separate endpoints.
     */
    public static final String tasksetdeslist="property-item-web/task/set/des/list";
    public static final String tasksetdesadd="property-item-web/task/set/des/add";//任务添加
    public static final String tasksetdesdetail="property-item-web/task/set/des/detail";//任务详情
    public static final String tasksetdesupdate="property-item-web/task/set/des/update";//任务修改
    public static final String tasksetdesdelete="property-item-web/task/set/des/delete";//任务删除
    public static final String tasksetpositiondetail="property-item-web/task/set/position/detail";//任务点位详情
    public static final String taskdeschangUser="property-item-web/task/des/changUser";//任务修改执行人
    public static final String taskdesaddTimeOutReason="property-item-web/task/des/addTimeOutReason";//添加超时原因
    public static final String taskdespositiondetail="property-item-web/task/des/position/detail";//任务描述中打卡点详情
    //工单管理树分类
    public static final String tickettypedelete="property-item-web/ticket/type/delete";//工单分类
    public static final String tickettypeadd="property-item-web/ticket/type/add";//工单分类
    public static final String tickettypeupdate="property-item-web/ticket/type/update";//工单分类
    public static final String tickettypedetail="property-item-web/ticket/type/detail";//工单详情
    public static final String tickettypelist="property-item-web/ticket/type/list";//工单分类列表
    public static final String tickettotaladd="property-item-web/ticket/total/add";//发布工单
    /**
     * The field name drops the ticket prefix used by its neighbours, but the path is still
     * ticket/total/list/user.
     */
    public static final String totallistuser="property-item-web/ticket/total/list/user";//工单传阅人员
    public static final String tickettotaltake="property-item-web/ticket/total/take";//接受工单
    public static final String tickettotalcomplete="property-item-web/ticket/total/complete";//完成工单
    public static final String tickettotaltype="property-item-web/ticket/total/count/type";//按类型统计工单数量
    public static final String tickettotalcount="property-item-web/ticket/total/count";//TAB列表左上角的数量
    public static final String tickettotaldetail="property-item-web/ticket/total/detail";//工单详情
    public static final String tickettotalrefuse="property-item-web/ticket/total/refuse";//拒绝领取
    public static final String tickettotalassign="property-item-web/ticket/total/assign";//指定人
    public static final String waterlist="property-item-web/item/watch/mission/water/list";//水表列表
    /**
     * The remote-open and open-record paths share the doorlock/user directory; doorlockrecordr
     * maps to the record segment.
     */
    public static final String opendoor="property-item-web/doorlock/user/opendoor";//远程开门
    public static final String doorlockrecordr="property-item-web/doorlock/user/record";//开门记录
    //登录接口
    public static final String login_new="property-item-web/login";//登录
    public static final String verifyCode_new="property-item-web/verifyCode";//扫描二维码登录
    public static final String scanCode_new="property-item-web/scanCode";//扫描注册码
    public static final String taskarraymonthdetail="property-item-web/task/array/month/detail";//月任务详情
    public static final String infoList="property-item-web/item/watch/applet/mission/infoList";//状态
    public static final String newinfo="property-item-web/item/watch/applet/mission/newinfo";
    public static final String missioninfo="property-item-web/item/watch/applet/mission/info";
    public static final String missionlist="property-item-web/item/watch/applet/mission/list";//任务列表
    /**
     * The unsuffixed form sits at the root of property-item-web. queryItemByCompanyId_company sits
     * deeper, under property-company-web/company/item.
     */
    public static final String queryItemByCompanyId ="property-item-web/queryItemByCompanyId";   //用于单位


    public static final String user ="property-company-web/company/department/user";//指定人的接口
    public static final String getDepSimplebyUserId ="property-company-web/company/department/getDepSimplebyUserId";//获取树
    /**
     * Points at the company service's workOrder/total/levelTree. levelTree, two fields below,
     * points at the item service's workOrder/type/levelTree, so the directories differ as well as
     * the service.
     */
    public static final String companylevelTree ="property-company-web/workOrder/total/levelTree";    //工单统计-公司级别
    public static final String getItemList ="property-company-web/company/item/getItemList";   //用于单位

    public static final String levelTree ="property-item-web/workOrder/type/levelTree";
    public static final String uploadfile ="property-item-web/upload/file";
    public static final String login ="property-item-web/applogin";//登录
    /**
     * The collecting total and list paths come in item/company pairs with identical tails, told
     * apart only by the service segment and the _company suffix.
     */
    public static final String total ="property-item-web/statistics/collecting/total";//用于收取 账目
    public static final String total_company ="property-company-web/statistics/collecting/total";//用于收取 账目
    public static final String collectinglist ="property-item-web/statistics/collecting/list";//用于收取 账目明细
    public static final String collectinglist_company ="property-company-web/statistics/collecting/list";//用于收取 账目明细
    /**
     * The prepaid-fee block has separate charge and chargeSave endpoints. The app statistics path
     * adds an extra app segment before statistics.
     */
    public static final String financialInFeechargeSave ="property-item-web/financialInFee/chargeSave";//预交金录入保存
    public static final String financialInFeecharge ="property-item-web/financialInFee/charge";//预交金录入
    public static final String financialInFeelist ="property-item-web/financialInFee/list";//预交金查看
    public static final String financialInFeeappstatistics ="property-item-web/financialInFee/app/statistics";//预交金统计
    /**
     * The company-side financial detail and summary use statistics/financial. The _sq fields below
     * reach the item service's statistics/collecting/all and detail instead.
     */
    public static final String financialdetail ="property-company-web/statistics/financial/detail";//用于收取 账目 详情
    public static final String financialall ="property-company-web/statistics/financial/all";//用于收取 账目 汇总

    public static final String financialall_sq ="property-item-web/statistics/collecting/all";//用于收取 账目 汇总
    public static final String financialdetail_sq ="property-item-web/statistics/collecting/detail";//用于收取 账目 汇总 详情

    public static final String login_Company="property-company-web/login";//公司端登录
    /**
     * Company-side password change. The item service has updatePwd, changePWD and userupdatePsd,
     * each with a different route.
     */
    public static final String changePWD_Company="property-company-web/company/app/updatepwd";//公司端修改密码
    public static final String userInfo_Company="property-company-web/company/user/appGetUserInfo";//公司端获取个人信息
    public static final String queryItemByCompanyId_company ="property-company-web/company/item/queryItemByCompanyId";   //用于单位
    public static final String company_queryCompanyUser="property-company-web/company/user/queryCompanyUser";//公司端查询公司用户




    public static final String totallist ="property-company-web/workOrder/total/list";//公司列表工单管理主页
    public static final String reprot_company="property-company-web/newsContent/reprot";//举报
    public static final String publiclist_company="property-company-web/newsContent/public/list";//民生公告列表
    public static final String newsContentzan_company="property-company-web/newsContent/zan";//点赞
    public static final String totaldetail="property-company-web/workOrder/total/detail";//工单详情
    public static final String workOrdertotaladd="property-company-web/workOrder/total/add";//发布工单
    /**
     * Uses property-system-web even though it sits among company-side fields, so the group
     * position does not show the service.
     */
    public static final String companypicpubliclist="property-system-web/company/pic/public/list";//轮播图

    /**
     * rolesList and roleList differ by a single letter in the final segment and reach different
     * endpoints.
     */
    public static final String roledeprolesList ="property-item-web/company/role/dep/rolesList";   //用于单位
    public static final String roledeprolesList2 ="property-item-web/company/role/dep/roleList";   //用于单位

    /**
     * userInfo (getUserById), userinfo (user/info) and userInfo_Company are three fields whose
     * names differ only in case or suffix. Each holds a different path.
     */
    public static final String userInfo ="property-item-web/getUserById";//获取用户信息

    public static final String queryCompanyUser ="property-item-web/queryCompanyUser";

    /**
     * Holds the same string as queryCompanyUser above, even though the field name suggests an
     * update.
     */
    public static final String upDate ="property-item-web/queryCompanyUser";

    public static final String updatePwd ="property-item-web/updatePwd";//修改密码

    public static final String changePWD ="property-item-web/item/user/appletsUpdateUserPwd";//修改密码

    /**
     * The account flows below (forget password, register, send code, logout, check code, check
     * phone) sit at the property-item-web root, except forgetPwd, which sits under item/user.
     */
    public final static String forgetPwd="property-item-web/item/user/forgetPwd";//忘记密码

    public final static String register="property-item-web/register";//注册

    public final static String sendCheckCode="property-item-web/sendCheckCode";//发送验证码

    public final static String logout="property-item-web/logout";//登出

    public final static String checkCode="property-item-web/checkCode";//校验验证码

    public final static String checkPhone="property-item-web/checkPhone";//校验手机号

    /**
     * The item-side like path; newsContentzan_company has the same tail on the company service.
     */
    public final static String newsContentzan="property-item-web/newsContent/zan";//点赞


    public final static String updateAvatar="property-item-web/user/updateAvatar";//修改头像

    /**
     * updateAvatar (user/updateAvatar) and updateUserHead (item/user/appletsUploadAvatar) are
     * separate avatar endpoints.
     */
    public final static String updateUserHead="property-item-web/item/user/appletsUploadAvatar";//上传头像

    /**
     * The public news type and content paths in this run target property-system-web, while
     * publiclist and reprot just below return to property-item-web.
     */
    public final static String publickey="property-system-web/system/newsType/public/key";//详情

    public final static String publicclick="property-system-web/system/newsContent/public/click";

    public final static String publicshare="property-system-web/system/newsContent/public/share";//分享

    public final static String publiclist="property-item-web/newsContent/public/list";//民生公告列表

    public final static String reprot="property-item-web/newsContent/reprot";//举报

    public static final String userupdatePsd="property-item-web/user/updatePsd";//修改密码

    /**
     * The user/ paths here are separate from the item/user paths used by changePWD and forgetPwd.
     */
    public static final String userupdatePhone="property-item-web/user/updatePhone";//修改手机号

    public static final String userphone="property-item-web/user/phone";

    public static final String usercheck="property-item-web/user/check";

    public static final String userinfo="property-item-web/user/info";

    /**
     * The itemEntrance paths use add, update, delete, detail and list. They are a different
     * directory from item/entrance, used by getItemEntranceDown.
     */
    public static final String itemEntrancedetail="property-item-web/itemEntrance/detail";//出入口详情

    public static final String itemEntrancelist="property-item-web/itemEntrance/list";//出入口列表

    public static final String itemEntranceadd="property-item-web/itemEntrance/add";//出入口添加

    public static final String itemEntranceupdate="property-item-web/itemEntrance/update";//出入口修改

    public static final String itemEntrancedelete="property-item-web/itemEntrance/delete";//出入口删除

    /**
     * Shares item/message/push with stateCount and pushList at the end of the class. The message/
     * fields further down use a separate directory.
     */
    public static final String pushmessage="property-item-web/item/message/push/message";//物业消息接口

    /**
     * The join-request paths keep the segment spelling userApplyJionRecord, and the route depends
     * on that exact spelling.
     */
    public static final String userApplyJionRecordadd="property-item-web/userApplyJionRecord/add";//新增同事

    public static final String userApplyJionRecorddelete="property-item-web/userApplyJionRecord/delete";//删除同事

    public static final String userApplyJionRecordlist="property-item-web/userApplyJionRecord/list";//申请加入记录列表

    public static final String userApplyJionRecordupdate="property-item-web/userApplyJionRecord/update";//申请加入记录修改

    public static final String itemRegisterlist="property-item-web/itemRegister/list";//入驻列表

    /**
     * The registration paths share the itemRegister directory; the count is scoped to a company by
     * its final segment.
     */
    public static final String itemRegistergetRegisterCountByCompanyId="property-item-web/itemRegister/getRegisterCountByCompanyId";//查询当前单位下的已入驻项目数量
    public static final String itemRegisterdetail="property-item-web/itemRegister/detail";      //当前入驻的详情
    public static final String itemRegisteradd="property-item-web/itemRegister/add";//入驻添加

    //单位
    public static final String companyadd="property-item-web/company/add";
    /**
     * The company block has no notes. Each field name is the directory followed by the final
     * segment, so the path can be read from the name.
     */
    public static final String companycheck="property-item-web/company/check";
    public static final String companycheckName="property-item-web/company/checkName";
    public static final String companydetail="property-item-web/company/detail";
    public static final String companylist="property-item-web/company/list";
    public static final String companylistAndItem="property-item-web/company/listAndItem";
    public static final String companyqueryByName="property-item-web/company/queryByName";
    public static final String companysetCompanyLogo="property-item-web/company/setCompanyLogo";
    public static final String companysetDefaultCompany="property-item-web/company/setDefaultCompany";
    public static final String companyaddUser="property-item-web/company/addUser";
    public static final String companyaddUserDep="property-item-web/company/addUserDep";
    public static final String companydetailUser="property-item-web/company/detailUser";
    public static final String companyupdateUser="property-item-web/company/updateUser";
    public static final String companydeleteUser="property-item-web/company/deleteUser";//当前公司删除角色
    public static final String companyTypelist="property-item-web/companyType/list";
    public static final String companyTypeItemlist="property-item-web/companyTypeItem/list";
    //部门
    public static final String companyDepadd="property-item-web/companyDep/add";
    public static final String companyDepdelete="property-item-web/companyDep/delete";
    public static final String companyDepdetail="property-item-web/companyDep/detail";
    public static final String companyDepupdate="property-item-web/companyDep/update";
    public static final String companyDeptree="property-item-web/companyDep/tree";
    public static final String companyDeptreeAll="property-item-web/companyDep/treeAll";
    public static final String companyDeptreeAndUser="property-item-web/companyDep/treeAndUser";
    public static final String companyDeptreeAndUserAll="property-item-web/companyDep/treeAndUserAll";
    public static final String companyDepuserList="property-item-web/companyDep/userList";
    //外部人员
    public static final String companyOutsideradd="property-item-web/companyOutsider/add";
    public static final String companyOutsiderdelete="property-item-web/companyOutsider/delete";
    public static final String companyOutsiderdetail="property-item-web/companyOutsider/detail";
    public static final String companyOutsiderlist="property-item-web/companyOutsider/list";
    public static final String companyOutsiderupdate="property-item-web/companyOutsider/update";
    //设备
    public static final String equipmentadd="property-item-web/equipment/add";
    public static final String equipmentdetail="property-item-web/equipment/detail";
    public static final String equipmentgetEquipmentListById="property-item-web/equipment/getEquipmentListById";
    public static final String equipmentgetEquipmentTreeByItemId="property-item-web/equipment/getEquipmentTreeByItemId";
    public static final String equipmentreplace="property-item-web/equipment/replace";
    public static final String equipmentstop="property-item-web/equipment/stop";
    public static final String equipmentupdate="property-item-web/equipment/update";
    //消息
    public static final String detail="property-item-web/message/detail";//消息详情
    public static final String messageDontDisturbadd="property-item-web/messageDontDisturb/add";//消息免打扰
    public static final String messageappServerMsgList="property-item-web/message/appServerMsgList";
    public static final String messageappServerMsgListByType="property-item-web/message/appServerMsgListByType";
    public static final String messagemessageRead="property-item-web/message/messageRead";//消息已读

    /**
     * sms and verification use the item service's itemserivce directory. sms_ty sends through
     * property-system-web/sys/sms instead.
     */
    public static final String sms="property-item-web/item/itemserivce/sms";//发送验证码

    public static final String sms_ty="property-system-web/sys/sms";//发送验证码
    public static final String verification="property-item-web/item/itemserivce/verification";//校验验证码

    //通知公告
    public static final String noticegetMsgNoticeByTypeAndState="property-item-web/notice/getMsgNoticeByTypeAndState";//通知公告列表

    public static final String noticeread = "property-item-web/notice/read";//设置已查看

    public static final String noticegetMsgNoticeById="property-item-web/notice/getMsgNoticeById";//通知公告详情

    /**
     * Holds the same string as noticegetMsgNoticeByTypeAndState, despite the add in its name.
     */
    public static final String noticeaddgetMsgNoticeByTypeAndState="property-item-web/notice/getMsgNoticeByTypeAndState";//通知公告列表

    /**
     * The notice maintenance verbs share property-item-web/notice with the read, browsing-history
     * and count-by-state paths.
     */
    public static final String noticeadd="property-item-web/notice/add";
    public static final String noticedelete="property-item-web/notice/delete";
    public static final String noticedetail="property-item-web/notice/detail";
    public static final String noticeupdate="property-item-web/notice/update";
    public static final String noticegetBrowsingHistoryById="property-item-web/notice/getBrowsingHistoryById";//浏览记录
    public static final String noticegetCountMsgNoticeByState="property-item-web/notice/getCountMsgNoticeByState";

    /**
     * matterUpdateOne, substitution, matterCase and appletList share item/dutys/record.
     * itemRecordListDetail, placed among them, uses duty/question instead.
     */
    public static final String matterUpdateOne="property-item-web/item/dutys/record/matter/updateOne";

   public static final String substitution="property-item-web/item/dutys/record/substitution";//替班

    public static final String itemRecordListDetail="property-item-web/duty/question/itemRecordListDetail";//值班记录接口
      public static final String matterCase="property-item-web/item/dutys/record/matter/case";//事项

      public static final String appletList="property-item-web/item/dutys/record/Applet/list";//列表接口
      /**
       * stateCount and pushList share item/message/push with pushmessage.
       */
      public static final String stateCount="property-item-web/item/message/push/stateCount";
      public static final String pushList="property-item-web/item/message/push/list";//列表接口
      /**
       * The last field targets property-system-web, like the other system paths; the underscore in
       * its final segment is part of the route.
       */
      public static final String experienceuser_appadd="property-system-web/experienceuser/appadd";

}
