/*
 * Lets the user pick a location on a Baidu map and returns it to the calling screen as an activity
 * result. When the map stops moving, the anchor marker is moved to the new map center and a nearby
 * search is started; its results fill a list whose top entry counts as the current choice. Picking
 * a city, entering a keyword or tapping the locate button only moves the map, and each move leads
 * back to that same refresh. The confirm button takes the name and address of the top list entry
 * and the last settled map center, and sends them back after the user edits the name.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.district.DistrictResult
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.R.id.text3
import com.cydanix.pust.mode.OnCityClickListener
import com.cydanix.pust.mode.Util.MapSearchUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.pickerCity
import com.cydanix.pust.mode.tool.ClockInTool
import com.cydanix.pust.view.dialog.ResetNameDialog
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.orhanobut.logger.Logger
import com.zp.z_file.R.id.text2
import kotlinx.android.synthetic.main.activity_map.*

class MapActivity : BaseActivity(), BaiduMap.OnMapStatusChangeListener {

    lateinit var map: BaiduMap

    private var mapSearchUtil: MapSearchUtil? = null

    // Zoom level used for every camera move in this screen, so a jump never changes the zoom the
    // user sees.
    private val zoom = 18.5f

    // Read once when the activity object is built and used as the city for keyword searches.
    private val cityCode: String = SpTool.getString("city_code")

    // The movable pin; it is kept so it can be removed before a new one is drawn, which keeps only
    // one anchor on the map.
    private var anchorMarket: Marker? = null

    private var locationBaseQuickAdapter: LocationBaseQuickAdapter? = null

    // Last item the user tapped; later result lists put it back at the top.
    private var previousSelected: PoiInfo? = null

    private var previousSelectedIndex: Int=0

    // Target of the last settled map status, and the coordinates sent back on confirm.
    private var mapCenterCord: LatLng? = null

    // Lets only the first location callback place markers, so later location updates don't add
    // more pins or move the camera again.
    private var isLocation = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_map)

    }

    override fun initView() {

        setTitle("添加定位")

        mapSearchUtil = MapSearchUtil()
        map = mapView.map


        initClick()

        //隐藏百度地图默认的放大、缩小控件
        map.uiSettings?.isOverlookingGesturesEnabled = false
        mapView?.showZoomControls(false)

        // 监听地图中心位置
        map.setOnMapStatusChangeListener(this)

        addTargetPoint()


    }

    // If a location is already cached, the markers are placed at once; otherwise location is
    // started and the first fix places them.
    private fun addTargetPoint() {

        // 开始拿定位
        val instance = ClockInTool.getInstance(this)
        Logger.e((instance.latLng == null).toString())
        if (instance.latLng == null) {
            instance.startLocation(this, object : ClockInTool.LocationChangeCallback {
                override fun onChange(location: BDLocation?) {

                    if (isLocation) {
                        val latLng: LatLng = instance.latLng

                        addMarket(latLng)
                        isLocation = false
                    }

                }

            })

        } else {

            val latLng: LatLng = instance.latLng

            addMarket(latLng)
        }

    }

    // Adds a fixed location dot, moves the camera to it, then adds the anchor pin on top and keeps
    // a reference to it; only the anchor is stored, so later moves replace the pin and leave the
    // dot in place.
    private fun addMarket(latLng: LatLng) {

        // 对定位点设立marker
        map.addOverlay(
            createMarket(
                latLng,
                R.drawable.location_point
            )
        )

        // 定位在定位点上
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom))

        anchorMarket = map.addOverlay(
            createMarket(
                latLng,
                R.drawable.anchor
            )
        ) as Marker
    }

    private fun initClick() {

        // Acts only when the list has entries; entry 0 is the current choice, either the one the
        // user tapped or the first search result.
        titleRightListener("确认", View.OnClickListener {
            if (locationBaseQuickAdapter?.data != null && locationBaseQuickAdapter?.data!!.size > 0) {
                val info: PoiInfo? = locationBaseQuickAdapter?.data?.get(0)
                Log.d("baidumap","when 确认 click :${mapCenterCord?.longitude},${mapCenterCord?.latitude} ")
                XPopup.Builder(mContext)
                    .asCustom(
                        info?.name?.let { it1 ->
                            ResetNameDialog(it1,
                                mContext, object : OnInputConfirmListener{
                                    override fun onConfirm(name: String?) {
                                        hideSoftKeyboard()
                                        val intent = Intent();
                                        intent.putExtra("sel_address", name)
                                        // The coordinates come from the settled map center rather
                                        // than from the item's own location.
                                        intent.putExtra("sel_address_lat", mapCenterCord?.latitude);
                                        intent.putExtra("sel_address_lng", mapCenterCord?.longitude);
                                        intent.putExtra("sel_address_info", info?.address);
                                        setResult(Activity.RESULT_OK,intent)
                                        finish()
                                    }

                                })
                        }).show()
            }
        })

        cityTv.setOnClickListener {
            pickerCity(this, object : OnCityClickListener {
                override fun onSelect(province: ProvinceBean?, city: CityBean?, district: DistrictBean?, street: DistrictBean?) {
                    // Names longer than three characters are cut for the label, e.g. a
                    // five-character district shows its first three; the full name is still used
                    // for the district search.
                    if (district?.name?.length!! > 3) {
                        cityTv.text = district?.name?.subSequence(0, 3)
                    } else {
                        cityTv.text = district?.name
                    }

                    mapSearchUtil?.search(mContext, district?.name, object : OnGetDistricSearchResultListener {
                        override fun onGetDistrictResult(p0: DistrictResult?) {
                            if (p0 != null) {
                                // Centers the map on the district's center point; the resulting
                                // status change then refreshes the anchor and the nearby list.
                                map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(p0.centerPt, zoom))
                            }
                        }

                    })
                }
            })
        }

        searchEt.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // An empty query is skipped, but the search action is still consumed by
                    // returning true.
                    if (!TextUtils.isEmpty(searchEt.text.toString())) {
                        // 隐藏键盘
                        hideSoftKeyboard()

                        mapSearchUtil?.searchPoint(searchEt.text.toString(), cityCode, mContext)
                    }

                    true
                }
                else -> false
            }
        })

        // Returns the camera to the cached location.
        locationIv.setOnClickListener {

            // 回到当前定位点
            val instance = ClockInTool.getInstance(this)
            val latLng = instance.latLng
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom))
        }

    }


    // Builds marker options at the point, with an icon decoded from the given drawable resource.
    fun createMarket(point: LatLng, resICon: Int): MarkerOptions? {
        val option = MarkerOptions()
        option.position(point)
        option.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    resICon
                )
            )
        )

        return option
    }


    override fun onDestroy() {
        super.onDestroy()
        //释放空间
        map.clear()
        mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }


    // Runs when the map comes to rest, whether the user dragged it or code animated it.
    override fun onMapStatusChangeFinish(p0: MapStatus?) {
        // 当用户手离开屏幕时为静止状态
        val latitude = p0?.target
        mapCenterCord = latitude
        Log.d("baidumap","onMapStatusChangeFinish: ${latitude?.latitude} ${latitude?.longitude}")

        if (anchorMarket != null) {
            // The old anchor is removed before the new one is added, so only one anchor pin is on
            // the map.
            map.removeOverLays(listOf(anchorMarket as Overlay))
        }
        anchorMarket = map.addOverlay(
            createMarket(
                latitude!!,
                R.drawable.anchor
            )
        ) as Marker

        // Searches around the new center; the listener set below receives the results.
        mapSearchUtil?.boundSearch(latitude?.latitude!!, latitude.longitude!!, mContext)

        // A new listener is set on every settle, so each result list replaces the previous
        // adapter.
        mapSearchUtil?.setSearchPointListListener(object : MapSearchUtil.SearchPointListListener {
            override fun searchPointList(poiList: ArrayList<PoiInfo>?) {
                if (poiList != null && poiList.size > 0) {
                    val infoList: MutableList<PoiInfo> = ArrayList()
                    // 筛洗出地址
                    poiList.forEach {
                        // Entries without a name or address are dropped, since each row and the
                        // confirm dialog show both.
                        if (!TextUtils.isEmpty(it.name) && !TextUtils.isEmpty(it.address)) {
                            infoList.add(it)
                        }
                    }

                    list_location_recycler_view.layoutManager = LinearLayoutManager(this@MapActivity)

                    // 上一次点击的地址还在上头
                    if (previousSelected != null && infoList.isNotEmpty()){
                        // Overwrites the first fresh result with the earlier pick instead of
                        // inserting it, so the list length stays the same and the earlier pick is
                        // again the choice used by confirm.
                        infoList[0] = previousSelected!!
                    }
                    locationBaseQuickAdapter = LocationBaseQuickAdapter(infoList)

                    locationBaseQuickAdapter?.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM)
                    list_location_recycler_view.adapter = locationBaseQuickAdapter

                    // 点击某个item 则将item至于首位
                    locationBaseQuickAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                            val itemData: PoiInfo? = locationBaseQuickAdapter?.data?.get(position)
                            // 记录本次点击
                            previousSelectedIndex = position
                            previousSelected = itemData
                            val latier = itemData?.location
                            // Moves the tapped item to the front and the old head to the end; e.g.
                            // [A,B,C,D] with C tapped: add A gives [A,B,C,D,A], set 0 gives
                            // [C,B,C,D,A], removeAt(2) gives [C,B,D,A].
                            if (position != 0) {
                                locationBaseQuickAdapter?.data?.add(locationBaseQuickAdapter?.data!![0])
                                locationBaseQuickAdapter?.data?.set(0,itemData)
                                locationBaseQuickAdapter?.data?.removeAt(position)
                                locationBaseQuickAdapter?.notifyDataSetChanged()
                            }
                            if (latier != null) {
                                map.removeOverLays(listOf(anchorMarket as Overlay))
                                anchorMarket = map.addOverlay(
                                    createMarket(
                                        latier!!,
                                        R.drawable.anchor
                                    )
                                ) as Marker
                                // Moving the camera here also fires the settle callback, which
                                // redraws the anchor and runs a new nearby search.
                                map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latier, zoom))
                            }
                        }
                    })
                }
            }
        })
    }

    override fun onMapStatusChangeStart(p0: MapStatus?) {

    }

    override fun onMapStatusChangeStart(p0: MapStatus?, p1: Int) {

    }

    override fun onMapStatusChange(p0: MapStatus?) {

    }

    inner class LocationBaseQuickAdapter(data: List<PoiInfo>?) :
        BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.map_search_item, data) {

        /**
         * The row at layout position 0 is drawn as the selected one, in the base color with a bold
         * name and the location icon; all other rows are black, not bold, with the unselected
         * icon. Both branches set every style, because row views are reused.
         */
        override fun convert(helper: BaseViewHolder, item: PoiInfo) {

            helper.setText(text2, item.name)
            helper.setText(text3, item.address)

            var name = helper.itemView.findViewById<TextView>(text2)
            val iv = helper.itemView.findViewById<ImageView>(R.id.selectIv)
            if (helper.layoutPosition == 0) {
                iv.setImageResource(R.drawable.item_location)
                helper.setTextColor(text2, color(R.color.base_color))
                name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                iv.setImageResource(R.drawable.map_item_un_sel)
                helper.setTextColor(text2, color(R.color.black))
                name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

            }

        }
    }
}
