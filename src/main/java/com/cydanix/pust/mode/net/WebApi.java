/*
 * Declares the app's back-end calls as a Retrofit service: Retrofit.create builds an
 * implementation that turns each method's annotations and arguments into one HTTP request and
 * returns an unsent Call. Every method except download is a POST. Its payload is either a typed
 * bean serialized by the converter set on the Retrofit instance, or an OkHttp RequestBody the
 * caller built, which goes out unchanged; the reply is decoded into the declared response type.
 * Paths sit under property-item-web, except four under property-system-web, and twelve methods
 * take an action string that becomes a path segment, so one method can reach several routes. Each
 * returned Call shares no state with the others, but it can be executed or enqueued only once, so
 * clone it to repeat a request.
 */
package com.cydanix.pust.mode.net;

import com.cydanix.pust.mode.adapter.WorkItemsBean;
import com.cydanix.pust.mode.bean.AllRoleBean;
import com.cydanix.pust.mode.bean.ApplyDetailBean;
import com.cydanix.pust.mode.bean.ApproveNumBean;
import com.cydanix.pust.mode.bean.AssignPlanBody;
import com.cydanix.pust.mode.bean.AttendanceBean;
import com.cydanix.pust.mode.bean.AttendanceMachineDetailsData;
import com.cydanix.pust.mode.bean.AttendanceMachineListData;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.BaseInfoString;
import com.cydanix.pust.mode.bean.CarTypeBean;
import com.cydanix.pust.mode.bean.CarTypeDetail;
import com.cydanix.pust.mode.bean.ChangeDetailBean;
import com.cydanix.pust.mode.bean.ChangeListBean;
import com.cydanix.pust.mode.bean.CheckIfUserInDepartmentBean;
import com.cydanix.pust.mode.bean.CheckNameBean;
import com.cydanix.pust.mode.bean.CompanyClockDetailBean;
import com.cydanix.pust.mode.bean.CompanyDepResponse;
import com.cydanix.pust.mode.bean.CompanyDepsBean;
import com.cydanix.pust.mode.bean.CompanyItemListBean;
import com.cydanix.pust.mode.bean.CompanyListBean;
import com.cydanix.pust.mode.bean.CompanyUsersBean;
import com.cydanix.pust.mode.bean.CompleteDetailBean;
import com.cydanix.pust.mode.bean.CompleteUserWorkPlanBody;
import com.cydanix.pust.mode.bean.CountParkingSpaceBean;
import com.cydanix.pust.mode.bean.DepAndRoleBean;
import com.cydanix.pust.mode.bean.DepTreeBean;
import com.cydanix.pust.mode.bean.DetailListByStatusBean;
import com.cydanix.pust.mode.bean.ExportDetailBean;
import com.cydanix.pust.mode.bean.FastOrderDetailBean;
import com.cydanix.pust.mode.bean.FastOrderStatisticsBean;
import com.cydanix.pust.mode.bean.FastStatisticsListBean;
import com.cydanix.pust.mode.bean.FastTaskTypeBean;
import com.cydanix.pust.mode.bean.FcTypeBean;
import com.cydanix.pust.mode.bean.FeedBackBean;
import com.cydanix.pust.mode.bean.FeedbackDetailBean;
import com.cydanix.pust.mode.bean.GenerateReportBody;
import com.cydanix.pust.mode.bean.InfeeBean;
import com.cydanix.pust.mode.bean.ItemListBean;
import com.cydanix.pust.mode.bean.ItemUpdateBean;
import com.cydanix.pust.mode.bean.ItemUserBean;
import com.cydanix.pust.mode.bean.JiejiariBean;
import com.cydanix.pust.mode.bean.KeyBean;
import com.cydanix.pust.mode.bean.ListParkingLotBean;
import com.cydanix.pust.mode.bean.ListParkingSpaceBean;
import com.cydanix.pust.mode.bean.ListTypeBean;
import com.cydanix.pust.mode.bean.ListWorkContentBean;
import com.cydanix.pust.mode.bean.LocalInspectionBean;
import com.cydanix.pust.mode.bean.MyDepsBean;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;
import com.cydanix.pust.mode.bean.NewDateBean.AllTaskDesListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceClockFastDetailDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceClockGetUserRecordByDayListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceClockListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceGroupDetailDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceGroupListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceStatisticsLeaderboardWanDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceStatisticsTeamYiChangDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BaseDataString1Bean;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingListByItemIdDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDeatailUserDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepTreeBookListDateBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyOutsiderListDateBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyTypeListBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanylistAndItemDateBean;
import com.cydanix.pust.mode.bean.NewDateBean.ContentListBean;
import com.cydanix.pust.mode.bean.NewDateBean.DakaTeamStatisticsDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.InsFinishLvDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemListByCompanyIdDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitListByBuildingIdDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.MsgListBean;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeGetCountMsgNoticeByParamsDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeSeeDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderFinishLvDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTotallistuserDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeLvDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.PaiBanDetailBean;
import com.cydanix.pust.mode.bean.NewDateBean.PaibanListBean;
import com.cydanix.pust.mode.bean.NewDateBean.PointListBean;
import com.cydanix.pust.mode.bean.NewDateBean.RoleDepRolesListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesPositionDetailDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.TaskListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.TaskSetDesDetailDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.TaskSetPositionDetailDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.UserInfo;
import com.cydanix.pust.mode.bean.NewDateBean.UserPhoneDateBean;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean;
import com.cydanix.pust.mode.bean.NewDateDataBean.ClockGetUserMissingCardListBean;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskStatisticsDataBean;
import com.cydanix.pust.mode.bean.NewDateDataBean.RoomNumStatisticsDataBean;
import com.cydanix.pust.mode.bean.NewDateDataBean.UsersClockDetailByDepDataBean;
import com.cydanix.pust.mode.bean.NoticeLiuBean;
import com.cydanix.pust.mode.bean.NoticeRecordBean;
import com.cydanix.pust.mode.bean.NumByStatusBean;
import com.cydanix.pust.mode.bean.OrderHistoryBean;
import com.cydanix.pust.mode.bean.OtherStatisticsBean;
import com.cydanix.pust.mode.bean.OwnerNewStatisticsBean;
import com.cydanix.pust.mode.bean.PlanDetailBean;
import com.cydanix.pust.mode.bean.PlanStatisticsBean;
import com.cydanix.pust.mode.bean.PlanUserTaskDetailBean;
import com.cydanix.pust.mode.bean.PublicInfoListBean;
import com.cydanix.pust.mode.bean.PublicInfoTypeBean;
import com.cydanix.pust.mode.bean.QueryArticleListBean;
import com.cydanix.pust.mode.bean.QueryFileBean;
import com.cydanix.pust.mode.bean.QuickStatiticsBean;
import com.cydanix.pust.mode.bean.QyApplyDetailBean;
import com.cydanix.pust.mode.bean.QyApplyListBean;
import com.cydanix.pust.mode.bean.RateListDetail;
import com.cydanix.pust.mode.bean.ReportBean;
import com.cydanix.pust.mode.bean.RequestBean.AttenDancerosterListBean;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceClockFastDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceClockUpdateBean;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceFreePunchBean;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceStatisticsLeaderboardBean;
import com.cydanix.pust.mode.bean.RequestBean.CheckCodeBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyAddBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyDetailUserBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderListBean;
import com.cydanix.pust.mode.bean.RequestBean.EquipmentListBean;
import com.cydanix.pust.mode.bean.RequestBean.FinancialInFeeAppStatisticsBean;
import com.cydanix.pust.mode.bean.RequestBean.GetUserMissingCardListBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemCheckNameBean;
import com.cydanix.pust.mode.bean.RequestBean.LoginBean;
import com.cydanix.pust.mode.bean.RequestBean.NoticeAddBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishLvBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderJuDanBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderListBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderPaiDanBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderTypeBean;
import com.cydanix.pust.mode.bean.RequestBean.PersonnelStaticsBean;
import com.cydanix.pust.mode.bean.RequestBean.PointErrorBean;
import com.cydanix.pust.mode.bean.RequestBean.ProUserAndCompanyAndItem;
import com.cydanix.pust.mode.bean.RequestBean.RegisterBean;
import com.cydanix.pust.mode.bean.RequestBean.SendCheckCodeBean;
import com.cydanix.pust.mode.bean.RequestBean.TaskDesPositionOkBean;
import com.cydanix.pust.mode.bean.RequestBean.TaskListBean;
import com.cydanix.pust.mode.bean.RequestBean.TotalCountUserTotalDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.TreeBody;
import com.cydanix.pust.mode.bean.RequestBean.TreeBody2;
import com.cydanix.pust.mode.bean.RequestBean.UserApplyJionRecordListBean;
import com.cydanix.pust.mode.bean.RequestBean.UserCheckBean;
import com.cydanix.pust.mode.bean.RequestBean.itemIdBean;
import com.cydanix.pust.mode.bean.ResetCheckPwdBean;
import com.cydanix.pust.mode.bean.SearchCompanyBean;
import com.cydanix.pust.mode.bean.SearchPeopleBean;
import com.cydanix.pust.mode.bean.TeamMonthStatisticsBean;
import com.cydanix.pust.mode.bean.TestData;
import com.cydanix.pust.mode.bean.ThemeBean;
import com.cydanix.pust.mode.bean.UpcomingListBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.mode.bean.UserAndRolesBean;
import com.cydanix.pust.mode.bean.UserDepListBean;
import com.cydanix.pust.mode.bean.UserOverTimeBean;
import com.cydanix.pust.mode.bean.UserRecordListBean;
import com.cydanix.pust.mode.bean.VersionBean;
import com.cydanix.pust.mode.bean.VersionDetailBean;
import com.cydanix.pust.mode.bean.WaibuBean;
import com.cydanix.pust.mode.bean.WebBean;
import com.cydanix.pust.mode.bean.WorkFlowTypeList;
import com.cydanix.pust.mode.bean.WorkListBean;
import com.cydanix.pust.mode.bean.WorkPlanContentDetail;
import com.cydanix.pust.mode.bean.WorkPlanList;
import com.cydanix.pust.mode.bean.WorkflowRecordResponse;
import com.cydanix.pust.mode.bean.XmApplyListBean;
import com.cydanix.pust.mode.bean.XmDetailBean;
import com.cydanix.pust.mode.net.requestbody.AccessDetailBody;
import com.cydanix.pust.mode.net.requestbody.AccessRecordListBody;
import com.cydanix.pust.mode.net.requestbody.AccessRegistrationBody;
import com.cydanix.pust.mode.net.requestbody.AddRecordBody;
import com.cydanix.pust.mode.net.requestbody.FeedbackBody;
import com.cydanix.pust.mode.net.requestbody.Heatbody;
import com.cydanix.pust.mode.net.requestbody.HouseListBody;
import com.cydanix.pust.mode.net.requestbody.InvitationLinkBody;
import com.cydanix.pust.mode.net.requestbody.OutletBean;
import com.cydanix.pust.mode.net.requestbody.OutletDetail;
import com.cydanix.pust.mode.net.requestbody.OwnerOrStaffByPhone;
import com.cydanix.pust.mode.net.requestbody.RateListBody;
import com.cydanix.pust.mode.net.requestbody.ScanCodeBean;
import com.cydanix.pust.mode.net.requestbody.StatisticsBody;
import com.cydanix.pust.mode.net.response.AccessDetailResponse;
import com.cydanix.pust.mode.net.response.AccessInfoResponse;
import com.cydanix.pust.mode.net.response.AccessRecordListResponse;
import com.cydanix.pust.mode.net.response.AccessRegistrationListResponse;
import com.cydanix.pust.mode.net.response.BaseResponse;
import com.cydanix.pust.mode.net.response.BaseResponseBoolean;
import com.cydanix.pust.mode.net.response.CarRecordResponse;
import com.cydanix.pust.mode.net.response.CompanyComplaintCount;
import com.cydanix.pust.mode.net.response.CompanyComplaintDetail;
import com.cydanix.pust.mode.net.response.CompanyComplaintResponse;
import com.cydanix.pust.mode.net.response.CompanyPhoneListResponse;
import com.cydanix.pust.mode.net.response.CountDataBean;
import com.cydanix.pust.mode.net.response.DoorListBean;
import com.cydanix.pust.mode.net.response.GpsResponse;
import com.cydanix.pust.mode.net.response.HeatResponse;
import com.cydanix.pust.mode.net.response.HelpDetailResponse;
import com.cydanix.pust.mode.net.response.HelpListResponse;
import com.cydanix.pust.mode.net.response.InFeeAppInfoResponse;
import com.cydanix.pust.mode.net.response.InFeeAppResponse;
import com.cydanix.pust.mode.net.response.LinkResponse;
import com.cydanix.pust.mode.net.response.OutletResponse;
import com.cydanix.pust.mode.net.response.QueryPhoneResponse;
import com.cydanix.pust.mode.net.response.RoomContactsResponse;
import com.cydanix.pust.mode.net.response.RoomContactsResponse2;
import com.cydanix.pust.mode.net.response.RoomListResponse;
import com.cydanix.pust.mode.net.response.ScanCodeResponse;
import com.cydanix.pust.mode.net.response.StatisticsResponse;
import com.cydanix.pust.mode.net.response.VehicleDetailResponse;
import com.cydanix.pust.mode.net.response.VehicleTypeResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit.create accepts only interfaces, and each method must carry exactly one HTTP-method
 * annotation or the proxy throws when that method is first used. The proxy keeps no per-call
 * state, so a single instance can serve every caller.
 */
