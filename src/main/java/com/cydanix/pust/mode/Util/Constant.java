/*
 * Collects request path strings for the back-end services as public static final constants, one
 * per endpoint, with no methods and no mutable state. Each value is a relative path: most start
 * with property-item-web/, three start with property-system-web/, and two start with a leading
 * slash. Whatever combines them with a host receives each string exactly as written. Each field is
 * a compile-time constant String, so the Java compiler copies its value into every class that
 * reads it, and editing a path here reaches a caller only after that caller is recompiled.
 * Versioned endpoints are declared beside their originals rather than replacing them.
 */
package com.cydanix.pust.mode.Util;

/**
 * Declares only static fields, so callers reach every path through the class name, and an instance
 * would carry no state of its own.
 */
public class Constant {

    /**===公司列表模块===**/
    public static final String companyDeptreeAll="property-item-web/companyDep/treeAll";
    /**
     * Paths are spelled out in full rather than built from a shared prefix, so changing the
     * property-item-web root means editing every field that contains it.
     */
    public static final String companyTypelist="property-item-web/companyType/list";
    public static final String companycheck="property-item-web/company/check";
    public static final String companydeleteUser="property-item-web/company/deleteUser";

    //公司查阅接口
    public static final String companydetail="property-item-web/company/detail";
    /**
     * Tenant statistics come at three scopes under item/: company and building here, and item at
     * the end of the class, all following the get...TenantsStatistics naming.
     */
    public static final String getCompanyTenantsStatistics="property-item-web/item/getCompanyTenantsStatistics";
    public static final String getBuildingTenantsStatistics="property-item-web/item/getBuildingTenantsStatistics";
    /**
     * Unlike the two tenant paths above, this one sits under item/statistics/, the same segment
     * used by the room count and room type statistics paths further down.
     */
    public static final String getRoomByUnitId="property-item-web/item/statistics/getRoomByUnitId";
    /**
     * Visitor lookups live under owner/visitor/; this path and the next two differ only in their
     * final segment.
     */
    public static final String getOwnerVisitorByPhone="property-item-web/owner/visitor/getOwnerVisitorByPhone";
    public static final String getVliQrCode="property-item-web/owner/visitor/vliQrCode";
    public static final String ownerVisitorPast="property-item-web/owner/visitor/ownerVisitorPast";

    /**
     * The three vehicle registration statistics paths differ only in the criteria named in the
     * field and final segment: type or num, combined with item or company.
     */
    public static final String staVehicleRegistrationRecordByTypeAndItem="property-item-web/vehicle/staVehicleRegistrationRecordByTypeAndItem";
    public static final String staVehicleRegistrationRecordByNumAndItem="property-item-web/vehicle/staVehicleRegistrationRecordByNumAndItem";
    public static final String staVehicleRegistrationRecordByNumAndCompany="property-item-web/vehicle/staVehicleRegistrationRecordByNumAndCompany";


    /**===新闻模块===**/
    public static final String publiclist="property-item-web/newsContent/public/list";
    /**
     * Click and share go to property-system-web under system/newsContent/public, while the public
     * list above goes to property-item-web under newsContent/public, so news endpoints span two
     * service roots.
     */
    public static final String publicclick="property-system-web/system/newsContent/public/click";
    public static final String publicshare="property-system-web/system/newsContent/public/share";

    //新闻点赞接口
    public static final String  newsContentzan="property-item-web/newsContent/zan";


    /**
     * 未读消息
     */

    //获取未读消息长度接口
    public static final String  workflowRecordlength="property-item-web/workflowRecord/length";

    //APP消息接口
    public static final String  messageappServerMsgListByType="property-item-web/message/appServerMsgListByType";

    //消息列表接口
    public static final String  workflowRecordlist="property-item-web/workflowRecord/list";

    //审批结果接口
    public static final String  workflowRecordok="property-item-web/workflowRecord/ok";


