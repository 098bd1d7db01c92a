package com.cydanix.pust.view.activity.module.shenpi

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.adapter.BaoxiaoAdapter
import com.cydanix.pust.mode.adapter.GoodsAdapter
import com.cydanix.pust.mode.adapter.UserAdapter
import com.cydanix.pust.mode.adapter.WupinAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.MapIntent
import com.cydanix.pust.mode.bean.NewDateBean.AddUserBean
import com.cydanix.pust.mode.bean.NewDateBean.BaseEvenBusDataBean
import com.cydanix.pust.mode.bean.SysDicListVO
import com.cydanix.pust.mode.bean.UserSpBean
import com.cydanix.pust.mode.bean.apply.GoodsDetail
import com.cydanix.pust.mode.bean.apply.WorkflowArticleDetail
import com.cydanix.pust.mode.bean.apply.WorkflowReimburseDetail
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.StringToolKt
import com.cydanix.pust.view.widget.TipEditView
import com.cydanix.pust.view.widget.TipTextView

class ApplyActivity : BaseActivity() {
    /**
     * Set by result 123, or by result 133 when isOnlyItem is true. Reading it before either runs
     * throws.
     */
    private lateinit var mItemID: String                     //二级项目ID
    lateinit var updateDepList: MutableList<String>          //申请对象部门ID集合
    lateinit var depId: String                         //选中部门Id
    private lateinit var depName: String                       //选中部门名称
    lateinit var roleIds: MutableList<String>                //岗位ID集合
    private var isHaveInfo = false
    lateinit var shengPiUserIds: MutableList<String>         //审批人选中ID集合
    private lateinit var selectShenPi: MapIntent             //已选中的审批人
    private var approverAdapter: UserAdapter? = null        //审批人adapter
    lateinit var chaosongUserIds: MutableList<String>        //抄送人选中ID集合
    private lateinit var selectChaoSong: MapIntent           //抄送人数据
    private var carbonAdapter: UserAdapter? = null          //抄送人adapter
    lateinit var updateRole: String                         //选中岗位

    private lateinit var attendanceId: String                //请假类型ID
    private lateinit var unitid: String                      //假期类型ID
    private lateinit var unit: String                        //假期单位标识
    private lateinit var mApplyType: String                  //物品申请-》申请类型

    /**
     * Stays "" until a seal type is picked under result 800.
     */
    private var sealType = ""
    /**
     * Stays "" until a payment type is picked under result 700.
     */
    private var payType = ""//付款方式
    private lateinit var baoXiaoDataList: MutableList<WorkflowReimburseDetail>//报销数据源
    /**
     * Row of baoXiaoDataList that a result under code 600 writes into.
     */
    var baoXiaoPosition = 0
    //物品申请列表数据
    private lateinit var goodsDataList: MutableList<GoodsDetail>
    //物品领用列表数据
    private lateinit var goodsTakenDataList: MutableList<WorkflowArticleDetail>

    //仅申请一个项目
    private var isOnlyItem = false