public interface WebApi {
    /**
     * LoginBean goes through the converter as the body, and the phone argument becomes a header
     * named phone; Retrofit leaves the header out when phone is null. With no leading slash, the
     * path is appended to the base URL's own path.
     */
    @POST("property-item-web/land")
    Call<BaseInfo> login(@Body LoginBean body,@Header("phone")String phone);

    /**
     * A raw OkHttp RequestBody skips the converter: its bytes and media type are sent exactly as
     * the caller built them, so the caller must produce whatever format the server reads. The same
     * applies to every RequestBody parameter below.
     */
    @POST("property-item-web/item/itemPropertyTelephone")
    Call<BaseInfo> itemPropertyTelephone(@Body RequestBody body);

    /**
     * Takes the same LoginBean and phone header as login, on the land/pwd sub-route; the reply
     * decodes into the shared BaseInfo envelope.
     */
    @POST("property-item-web/land/pwd")
    Call<BaseInfo> pwd(@Body LoginBean body,@Header("phone")String phone);

    /**
     * Sends no header, unlike checkPhone, which posts the same SendCheckCodeBean type together
     * with a Phone header.
     */
    @POST("property-item-web/sendCheckCode")
    Call<BaseInfo> sendCheckCode(@Body SendCheckCodeBean body);

    //配色风格
    @POST("/property-system-web/theme/enabled")
    Call<ThemeBean> changeAppTheme(@Body RequestBody body);

    /**
     * Takes a prebuilt body, while its neighbour loginWithCaptcha takes a typed LoginBean plus a
     * header.
     */
    @POST("property-item-web/sendLoginCaptcha")
    Call<BaseInfo> sendLoginCaptcha(@Body RequestBody body);

    /**
     * The header is named Phone here but phone in login and pwd. HTTP header names compare
     * case-insensitively, so the server receives the same field either way.
     */
    @POST("property-item-web/loginWithCaptcha")
    Call<BaseInfo> loginWithCaptcha(@Body LoginBean body,@Header("Phone")String phone);

    @POST("property-item-web/checkPhone")
    Call<BaseInfo> checkPhone(@Body SendCheckCodeBean body,@Header("Phone")String phone);

    /**
     * action fills one path segment, so userAction("invite", b) posts to the same route as
     * sendInvite and userAction("add", b) to the same route as companyAdd, but with a raw body.
     * Retrofit percent-encodes the value, so a slash inside action stays within the one segment,
     * and a null action makes Retrofit throw IllegalArgumentException before any request is sent.
     */
    @POST("property-item-web/company/{action}")
    Call<BaseInfo> userAction(@Path("action") String action, @Body RequestBody body);

    @POST("property-item-web/company/invite")
    Call<BaseInfo> sendInvite(@Body RequestBody body);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, while paths without it are appended to that base path. The two forms reach the
     * same server route only when the base URL has no path of its own.
     */
    @POST("/property-item-web/checkSessionToken")
    Call<BaseInfo> checkSessionToken(@Body RequestBody body, @Header("phone") String phone);

    /**
     * userApply("add", b) builds the same URL as addCompany, and userApply("list", b) the same as
     * userApplyJionRecord. Here, though, every reply is parsed as BaseInfo, so list data arrives
     * only if BaseInfo can hold it.
     */
    @POST("property-item-web/userApplyJionRecord/{action}")
    Call<BaseInfo> userApply(@Path("action") String action, @Body RequestBody body);

    @POST("property-item-web/userApplyJionRecord/add")
    Call<BaseInfo> addCompany(@Body RequestBody body);

    @POST("property-item-web/proUserAndCompanyAndItem/add")
    Call<BaseInfo> proUserAndCompanyAndItem(@Body ProUserAndCompanyAndItem body);

    /**
     * CheckCodeBean is shared with verificationCode and updatePhone; only the route tells them
     * apart.
     */
    @POST("property-item-web/checkCode")
    Call<BaseInfo> checkCode(@Body CheckCodeBean body);

    @POST("property-item-web/checkCode/verificationCode")
    Call<BaseInfo> verificationCode(@Body CheckCodeBean body);

    /**
     * RegisterBean is also the body of registerSecured.
     */
    @POST("property-item-web/updatePwdSecured")
    Call<BaseInfo> updatePwdSecured(@Body RegisterBean body);

    /**
     * With no parameters, Retrofit still sends a POST, with an empty body and no content type.
     * Seven other methods here have no parameters and do the same.
     */
    @POST("property-item-web/checkPasswordCorrect")
    Call<ResetCheckPwdBean> checkPasswordCorrect();

    /**
     * Sends an empty POST body like checkPasswordCorrect; the reply is the BaseInfo envelope.
     */
    @POST("property-item-web/logout")
    Call<BaseInfo> logout();

    /**
     * Uses an absolute path, so it resolves from the host root; see checkSessionToken.
     */
    @POST("/property-item-web/user/cancel")
    Call<BaseInfo> accountCancel();

    @POST("property-item-web/registerSecured")
    Call<BaseInfo> registerSecured(@Body RegisterBean body);

    /**
     * ItemAddBean is also sent by itemMsgComplete, resubmitItem and itemMsgChange, so any field
     * added to it is posted to all four routes.
     */
    @POST("property-item-web/item/insert")
    Call<BaseInfo> itemAdd(@Body ItemAddBean body);

    /**
     * The reply type XmApplyListBean is shared with userItemApplication, so one parser serves both
     * lists.
     */
    @POST("property-item-web/item/refer/list")
    Call<XmApplyListBean> referList(@Body RequestBody body);

    @POST("property-item-web/item/detail")
    Call<XmDetailBean> itemDetail(@Body RequestBody body);

    /**
     * CompanyAddBean is shared with changeCompanyById, companyMsgComplete and resubmitCompany;
     * changing that bean changes all four request bodies.
     */
    @POST("property-item-web/company/add")
    Call<BaseInfo> companyAdd(@Body CompanyAddBean body);

    @POST("property-item-web/item/itemMsgComplete")
    Call<BaseInfo> itemMsgComplete(@Body ItemAddBean body);

    /**
     * itemNameCheck and companyNameCheck both send ItemCheckNameBean, to the item and company
     * checkName routes respectively.
     */
    @POST("property-item-web/item/checkName")
    Call<BaseInfo> itemNameCheck(@Body ItemCheckNameBean body);

    @POST("/property-item-web/company/changeCompanyById")
    Call<BaseInfo> changeCompanyById(@Body CompanyAddBean body);

    /**
     * The reply decodes into ChangeDetailBean rather than BaseInfo.
     */
    @POST("/property-item-web/company/changeCompanyDetail")
    Call<ChangeDetailBean> changeCompanyDetail(@Body RequestBody body);