    /**===巡更模块===**/
    //巡更任务列表
    public static final String  meterReadingTasklist="property-item-web/meterReadingTask/list";

    //巡更任务详情接口
    public static final String  meterReadingTaskdetail="property-item-web/meterReadingTask/detail";

    //巡更记录详情接口
    public static final String  meterReadingTaskRecorddetail="property-item-web/meterReadingTaskRecord/detail";

    //巡更记录新增接口
    public static final String  meterReadingTaskRecordadd="property-item-web/meterReadingTaskRecord/add";

    //巡更记录列表接口
    public static final String  meterReadingTaskRecordlist="property-item-web/meterReadingTaskRecord/list";

    //巡更计划统计接口
    public static final String  meterReadingTaskRecordmeterReadingTaskStatistics="property-item-web/meterReadingTaskRecord/meterReadingTaskStatistics";

    //巡更计划统计接口V2
    public static final String  meterReadingTaskRecordmeterReadingTaskStatistics2="property-item-web/meterReadingTaskRecord/meterReadingTaskStatistics/V2";


    //巡更类型统计
    public static final String  meterReadingTaskUsageAmountStatistics="property-item-web/meterReadingTaskRecord/meterReadingTaskUsageAmountStatistics";

    //巡更类型统计V2
    public static final String  meterReadingTaskUsageAmountStatistics2="property-item-web/meterReadingTaskRecord/meterReadingTaskUsageAmountStatistics/V2";

    //巡更类型详情统计
    public static final String  meterReadingTaskEquipmentUsageAmountStatistics="property-item-web/meterReadingTaskRecord/meterReadingTaskEquipmentUsageAmountStatistics";

    /**
     * Versions are appended in different ways across this class: a /V2 segment here, a V2 suffix
     * on workflowRecord/lengthV2, /V3 on the infee path, and lowercase /v2 on owner statistics.
     * Each string is used as written, so a new sibling has to copy its neighbour's exact form.
     */
    public static final String  meterReadingTaskEquipmentUsageAmountStatistics2="property-item-web/meterReadingTaskRecord/meterReadingTaskEquipmentUsageAmountStatistics/V2";
    //巡更员工统计列表
    public static final String  meterReadingTaskStatisticsPageListByUser="property-item-web/meterReadingTaskRecord/meterReadingTaskStatisticsPageListByUser";

    //统计员工旗下的漏检、未检、已检
    //巡更员工统计角标接口
    public static final String  meterReadingTaskStatisticsNumByUser="property-item-web/meterReadingTaskRecord/meterReadingTaskStatisticsNumByUser";

    //获取上次状态接口
    public static final String  getLastMeterReadingTaskRecordByTemplateId="property-item-web/meterReadingTaskRecord/getLastMeterReadingTaskRecordByTemplateId";
    //===公用接口 获取相应楼栋列表===
    public static final String  getBuildingListByItemId="property-item-web/item/getBuildingListByItemId";
    //===公用接口 获取相应单元列表===
    public static final String  getItemUnitListByBuildingId="property-item-web/item/getItemUnitListByBuildingId";
    //===公用接口 获取相应入口列表===
    public static final String  getItemEntranceDown="property-item-web/item/entrance/getItemEntranceDown";
    //===扫码巡更接口===
    //获取任务模版列表接口
    public static final String  meterReadingTaskTemplatelist="property-item-web/meterReadingTaskTemplate/list";
    //获取任务新列表接口
    public static final String  meterReadingTaskNewList="property-item-web/meterReadingTask/newList";


