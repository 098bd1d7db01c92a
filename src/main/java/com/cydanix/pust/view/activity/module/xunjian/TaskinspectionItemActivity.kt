/*
 * Shows one inspection point fetched by positionDetail: its header pictures, its list of content
 * items, a photo grid and a map with the target point. detail() fills all of these, and when the
 * gps check reports true and the point has positive coordinates it draws a RADIUS circle and
 * marker and calls addTargetPoint, whose BdLocationListener refreshes mLocation on each fix. isTip
 * compares mLocation with mLatLng and, together with isMe, gates every item action and the
 * add-photo tap. Marking an item normal, or returning OK from the exception screen, reruns
 * detail(); positionOK submits the photos, may update or delete the PollingDao record, then
 * finishes.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.gps
import com.cydanix.pust.uploadFile
import com.cydanix.pust.mode.SelectImgHelper
import com.cydanix.pust.mode.SensorEventHelper
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.NetShowUtil
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.adapter.CompanyGridImageAdapter
import com.cydanix.pust.mode.adapter.oldAdapter.TaskInspectionItem_Adapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesPositionDetailDataBean
import com.cydanix.pust.mode.bean.RequestBean.TaskDesPositionOkBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.ClockInTool
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.db.PollingDao

import java.io.File
import java.util.Objects

import org.jetbrains.anko.backgroundColor

import retrofit2.Call

/**
 * Besides showing the point, the activity acts as the map's marker-click listener through
 * onMarkerClick.
 */
class TaskinspectionItemActivity : BaseActivity(), BaiduMap.OnMarkerClickListener {

    /**
     * Point id from the "id" extra; it is the key sent to positionDetail and positionOk.
     */
    private var id: String = ""
    /**
     * Parent task id from the "inspectId" extra, used only after positionOK succeeds, to look up
     * and refresh the PollingDao record.
     */
    private var inspectId: String = ""

    /**
     * detail() fills these three in reverse order: picture 0 goes to dianweiIv3, picture 1 to
     * dianweiIv2, picture 2 to dianweiIv1.
     */
    var dianweiIv1: ImageView? = null
    var dianweiIv2: ImageView? = null
    var dianweiIv3: ImageView? = null

    var listRecyclerView: RecyclerView? = null
    /**
     * Holds TaskPositionContentListBean items plus the header (name, description, pictures) and
     * footer (photo grid, count, submit button); isComplete scans its data.
     */
    private var mItemAdapter: TaskInspectionItem_Adapter? = null
    var xunjianNameTv: TextView? = null

    var locationTv: TextView? = null

    private var mRecyclerViewImgs: RecyclerView? = null
    private var mSelectImgHelper: SelectImgHelper? = null

    /**
     * Visible only when the point has no saved pictures and isMe is true.
     */
    var mSubmitBtn: Button? = null

    //百度地图相关
    private var mMap: BaiduMap? = null
    var mapView: MapView? = null
    /**
     * Added by detail() at mLatLng; its position anchors every "entered target" info window.
     */
    private var mMarker: Marker? = null//目标经纬度
    /**
     * False until the first fix after start or resume. The first fix adds the own-position marker
     * and zooms to V, later fixes only pan. onPause resets it.
     */
    private var mFirstFix = false
    /**
     * Null until the first fix arrives, and isTip treats null as out of range.
     */
    private var mLocation: LatLng? = null//我的经纬度
    /**
     * Replaced by each addTargetPoint call; stopped in onPause and onDestroy, restarted in
     * onResume.
     */
    private var mLc: LocationClient? = null
    /**
     * Created once by addMarker, moved to each new fix and handed to the sensor helper as its
     * currentMarker.
     */
    private var mLocMarker: Marker? = null
    /**
     * Shown once target coordinates are valid and gps reports true, hidden when gps reports false.
     */
    private var mMapViewFl: View? = null
    private var mSensorHelper: SensorEventHelper? = null

    private var mImgSizeTv: TextView? = null
    private var mXunjianTextLl: View? = null

    //地图界面信息窗口的监听器
    private var infoWindowListener: InfoWindow.OnInfoWindowClickListener? = null

    /**
     * Target coordinates set in detail(); while null, isTip lets every action through.
     */
    private var mLatLng: LatLng? = null