    /**
     * The method is named changeCompanyList, but the route is changeCompanyAndItemList; the reply
     * type is ChangeListBean.
     */
    @POST("/property-item-web/company/changeCompanyAndItemList")
    Call<ChangeListBean> changeCompanyList(@Body RequestBody body);

    @POST("property-item-web/company/companyMsgComplete")
    Call<BaseInfo> companyMsgComplete(@Body CompanyAddBean body);

    @POST("property-item-web/company/checkName")
    Call<BaseInfo> companyNameCheck(@Body ItemCheckNameBean body);

    /**
     * The reply type QyApplyDetailBean pairs with the QyApplyListBean list from
     * userCompanyApplication.
     */
    @POST("property-item-web/company/detail")
    Call<QyApplyDetailBean> companyDetail(@Body RequestBody body);

    @POST("property-item-web/item/resubmitItem")
    Call<BaseInfo> resubmitItem(@Body ItemAddBean body);

    @POST("property-item-web/company/resubmitCompany")
    Call<BaseInfo> resubmitCompany(@Body CompanyAddBean body);

    @POST("property-item-web/item/user/application")
    Call<XmApplyListBean> userItemApplication(@Body RequestBody body);

    /**
     * The company counterpart of userItemApplication, replying with QyApplyListBean instead of
     * XmApplyListBean.
     */
    @POST("property-item-web/company/user/application")
    Call<QyApplyListBean> userCompanyApplication(@Body RequestBody body);

    @POST("property-item-web/company/setDefaultCompany")
    Call<BaseInfo> setDefaultCompany(@Body RequestBody body);

    @POST("property-item-web/company/setCompanyLogo")
    Call<BaseInfo> setCompanyLogo(@Body RequestBody body);

    /**
     * Sends a typed TaskListBean through the converter, unlike the raw bodies used by most task
     * routes.
     */
    @POST("property-item-web/task/set/des/list")
    Call<TaskListDataBean> taskList(@Body TaskListBean taskListBean);

    /**
     * planAction("swapUser", b) reaches the same route as swapUser, and planAction("transfer", b)
     * the same as planTransfer; every action's reply is parsed as BaseInfo.
     */
    @POST("property-item-web/plan/{action}")
    Call<BaseInfo> planAction(@Path("action") String action, @Body RequestBody body);

    @POST("property-item-web/fast_ticket/add")
    Call<BaseInfo> addFastOrder(@Body RequestBody body);

    /**
     * AttenDancerosterListBean is serialized by the converter; the reply is
     * AttendanceGroupListDataBean.
     */
    @POST("property-item-web/attendance/group/list")
    Call<AttendanceGroupListDataBean> attendancegrouplist(@Body AttenDancerosterListBean body);

    @POST("/property-item-web/equipment/getEquipmentListByParams")
    Call<EquipmentListDataBean> getEquipmentListByParams(@Body RequestBody body);

    @POST("/property-item-web/workflowRecord/rosterList")
    Call<AttendanceBean> rosterList(@Body RequestBody body);

    @POST("/property-item-web/SysRecord/add")
    Call<BaseInfo> sysRecord(@Body RequestBody body);

    @POST("/property-item-web/workflowRecord/workFlowTypeList")
    Call<WorkFlowTypeList> workFlowTypeList(@Body RequestBody body);

    /**
     * Absolute path, resolved from the host root; the reply decodes into ApproveNumBean.
     */
    @POST("/property-item-web/workflowRecord/getWorkflowRecordNumbersByStatusBar")
    Call<ApproveNumBean> getWorkflowRecordNumbersByStatusBar(@Body RequestBody body);

    /**
     * The reply decodes into ExportDetailBean, not a raw body, so any file content comes back
     * inside that bean.
     */
    @POST("property-item-web/workflowRecord/exportDetail")
    Call<ExportDetailBean> exportDetail(@Body RequestBody body);

    /**
     * Posts to FastTask/add, a different route from addFastOrder's fast_ticket/add.
     */
    @POST("/property-item-web/FastTask/add")
    Call<BaseInfo> quickInspection(@Body RequestBody body);

    /**
     * AccessDetailBody is the body for accessRecordDetail, accessVisitDetail, accessUpdate and
     * accessInfo. The first two share the AccessDetailResponse reply type, even though this route
     * is accessInvite/detail and the other is accessVisit/detail.
     */
    @POST("property-item-web/accessInvite/detail")
    Call<AccessDetailResponse> accessRecordDetail(@Body AccessDetailBody body);

    @POST("property-item-web/accessRecord/list")
    Call<AccessRecordListResponse> accessRecordList(@Body AccessRecordListBody body);

    @POST("property-item-web/accessRegistration/list")
    Call<AccessRegistrationListResponse> accessRegistrationList(@Body AccessRegistrationBody body);

    @POST("property-item-web/accessVisit/detail")
    Call<AccessDetailResponse> accessVisitDetail(@Body AccessDetailBody body);

    /**
     * The access routes reply in BaseResponse rather than BaseInfo, so callers must read status
     * from that type.
     */
    @POST("property-item-web/accessVisit/update")
    Call<BaseResponse> accessUpdate(@Body AccessDetailBody body);

    /**
     * Posts AddRecordBody to accessRegistration/add and gets a BaseResponse envelope.
     */
    @POST("property-item-web/accessRegistration/add")
    Call<BaseResponse> add(@Body AddRecordBody body);

    /**
     * HouseListBody is serialized by the converter; the reply is RoomListResponse.
     */
    @POST("property-item-web/item/getItemRoomPageListByUnitId")
    Call<RoomListResponse> roomList(@Body HouseListBody body);

    @POST("property-item-web/accessRegistration/detail")
    Call<AccessInfoResponse> accessInfo(@Body AccessDetailBody body);

    @POST("property-item-web/accessInviteSend/getInvitationLink")
    Call<LinkResponse> invitationLink(@Body InvitationLinkBody body);

    /**
     * depAction("transfer", b) builds the relative path companyDep/transfer, while transfer uses
     * the absolute /property-item-web/companyDep/transfer; they match only when the base URL has
     * no path.
     */
    @POST("property-item-web/companyDep/{action}")
    Call<BaseInfo> depAction(@Path("action") String action, @Body RequestBody body);

    @POST("/property-item-web/company/getUserRolesAndAvatar")
    Call<UserAndRolesBean> getUserRolesAndAvatar(@Body RequestBody body);

    /**
     * Searches companies; queryByLikeNameItem uses the same route name under item/ and replies
     * with ItemListBean.
     */
    @POST("property-item-web/company/queryByLikeName")
    Call<CompanyListBean> queryByLikeNameCompany(@Body RequestBody body);

    @POST("property-item-web/companyDep/getDepListByUserId")
    Call<UserDepListBean> getDepListByUserId(@Body RequestBody body);

    @POST("property-item-web/companyDep/listLevelOne")
    Call<CompanyDepsBean> listLevelOne(@Body RequestBody body);

    /**
     * listAndItem and listAndItem2 share the ItemListByCompanyIdDataBean reply type but post to
     * different routes.
     */
    @POST("property-item-web/item/getItemListByCompanyId")
    Call<ItemListByCompanyIdDataBean> listAndItem(@Body RequestBody body);

    @POST("property-item-web/item/getItemListByCompanyIdAndItemId")
    Call<ItemListByCompanyIdDataBean> listAndItem2(@Body RequestBody body);

    /**
     * The reply decodes into CompanylistAndItemDateBean.
     */
    @POST("property-item-web/company/newListAndItemInRoles")
    Call<CompanylistAndItemDateBean> listAndItemInRoles(@Body RequestBody body);

    /**
     * The route ends in ByIdAndAuthority, while the method name stops at ById.
     */
    @POST("property-item-web/notice/getSendMsgNoticeListByIdAndAuthority")
    Call<NoticeListDataBean> getSendMsgNoticeListById(@Body RequestBody body);

    @POST("property-item-web/notice/getAcceptMsgNoticeListById")
    Call<NoticeSeeDataBean> getAcceptMsgNoticeListById(@Body RequestBody body);

    @POST("property-item-web/notice/getCountMsgNoticeByParams")
    Call<NoticeGetCountMsgNoticeByParamsDataBean> noticeCount(@Body RequestBody body);

    /**
     * updateNotice and addNotice both send NoticeAddBean, to update and addV2 respectively.
     */
    @POST("property-item-web/notice/update")
    Call<BaseInfo> updateNotice(@Body NoticeAddBean body);

    @POST("property-item-web/notice/addV2")
    Call<BaseInfo> addNotice(@Body NoticeAddBean body);

    /**
     * Posts to the v2 list route; the reply is PointListBean.
     */
    @POST("property-item-web/task/set/position/list/v2")
    Call<PointListBean> positionList(@Body RequestBody body);

    @POST("property-item-web/task/set/position/add")
    Call<BaseInfo> addPoint(@Body RequestBody body);

    @POST("property-item-web/task/set/position/update")
    Call<BaseInfo> updatePoint(@Body RequestBody body);

    /**
     * The set-position add, update and delete routes all take a raw body and reply only with
     * BaseInfo.
     */
    @POST("property-item-web/task/set/position/delete")
    Call<BaseInfo> deletePoint(@Body RequestBody body);

    @POST("property-item-web/plan/getUserWorkPlan")
    Call<PlanUserTaskDetailBean> getUserWorkPlan(@Body RequestBody body);

    /**
     * work_content("checkDuplicate", b) reaches the same route as checkDuplicate, but its reply is
     * parsed as BaseInfo instead of CheckNameBean, so the duplicate result is only visible through
     * checkDuplicate.
     */
    @POST("property-item-web/plan/work_content/{action}")
    Call<BaseInfo> work_content(@Path("action") String action, @Body RequestBody body);

    @POST("property-item-web/plan/work_content/checkDuplicate")
    Call<CheckNameBean> checkDuplicate(@Body RequestBody body);

    @POST("property-item-web/plan/work_content/listWorkContent")
    Call<ListWorkContentBean> listWorkContent(@Body RequestBody body);

    /**
     * OrderHistoryBean is also the reply of historyFastOrder, so one parser handles both
     * histories.
     */
    @POST("property-item-web/ticket/total/list/complete_v3")
    Call<OrderHistoryBean> historyOrder(@Body RequestBody body);