    //获取任务模版详情接口
    public static final String  meterReadingTaskTemplatedetail="property-item-web/meterReadingTaskTemplate/detail";
    //新建模板接口
    public static final String  meterReadingTaskTemplateadd="property-item-web/meterReadingTaskTemplate/add";
    //修改任务模版接口
    public static final String  meterReadingTaskTemplateupdate="property-item-web/meterReadingTaskTemplate/update";
    //修改任务接口
    public static final String  meterReadingTaskupdate="property-item-web/meterReadingTask/update";
    //删除任务模版接口
    public static final String  meterReadingTaskTemplatedelete="property-item-web/meterReadingTaskTemplate/delete";
    //---------------扫码巡更--
    //新增扫一扫接口
    public static final String  scanCode_new="property-item-web/scanCode";
    //判断验证码
    public static final String  verifyCode_new="property-item-web/verifyCode";

    /**===用户模块===**/
    //修改头像接口
    public static final String  updateAvatar="property-item-web/user/updateAvatar";


    //修改密码接口
    public static final String  userupdatePsd="property-item-web/user/updatePsdSecured";



    /**===微办公重写一个消息页面===**/
    //PC消息页面消息免打扰/解除免打扰接口
    public static final String  messageDontDisturbadd="property-item-web/messageDontDisturb/add";


    //资产列表
    public static final String  equipmentgetEquipmentListById="property-item-web/equipment/getEquipmentListById";
    //新增资产接口
    public static final String  equipmentadd="property-item-web/equipment/add";
    //资产详情接口
    public static final String  equipmentdetail="property-item-web/equipment/detail";
    //修改资产接口
    public static final String  equipmentupdate="property-item-web/equipment/update";
    //停用资产接口
    public static final String  equipmentstop="property-item-web/equipment/stop";
    //激活资产接口
    public static final String  equipmentstart="property-item-web/equipment/start";
    //删除资产接口
    public static final String  equipmentDelete="property-item-web/equipment/delete";
    //获取公司登录方式
    public static final String  equipmentLoginControllerlist="property-item-web/equipmentLoginController/list";
    //修改公司登录方式
    public static final String  equipmentLoginControllerupdate="property-item-web/equipmentLoginController/update";


    //考勤打卡接口
    public static final String attendancerosterlist="property-item-web/attendance/roster/list";
    /**
     * Pairs with the roster list path above; update, detail and delete for the same roster
     * resource are declared further down, so the roster paths are spread across the class.
     */
    public static final String attendancerosteradd="property-item-web/attendance/roster/add";


    //获取公司图片列表
    public static final String companypicpubliclist="property-system-web/company/pic/public/list";
    //APP消息接口V2
    public static final String messageappServerMsgListByType2="property-item-web/message/appServerMsgListByType/V2";

    //资产树接口
    public static final String equipmentgetEquipmentTreeByItemId="property-item-web/equipment/getEquipmentTreeByItemId";

    /**
     * Room tree scoped by item, declared next to the equipment tree path, which is also keyed by
     * item.
     */
    public static final String itemgetItemRoomTreeAll="property-item-web/item/getItemRoomTreeAll";

    //维修工单列表
    public static final String  workflowlist="property-item-web/workflow/list";

    //维修工单详情
    public static final String  workflowdetail="property-item-web/workflow/detail";

    //维修工单删除
    public static final String  workflowdelete="property-item-web/workflow/delete";

    //维修工单修改
    public static final String  workflowupdate="property-item-web/workflow/update";

    //维修工单
    //类型新增接口
    public static final String  tickettypeadd="property-item-web/ticket/type/add";

    /**
     * The other notice paths (read, browsing history, delete and the message lookups) come later
     * in the class under the same notice/ segment.
     */
    public static final String noticedetail="property-item-web/notice/detail";

    //新建一键报修报事
    public static final String workfloweadd="property-item-web/workflow/add";

    //获取未读消息长度接口V2
    public static final String  workflowRecordlengthV2="property-item-web/workflowRecord/lengthV2";


    //外部联系人详情接口
    public static final String companyOutsiderdetail="property-item-web/companyOutsider/detail";


    //审批失败接口
    public static final String workflowRecordno="property-item-web/workflowRecord/no";

