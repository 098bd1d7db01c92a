/*
 * Builds a tabbed news screen. A category list fetched from publicKey on client4 becomes one tab
 * and one NewsItemListFragment per entry, paged by a ViewPager. getTabData puts a fixed first tab
 * with an empty id ahead of the server entries, and on network failure shows that tab alone.
 * setTab builds tabs and pages in the same loop, so index i lines up across listtitle, the tab tag
 * and the page list. initViewPager then links tabs and pager both ways and restyles the tabs'
 * custom views on selection.
 */
package com.cydanix.pust.view.activity.homePage.discover

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.KeyBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import retrofit2.Call

class DiscoverFragment : BaseFragment() {


    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView; the !! there relies on
     * onCreateView having run first.
     */
    var unbinder: Unbinder? = null

    private var tablayout_news: TabLayout? = null

    private var mTittleTv: TextView? = null
    /**
     * Tab categories in display order; index 0 is always the local entry with an empty id.
     */
    private val listtitle = mutableListOf<KeyBean.DataBean>()


    private var viewPager: ViewPager? = null
    /**
     * One page per listtitle entry, filled in step with it by setTab and passed to the pager
     * adapter.
     */
    private val mPhotoDetailFragmentList = mutableListOf<Fragment>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_newspage, container, false)
        unbinder = ButterKnife.bind(this, view)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        tablayout_news = view.findViewById(R.id.tablayout_news) as TabLayout?
        viewPager = view.findViewById(R.id.vp_fragment_news) as ViewPager?

        mTittleTv = view.findViewById(R.id.discoverTitleTv) as TextView?
        mTittleTv!!.text="物头条"
        // Tabs exist only after the reply arrives, so the pager has no adapter until then.
        getTabData()
    }

    private fun getTabData() {
        RetrofitClient.client4().publicKey()
                .enqueue(object : BaseRetrofitCallback<KeyBean>() {
                    override fun onFailure(call: Call<KeyBean>, e: Throwable) {
                        super.onFailure(call, e)
                        // The reply can arrive after the fragment is detached; the isAdded check
                        // skips setTab, which needs activity and resources.
                        if (!isAdded) return
                        // Clearing tabs, titles and pages together keeps all three the same length
                        // if the request runs again.
                        tablayout_news!!.removeAllTabs()
                        listtitle.clear()
                        mPhotoDetailFragmentList.clear()
                        val tab1 = KeyBean.DataBean()
                        tab1.name = "全部"
                        tab1.id = ""
                        listtitle.add(tab1)
                        setTab()
                    }

                    override fun onSuccess(call: Call<KeyBean>?, response: KeyBean?) {
                        if (!isAdded) return
                        tablayout_news!!.removeAllTabs()
                        listtitle.clear()
                        mPhotoDetailFragmentList.clear()
                        val tab1 = KeyBean.DataBean()
                        tab1.name = "全部"
                        tab1.id = ""
                        listtitle.add(tab1)
                        // A null data list leaves only the fixed first tab, as in the failure
                        // path.
                        if (response?.data != null) {
                            listtitle.addAll(response.data)
                        }
                        setTab()
                    }

                })
    }

    private fun setTab() {
        // Both callbacks add the first tab before calling, so the list is never empty when setTab
        // runs from them.
        if (listtitle.size != 0) {
            for (i in listtitle.indices) {
                val tLtab = tablayout_news!!.newTab()
                // The tag stores the tab's index, the same index used in listtitle and
                // mPhotoDetailFragmentList.
                tLtab.tag = i
                tLtab.text = listtitle[i].name
                // Tab 0 starts in the selected style (18, base_color) and the others in the
                // unselected style (16, black_58), the same two styles the listener in
                // initViewPager applies.
                if (i == 0) {
                    val textView = TextView(activity)
                    // applyDimension with COMPLEX_UNIT_PX returns 18 unchanged, and the textSize
                    // property then reads that value as sp.
                    textView.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18F, resources.displayMetrics)
                    textView.setTextColor(resources.getColor(R.color.base_color))
                    textView.text = tLtab.text
                    textView.gravity = Gravity.CENTER
                    tLtab.customView = textView
                } else {
                    val textView = TextView(activity)
                    textView.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16F, resources.displayMetrics)
                    textView.setTextColor(resources.getColor(R.color.black_58))
                    textView.text = tLtab.text
                    textView.gravity = Gravity.CENTER
                    tLtab.customView = textView
                }
                tablayout_news!!.addTab(tLtab)
                val fragment = NewsItemListFragment()
                val bundle = Bundle()
                // Each page gets its category id under the key "id"; the first tab passes an empty
                // string.
                bundle.putString("id", listtitle[i].id)
                fragment.arguments = bundle

                mPhotoDetailFragmentList.add(fragment)
            }
            if (mPhotoDetailFragmentList.size != 0) {
                initViewPager()
            }
        }
    }

    private fun initViewPager() {
        // With getItemPosition returning POSITION_NONE, the pager treats every old page as gone
        // when its data changes.
        viewPager!!.adapter = DiscoverFragmentPagerAdapter(childFragmentManager, mPhotoDetailFragmentList)
        // The limit equals the tab count: with 5 tabs, pages up to 5 away from the current one
        // stay alive, so no page is destroyed while swiping.
        viewPager!!.offscreenPageLimit = listtitle.size
        tablayout_news!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The custom view is replaced rather than edited; tab.text still holds the title
                // set in setTab.
                tab.customView = null
                val textView = TextView(activity)

                textView.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18F, resources.displayMetrics)


                textView.setTextColor(resources.getColor(R.color.base_color))
                textView.text = tab.text
                textView.gravity = Gravity.CENTER
                tab.customView = textView
                // Tab position equals page index because both were added in the same setTab loop.
                viewPager!!.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView = null
                val textView = TextView(activity)
                textView.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16F, resources.displayMetrics)

                textView.setTextColor(resources.getColor(R.color.black_58))
                textView.text = tab.text
                textView.gravity = Gravity.CENTER
                tab.customView = textView
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // setOnPageChangeListener replaces any earlier page listener, unlike
        // addOnTabSelectedListener above, which adds one.
        viewPager!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(i: Int) {
                // Selecting the tab runs onTabSelected, which sets currentItem to the page already
                // shown, so onPageSelected does not fire again.
                val tLtab = tablayout_news!!.getTabAt(i)
                tLtab!!.select() // keep the selected tab in sync with the swiped page

            }
        })
    }

    inner class DiscoverFragmentPagerAdapter(fm: FragmentManager?, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are read from listtitle by position, which matches the fragments list because
            // setTab fills both together.
            return listtitle[position].name
        }

        override fun getItem(arg0: Int): Fragment {
            return fragments[arg0]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // Makes the pager drop every existing page when notifyDataSetChanged is called.
            return PagerAdapter.POSITION_NONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder!!.unbind()
    }

}