    /**
     * listPlan and listPlan2 differ only in route; both reply with WorkPlanList.
     */
    @POST("property-item-web/plan/listPlan")
    Call<WorkPlanList> listPlan(@Body RequestBody body);

    @POST("property-item-web/plan/listPlan2")
    Call<WorkPlanList> listPlan2(@Body RequestBody body);

    /**
     * planDetail and planDetail2 both decode into PlanDetailBean.
     */
    @POST("property-item-web/plan/getPlan")
    Call<PlanDetailBean> planDetail(@Body RequestBody body);

    @POST("property-item-web/plan/getPlan2")
    Call<PlanDetailBean> planDetail2(@Body RequestBody body);

    /**
     * GenerateReportBody is serialized by the converter; this call returns only BaseInfo, while
     * the report list and detail come from the next two routes.
     */
    @POST("property-item-web/attendance/statistics/generateReport")
    Call<BaseInfo> generateReport(@Body GenerateReportBody body);

    @POST("property-item-web/attendance/statistics/listAttendanceReport")
    Call<ReportBean> listAttendanceReport(@Body RequestBody body);

    /**
     * The reply decodes into QueryFileBean.
     */
    @POST("property-item-web/attendance/statistics/getAttendanceReportDetail")
    Call<QueryFileBean> getAttendanceReportDetail(@Body RequestBody body);

    /**
     * planCount and planCount2 both decode into PlanStatisticsBean.
     */
    @POST("property-item-web/plan/count")
    Call<PlanStatisticsBean> planCount(@Body RequestBody body);

    @POST("property-item-web/plan/count2")
    Call<PlanStatisticsBean> planCount2(@Body RequestBody body);

    @POST("property-item-web/fast_ticket/listHistoryFastTicket_v3")
    Call<OrderHistoryBean> historyFastOrder(@Body RequestBody body);

    @POST("property-item-web/company/getOwnerByCompanyAndItem")
    Call<WaibuBean> getOwnerByCompanyAndItem(@Body RequestBody body);

    /**
     * Posts to workflowRecord/detail; the reply is ApplyDetailBean.
     */
    @POST("property-item-web/workflowRecord/detail")
    Call<ApplyDetailBean> userApplicationDetail(@Body RequestBody body);

    /**
     * OrderTotallistuserDataBean is the reply of orderHandler, listMyCompleteTicket, yezhuOrder
     * and totalUserTotalDetail, so a change to that bean affects all four.
     */
    @POST("property-item-web/ticket/total/list/incomplete_v3")
    Call<OrderTotallistuserDataBean> orderHandler(@Body RequestBody body);

    @POST("property-item-web/ticket/total/list/listMyCompleteTicket")
    Call<OrderTotallistuserDataBean> listMyCompleteTicket(@Body RequestBody body);

    /**
     * The only one of those four that sends a typed OrderListBean instead of a raw body.
     */
    @POST("property-item-web/ticket/total/list/life")
    Call<OrderTotallistuserDataBean> yezhuOrder(@Body OrderListBean orderListBean);

    @POST("property-item-web/ticket/total/change")
    Call<BaseInfo> changeOrder(@Body RequestBody body);

    @POST("property-item-web/ticket/total/add")
    Call<BaseInfo> addOrder(@Body RequestBody body);

    /**
     * Posts to detail_v2; the reply is OrderDetailBean.
     */
    @POST("property-item-web/ticket/total/detail_v2")
    Call<OrderDetailBean> detail_v2(@Body RequestBody body);

    /**
     * orderCount and orderCountType send the same OrderFinishLvBean but reply with
     * OrderFinishLvDataBean and OrderTypeLvDataBean respectively.
     */
    @POST("property-item-web/ticket/total/count")
    Call<OrderFinishLvDataBean> orderCount(@Body OrderFinishLvBean orderFinishLvBean);

    @POST("property-item-web/ticket/total/count/type")
    Call<OrderTypeLvDataBean> orderCountType(@Body OrderFinishLvBean orderFinishLvBean);

    @POST("property-item-web/ticket/total/swap")
    Call<BaseInfo> swapOrder(@Body RequestBody body);

    @POST("property-item-web/plan/swapUser")
    Call<BaseInfo> swapUser(@Body RequestBody body);

    /**
     * Several candidate lookups reply in AllDepUserBean: this one, queryTicketTransferCandidate,
     * meterTransferOfCandidates, xunjianTransferOfCandidates and workTransferOfCandidates. The
     * department-tree routes do too.
     */
    @POST("property-item-web/plan/listPlanTransferCandidate")
    Call<AllDepUserBean> listPlanTransferCandidate(@Body RequestBody body);

    @POST("property-item-web/plan/transfer")
    Call<BaseInfo> planTransfer(@Body RequestBody body);

    @POST("property-item-web/ticket/total/queryTicketTransferCandidate")
    Call<AllDepUserBean> queryTicketTransferCandidate(@Body RequestBody body);

    @POST("property-item-web/meterReadingTaskRecord/meterReadingTaskStatisticsNumByState")
    Call<MeterReadingTaskStatisticsDataBean> meterReadingTaskStatisticsNumByState(@Body RequestBody body);

    /**
     * Absolute path; the reply is BaseDataString1Bean, the same type noticeRecordRead returns.
     */
    @POST("/property-item-web/msgMessageRecordDetail/add")
    Call<BaseDataString1Bean> noticeRecordAdd(@Body RequestBody body);

    @POST("property-item-web/meterReadingTaskRecord/list")
    Call<MeterReadingTaskRecordListDataBean> meterReadingTaskRecordList(@Body RequestBody body);

    /**
     * The reply decodes into NoticeRecordBean.
     */
    @POST("/property-item-web/msgMessageRecordDetail/list")
    Call<NoticeRecordBean> noticeRecordList(@Body RequestBody body);

    /**
     * The method is named gps, but it posts to task/set/detail and decodes into GpsResponse;
     * gpsUpdate writes to task/set/update.
     */
    @POST("property-item-web/task/set/detail")
    Call<GpsResponse> gps(@Body RequestBody body);

    @POST("property-item-web/task/set/update")
    Call<BaseInfo> gpsUpdate(@Body RequestBody body);

    /**
     * Even though the route reads like a fetch, the reply is parsed only as BaseInfo.
     */
    @POST("property-item-web/task/des/user/getDes")
    Call<BaseInfo> getDes(@Body RequestBody body);
    /**
     * AllTaskDesListDataBean is shared with desList, userList and
     * getFastTaskStatisticsUserTotalDetail.
     */
    @POST("property-item-web/task/des/count/userTotalDetail")
    Call<AllTaskDesListDataBean> userTotalDetail(@Body RequestBody body);

    @POST("property-item-web/task/des/list")
    Call<AllTaskDesListDataBean> desList(@Body RequestBody body);

    @POST("property-item-web/task/des/user/list")
    Call<AllTaskDesListDataBean> userList(@Body RequestBody body);

    @POST("property-item-web/company/checkIfUserInDepartment")
    Call<CheckIfUserInDepartmentBean> checkIfUserInDepartment(@Body RequestBody body);
    /**
     * Posts to task/des/delete, a different route from deleteTask's task/set/des/delete.
     */
    @POST("property-item-web/task/des/delete")
    Call<BaseInfo> desDelete(@Body RequestBody body);

    /**
     * The reply decodes into InsFinishLvDataBean.
     */
    @POST("property-item-web/task/des/count")
    Call<InsFinishLvDataBean> desCount(@Body RequestBody body);

    /**
     * taskDetailList and taskDetail both decode into TaskDesDetailDataBean, from the positionList
     * sub-route and from detail.
     */
    @POST("property-item-web/task/des/detail/positionList")
    Call<TaskDesDetailDataBean> taskDetailList(@Body RequestBody body);
    @POST("property-item-web/task/des/detail")
    Call<TaskDesDetailDataBean> taskDetail(@Body RequestBody body);

    @POST("property-item-web/task/des/position/detail")
    Call<TaskDesPositionDetailDataBean> positionDetail(@Body RequestBody body);
    /**
     * Takes a raw body, while the error and position ok routes below take the typed PointErrorBean
     * and TaskDesPositionOkBean.
     */
    @POST("property-item-web/task/des/positionContent/ok")
    Call<BaseInfo> positionContentSubmit(@Body RequestBody body);

    @POST("property-item-web/task/des/positionContent/error")
    Call<BaseInfo> positionErrorSubmit(@Body PointErrorBean body);

    @POST("property-item-web/task/des/position/ok")
    Call<BaseInfo> positionOk(@Body TaskDesPositionOkBean body);

    /**
     * clockList and newList share the AttendanceClockListDataBean reply type.
     */
    @POST("property-item-web/attendance/clock/list")
    Call<AttendanceClockListDataBean> clockList(@Body RequestBody body);


    @POST("property-item-web/attendance/clock/newList")
    Call<AttendanceClockListDataBean> newList(@Body RequestBody body);
    /**
     * EquipmentListBean is serialized by the converter; the reply is AttendanceMachineListData.
     */
    @POST("property-item-web/att/equipment/list")
    Call<AttendanceMachineListData> equipment(@Body EquipmentListBean equipmentListBean);

    @POST("property-item-web/att/equipment/detail")
    Call<AttendanceMachineDetailsData> equipmentMachineDetail(@Body RequestBody body);
    /**
     * getUserRecordByDayList and getUserRecordByDayListTwo both decode into
     * AttendanceClockGetUserRecordByDayListDataBean.
     */
    @POST("property-item-web/attendance/clock/getUserRecordByDayList")
    Call<AttendanceClockGetUserRecordByDayListDataBean> getUserRecordByDayList(@Body RequestBody body);

    /**
     * AttendanceClockUpdateBean is serialized by the converter.
     */
    @POST("property-item-web/attendance/clock/update")
    Call<BaseInfo> clockUpdate(@Body AttendanceClockUpdateBean attendanceClockUpdateBean);

    @POST("property-item-web/attendance/group/detail")
    Call<AttendanceGroupDetailDataBean> groupDetail(@Body RequestBody body);