    //考勤设备
    public static final String  attendancemachineadd="property-item-web/att/equipment/add";
    /**
     * The field names spell macbine while their paths use att/equipment/; callers reference the
     * field name, so renaming it affects every reader.
     */
    public static final String  attendancemacbineupdate="property-item-web/att/equipment/update";
    public static final String  attendancemacbinedelete="property-item-web/att/equipment/delete";

    /**
     * Attendance group paths sit under attendance/group/, apart from the att/equipment/ machine
     * paths above, even though the field names share the attendance prefix.
     */
    public static final String  attendancegroupdetail="property-item-web/attendance/group/detail";
    public static final String  attendancegroupupdate="property-item-web/attendance/group/update";

    /**
     * The update and detail fields spell rostera, but their paths still point at
     * attendance/roster/, like the list and add fields.
     */
    public static final String  attendancerosterdelete="property-item-web/attendance/roster/delete";
    public static final String  attendancerosteraupdate="property-item-web/attendance/roster/update";
    public static final String  attendancerosteradetail="property-item-web/attendance/roster/detail";

    /**
     * Delete and add here complete the group set begun with detail and update above.
     */
    public static final String  attendancegroupdelete="property-item-web/attendance/group/delete";
    public static final String  attendancegroupadd="property-item-web/attendance/group/add";

    /**
     * External contact delete; detail is declared higher up, and update and add follow later, all
     * under companyOutsider/.
     */
    public static final String  companyOutsiderdelete="property-item-web/companyOutsider/delete";


    /**
     * Vehicle detail and update share the vehicle/ segment with the registration statistics paths
     * near the top of the class.
     */
    public static final String  vehicledetail="property-item-web/vehicle/detail";
    public static final String  vehicleupdate="property-item-web/vehicle/update";
    //车辆长期放行申请接口
    public static final String  vehicleadd="property-item-web/vehicle/add";


    //对账记录列表接口
    public static final String  financialInFeelist="property-item-web/financialInFee/list";

    //代收款流水号录入接口
    public static final String  financialInFeechargeSave="property-item-web/financialInFee/chargeSave";

    //收款记录接口
    public static final String  financialInFeeappstatistics="property-item-web/financialInFee/app/infee";
    //收款记录接口V3
    public static final String  financialInFeeappstatistics3="property-item-web/financialInFee/app/infee/V3";
    //收款列表接口
    public static final String  financialInFeecharge="property-item-web/financialInFee/charge";
    //收款记录流水接口
    public static final String  financialInFeeappstatisticslist="property-item-web/financialInFee/app/infee/list";

    //业主统计
    public static final String  ownerstatistics="property-item-web/owner/statistics";
    /**
     * Begins with a slash, unlike the unversioned path above, and ends in lowercase v2. The value
     * is used exactly as written, so any base it is appended to sees that leading slash.
     */
    public static final String  ownerstatistics2="/property-item-web/owner/statistics/v2";

//    电子发票详情接口
    public static final String  getNoteDetail="property-item-web/financial/note/detail";


//     获取楼栋
    public static final String  itemgetBuildingListByItemId="property-item-web/item/getBuildingListByItemId";
//     获取单元下房间
    public static final String  itemgetItemRoomListByUnitId="property-item-web/item/getItemRoomListByUnitId";
//     房间数量统计接口
    public static final String  statisticsgetRoomNumStatistics="property-item-web/item/statistics/getRoomNumStatistics";
//     房间数量统计接口(新)
    public static final String  statisticsgetRoomNumStatisticsNew="/property-item-web/item/statistics/getRoomNumStatisticsNew";
//     房间类型统计接口
    public static final String  statisticsgetRoomTypeStatistics="property-item-web/item/statistics/getRoomTypeStatistics";


    /**
     * Read, browsing history and delete all sit under notice/, alongside the detail path declared
     * earlier.
     */
    public static final String  noticeread="property-item-web/notice/read";
    public static final String  noticegetBrowsingHistoryById="property-item-web/notice/getBrowsingHistoryById";
    public static final String  noticedelete="property-item-web/notice/delete";