    //物品申请物品选中下标
    var goodsPosition = 0
    //物品领用物品选中下标
    var goodsTakenPosition = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled or failed pick leaves every selection
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {//抄送人
                    selectChaoSong = (data!!.getSerializableExtra("select_data") as MapIntent)
                    chaosongUserIds = StringToolKt.getIds(selectChaoSong) as MutableList<String>
                    val userNameData = StringToolKt.getNames2(selectChaoSong) as MutableList<UserSpBean>
                    // One extra UserSpBean("0") entry is appended only while fewer than 10 names
                    // are picked. A full list of 10 gets no extra entry, so the adapter shows at
                    // most 10 rows plus one.
                    if (userNameData.size < 10)
                        userNameData.add(UserSpBean("0"))
                    carbonAdapter?.setNewData(userNameData)
                }
                133 -> {//申请对象更新部门
                    // The role field is enabled only after a department has been taken from the
                    // result; otherwise it stays disabled until getOnlyDep() runs.
                    if (isOnlyItem) {
                        // With a null data or a missing extra, Kotlin's nullable toString gives
                        // the text "null" rather than throwing.
                        depName = (data?.getStringExtra("select_dep_names").toString())
                        depId = data?.getStringExtra("select_dep_ids").toString()
                        // Unlike the two lines above, data!! throws when no Intent came back.
                        mItemID = data!!.getStringExtra("select_dep_itemsId")

                        // updateDepList is rebuilt from the new depId string, so an earlier
                        // selection is discarded.
                        updateDepList = CommonTool.strToList(depId) as MutableList<String>
                        findViewById<TextView>(R.id.userUpdateDepTv).text = depName
                        findViewById<TextView>(R.id.userUpdateRoleTv).isEnabled = true
                        findViewById<TextView>(R.id.userUpdateRoleTv).isFocusable = true
                    } else {
                        findViewById<TextView>(R.id.userUpdateRoleTv).isEnabled = false
                        findViewById<TextView>(R.id.userUpdateRoleTv).isFocusable = false
                        getOnlyDep()
                    }
                }
                150 -> {//申请对象
                    // Both the applicant pick and the reporter pick call getUserDep with the
                    // chosen user's id.
                    val applyUserInfo = data!!.getSerializableExtra("select_data") as MapIntent
                    val userId = StringToolKt.getID(applyUserInfo)
                    getUserDep(userId)
                    findViewById<TipTextView>(R.id.userOutPhoneEt).text = StringToolKt.getPhone(applyUserInfo)
                    findViewById<TipTextView>(R.id.userSelectPeopleTv).text = StringToolKt.getName(applyUserInfo)
                }
                151 -> {//由谁汇报
                    val userData = data!!.getSerializableExtra("select_data") as MapIntent
                    val userId = StringToolKt.getID(userData)
                    getUserDep(userId)
                    findViewById<TipTextView>(R.id.userUOutPhoneEt).text = StringToolKt.getPhone(userData)
                    findViewById<TipTextView>(R.id.userUSelectPeopleTv).text = StringToolKt.getName(userData)
                }
                163 -> {//岗位
                    val roleIdList = (data!!.getSerializableExtra("modes") as List<AddUserBean.RoleMode>)
                    // Reset on every pick, so a new selection replaces the old roles instead of
                    // adding to them.
                    roleIds = mutableListOf()
                    val roleNames = mutableListOf<String>()
                    roleIdList.forEach {
                        roleIds.add(it.id)
                        roleNames.add(it.name)
                    }
                    // The names are shown in the same order as roleIds.
                    findViewById<TipTextView>(R.id.userRoleTv).text = CommonTool.listToString(roleNames)
                }

                200 -> {//审批人
                    selectShenPi = (data!!.getSerializableExtra("select_data") as MapIntent)
                    shengPiUserIds = StringToolKt.getIds(selectShenPi) as MutableList<String>
                    val userNameData = StringToolKt.getNames2(selectShenPi) as MutableList<UserSpBean>
                    // Same 10-entry rule as the copy list above.
                    if (userNameData.size < 10)
                        userNameData.add(UserSpBean("0"))
                    approverAdapter?.setNewData(userNameData)
                    // Rerun the approver check after the approver list changes.
                    checkUser()
                }
                121 -> {//选择部门
                    depName = (data?.getStringExtra("select_dep_names").toString())
                    depId = data?.getStringExtra("select_dep_ids").toString()
                    findViewById<TipTextView>(R.id.depSelectTv).text = depName
                }
                123 -> {//调岗调薪部门
                    depName = (data?.getStringExtra("select_dep_names").toString())
                    depId = data?.getStringExtra("select_dep_ids").toString()
                    mItemID = data!!.getStringExtra("select_dep_itemsId")
                    findViewById<TipTextView>(R.id.userSelectDepTv).text = depName
                }
                400 -> {//请假类型
                    val leaveTypeData = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    findViewById<TipTextView>(R.id.tv_qj_type).text = leaveTypeData.name
                    attendanceId = leaveTypeData.id
                }