    /**
     * The reply decodes into NumByStatusBean.
     */
    @POST("property-item-web/attendance/statistics/staNumByStatusAndId")
    Call<NumByStatusBean> staNumByStatusAndId(@Body RequestBody body);

    @POST("property-item-web//attendance/statistics/staDetailByDepV2")
    Call<DakaTeamStatisticsDataBean> teamStatistics(@Body RequestBody body);

    /**
     * Absolute path; the reply is UserOverTimeBean.
     */
    @POST("/property-item-web/attendance/clock/getUserMaximumOverTimeHoursByCompany")
    Call<UserOverTimeBean> getUserMaximumOverTimeHoursByCompany(@Body RequestBody body);

    /**
     * AttendanceClockFastDetailBean is serialized by the converter.
     */
    @POST("property-item-web/attendance/clock/fast/detail")
    Call<AttendanceClockFastDetailDataBean> clockfastDetail(@Body AttendanceClockFastDetailBean attendanceClockFastDetailBean);
    /**
     * The route name is staDetailByMonthOrWeek, though the method is called staDetailByMonth.
     */
    @POST("property-item-web/attendance/statistics/staDetailByMonthOrWeek")
    Call<TeamMonthStatisticsBean> staDetailByMonth(@Body RequestBody body);

    @POST("property-item-web/attendance/statistics/getTeamStaDetailListByStatus")
    Call<UsersClockDetailByDepDataBean> teamStaDetailListByStatus(@Body RequestBody body);
    /**
     * roomContacts and roomContacts2 post to getItemTenantsListByRoomId and its V2 route, and
     * decode into RoomContactsResponse and RoomContactsResponse2 respectively.
     */
    @POST("property-item-web/item/getItemTenantsListByRoomId")
    Call<RoomContactsResponse> roomContacts(@Body RequestBody body);

    /**
     * TotalCountUserTotalDetailBean is serialized by the converter.
     */
    @POST("property-item-web/ticket/total/count/userTotalDetail")
    Call<OrderTotallistuserDataBean> totalUserTotalDetail(@Body TotalCountUserTotalDetailBean body);

    /**
     * vehiclelist("detail", b) reaches the same route as vehicleDetail, but its reply is parsed as
     * CarRecordResponse instead of VehicleDetailResponse.
     */
    @POST("property-item-web/vehicle/{action}")
    Call<CarRecordResponse> vehiclelist(@Path("action") String action, @Body RequestBody body);

    @POST("property-item-web/vehicle/detail")
    Call<VehicleDetailResponse> vehicleDetail(@Body RequestBody body);

    @POST("property-item-web/vehicleType/list")
    Call<VehicleTypeResponse> vehicleTypeList(@Body RequestBody body);

    /**
     * OwnerOrStaffByPhone is serialized by the converter; the reply is QueryPhoneResponse.
     */
    @POST("property-item-web/accessRegistration/getOwnerOrStaffByPhone")
    Call<QueryPhoneResponse> queryPhone(@Body OwnerOrStaffByPhone ownerOrStaffByPhone);

    /**
     * OutletBean is the body of both outletList and addOutlet; the reply here is DoorListBean.
     */
    @POST("property-item-web/accessItemDoor/list")
    Call<DoorListBean> outletList(@Body OutletBean body);

    /**
     * OutletDetail is the body for detail, update and delete, but only detail decodes into
     * OutletResponse; update and delete reply with BaseResponse.
     */
    @POST("property-item-web/accessItemDoor/detail")
    Call<OutletResponse> outletDetail(@Body OutletDetail body);


    @POST("property-item-web/accessItemDoor/update")
    Call<BaseResponse> outletUpdate(@Body OutletDetail body);

    @POST("property-item-web/accessItemDoor/delete")
    Call<BaseResponse> outletDelete(@Body OutletDetail body);

    @POST("property-item-web/accessItemDoor/add")
    Call<BaseResponse> addOutlet(@Body OutletBean body);

    /**
     * The reply decodes into DetailListByStatusBean.
     */
    @POST("property-item-web/attendance/statistics/getStaDetailListByStatus")
    Call<DetailListByStatusBean> staDetailListByStatus(@Body RequestBody body);

    /**
     * The reply decodes into BuildingListByItemIdDataBean.
     */
    @POST("property-item-web/item/getBuildingListByItemId")
    Call<BuildingListByItemIdDataBean> getBuildingListByItemId(@Body RequestBody body);

    /**
     * The reply decodes into ItemUnitListByBuildingIdDataBean.
     */
    @POST("property-item-web/item/getItemUnitListByBuildingId")
    Call<ItemUnitListByBuildingIdDataBean> getItemUnitListByBuildingId(@Body RequestBody body);

    /**
     * All sixteen task/array single, loop, month and month-loop routes reply in PaiBanDetailBean,
     * including the deletes; task/array/total/list uses PaibanListBean instead.
     */
    @POST("property-item-web/task/array/single/add")
    Call<PaiBanDetailBean> addDay(@Body RequestBody body);

    /**
     * Posts to the v2 add route; addPoint posts to the original one.
     */
    @POST("property-item-web/task/set/position/add/v2")
    Call<BaseInfo> addPointV2(@Body RequestBody body);

    /**
     * The reply decodes into TaskSetPositionDetailDataBean.
     */
    @POST("property-item-web/task/set/position/detail")
    Call<TaskSetPositionDetailDataBean> detailsPoint(@Body RequestBody body);

    /**
     * Posts to task/set/des/addAll and replies only with BaseInfo.
     */
    @POST("property-item-web/task/set/des/addAll")
    Call<BaseInfo> addTask(@Body RequestBody body);

    @POST("property-item-web/task/set/des/detail")
    Call<TaskSetDesDetailDataBean> detailsTask(@Body RequestBody body);

    /**
     * The content list, add, update and delete routes all sit under task/set/position/content.
     */
    @POST("property-item-web/task/set/position/content/list")
    Call<ContentListBean> contentList(@Body RequestBody body);

    @POST("property-item-web/task/set/position/content/add")
    Call<BaseInfo> addContent(@Body RequestBody body);

    @POST("property-item-web/task/set/position/content/update")
    Call<BaseInfo> updateContent(@Body RequestBody body);

    /**
     * Even a delete replies with PaiBanDetailBean here.
     */
    @POST("property-item-web/task/array/single/delete")
    Call<PaiBanDetailBean> dayDelete(@Body RequestBody body);

    @POST("property-item-web/task/array/single/detail")
    Call<PaiBanDetailBean> dayDetail(@Body RequestBody body);
    @POST("property-item-web/task/array/single/update")
    Call<PaiBanDetailBean> dayUpdate(@Body RequestBody body);

    @POST("property-item-web/task/set/position/content/delete")
    Call<BaseInfo> deleteContent(@Body RequestBody body);

    /**
     * Targets task/set/des/delete, a different route from desDelete's task/des/delete.
     */
    @POST("property-item-web/task/set/des/delete")
    Call<BaseInfo> deleteTask(@Body RequestBody body);

    /**
     * Posts to notice/read; the reply is BaseDataString1Bean.
     */
    @POST("property-item-web/notice/read")
    Call<BaseDataString1Bean> noticeRecordRead(@Body RequestBody body);

    /**
     * getRoomNumStatistics and getRoomNumStatistics2 share the RoomNumStatisticsDataBean reply;
     * the second uses an absolute path and the New route.
     */
    @POST("property-item-web/item/statistics/getRoomNumStatistics")
    Call<RoomNumStatisticsDataBean> getRoomNumStatistics(@Body RequestBody body);

    /**
     * The reply decodes into WorkListBean.
     */
    @POST("property-item-web/company/user/workList")
    Call<WorkListBean> workList(@Body RequestBody body);

    @POST("property-item-web/meterReadingTaskRecord/deleteMeterReadingTaskRecordById")
    Call<BaseInfo> meterReadingTaskRecordDelete(@Body RequestBody body);

    /**
     * The method is named cbUpdatePeople; it posts to updateMeterReadingTaskRecordById.
     */
    @POST("property-item-web/meterReadingTaskRecord/updateMeterReadingTaskRecordById")
    Call<BaseInfo> cbUpdatePeople(@Body RequestBody body);

    /**
     * The candidate list for meter-reading records; meterTransfer then posts to
     * updateMeterReadingTaskRecordUserId.
     */
    @POST("property-item-web/meterReadingTaskRecord/getTransferOfCandidates")
    Call<AllDepUserBean> meterTransferOfCandidates(@Body RequestBody body);

    @POST("property-item-web/meterReadingTaskRecord/updateMeterReadingTaskRecordUserId")
    Call<BaseInfo> meterTransfer(@Body RequestBody body);

    /**
     * Posts to task/des/changUser, while xunjianTransfer posts to task/des/workList/changUser.
     */
    @POST("property-item-web/task/des/changUser")
    Call<BaseInfo> changUser(@Body RequestBody body);

    @POST("property-item-web/task/des/getTransferOfCandidates")
    Call<AllDepUserBean> xunjianTransferOfCandidates(@Body RequestBody body);

    /**
     * Combines an action segment with a typed OrderTypeBean, and parses every action's reply as
     * OrderTypeDataBean.
     */
    @POST("property-item-web/ticket/type/{action}")
    Call<OrderTypeDataBean> ticketType(@Path("action") String action, @Body OrderTypeBean orderTypeBean);

    @POST("property-item-web/task/array/total/list")
    Call<PaibanListBean> allTaskList(@Body RequestBody body);

    /**
     * AttendanceFreePunchBean is serialized by the converter.
     */
    @POST("property-item-web/attendance/clock/freePunch")
    Call<BaseInfo> freePunch(@Body AttendanceFreePunchBean attendanceFreePunchBean);

    @POST("property-item-web/task/array/month/detail")
    Call<PaiBanDetailBean> monthDetail(@Body RequestBody body);

    @POST("property-item-web/task/array/month/update")
    Call<PaiBanDetailBean> monthUpdate(@Body RequestBody body);

    @POST("property-item-web/task/array/month/delete")
    Call<PaiBanDetailBean> monthDelete(@Body RequestBody body);