    /**
     * Builds the list with its header and footer, reads the extras, sets up the map and click
     * handlers, then calls detail(), which fills the views asynchronously.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_while_task)
        title = "巡检任务详情"
        listRecyclerView = findViewById(R.id.listRecyclerView)
        mItemAdapter = TaskInspectionItem_Adapter(null)
        val headView = inflate(R.layout.xunjian_list_head)
        xunjianNameTv = headView.findViewById(R.id.xunjianNameTv)
        locationTv = headView.findViewById(R.id.locationTv) as TextView

        dianweiIv1 = headView.findViewById(R.id.dianweiIv1)
        dianweiIv2 = headView.findViewById(R.id.dianweiIv2)
        dianweiIv3 = headView.findViewById(R.id.dianweiIv3)
        mMapViewFl = findViewById(R.id.mapView_fl)

        val mylocationTv: TextView = findViewById(R.id.mylocationTv)
        val anchorTv: TextView = findViewById(R.id.anchorTv)

        mapView = findViewById(R.id.mapView)
        val footView = inflate(R.layout.xunjian_list_footer)
        mRecyclerViewImgs = footView.findViewById(R.id.mRecyclerViewImgs)
        mImgSizeTv = footView.findViewById(R.id.mImgSizeTv)
        mXunjianTextLl = footView.findViewById(R.id.xunjianTextLl)

        mSubmitBtn = footView.findViewById(R.id.mSubmitBtn)
        // The size listener below rewrites this same text whenever the photo grid changes.
        CommonTool.setTextColor(mImgSizeTv!!, "请拍摄巡检点图片 0/3", 8, mContext)
        mItemAdapter!!.setHeaderView(headView)
        mItemAdapter!!.setFooterView(footView)
        listRecyclerView?.layoutManager = LinearLayoutManager(mContext)
        listRecyclerView?.adapter = mItemAdapter


        // Both extras are assigned to non-null Strings, so callers must supply "id" and
        // "inspectId".
        id = this.intent.getStringExtra("id")
        inspectId= this.intent.getStringExtra("inspectId")

        // Defaults to true when the extra is absent; false makes the screen view-only.
        isMe = intent.getBooleanExtra("isMe", true)

        mMap = mapView?.map
        val uiSettings = mMap?.uiSettings
        uiSettings?.isOverlookingGesturesEnabled = false// 禁用俯视
        mapView?.showZoomControls(false)//是否显示缩放控件
        mMap?.isMyLocationEnabled = false//显示/隐藏我的位置
        // Re-centres on the location held by ClockInTool, not on mLocation, at zoom V.
        mylocationTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mMap?.run {
                    val ll = ClockInTool.getInstance(this@TaskinspectionItemActivity).latLng
                    animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, V))
                }
            }
        })
        // Centres the map on the target point set by detail().
        anchorTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mMap?.run {
                    animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(mLatLng, V))
                }
            }
        })
        // Non-owners only get a toast. Otherwise only items whose contentResult is "0" react, and
        // only if isTip passes; it shows its own dialog when it fails. Normal submits the item;
        // abnormal opens PointExceptionActivity for request 123.
        mItemAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The child-click position indexes adapter data; the cast requires every item to
                // be a TaskPositionContentListBean.
                val item = mItemAdapter!!.data[position] as TaskDesPositionDetailDataBean.DataBean.TaskPositionContentListBean
                if (!isMe){
                    toast("该任务您只有查看权限，不可操作")
                    return
                }
                // Items with a result other than "0" were already handled and ignore taps; isTip
                // is evaluated again in each branch at the moment of the tap.
                if ("0" == item.contentResult && isTip()) {
                    when (view.id) {
                        R.id.tv_zhengchang -> {
                            if (isTip() && isMe) {
                                val id = item.id
                                submit(id)
                            } else {
                                toast("该任务您只有查看权限，不可操作")
                            }
                        }
                        R.id.tv_yichang -> {
                            if (isTip() && isMe) {
                                val intent = Intent(mContext, PointExceptionActivity::class.java)
                                intent.putExtra("id", item.id)
                                intent.putExtra("workContent", item.contentDes)
                                // Request code 123 is matched in onActivityResult, where an OK
                                // result reloads the point.
                                startActivityForResult(intent, 123)
                            } else {
                                toast("该任务您只有查看权限，不可操作")
                            }
                        }
                    }
                }
            }

        })

        // Four columns for the picture grid; the helper is created with 3, matching the "/3" in
        // the count text.
        mRecyclerViewImgs?.layoutManager = GridLayoutManager(this, 4)
        mSelectImgHelper = SelectImgHelper(mRecyclerViewImgs!!, this@TaskinspectionItemActivity, 3, object : CompanyGridImageAdapter.onAddPicClickListener {
            // Taps open CameraActivity with the point name shown in the header.
            override fun onAddPicClick() {
                if (isTip()&&isMe)
                    CameraActivity.start(mActivity, xunjianNameTv!!.text.toString())
                else toast("该任务您只有查看权限，不可操作")
            }

        }, true)
        // The count argument is not used; the text always shows the helper's current paths size,
        // e.g. "2/3".
        Objects.requireNonNull(mSelectImgHelper!!.gridImageAdapter)!!.setSizeListener(object : CompanyGridImageAdapter.onSizeListener {
            override fun result(count: Int) {
                CommonTool.setTextColor(mImgSizeTv!!, "请拍摄巡检点图片 ${mSelectImgHelper!!.paths.size}/3", 8, mContext)
            }
        })
        // Submitting needs at least one photo and no item still at contentResult "0".
        mSubmitBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mSelectImgHelper!!.gridImageAdapter?.list?.size == 0) {
                    toast("请拍摄巡检点图片")
                    return
                }
                if (isComplete()) {
                    positionOK()
                } else toast("请完成巡检内容")
            }
        })

        detail()
    }

    /**
     * Returns false at the first item whose contentResult is "0", e.g. results "1","0" give false.
     * An empty list gives true.
     */
    private fun isComplete(): Boolean {
        for (item in mItemAdapter?.data!!)
            if ("0"== item.contentResult) {
                return false
            }
        return true
    }

