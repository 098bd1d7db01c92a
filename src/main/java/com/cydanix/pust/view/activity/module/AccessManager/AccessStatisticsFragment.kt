/*
 * Shows a two-tab statistics screen: the first tab counts people and the second counts vehicles,
 * and each tab is a page in a ViewPager. Tab taps move the pager, and pager swipes select the
 * matching tab. Only the people page loads data. It sends a start/end date range to statistics()
 * and fills a totals row and a per-child list from the result. Both date labels start at the same
 * day, and every change made with the date picker is checked against the other end of the range
 * before the data is loaded again.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.net.response.StatisticsResponse
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker
import com.cydanix.pust.statistics

class AccessStatisticsFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflating with a null parent means the layout_* attributes on the root of the XML are
        // not applied against a container.
        return inflater.inflate(R.layout.access_statistics_fragment, null)
    }

    /**
     * The tabs are added in this order so that tab position 0 is the people page and tab position
     * 1 is the vehicle page, matching the position checks in instantiateItem.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setText("人员统计"))
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setText("车辆统计"))
        refreshData()
    }

    /**
     * Each call adds another tab listener and another page listener, then sets a fresh pager
     * adapter.
     */
    fun refreshData() {
        //给tablayout添加事件
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Tapping the tab that is already selected goes to onTabReselected instead, so the
                // pager is not moved again.
                override fun onTabSelected(tab: TabLayout.Tab) = requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(tab.position)
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                // Selecting a tab that is already selected does not fire onTabSelected again, so
                // the two listeners do not bounce back and forth.
                requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)?.select()
            }
        })
        // The listeners are attached before the adapter, so page changes are tracked from the
        // first page onward.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = MyPagerAdapter(context)
    }

    class MyAdapter(data: List<StatisticsResponse.DataBean.ChildListBean>) :
        BaseQuickAdapter<StatisticsResponse.DataBean.ChildListBean, BaseViewHolder>(
            R.layout.statistics_item,
            data
        ) {
        /**
         * Each row shows the child name, the inbound sum and the outbound sum. A null item leaves
         * null text in its cells.
         */
        override fun convert(helper: BaseViewHolder?, item: StatisticsResponse.DataBean.ChildListBean?) {
            helper?.setText(R.id.item_text_1, item?.childName)
            helper?.setText(R.id.item_text_2, item?.childSumInto)
            helper?.setText(R.id.item_text_3, item?.childSumOut)
        }

    }

    /**
     * Declared inner so the date checks can call toast on the enclosing fragment.
     */
    inner class MyPagerAdapter(val context: Context?) : PagerAdapter() {

        /**
         * This date is read once, when the adapter is built. A page that is recreated later still
         * starts from this day, not from the current day.
         */
        val yyyymmdd: String = PickUtil.YYYYMMDD()

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return 2
        }

        /**
         * This only works because instantiateItem returns the page view itself as the key object,
         * which isViewFromObject then compares.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(context).inflate(R.layout.statistics_pager_item, null, false)
            val startTv = view.findViewById<TextView>(R.id.statistics_start_date_tv)
            val endTv = view.findViewById<TextView>(R.id.statistics_end_date_tv)
            // Start and end start out as the same day, so the first load covers that single day.
            startTv.text = yyyymmdd
            endTv.text = yyyymmdd
            // Only page 0 gets date pickers and data loading; page 1 is labels only.
            if (position == 0) {
                //第一页
                view?.findViewById<TextView>(R.id.statistics_name_tv)?.text = SpTool.getString("default_company_name")
                view?.findViewById<TextView>(R.id.allInNameText_1)?.text = "总进人数"
                view?.findViewById<TextView>(R.id.allOutNameText_1)?.text = "总出人数"
                view?.findViewById<TextView>(R.id.allInNameText_2)?.text = "总进人数"
                view?.findViewById<TextView>(R.id.allOutNameText_2)?.text = "总出人数"
                val allInTv = view?.findViewById<TextView>(R.id.statistics_all_in_tv)
                val allOutTv = view?.findViewById<TextView>(R.id.statistics_all_out_tv)
                // The layout manager is set here because loadData only swaps the adapter.
                val recyclerView = view?.findViewById<RecyclerView>(R.id.statistics_recyclerview)?.apply {
                    layoutManager = LinearLayoutManager(this@MyPagerAdapter.context)
                }
                startTv.setOnClickListener {
                    //日期
                    timerPicker(context,1,object : TimerPickerCallBack{
                        override fun onTimeSelect(date: String) {
                            // The new start is checked against the end currently shown. If
                            // PickUtil.compareDate returns false, the label stays as it was,
                            // nothing reloads, and a toast is shown.
                            val b = PickUtil.compareDate(date, endTv?.text.toString())
                            if (b){
                                startTv.text = date
                                loadData(startTv.text.toString(),endTv.text.toString(),recyclerView,allInTv,allOutTv)
                            }else{
                                this@AccessStatisticsFragment.toast("开始时间不能大于结束时间")
                            }
                        }
                    })
                }
                endTv.setOnClickListener {
                    //日期
                    timerPicker(context,1,object : TimerPickerCallBack{
                        override fun onTimeSelect(date: String) {
                            // Same as the start picker, but the current start is passed first and
                            // the newly picked end second.
                            val b = PickUtil.compareDate(startTv?.text.toString(), date)
                            if (b){
                                endTv.text = date
                                loadData(startTv.text.toString(),endTv.text.toString(),recyclerView,allInTv,allOutTv)
                            }else{
                                this@AccessStatisticsFragment.toast("结束时间不能小于开始时间")
                            }
                        }
                    })
                }
                // First load for the initial single-day range.
                loadData(startTv.text.toString(),endTv.text.toString(),recyclerView,allInTv,allOutTv)
            } else {
                //第二页
                view?.findViewById<TextView>(R.id.statistics_name_tv)?.text = SpTool.getString("default_company_name")
                view?.findViewById<TextView>(R.id.allInNameText_1)?.text = "总进车辆"
                view?.findViewById<TextView>(R.id.allOutNameText_1)?.text = "总出车辆"
                view?.findViewById<TextView>(R.id.allInNameText_2)?.text = "总进车辆"
                view?.findViewById<TextView>(R.id.allOutNameText_2)?.text = "总出车辆"
            }
            // The page must be added to the container and also returned, so that destroyItem can
            // later remove this same view.
            container.addView(view)
            return view
        }

        /**
         * Each result replaces the list adapter with a new MyAdapter over childList instead of
         * updating the old one, then writes sumInto and sumOut to the totals. A null view argument
         * skips that part of the update.
         */
        fun loadData(
            start: String,
            end: String,
            recycler: RecyclerView?,
            inTv: TextView?,
            outTv: TextView?
        ) {
            statistics(start, end, object : InterfaceCallback<StatisticsResponse.DataBean> {
                override fun result(result: StatisticsResponse.DataBean) {
                    recycler?.apply {
                        adapter = MyAdapter(result.childList)
                    }
                    inTv?.text = result.sumInto
                    outTv?.text = result.sumOut
                }
            })
        }
    }

}