    /**
     * The loop routes mirror the single-day routes, with add, delete, update and detail.
     */
    @POST("property-item-web/task/array/loop/add")
    Call<PaiBanDetailBean> addDayLoop(@Body RequestBody body);

    @POST("property-item-web/task/array/loop/delete")
    Call<PaiBanDetailBean> dayLoopDelete(@Body RequestBody body);

    @POST("property-item-web/task/array/loop/update")
    Call<PaiBanDetailBean> dayLoopUpdate(@Body RequestBody body);

    @POST("property-item-web/task/array/loop/detail")
    Call<PaiBanDetailBean> dayLoopDetail(@Body RequestBody body);

    /**
     * The month routes have month/loop variants from addMonthLoop to monthLoopDetail.
     */
    @POST("property-item-web/task/array/month/add")
    Call<PaiBanDetailBean> addMonth(@Body RequestBody body);

    @POST("property-item-web/task/array/month/loop/add")
    Call<PaiBanDetailBean> addMonthLoop(@Body RequestBody body);

    @POST("property-item-web/task/array/month/loop/update")
    Call<PaiBanDetailBean> monthLoopUpdate(@Body RequestBody body);

    @POST("property-item-web/task/array/month/loop/delete")
    Call<PaiBanDetailBean> monthLoopDelete(@Body RequestBody body);

    @POST("property-item-web/task/array/month/loop/detail")
    Call<PaiBanDetailBean> monthLoopDetail(@Body RequestBody body);

    @Multipart
    @POST("property-item-web/upload/file")
    Call<UploadFileBean> uploadFile(@Part List<MultipartBody.Part> file);
    /**
     * Same multipart rules as uploadFile, posted to upload/image; both decode into UploadFileBean.
     */
    @Multipart
    @POST("property-item-web/upload/image")
    Call<UploadFileBean> uploadImage(@Part List<MultipartBody.Part> file);

    /**
     * CompanyOutsiderDetailBean is also the body of workflowRecordCancel and workflowRecordrRead.
     */
    @POST("property-item-web/ticket/total/take")
    Call<BaseInfo> acceptOrder(@Body CompanyOutsiderDetailBean body);

    /**
     * completeOrder and cancelOrder both send OrderFinishBean.
     */
    @POST("property-item-web/ticket/total/complete")
    Call<BaseInfo> completeOrder(@Body OrderFinishBean body);
    @POST("property-item-web/ticket/total/cancel")
    Call<BaseInfo> cancelOrder(@Body OrderFinishBean body);

    /**
     * OrderPaiDanBean is serialized by the converter.
     */
    @POST("property-item-web/ticket/total/assign")
    Call<BaseInfo> sendOrder(@Body OrderPaiDanBean body);

    @POST("property-item-web/ticket/total/transfer")
    Call<BaseInfo> ticketTransfer(@Body RequestBody body);

    /**
     * OrderJuDanBean is serialized by the converter.
     */
    @POST("property-item-web/ticket/total/refuse")
    Call<BaseInfo> refuseOrder(@Body OrderJuDanBean body);

    /**
     * Pairs with workTransfer, which posts to updateWorkflowRecordWritersId.
     */
    @POST("property-item-web/workflowRecord/getTransferOfCandidates")
    Call<AllDepUserBean> workTransferOfCandidates(@Body RequestBody body);

    @POST("property-item-web/workflowRecord/updateWorkflowRecordWritersId")
    Call<BaseInfo> workTransfer(@Body RequestBody body);

    /**
     * TreeBody is the body of depUser, allDepUserStaff, allDepUser, deps, companyDepTree and
     * getTreeAndUserAllForWorkflow.
     */
    @POST("property-item-web/companyDep/treeAndUser")
    Call<AllDepUserBean> depUser(@Body TreeBody body);
    @POST("property-item-web/companyDep/treeAndUserAllForStaff")
    Call<AllDepUserBean> allDepUserStaff(@Body TreeBody body);
    @POST("property-item-web/companyDep/treeAndUserAll")
    Call<AllDepUserBean> allDepUser(@Body TreeBody body);

    /**
     * DepTreeBean is also the reply of roleMenu and roleMenuQy, which send TreeBody2 instead.
     */
    @POST("property-item-web/companyDep/treeAll")
    Call<DepTreeBean> deps(@Body TreeBody body);

    /**
     * FinancialInFeeAppStatisticsBean is serialized by the converter; the reply is
     * InFeeAppResponse.
     */
    @POST("property-item-web/financialInFee/app/rate")
    Call<InFeeAppResponse> rate(@Body FinancialInFeeAppStatisticsBean body);



    /**
     * RateListBody is serialized by the converter.
     */
    @POST("property-item-web/financialInFee/app/rate/list")
    Call<InFeeAppInfoResponse> rateList(@Body RateListBody rateListBody);

    @POST("/property-item-web/company/upcoming/list")
    Call<UpcomingListBean> upComingList(@Body RequestBody body);

    /**
     * Uses the same route as getFastTaskTypeList, but decodes the reply into CompanyItemListBean
     * instead of FastTaskTypeBean.
     */
    @POST("/property-item-web/FastTask/getFastTaskTypeList")
    Call<CompanyItemListBean> getItemList(@Body RequestBody body);


    /**
     * Absolute path to the V2 infee route; the reply is InfeeBean.
     */
    @POST("/property-item-web/financialInFee/app/infee/V2")
    Call<InfeeBean> infee(@Body RequestBody body);

    @POST("/property-item-web/financialInFee/app/rate/list/detail")
    Call<RateListDetail> rateListDetail(@Body RequestBody body);

    @POST("/property-item-web/FastTask/getFastTaskTypeList")
    Call<FastTaskTypeBean> getFastTaskTypeList(@Body RequestBody body);

    /**
     * The reply decodes into QueryArticleListBean.
     */
    @POST("/property-item-web/workflowRecord/queryArticleTypeList")
    Call<QueryArticleListBean> queryArticleTypeList(@Body RequestBody body);

    /**
     * The reply decodes into RoleDepRolesListDataBean.
     */
    @POST("property-item-web/company/role/dep/roleList")
    Call<RoleDepRolesListDataBean> roleList(@Body RequestBody body);

    @POST("/property-item-web/company/user/quit")
    Call<BaseInfo> userDimission(@Body RequestBody body);

    /**
     * The reply type WorkItemsBean comes from the adapter package, not the bean package.
     */
    @POST("property-item-web/company/user/items")
    Call<WorkItemsBean> workItems(@Body RequestBody body);

    /**
     * holidayList and holidayUpdate both decode into JiejiariBean.
     */
    @POST("property-item-web/attendance/holiday/list")
    Call<JiejiariBean> holidayList(@Body RequestBody body);

    @POST("property-item-web/attendance/holiday/update")
    Call<JiejiariBean> holidayUpdate(@Body RequestBody body);

    @POST("/property-item-web/system/dic/public/list")
    Call<FcTypeBean> getFCType(@Body RequestBody body);

    /**
     * FeedbackBody is serialized by the converter; feedbackList and feedbackDetail read the same
     * feedback area.
     */
    @POST("property-item-web/system/feedback/add")
    Call<BaseInfo> feedback(@Body FeedbackBody body);

    /**
     * versionDetail and versionList use absolute paths and decode into different types.
     */
    @POST("/property-item-web/Version/detail")
    Call<VersionDetailBean> versionDetail(@Body RequestBody body);

    @POST("/property-item-web/Version/list")
    Call<VersionBean> versionList(@Body RequestBody body);

    @POST("/property-item-web/Agreement/list")
    Call<WebBean> agreementList(@Body RequestBody body);

    /**
     * helpDetail and helpList use a relative property-system-web path, while the theme route uses
     * an absolute one.
     */
    @POST("property-system-web/system/help/detail")
    Call<HelpDetailResponse> helpDetail(@Body RequestBody body);

    @POST("property-system-web/system/help/list")
    Call<HelpListResponse> helpList(@Body RequestBody body);

    /**
     * Takes no body and posts to the V2 message list route.
     */
    @POST("property-item-web/message/getAppServerMsgList/V2")
    Call<MsgListBean> msgList();

    @POST("property-item-web/message/top")
    Call<BaseInfo> msgTop(@Body RequestBody body);

    /**
     * msgReadAll takes a body, while messageAllReadByUserId sends an empty one.
     */
    @POST("property-item-web/message/messageAllRead")
    Call<BaseInfo> msgReadAll(@Body RequestBody body);

    /**
     * The parameter shares its name with its type, itemIdBean, and is serialized by the converter.
     */
    @POST("property-item-web/vehicleGate/list")
    Call<VehicleGateListDataBean> vehicleGatelist(@Body itemIdBean itemIdBean);

    /**
     * The reply decodes into BaseInfoString rather than BaseInfo.
     */
    @POST("/property-item-web/company/upcoming/number")
    Call<BaseInfoString> getUpComingNumber(@Body RequestBody body);

    /**
     * employeeSuspension and employeeReinstatement both reply with BaseInfo; isSuspension replies
     * with BaseResponseBoolean.
     */
    @POST("/property-item-web/companyDep/employeeSuspension")
    Call<BaseInfo> employeeSuspension(@Body RequestBody body);

    @POST("/property-item-web/companyDep/employeeReinstatement")
    Call<BaseInfo> employeeReinstatement(@Body RequestBody body);

    /**
     * The reply decodes into UserPhoneDateBean.
     */
    @POST("property-item-web/user/phone")
    Call<UserPhoneDateBean> searchPhone(@Body RequestBody body);

    /**
     * The comprehensive, counting and records routes under company/personnel/people each decode
     * into their own type.
     */
    @POST("/property-item-web/company/personnel/people/comprehensive")
    Call<OtherStatisticsBean> peopleComprehensiveStatics(@Body RequestBody body);

    @POST("/property-item-web/company/personnel/people/counting")
    Call<PersonnelStaticsBean> peopleCountingStatics(@Body RequestBody body);

    @POST("/property-item-web/company/personnel/people/records")
    Call<UserRecordListBean> peopleRecords(@Body RequestBody body);