    /**
     * Detail, update, delete and add for vehicleGate/ are declared together as one block.
     */
    public static final String  vehicleGatedetail="property-item-web/vehicleGate/detail";
    public static final String  vehicleGateupdate="property-item-web/vehicleGate/update";
    public static final String  vehicleGatedelete="property-item-web/vehicleGate/delete";
    public static final String  vehicleGateadd="property-item-web/vehicleGate/add";




    /**
     * Completes the companyOutsider/ set together with the detail and delete paths declared
     * earlier.
     */
    public static final String  companyOutsiderupdate="property-item-web/companyOutsider/update";
    public static final String  companyOutsideradd="property-item-web/companyOutsider/add";

    //添加楼栋接口
    public static final String itemBuildingadd="property-item-web/itemBuilding/add";
    /**
     * Building, unit and room each get the same four actions under itemBuilding/, itemUnit/ and
     * itemRoom/, declared in matching order.
     */
    public static final String itemBuildingupdate="property-item-web/itemBuilding/update";
    public static final String itemBuildingdelete="property-item-web/itemBuilding/delete";
    public static final String   itemBuildingdetail="property-item-web/itemBuilding/detail";

    public static final String   itemUnitadd="property-item-web/itemUnit/add";
    public static final String   itemUnitupdate="property-item-web/itemUnit/update";
    public static final String   itemUnitdelete="property-item-web/itemUnit/delete";
    public static final String   itemUnitdetail="property-item-web/itemUnit/detail";


    public static final String   itemRoomadd="property-item-web/itemRoom/add";
    public static final String   itemRoomupdate="property-item-web/itemRoom/update";
    public static final String   itemRoomdelete="property-item-web/itemRoom/delete";
    public static final String   itemRoomdetail="property-item-web/itemRoom/detail";
    /**
     * Although it follows the room block, this path belongs with the equipment/ paths.
     */
    public static final String   equipmentreplace="property-item-web/equipment/replace";

    /**
     * Shares the att/equipment/ root with the attendance machine add, update and delete paths.
     */
    public static final String equipmentIsJoinGroup="property-item-web/att/equipment/equipmentIsJoinGroup";


//    类型删除接口
    public static final String   tickettypedelete="property-item-web/ticket/type/delete";
//    类型详情接口
    public static final String   tickettypedetail="property-item-web/ticket/type/detail";
//    类型修改接口
    public static final String   tickettypeupdate="property-item-web/ticket/type/update";


    /**
     * V2 counterparts of equipment add, update and list; the unversioned fields stay declared
     * above.
     */
    public static final String   equipmentadd2="property-item-web/equipment/add/V2";
    public static final String   equipmentupdate2="property-item-web/equipment/update/V2";
    public static final String   equipmentgetEquipmentListById2="property-item-web/equipment/getEquipmentListById/V2";

    public static final String   noticegetMsgNoticeById="property-item-web/notice/getMsgNoticeById";

    /**
     * The field name starts with noticeadd, but the path is notice/getMsgNoticeByTypeAndState,
     * with no add segment.
     */
    public static final String   noticeaddgetMsgNoticeByTypeAndState="property-item-web/notice/getMsgNoticeByTypeAndState";

    /**
     * Fast clock update and the add path two lines below both live under attendance/clock/fast/.
     */
    public static final String   attendanceclockfastupdate="property-item-web/attendance/clock/fast/update";

    public static final String   attendanceclockfastadd="property-item-web/attendance/clock/fast/add";

    /**
     * Message read uses the message/ root, like the APP message list paths, rather than notice/ or
     * workflowRecord/.
     */
    public static final String   messagemessageRead="property-item-web/message/messageRead";

    /**
     * Item-scope sibling of the company and building tenant statistics paths near the top.
     */
    public static final String   getItemTenantsStatistics="property-item-web/item/getItemTenantsStatistics";


}
