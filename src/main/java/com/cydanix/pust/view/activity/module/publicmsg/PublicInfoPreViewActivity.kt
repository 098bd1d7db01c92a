/*
 * Shows one publicity entry, either from data carried in the launching intent or by fetching it
 * from the server, and renders it by a numeric type id. The types are company (1), phone (2),
 * person (3), device (4), and generic text plus pictures for any other value. onCreate reads the
 * intent extras and picks a source. On the network path each branch decodes its own response class
 * and passes the payload on. On the intent path the same objects are read from "preview_data".
 * Both paths end in the same render methods, which swap the adapter or layout manager of
 * listRecyclerView or, for people, switch to the ViewPager.
 */
package com.cydanix.pust.view.activity.module.publicmsg

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lancewu.graceviewpager.GracePageTransformer
import com.lancewu.graceviewpager.GracePagerAdapter
import com.cydanix.pust.R
import com.cydanix.pust.companys
import com.cydanix.pust.getPublicType
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.Util.GsonTool
import com.cydanix.pust.mode.adapter.ImageAdapter
import com.cydanix.pust.mode.adapter.PublicCompanyAdapter
import com.cydanix.pust.mode.adapter.PublicDeviceAdapter
import com.cydanix.pust.mode.adapter.PublicPhoneAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.PagerAdapter
import com.cydanix.pust.mode.bean.PublicDefaultBean
import com.cydanix.pust.mode.bean.PublicDeviceBean
import com.cydanix.pust.mode.bean.PublicInfoCommonResponse
import com.cydanix.pust.mode.bean.PublicInfoCompanyBean
import com.cydanix.pust.mode.bean.PublicInfoCompanyResponse
import com.cydanix.pust.mode.bean.PublicInfoDeviceResponse
import com.cydanix.pust.mode.bean.PublicInfoPhoneResponse
import com.cydanix.pust.mode.bean.PublicInfoUserResponse
import com.cydanix.pust.mode.bean.PublicPersonInfoBean
import com.cydanix.pust.mode.bean.PublicPhoneBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.public_info_preview.*

import kotlin.math.abs

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Description:  公示内容的预览页面
 *
 */

class PublicInfoPreViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.public_info_preview)
        // Default vertical list used by the phone, device and company renderers; setCommonData
        // replaces it with a four-column grid.
        listRecyclerView.layoutManager = LinearLayoutManager(this)
        val title = intent.getStringExtra("preview_title") // 标题
        val typeId = intent.getStringExtra("preview_type_id")  // 公示类型
        // When true, all content comes from intent extras and no request is made. When false,
        // nameLl is shown and the entry is fetched by its item id.
        val fromDetail = intent.getBooleanExtra("preview_or_detail", false)  // 从详情传过来还是预览
        titleTv.text = title
        if (fromDetail) {
            setTitle("预览")
        } else {
            setTitle("详情")
            nameLl.visibility = View.VISIBLE
        }
        if (!fromDetail) {
            showLoading()
            val itemId = intent.getStringExtra("preview_item_id") // 公示条目 id
            // getPublicType turns the type id into the request's type argument, and the JSON body
            // carries only the item id built by CommonTool.getIdParam. hideLoading runs in both
            // the success and failure callbacks, so the spinner started just above is always
            // cleared.
            RetrofitClient.client().publicityDetail(getPublicType(typeId), RetrofitClient.createBody(CommonTool.getIdParam(itemId)))
                    .enqueue(object : BaseRetrofitCallback<ResponseBody>() {

                        override fun onSuccess(call: Call<ResponseBody>?, response: ResponseBody?) {
                            hideLoading()
                            // The type id string chooses the response class to decode. A value
                            // that does not parse as an integer makes toInt throw before any
                            // branch runs.
                            when (typeId.toInt()) {
                                1 -> { // 公司信息
                                    // Each branch reads response.string() exactly once. An OkHttp
                                    // ResponseBody can be consumed only once, and only one branch
                                    // runs.
                                    val companyResponse = GsonTool.fromJson<PublicInfoCompanyResponse>(response?.string(), PublicInfoCompanyResponse::class.java)
                                    // Only httpCode "0" renders anything. Any other code leaves
                                    // the page with just the title and heading set in onCreate.
                                    if (companyResponse.httpCode == "0") {
                                        companyResponse.data?.run {
                                            setTime(companyResponse.data?.updateTime)
                                            // The four picture fields are written into slots 0 to
                                            // 3 of the list from companys() by fixed position.
                                            // That list therefore needs at least four entries, and
                                            // its order decides which heading each picture set
                                            // appears under.
                                            val companys = companys()
                                            // setData turns each comma-separated picture string
                                            // into LocalMedia items for the company adapter.
                                            companys[0].urls = setData(businessPic)
                                            companys[1].urls = setData(licensePice)
                                            companys[2].urls = setData(qualificationPic)
                                            companys[3].urls = setData(employmentPic)
                                            setCompanyInfo(companyResponse.data?.companyFullname, companys)
                                        }
                                    }
                                }
                                2 -> { // 电话信息
                                    val phoneResponse = GsonTool.fromJson<PublicInfoPhoneResponse>(response?.string(), PublicInfoPhoneResponse::class.java)
                                    if (phoneResponse.httpCode == "0") {
                                        phoneResponse.data?.run {
                                            setTime(updateTime)
                                            // The !! throws if the server sends no phone list, and
                                            // the callback then stops there.
                                            setPhoneData(publicityPhoneContentList!!)
                                        }
                                    }
                                }
                                3 -> { // 人员信息
                                    val personResponse = GsonTool.fromJson<PublicInfoUserResponse>(response?.string(), PublicInfoUserResponse::class.java)
                                    if (personResponse.httpCode == "0") {
                                        personResponse.data?.run {
                                            setTime(updateTime)
                                            // The person list is also asserted non-null, and
                                            // setUserData repeats the assertion.
                                            setUserData(publicityUserContentList!!)
                                        }
                                    }
                                }
                                4 -> { // 设备信息
                                    val deviceResponse = GsonTool.fromJson<PublicInfoDeviceResponse>(response?.string(), PublicInfoDeviceResponse::class.java)
                                    if (deviceResponse.httpCode == "0") {
                                        deviceResponse.data?.run {
                                            setTime(deviceResponse.data?.updateTime)
                                            setDeviceData(deviceResponse.data?.publicityFacilityContentList)
                                        }
                                    }
                                }
                                else -> {
                                    val commonResponse = GsonTool.fromJson<PublicInfoCommonResponse>(response?.string(), PublicInfoCommonResponse::class.java)
                                    if (commonResponse.httpCode == "0") {
                                        commonResponse.data?.run {
                                            setTime(commonResponse.data?.updateTime)
                                            // A null pics value is split as an empty string. For
                                            // example, "a.jpg,b.jpg" splits into two entries,
                                            // which CommonTool.arrayToList turns into the grid's
                                            // URL list.
                                            val responseStrings = (pics ?: "").split(",")
                                            setCommonData(content, CommonTool.arrayToList(responseStrings.toTypedArray()))
                                        }
                                    }
                                }
                            }
                        }

                        // super.onFailure handles the error first; this override only adds hiding
                        // the loading indicator.
                        override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                            super.onFailure(call, e)
                            hideLoading()
                        }

                    })
        } else {
            when (typeId.toInt()) {
                1 -> {
                    // In preview mode, types 1 to 4 read a parcelable list stored under the shared
                    // key "preview_data", so the sender must put the matching bean type there.
                    val companyList = intent.getParcelableArrayListExtra<PublicInfoCompanyBean>("preview_data")
                    // Only the company type needs an extra beyond "preview_data": the name shown
                    // in the list header.
                    val companyName = intent.getStringExtra("preview_company_name")
                    setCompanyInfo(companyName, companyList)
                }
                2 -> {
                    val phoneList = intent.getParcelableArrayListExtra<PublicPhoneBean>("preview_data")
                    setPhoneData(phoneList)
                }
                3 -> {
                    val userList = intent.getParcelableArrayListExtra<PublicPersonInfoBean>("preview_data")
                    setUserData(userList)
                }
                4 -> {
                    val deviceList = intent.getParcelableArrayListExtra<PublicDeviceBean>("preview_data")
                    setDeviceData(deviceList)
                }
                else -> {
                    // Other types expect a serializable PublicDefaultBean. The non-null cast
                    // throws if the extra is missing or of another class.
                    val implement = intent.getSerializableExtra("preview_data") as PublicDefaultBean
                    setCommonData(implement.content, implement.urls)
                }
            }
        }
    }

    private fun setTime(time: String?) {
        // The raw update time string goes through DateUtils.getImDate before it is shown; a null
        // time is passed through as is.
        timeTv.text = DateUtils.getImDate(time)
    }

    /**
     * 设置电话信息
     */
    private fun setPhoneData(list: List<PublicPhoneBean>?) {
        // Replaces only the adapter, keeping the vertical layout manager set in onCreate.
        listRecyclerView.adapter = PublicPhoneAdapter(list, true)
    }

    /**
     * 设置设备信息
     */
    private fun setDeviceData(list: List<PublicDeviceBean>?) {
        listRecyclerView.adapter = PublicDeviceAdapter(list, true)
    }

    /**
     * 设置人员信息
     */
    private fun setUserData(list: List<PublicPersonInfoBean>?) {
        // People are shown as swipeable pages instead of list rows, so the list is hidden and the
        // pager shown. A null list throws at the !! below.
        listRecyclerView.visibility = View.GONE
        viewpager.visibility = View.VISIBLE
        val adapter = PagerAdapter(this, list!!)
        viewpager.adapter = adapter
        // The transformer gets the same adapter instance that the pager uses.
        viewpager.setGracePageTransformer(false, Transformer(adapter))
    }

    /**
     * Shrinks pages by their distance from the centre, so the current person card is full size and
     * its neighbours appear slightly smaller.
     */
    class Transformer(pagerAdapter: GracePagerAdapter<*>) : GracePageTransformer(pagerAdapter) {

        override fun transformPageWithCorrectPosition(page: View, position: Float) {
            if (position in -1f..1f) {
                // The scale moves linearly from 1 at the centre to SCALE at one page away.
                // Position 0 gives 1.0, and ±0.5 gives 0.9 + 0.5 × 0.1 = 0.95. Position ±1 gives
                // 0.9, which equals the value used outside the range, so there is no jump at the
                // boundary.
                val scaleFactor = SCALE + (1 - abs(position)) * (1 - SCALE)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            } else {
                page.scaleX = SCALE
                page.scaleY = SCALE
            }
        }

        companion object {
            /** Minimum scale of pages away from the center.  */
            private val SCALE = 0.9f
        }
    }

    private fun setCommonData(content: String?, urls: List<String>) {
        // Four image columns. The text content is added as a header view of the same adapter, so
        // it scrolls together with the pictures.
        val manager = GridLayoutManager(this, 4)
        val mAdapter = ImageAdapter(urls)
        // Tapping a thumbnail passes the adapter's whole URL list and the tapped index to
        // preViewImg, so the viewer can page through every picture.
        mAdapter.setOnItemClickListener { _, _, position ->
            preViewImg(mAdapter.data, position)
        }
        val headView = inflate(R.layout.preview_public_info_head)
        headView.findViewById<TextView>(R.id.contentTv).text = content
        mAdapter.addHeaderView(headView)
        // The cast requires the RecyclerView's parent to be a LinearLayout. Margins and padding
        // given to these setters are in pixels, not dp.
        val layoutParams = listRecyclerView.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(10, 0, 10, 0)
        listRecyclerView.setPadding(0, 0, 0, 10)
        listRecyclerView.setBackgroundResource(R.drawable.white_shape_10)
        listRecyclerView.layoutManager = manager
        listRecyclerView.adapter = mAdapter
    }

    private fun setCompanyInfo(name: String?, list: List<PublicInfoCompanyBean>?) {
        val headView = inflate(R.layout.preview_public_info_head)
        val contentTv = headView.findViewById<TextView>(R.id.contentTv)
        // companyTv is made visible only here, which sets the company header apart from the one
        // used for generic content.
        headView.findViewById<TextView>(R.id.companyTv).visibility = View.VISIBLE
        contentTv.text = name
        val mAdapter = PublicCompanyAdapter(list, true)
        mAdapter.addHeaderView(headView)
        listRecyclerView.adapter = mAdapter
        val layoutParams = listRecyclerView.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(10, 0, 10, 0)
        // The modified params are assigned back so the new margins are applied to the view.
        listRecyclerView.layoutParams = layoutParams
        listRecyclerView.setPadding(0, 0, 0, 10)
        listRecyclerView.setBackgroundResource(R.drawable.white_shape_10)
        // A tapped image opens the viewer with that item's path list. addImg does nothing here
        // because this page only displays content.
        mAdapter.setCallBack(object : PublicCompanyAdapter.OnItemClickCallBack {

            override fun itemClick(path: MutableList<String>?, position: Int) {
                preViewImg(path, position)
            }

            override fun addImg(position: Int) {
            }

        })
    }

    /**
     * Splits a comma-separated path string and wraps each path in a LocalMedia with only
     * compressPath set. For example, "a.png,b.png" yields two items whose compressPath values are
     * a.png and b.png.
     */
    private fun setData(pics: String): List<LocalMedia> {
        val list = mutableListOf<LocalMedia>()
        val response = pics.split(",")
        CommonTool.arrayToList(response.toTypedArray()).run {
            forEach {
                val bit = LocalMedia()
                bit.compressPath = it
                list.add(bit)
            }
        }
        return list
    }

}