                500 -> {//假期类型
                    val holidayTypeData = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    // A new holiday type clears the start, end and day count, so a range chosen
                    // under the old type is not kept. unit is reset to "0" at the same time.
                    findViewById<TipTextView>(R.id.dateTv).text = ""
                    findViewById<TipTextView>(R.id.endTv).text = ""
                    findViewById<TextView>(R.id.daysTv).text = ""
                    findViewById<TipTextView>(R.id.holidayTypeTv).text = holidayTypeData.name
                    unitid = holidayTypeData.id
                    unit = "0"
                }
                600 -> {//报销类型
                    val baoxiaoTypeData = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    // This return leaves onActivityResult, not just this branch. Only emptiness is
                    // checked, so baoXiaoPosition must still index an existing row. The list must
                    // be initialized before this result arrives, or the lateinit read throws.
                    if (baoXiaoDataList.isNullOrEmpty())
                        return
                    baoXiaoDataList[baoXiaoPosition].reimburseType = baoxiaoTypeData.name
                    baoXiaoDataList[baoXiaoPosition].reimburseTypeId = baoxiaoTypeData.id
                    (findViewById<RecyclerView>(R.id.baoxiaoRecyclerView).adapter as BaoxiaoAdapter).setNewData(baoXiaoDataList)
                }
                700 -> {//付款方式
                    val payTypeData = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    findViewById<TipTextView>(R.id.paymentTypeTv).text = payTypeData.name
                    payType = payTypeData.id
                }
                800 -> {//使用印章
                    val sealTypeData = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    findViewById<TipTextView>(R.id.useSealTypeTv).text = sealTypeData.name
                    sealType = sealTypeData.id
                }
                900 -> {//物品申请类型
                    val applyTypeData = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    findViewById<TipTextView>(R.id.goodsTypeTv).text = applyTypeData.name
                    mApplyType = applyTypeData.id
                }
                969 -> {
                    // This result carries no data to read. It only sets the flag.
                    isHaveInfo = true
                }
                1000 -> {//物品申请的物品选择
                    val voteData = data!!.getSerializableExtra("result_bean") as SysDicListVO
                    // Same rule: goodsPosition must be a valid row of a non-empty goodsDataList.
                    if (goodsDataList.isNullOrEmpty()) return
                    goodsDataList[goodsPosition].goodsName = voteData.name
                    goodsDataList[goodsPosition].typeId = voteData.id
                    (findViewById<RecyclerView>(R.id.goodsRecyclerView).adapter as GoodsAdapter).setNewData(goodsDataList)
                }
                1100 -> {
                    //物品领用/归还的物品选择
                    val selectData = data!!.getSerializableExtra("result_bean") as SysDicListVO
                    // Same rule for goodsTakenPosition and goodsTakenDataList.
                    if (goodsTakenDataList.isNullOrEmpty()) return
                    goodsTakenDataList[goodsTakenPosition].articleName = selectData.name
                    goodsTakenDataList[goodsTakenPosition].articleTypeId = selectData.id
                    (findViewById<RecyclerView>(R.id.wupinRecyclerView).adapter as WupinAdapter).setNewData(goodsTakenDataList)
                }
                1200 -> {//合同类型选择
                    val contractType = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    findViewById<TipEditView>(R.id.contractTypeEt).setText(contractType.name)
                    // The contract type shows its name as text and keeps its id in the inner edit
                    // view's tag. Read the tag to get the id.
                    findViewById<TipEditView>(R.id.contractTypeEt).getmEditView().tag = contractType.id
                }
                188 -> {//图片选择
                    // resultCode and requestCode are passed on to PictureSelectorTool unchanged.
                    val result = PictureSelectorTool.getListResult(resultCode, requestCode, data)
                    setImgData(result)
                }


            }//end when

        }//end if
    }
}