    /**
     * The reply decodes into SearchPeopleBean.
     */
    @POST("property-item-web/company/searchUserByNameOrPhone")
    Call<SearchPeopleBean> searchPeople(@Body RequestBody body);

    @POST("/property-item-web/company/personnel/people/delete")
    Call<BaseInfo> peopleDelete(@Body RequestBody body);

    /**
     * Absolute path to owner/statistics/v2.
     */
    @POST("/property-item-web/owner/statistics/v2")
    Call<OwnerNewStatisticsBean> ownerStatistics(@Body RequestBody body);

    @POST("/property-item-web/itemBuilding/listType")
    Call<ListTypeBean> listType(@Body RequestBody body);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);

    /**
     * updateUserInfo, completeUserInfo and selectUserInfo map to the update, add and detail routes
     * under companyStaffDetail.
     */
    @POST("/property-item-web/companyStaffDetail/update")
    Call<BaseInfo> updateUserInfo(@Body RequestBody body);

    @POST("property-item-web/task/des/addTimeOutReason")
    Call<BaseInfo> addTimeOutReason(@Body RequestBody body);

    /**
     * appApply("urge", b) builds workflowRecord/urge, and urge uses the absolute form of that
     * path; appApply("cancel", b) reaches the same route as workflowRecordCancel, but with a raw
     * body.
     */
    @POST("property-item-web/workflowRecord/{action}")
    Call<BaseInfo> appApply(@Path("action") String action, @Body RequestBody body);

    /**
     * AssignPlanBody is serialized by the converter; planAction("assignPlan", b) reaches the same
     * route with a raw body.
     */
    @POST("property-item-web/plan/assignPlan")
    Call<BaseInfo> assignPlan(@Body AssignPlanBody body);

    /**
     * The company car-type routes under vehicle/company/type have item counterparts under
     * vehicle/item/type; CarTypeBean is the reply of both list and pageList routes.
     */
    @POST("property-item-web/vehicle/company/type/list")
    Call<CarTypeBean> carsType(@Body RequestBody body);

    @POST("property-item-web/vehicle/company/type/add")
    Call<BaseInfo> companyAddCarType(@Body RequestBody body);

    @POST("property-item-web/vehicle/company/type/delete")
    Call<BaseInfo> companyCarDelete(@Body RequestBody body);

    /**
     * companyCarTypeDetail and itemCarTypeDetail both decode into CarTypeDetail.
     */
    @POST("property-item-web/vehicle/company/type/detail")
    Call<CarTypeDetail> companyCarTypeDetail(@Body RequestBody body);

    @POST("property-item-web/vehicle/company/type/update")
    Call<BaseInfo> companyCarTypeUpdate(@Body RequestBody body);

    @POST("property-item-web/vehicle/company/type/pageList")
    Call<CarTypeBean> companyCars(@Body RequestBody body);

    /**
     * The count, detail and list routes under CompanyComplaint each decode into their own type.
     */
    @POST("property-item-web/CompanyComplaint/count")
    Call<CompanyComplaintCount> companyComplaintCount(@Body RequestBody body);

    @POST("property-item-web/CompanyComplaint/detail")
    Call<CompanyComplaintDetail> companyComplaintDetail(@Body RequestBody body);

    @POST("property-item-web/CompanyComplaint/list")
    Call<CompanyComplaintResponse> companyComplaintList(@Body RequestBody body);

    @POST("property-item-web/company/user/list")
    Call<CompanyDepResponse> companyDep(@Body RequestBody body);

    /**
     * Sends TreeBody and decodes into CompanyDepTreeBookListDateBean.
     */
    @POST("property-item-web/companyDep/tree")
    Call<CompanyDepTreeBookListDateBean> companyDepTree(@Body TreeBody body);

    /**
     * CompanyOutsiderListBean is serialized by the converter.
     */
    @POST("property-item-web/companyOutsider/list")
    Call<CompanyOutsiderListDateBean> companyOutsider(@Body CompanyOutsiderListBean body);

    /**
     * The CompanyPhone list route has a typed reply; add, delete and update reply only with
     * BaseInfo.
     */
    @POST("property-item-web/CompanyPhone/list")
    Call<CompanyPhoneListResponse> companyPhone(@Body RequestBody body);

    @POST("property-item-web/CompanyPhone/add")
    Call<BaseInfo> companyPhoneAdd(@Body RequestBody body);

    @POST("property-item-web/CompanyPhone/delete")
    Call<BaseInfo> companyPhoneDelete(@Body RequestBody body);

    @POST("property-item-web/CompanyPhone/update")
    Call<BaseInfo> companyPhoneUpdate(@Body RequestBody body);

    @POST("property-item-web/companyTypeItem/list")
    Call<CompanyTypeListBean> companyTypeItem(@Body RequestBody body);

    @POST("/property-item-web/companyStaffDetail/add")
    Call<BaseInfo> completeUserInfo(@Body RequestBody body);

    /**
     * CompleteUserWorkPlanBody is serialized by the converter.
     */
    @POST("property-item-web/plan/completeUserWorkPlan")
    Call<BaseInfo> completeUserWorkPlan(@Body CompleteUserWorkPlanBody body);

    /**
     * countByCompany and countByDep both decode into FastOrderStatisticsBean.
     */
    @POST("property-item-web/fast_ticket/countByCompany")
    Call<FastOrderStatisticsBean> countByCompany(@Body RequestBody body);

    @POST("property-item-web/fast_ticket/countByDep")
    Call<FastOrderStatisticsBean> countByDep(@Body RequestBody body);

    /**
     * The reply decodes into CountParkingSpaceBean.
     */
    @POST("property-item-web/parking/space/countParkingSpace")
    Call<CountParkingSpaceBean> countParkingSpace(@Body RequestBody body);

    @POST("property-item-web/company/delete/depUser")
    Call<BaseInfo> deleteDepUser(@Body RequestBody body);

    /**
     * The reply decodes into FastOrderDetailBean.
     */
    @POST("property-item-web/fast_ticket/detail")
    Call<FastOrderDetailBean> fastTicketDetail(@Body RequestBody body);

    @POST("/property-item-web/system/feedback/detail")
    Call<FeedbackDetailBean> feedbackDetail(@Body RequestBody body);

    @POST("/property-item-web/system/feedback/list")
    Call<FeedBackBean> feedbackList(@Body RequestBody body);

    /**
     * The reply decodes into AttendanceStatisticsTeamYiChangDataBean.
     */
    @POST("property-item-web/attendance/statistics/getCalendarSta")
    Call<AttendanceStatisticsTeamYiChangDataBean> getCalendarSta(@Body RequestBody body);

    /**
     * The method is named getComPanyClock, but it posts to
     * attendance/roster/getUserRosterByCompany.
     */
    @POST("property-item-web/attendance/roster/getUserRosterByCompany")
    Call<CompanyClockDetailBean> getComPanyClock(@Body RequestBody body);

    /**
     * Absolute path; the reply is DepAndRoleBean.
     */
    @POST("/property-item-web/companyDep/getDepListAndRoleListByUserId")
    Call<DepAndRoleBean> getDepListAndRoleListByUserId(@Body RequestBody body);

    /**
     * getFastTaskStatistics and its status variant both decode into QuickStatiticsBean.
     */
    @POST("/property-item-web/FastTask/getFastTaskStatistics")
    Call<QuickStatiticsBean> getFastTaskStatistics(@Body RequestBody body);

    @POST("/property-item-web/FastTask/getFastTaskStatistics/status")
    Call<QuickStatiticsBean> getFastTaskStatisticsStatus(@Body RequestBody body);

    @POST("/property-item-web/FastTask/getFastTaskStatistics/userTotalDetail")
    Call<AllTaskDesListDataBean> getFastTaskStatisticsUserTotalDetail(@Body RequestBody body);

    /**
     * The reply decodes into NoticeLiuBean.
     */
    @POST("property-item-web/notice/getNoticeBrowsingRecordListById")
    Call<NoticeLiuBean> getNoticeBrowsingRecordListById(@Body RequestBody body);

    /**
     * Absolute path; the reply is AllRoleBean.
     */
    @POST("/property-item-web/company/role/getRoleListByCompanyIdAndItemId")
    Call<AllRoleBean> getRoleListByCompanyIdAndItemId(@Body RequestBody body);

    @POST("/property-item-web/item/statistics/getRoomNumStatisticsNew")
    Call<RoomNumStatisticsDataBean> getRoomNumStatistics2(@Body RequestBody body);

    /**
     * The method is named getTaskSort, but it posts to task/set/position/sort and replies with
     * BaseInfo.
     */
    @POST("/property-item-web/task/set/position/sort")
    Call<BaseInfo> getTaskSort(@Body RequestBody body);

    /**
     * Sends TreeBody to the workflow variant of the department tree.
     */
    @POST("property-item-web/companyDep/getTreeAndUserAllForWorkflow")
    Call<AllDepUserBean> getTreeAndUserAllForWorkflow(@Body TreeBody body);

    @POST("property-item-web/attendance/clock/getUserRecordByDayListVTwo")
    Call<AttendanceClockGetUserRecordByDayListDataBean> getUserRecordByDayListTwo(@Body RequestBody body);

    /**
     * The reply decodes into WorkPlanContentDetail.
     */
    @POST("property-item-web/plan/work_content/getWorkContent")
    Call<WorkPlanContentDetail> getWorkContent(@Body RequestBody body);

    /**
     * Relative path, while isSuspension uses an absolute one; both decode into
     * BaseResponseBoolean.
     */
    @POST("property-item-web/companyDep/isAdministrator")
    Call<BaseResponseBoolean> isAdministrator(@Body RequestBody body);

    @POST("/property-item-web/companyDep/isSuspension")
    Call<BaseResponseBoolean> isSuspension(@Body RequestBody body);

    @POST("property-item-web/vehicle/item/type/add")
    Call<BaseInfo> itemAddCarType(@Body RequestBody body);

    @POST("property-item-web/vehicle/item/type/detail")
    Call<CarTypeDetail> itemCarTypeDetail(@Body RequestBody body);

    /**
     * itemCarsType posts to pageList and itemCarsTypeNotPage to list, both under
     * vehicle/item/type.
     */
    @POST("property-item-web/vehicle/item/type/pageList")
    Call<CarTypeBean> itemCarsType(@Body RequestBody body);

    @POST("property-item-web/vehicle/item/type/list")
    Call<CarTypeBean> itemCarsTypeNotPage(@Body RequestBody body);

    @POST("property-item-web/vehicle/item/type/delete")
    Call<BaseInfo> itemDeleteCarType(@Body RequestBody body);

    /**
     * Sends ItemAddBean to itemMsgChange; its detail route replies with ItemUpdateBean.
     */
    @POST("/property-item-web/item/itemMsgChange")
    Call<BaseInfo> itemMsgChange(@Body ItemAddBean body);

    @POST("/property-item-web/item/itemMsgChange/detail")
    Call<ItemUpdateBean> itemMsgChangeDetail(@Body RequestBody body);

    @POST("property-item-web/vehicle/item/type/update")
    Call<BaseInfo> itemUpdateCarType(@Body RequestBody body);

    /**
     * Posts to companyDep/userList; the reply is ItemUserBean.
     */
    @POST("property-item-web/companyDep/userList")
    Call<ItemUserBean> itemUser(@Body RequestBody body);

    /**
     * AttendanceStatisticsLeaderboardBean is serialized by the converter.
     */
    @POST("property-item-web/attendance/statistics/leaderboard")
    Call<AttendanceStatisticsLeaderboardWanDataBean> leaderboard(@Body AttendanceStatisticsLeaderboardBean body);

    @POST("property-item-web/fast_ticket/listFastTicketInStatistics")
    Call<FastStatisticsListBean> listFastTicketInStatistics(@Body RequestBody body);

    /**
     * listParkingLot and listParkingSpace decode into their own types, while listParkingZone
     * replies only with BaseInfo.
     */
    @POST("property-item-web/parking/lot/listParkingLot")
    Call<ListParkingLotBean> listParkingLot(@Body RequestBody body);

    @POST("property-item-web/parking/space/listParkingSpace")
    Call<ListParkingSpaceBean> listParkingSpace(@Body RequestBody body);

    @POST("property-item-web/parking/zone/listParkingZone")
    Call<BaseInfo> listParkingZone(@Body RequestBody body);

    /**
     * Takes no parameters and sends an empty body.
     */
    @POST("/property-item-web/message/messageAllReadByUserId")
    Call<BaseInfo> messageAllReadByUserId();

    /**
     * The reply decodes into MyDepsBean.
     */
    @POST("property-item-web/companyDep/list/my")
    Call<MyDepsBean> myDeps(@Body RequestBody body);

    @POST("/property-item-web/msgMessageRecordDetail/update")
    Call<BaseInfo> noticeRecordUpdate(@Body RequestBody body);

    /**
     * action fills the first segment after property-item-web, so publicDelete("publicityTotal", b)
     * posts to property-item-web/publicityTotal/delete. publicityAdd and publicityUpdate follow
     * the same pattern.
     */
    @POST("property-item-web/{action}/delete")
    Call<BaseInfo> publicDelete(@Path("action") String action, @Body RequestBody body);

    /**
     * Takes no body and targets property-system-web; the reply is KeyBean.
     */
    @POST("property-system-web/system/newsType/public/key")
    Call<KeyBean> publicKey();

    @POST("property-item-web/{action}/add")
    Call<BaseInfo> publicityAdd(@Path("action") String action, @Body RequestBody body);

    /**
     * Returns the raw ResponseBody, so the caller parses it and must close it.
     */
    @POST("property-item-web/{action}/detail")
    Call<ResponseBody> publicityDetail(@Path("action") String action, @Body RequestBody body);

    /**
     * The reply decodes into PublicInfoListBean.
     */
    @POST("property-item-web/publicityTotal/list")
    Call<PublicInfoListBean> publicityTotalList(@Body RequestBody body);

    /**
     * Takes no body; the reply is PublicInfoTypeBean.
     */
    @POST("property-item-web/publicityType/list")
    Call<PublicInfoTypeBean> publicityTypeList();

    @POST("property-item-web/{action}/update")
    Call<BaseInfo> publicityUpdate(@Path("action") String action, @Body RequestBody body);

    @POST("property-item-web/item/queryByLikeName")
    Call<ItemListBean> queryByLikeNameItem(@Body RequestBody body);

    /**
     * The reply decodes into SearchCompanyBean.
     */
    @POST("property-item-web/company/queryByName")
    Call<SearchCompanyBean> queryByName(@Body RequestBody body);

    /**
     * The reply decodes into CompanyUsersBean.
     */
    @POST("property-item-web/company/queryCompanyUsers")
    Call<CompanyUsersBean> queryCompanyUsers(@Body RequestBody body);

    /**
     * roleMenu and roleMenuQy send TreeBody2 to treeAll/roleMenu and to the absolute treeAll/V2
     * route.
     */
    @POST("property-item-web/companyDep/treeAll/roleMenu")
    Call<DepTreeBean> roleMenu(@Body TreeBody2 body);

    @POST("/property-item-web/companyDep/treeAll/V2")
    Call<DepTreeBean> roleMenuQy(@Body TreeBody2 body);

    @POST("property-item-web/item/getItemTenantsListByRoomIdV2")
    Call<RoomContactsResponse2> roomContacts2(@Body RequestBody body);

    /**
     * ScanCodeBean is serialized by the converter.
     */
    @POST("property-item-web/accessRegistration/scanCode")
    Call<ScanCodeResponse> scanCode(@Body ScanCodeBean body);

    @POST("/property-item-web/companyStaffDetail/detail")
    Call<CompleteDetailBean> selectUserInfo(@Body RequestBody body);

    /**
     * StatisticsBody is serialized by the converter.
     */
    @POST("property-item-web/accessRegistration/statisticsOfRegisteredPer")
    Call<StatisticsResponse> statisticsOfRegisteredPer(@Body StatisticsBody body);

    /**
     * LocalInspectionBean is serialized by the converter and sent to an absolute route.
     */
    @POST("/property-item-web/task/des/position/line/submit")
    Call<BaseInfo> submitLocalInspection(@Body LocalInspectionBean body);

    /**
     * The reply decodes into TestData.
     */
    @POST("property-item-web/att/equipment/testEquipment")
    Call<TestData> testEquipment(@Body RequestBody body);

    /**
     * The method is named titleIsExist, but it posts to publicityTotal/listAll and replies with
     * BaseInfo.
     */
    @POST("property-item-web/publicityTotal/listAll")
    Call<BaseInfo> titleIsExist(@Body RequestBody body);

    /**
     * tiwenDetail and tiwenSetUp both send Heatbody; detail decodes into HeatResponse and setUp
     * into BaseResponse.
     */
    @POST("property-item-web/accessBodyTemperature/detail")
    Call<HeatResponse> tiwenDetail(@Body Heatbody body);

    @POST("property-item-web/accessBodyTemperature/setUp")
    Call<BaseResponse> tiwenSetUp(@Body Heatbody body);

    @POST("/property-item-web/companyDep/transfer")
    Call<BaseInfo> transfer(@Body RequestBody body);

    /**
     * Absolute path to company/upcoming/transferOrResign.
     */
    @POST("/property-item-web/company/upcoming/transferOrResign")
    Call<BaseInfo> upComingTransfer(@Body RequestBody body);

    @POST("property-item-web/attendance/clock/updateAttendanceException")
    Call<BaseInfo> updateAttendanceException(@Body RequestBody body);

    /**
     * Absolute path under user/, while updatePhone is relative.
     */
    @POST("/property-item-web/user/updateBasicInfo")
    Call<BaseInfo> updateBasicInfo(@Body RequestBody body);

    @POST("property-item-web/ticket/total/update")
    Call<BaseInfo> updateOrder(@Body RequestBody body);

    /**
     * Reuses CheckCodeBean, the body of checkCode.
     */
    @POST("property-item-web/user/updatePhone")
    Call<BaseInfo> updatePhone(@Body CheckCodeBean body);

    @POST("property-item-web/task/set/des/update")
    Call<BaseInfo> updateTask(@Body RequestBody body);

    @POST("/property-item-web/workflowRecord/urge")
    Call<BaseInfo> urge(@Body RequestBody body);

    /**
     * userApplyJionRecord and userApplyJionRecordCount decode into UserApplyJionRecordListBean and
     * CountDataBean.
     */
    @POST("property-item-web/userApplyJionRecord/list")
    Call<UserApplyJionRecordListBean> userApplyJionRecord(@Body RequestBody body);

    @POST("property-item-web/userApplyJionRecord/count")
    Call<CountDataBean> userApplyJionRecordCount(@Body RequestBody body);

    /**
     * UserCheckBean is serialized by the converter.
     */
    @POST("property-item-web/user/check")
    Call<BaseInfo> userCheck(@Body UserCheckBean body);

    /**
     * CompanyDetailUserBean is serialized by the converter.
     */
    @POST("property-item-web/company/detailUser")
    Call<CompanyDeatailUserDataBean> userDetails(@Body CompanyDetailUserBean body);

    /**
     * Takes no body; the reply is UserInfo.
     */
    @POST("property-item-web/user/info")
    Call<UserInfo> userInfo();

    /**
     * GetUserMissingCardListBean is serialized by the converter.
     */
    @POST("property-item-web/attendance/clock/getUserMissingCardList")
    Call<ClockGetUserMissingCardListBean> userMissingCardList(@Body GetUserMissingCardListBean body);

    @POST("property-item-web/workflowRecord/cancel")
    Call<BaseInfo> workflowRecordCancel(@Body CompanyOutsiderDetailBean body);

    /**
     * The reply decodes into WorkflowRecordResponse.
     */
    @POST("property-item-web/workflowRecord/pageList")
    Call<WorkflowRecordResponse> workflowRecordList(@Body RequestBody body);

    @POST("property-item-web/workflowRecord/read")
    Call<BaseInfo> workflowRecordrRead(@Body CompanyOutsiderDetailBean body);

    /**
     * Candidates for this route come from xunjianTransferOfCandidates.
     */
    @POST("property-item-web/task/des/workList/changUser")
    Call<BaseInfo> xunjianTransfer(@Body RequestBody body);
}