    /**
     * Called on every return to the screen, not only the first start.
     */
    override fun onResume() {
        super.onResume()
        // The sensor listener and location client stopped in onPause exist only once the gps
        // check has reported true, so they restart here without asking again.
        mSensorHelper?.registerSensorListener()
        mLc?.start()
        // The map view resumes only when the gps check reports true.
        gps(object : InterfaceCallback<Boolean> {
            override fun result(result: Boolean) {
                if (result){
                    mapView!!.onResume()
                }
            }

        })

    }

    /**
     * Stops and replaces any previous client and sensor helper, so repeated detail() calls leave
     * only one running. Fixes are requested every 3000 ms in BD09LL, the coordinate type the map
     * uses.
     */
    private fun addTargetPoint() {
        mLc?.stop()
        mSensorHelper?.unRegisterSensorListener()
        //注册定位监听等
        mSensorHelper = SensorEventHelper(this)
        mSensorHelper!!.registerSensorListener()
        //定位参数配置
        val option = LocationClientOption().apply {
            isOpenGps = true
            coorType = "BD09LL"
            scanSpan = 3000
        }
        //配置完毕
        mLc = LocationClient(this)
        mLc?.registerLocationListener(BdLocationListener())
        mLc?.locOption = option
        mLc?.start()
    }


