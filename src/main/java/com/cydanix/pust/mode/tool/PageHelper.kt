/*
 * Binds page lists to navigation views: a bottom navigation bar with a NoScrollViewPager, or a
 * TabLayout with a ViewPager, each paged through TabPagerHelperAdapter. The bottom-bar page list
 * comes from MenuPermissionTool.checkPermission unless the caller passes one in. Listeners keep
 * selection in step: picking a tab moves the pager, and for TabLayout a page change also selects
 * its tab. setBottomNavigationItem then resizes the bar's labels and icons by reading its private
 * tab container through reflection.
 */
package com.cydanix.pust.mode.tool

import android.content.Context
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.cydanix.pust.R
import com.cydanix.pust.mode.PageFragmentMode
import com.cydanix.pust.mode.TabFragment
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.view.widget.DensityUtil
import com.cydanix.pust.view.widget.NoScrollViewPager
import kotlin.math.sqrt


fun getPageModes(activity: BaseActivity): List<PageFragmentMode> {
    return MenuPermissionTool.checkPermission(activity)
}

/**
 * 初始管理导航
 */
fun navigationPagerInit(activity: BaseActivity, callBack: OnTabSelectedListener) {
    val fragmentModes =  MenuPermissionTool.checkPermission(activity)
    navigationPagerInit(fragmentModes,activity,callBack)
}
/**
 * 初始管理导航
 */
fun navigationPagerInit(modes: List<PageFragmentMode>,activity: BaseActivity, callBack: OnTabSelectedListener) {
    // The activity layout must contain navigationBar and viewPager views of these types, or these
    // casts throw.
    val navigationBar = activity.findViewById(R.id.navigationBar) as BottomNavigationBar
    val viewPager = activity.findViewById(R.id.viewPager) as NoScrollViewPager
    if(modes.isNotEmpty()){
        for(mode in modes){
            // Items are added in list order, so tab position i matches adapter page i.
            navigationBar.addItem(mode.item)
        }
        navigationBar.setMode(BottomNavigationBar.MODE_FIXED)
            .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
            .setActiveColor("#5D9EFC")
            .setInActiveColor("#666666")
            .setBarBackgroundColor("#FFFFFF")
            .setFirstSelectedPosition(0).initialise()
        // With space 8 and imgLen 18, labels become sqrt(2)*(36-18-8) ≈ 14.1 dp and icons become
        // 18 dp squares.
        setBottomNavigationItem(navigationBar, activity, 8, 18)
        val mFragmentManager: FragmentManager = activity.supportFragmentManager
        viewPager.adapter = TabPagerHelperAdapter(mFragmentManager, modes)
        viewPager.currentItem = 0
        viewPager.setNoScroll(true)
        // Setting the limit to the page count lets the pager retain every page instead of
        // destroying distant ones.
        viewPager.setOffscreenPageLimit(modes.size)
        // The list is non-empty here, so the bar is hidden only when there is a single page.
        if (modes.size<=1){
            navigationBar.visibility=View.GONE
        }
        navigationBar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabUnselected(position: Int) {
            }

            override fun onTabReselected(position: Int) {
            }

            override fun onTabSelected(position: Int) {
                viewPager.currentItem = position
                callBack.onTabSelected(position)
            }
        })
        // Selecting after the listener is attached lets any callback this call triggers reach both
        // the pager and callBack.
        navigationBar.selectTab(0)
    }else{
        // With no permitted pages there is nothing to show, so the activity is closed.
        activity.finish()
    }
}

/**
 * Tabs are created in list order, so tab index equals page index for the two-way sync below.
 */
fun tabPagerInit(modes: List<TabFragment>,tabLayout: TabLayout,viewPager:ViewPager,manager: FragmentManager){
    for(mode in modes){
        val tab = tabLayout.newTab()
        tab.text = mode.itemTitle
        tabLayout.addTab(tab)
    }
    viewPager.adapter = TabPagerHelperAdapter(manager, modes)
    viewPager.currentItem = 0
    viewPager.offscreenPageLimit = modes.size
    // The strip is hidden only for exactly one page; an empty list leaves it visible.
    if (modes.size==1){
        tabLayout.visibility=View.GONE
    }
    tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab) {
            viewPager.currentItem=tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    })
    // setOnPageChangeListener replaces any listener previously set this way.
    viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // getTabAt returns null for a position without a tab, and then nothing is selected.
            tabLayout.getTabAt(position)?.select()
        }

    })

}

/**
 * 调整底部导航的字体大小与图标大小
 */
fun setBottomNavigationItem(bottomNavigationBar: BottomNavigationBar, context: Context?,space:Int,imgLen:Int) {
    //动态获取BottomNavigationBar中所有字段
    bottomNavigationBar.javaClass.declaredFields.forEach {
        // This allows reading the field whatever its declared visibility.
        it.isAccessible=true
        //找到容器字段
        if (it.name == "mTabContainer") {
            val mTabContainer : LinearLayout?
            try {
                //获取BottomNavigationBar的容器
                mTabContainer = it.get(bottomNavigationBar) as LinearLayout
                val tabCount = mTabContainer!!.childCount
                //遍历容器里的子view
                for (i in 0 until tabCount) {
                    val child = mTabContainer.getChildAt(i)
                    val label = child.findViewById<TextView>(R.id.fixed_bottom_navigation_title)
                    label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (sqrt(2.0)*(36-imgLen-space)).toFloat())
                    val image = child.findViewById<ImageView>(R.id.fixed_bottom_navigation_icon)
                    // Each icon becomes an imgLen dp square converted to pixels and centred,
                    // replacing its previous layout params.
                    val param = FrameLayout.LayoutParams(DensityUtil.dip2px(context, imgLen.toFloat()),
                        DensityUtil.dip2px(context, imgLen.toFloat()))
                    param.gravity= Gravity.CENTER
                    image.layoutParams=param

                }
            } catch (e: IllegalAccessException) {
                // Only the access failure is logged, and the tabs keep their default sizes.
                e.printStackTrace()
            }
        }
    }
}