    /**
     * Each fix stores mLocation. Within RADIUS of the target it shows the "entered" window, e.g.
     * 15 m shows it and 25 m does not. It then zooms on the first fix or pans later, and moves the
     * own marker.
     */
    inner class BdLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            location?.let {
                // Fixes arriving without a map view are dropped.
                if (mapView == null) {
                    return
                }
                mLocation = LatLng(it.latitude, it.longitude)
                if (DistanceUtil.getDistance(mLocation, mLatLng) < RADIUS) {
                    val t = TextView(applicationContext)
                    t.backgroundColor = -1
                    t.text = "您已进入目标定位"
                    // The window sits on the target marker, not on the user's position, with the
                    // same offset that detail() uses.
                    val ll = mMarker?.position
                    val infoWindow = InfoWindow(BitmapDescriptorFactory.fromView(t), ll, -47, infoWindowListener)
                    mMap?.showInfoWindow(infoWindow)
                }
                if (!mFirstFix) {
                    mFirstFix = true
                    addMarker(mLocation!!)
                    //设置缩放级别
                    mMap!!.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(mLocation, V))
                } else {
                    mMap!!.animateMapStatus(MapStatusUpdateFactory.newLatLng(mLocation))
                }
                // mLocMarker is non-null here because the first fix has already run addMarker;
                // after a pause addMarker returns early and keeps the existing marker.
                mSensorHelper?.currentMarker = mLocMarker
                mLocMarker!!.position = mLocation
            }
        }
    }


    /**
     * The listener it builds, when the window is tapped, moves the given marker 0.005 degrees
     * north and east, e.g. 30.000,120.000 becomes 30.005,120.005, and hides the window.
     */
    private fun initInfoWindow(marker: Marker?) {
        /**
         * 给信息窗口设置监听事件
         *
         */
        infoWindowListener = object : InfoWindow.OnInfoWindowClickListener {
            override fun onInfoWindowClick() {
                val ll = LatLng((marker?.position?.latitude)!! + 0.005, marker?.position!!.longitude + 0.005)
                marker?.setPosition(ll)
                mMap?.hideInfoWindow()
            }
        }
    }


    /**
     * V is the zoom for every newLatLngZoom call. RADIUS is compared with DistanceUtil distances
     * in metres. LOCATION_MARKER_FLAG is the marker title that onMarkerClick consumes.
     */
    companion object {
        const val V = 18.5f//地图缩放级别
        const val LOCATION_MARKER_FLAG = "mylocation"
        const val RADIUS = 20f
    }

    /**
     * Decodes the drawable resource id into a bitmap icon and sets it with the position. Callers
     * add the anchor and the overlay.
     */
    private fun createMarket(latLng: LatLng, id: Int): MarkerOptions {
        val option = MarkerOptions()
        //定义Maker坐标点
        option.position(latLng)
        //构建Marker图标
        val bitmap = BitmapFactory.decodeResource(this@TaskinspectionItemActivity.resources, id)
        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        return option.icon(bitmapDescriptor)
    }

    /**
     * Called from onCreate, after each successful item submit and after request 123 returns OK.
     * httpCode "0" fills the screen; any other code shows msg.
     */
    private fun detail() {
        showLoading()
        RetrofitClient.client().positionDetail(RetrofitClient.createBody(CommonTool.getIdParam(id)))
                .enqueue(object : BaseRetrofitCallback<TaskDesPositionDetailDataBean>() {
                    override fun onSuccess(call: Call<TaskDesPositionDetailDataBean>, response: TaskDesPositionDetailDataBean) {
                        hideLoading()
                        if ("0" == response.httpCode) {
                            val data = response.data
                            xunjianNameTv!!.text = data.positionName
                            locationTv!!.text = data.positionDes
                            if (!TextUtils.isEmpty(data.positionPic)) {
                                // Only the first three entries are shown. With two pictures,
                                // dianweiIv3 and dianweiIv2 are filled, and dianweiIv1 keeps its
                                // layout visibility.
                                val list = CommonTool.strToList(data.positionPic)
                                for (index in list.indices) {
                                    when (index) {
                                        0 -> {
                                            ImageLoaderUtil.getInstance().round_10(mContext, list[0], dianweiIv3)
                                            dianweiIv3!!.setOnClickListener(object : View.OnClickListener {
                                                override fun onClick(view: View) {
                                                    preViewImg(list, 0)
                                                }
                                            })
                                        }
                                        1 -> {
                                            ImageLoaderUtil.getInstance().round_10(mContext, list[1], dianweiIv2)
                                            dianweiIv2!!.visibility = View.VISIBLE
                                            dianweiIv2!!.setOnClickListener(object : View.OnClickListener {
                                                override fun onClick(view: View) {
                                                    preViewImg(list, 1)
                                                }
                                            })
                                        }
                                        2 -> {
                                            ImageLoaderUtil.getInstance().round_10(mContext, list[2], dianweiIv1)
                                            dianweiIv1!!.setOnClickListener(object : View.OnClickListener {
                                                override fun onClick(view: View) {
                                                    preViewImg(list, 2)
                                                }
                                            })
                                            dianweiIv1!!.visibility = View.VISIBLE
                                        }
                                    }
                                }

                            }

                            // Saved pictures mean the point was already submitted. The grid shows
                            // them with the max set to their count, the label drops the count, and
                            // submit is hidden.
                            val ruKouPicList = CommonTool.strToList(data.desPic)

                            if (ruKouPicList.isNotEmpty()) {
                                mSelectImgHelper?.refreshImgUrl(ruKouPicList, false)
                                mSelectImgHelper?.setSelectMax(ruKouPicList.size)
                                mImgSizeTv?.text = "巡检点图片"
                                mSubmitBtn?.visibility = View.GONE
                            } else {
                                if (!isMe) {//只有查看权限,不可操作
                                    mSubmitBtn?.visibility = View.GONE
                                } else {
                                    mSubmitBtn?.visibility = View.VISIBLE
                                }
                            }
                            //添加定位
                            gps(object : InterfaceCallback<Boolean> {
                                override fun result(result: Boolean) {
                                    if (result) {
                                        if (!TextUtils.isEmpty(data.latitude) && !TextUtils.isEmpty(data.longitude) && data.latitude.toDouble() > 0 && data.longitude.toDouble() > 0) {
                                            // Location tracking starts only when the map container
                                            // exists.
                                            if (mMapViewFl != null) {
                                                addTargetPoint()
                                                mMapViewFl?.visibility = View.VISIBLE
                                            }
                                            mLatLng = LatLng(data.latitude.toDouble(), data.longitude.toDouble())
                                            val mCircle = CircleOptions().apply {
                                                fillColor(Color.parseColor("#1affa454"))
                                                center(mLatLng)
                                                stroke(Stroke(3, Color.parseColor("#99ffa454")))
                                                radius(RADIUS.toInt())
                                            }
                                            //在地图上添加有填充颜色的圆形区域
                                            mMap?.addOverlay(mCircle)
                                            // addOverlay returns an Overlay; the cast relies on
                                            // marker options producing a Marker.
                                            mMarker = mMap!!.addOverlay(createMarket(mLatLng!!, R.drawable.location_2)) as Marker
                                            initInfoWindow(mMarker!!)
                                            val t = TextView(applicationContext)
                                            t.backgroundColor = -1
                                            t.text = "您已进入目标定位"

                                            val infoWindow = InfoWindow(BitmapDescriptorFactory.fromView(t), mMarker?.position, -47, infoWindowListener)
                                            // A fix that already exists inside RADIUS shows the
                                            // window at once; otherwise the location listener
                                            // shows it on a later fix.
                                            if (mLocation != null && DistanceUtil.getDistance(mLocation, mLatLng) < RADIUS) {
                                                mMap?.showInfoWindow(infoWindow)
                                            }
                                        }
                                    } else {
                                        mMapViewFl?.visibility = View.GONE
                                    }
                                }

                            })
                            // The items are set last, after the header and footer state is ready.
                            val list2: List<TaskDesPositionDetailDataBean.DataBean.TaskPositionContentListBean> = data.taskPositionContentList

                            mItemAdapter!!.setNewData(list2)
                        } else {
                            toast(response.msg)
                        }
                    }

                    override fun onFailure(call: Call<TaskDesPositionDetailDataBean>, e: Throwable) {
                        super.onFailure(call, e)
                        hideLoading()
                    }
                })
    }

    override fun initView() {

    }

    /**
     * On success, deletes the local photo and appends the returned string to the grid. On failure,
     * only the loading indicator is hidden and the file stays.
     */
    private fun upLoadFile(path: String) {
        showLoading()
        uploadFile(path, object : InterfaceCall<String> {
            override fun result(response: String) {
                hideLoading()
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
                Objects.requireNonNull(mSelectImgHelper!!.gridImageAdapter)!!.addData(response)
            }

            override fun failure() {
                hideLoading()
            }
        })
    }


    /**
     * Sends the grid paths joined by listToString together with the point id. If inspectId is a
     * saved PollingDao id, it fetches the task: desStatus "1" updates the record, anything else
     * deletes it, and the screen finishes. Otherwise it finishes at once.
     */
    private fun positionOK() {
        showLoading()
        val paths = CommonTool.listToString(mSelectImgHelper!!.paths)
        val submitBean = TaskDesPositionOkBean(paths, id)

        RetrofitClient.client().positionOk(submitBean)
                .enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                    override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo) {
                        hideLoading()
                        if ("0" == response.httpCode) {
                            toast("提交成功")
                            // If the task request fails or returns a code other than "0", the
                            // activity stays open after the success toast.
                            if (PollingDao.getInstance().selectId().contains(inspectId))
                                RetrofitClient.client().taskDetail(RetrofitClient.createBody(CommonTool.getIdParam(inspectId)))
                                        .enqueue(object : BaseRetrofitCallback<TaskDesDetailDataBean>() {
                                            override fun onSuccess(call: Call<TaskDesDetailDataBean>, response: TaskDesDetailDataBean) {
                                                if ("0" == response.httpCode) {
                                                    if ("1" == response.data.desStatus) {
                                                        PollingDao.getInstance().updateBean(response.data)
                                                    } else PollingDao.getInstance().delete(response.data.id)
                                                    finish()
                                                }
                                            }

                                        })
                            else finish()
                        } else {
                            toast(response.msg)
                        }
                    }

                    override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                        super.onFailure(call, e)
                        hideLoading()
                    }
                })
    }

    /**
     * Handles only RESULT_OK: 123 reloads the point, and 124 uploads the "path" extra when it is
     * non-empty. data must then be present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                123 -> detail()
                124 -> {
                    val path = data!!.getStringExtra("path")
                    if (!TextUtils.isEmpty(path)) {
                        upLoadFile(path)
                    }
                }
            }
        }
    }

    /**
     * Stops location updates, clears map overlays, destroys the map view, and unregisters the
     * sensor helper before dropping it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mLc != null && mLc != null) {
            mLc?.stop()
        }
        if (mMap != null) {
            mMap?.clear()
        }
        mapView!!.onDestroy()
        if (mSensorHelper != null) {
            mSensorHelper?.unRegisterSensorListener()
            mSensorHelper?.currentMarker = null
            mSensorHelper = null
        }
    }

    /**
     * Resetting mFirstFix makes the first fix after resume add or keep the own marker and zoom to
     * V again.
     */
    override fun onPause() {
        super.onPause()
        mapView!!.onPause()
        mSensorHelper?.unRegisterSensorListener()
        mLc?.stop()
        mFirstFix = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwards the saved state to the map view together with the activity's bundle.
        mapView!!.onSaveInstanceState(outState)
    }

    /**
     * Only the first call creates the marker. Later calls return, so a single own-position marker
     * exists. It is anchored at its centre on the fix.
     */
    private fun addMarker(location: LatLng) {
        if (mLocMarker != null) {
            return
        }
        val markerOptions = createMarket(location, R.drawable.gps_point)
        markerOptions.anchor(0.5f, 0.5f)
        mLocMarker = mMap!!.addOverlay(markerOptions) as Marker
    }

    /**
     * Returning true consumes clicks on markers titled LOCATION_MARKER_FLAG. Other markers hide
     * their window and return false, which leaves the map's default handling.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.title == LOCATION_MARKER_FLAG) {
            return true
        }
        marker.hideInfoWindow()//隐藏气泡
        return false
    }

    /**
     * Set in onCreate. When false, item actions and photo taking are blocked, and submit is
     * hidden.
     */
    private var isMe: Boolean = false

    //手机GPS和目标位置GPS距离大于20米时，弹窗提示“请您进入目标定位后开始巡检"
    private fun isTip(): Boolean {
        // With a target set, a missing fix or a distance over RADIUS shows the dialog and returns
        // false. For example, 25 m fails and exactly 20 m passes, although the listener's
        // "entered" window needs strictly under 20 m.
        return if (mLatLng != null && (mLocation == null || DistanceUtil.getDistance(mLocation, mLatLng) > RADIUS)) {
            showMessageDialog(mContext, "请您进入目标定位后开始巡检")
            false
        } else true
    }

    /**
     * Posts the item id to mark it normal. Success reloads detail() so the item's contentResult
     * refreshes. Other codes go to NetShowUtil.
     */
    private fun submit(id: String) {
        showLoading()
        val param = CommonTool.getIdParam(id)
        RetrofitClient.client().positionContentSubmit(RetrofitClient.createBody(param))
                .enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                    override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo) {
                        hideLoading()
                        if ("0" == response.httpCode) {
                            detail()
                        } else {
                            NetShowUtil.ShowTos(response.httpCode, mContext, response.msg)
                        }
                    }

                    override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                        super.onFailure(call, e)
                        hideLoading()
                    }
                })
    }
}
