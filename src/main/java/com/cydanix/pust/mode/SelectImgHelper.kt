/*
 * Turns a RecyclerView into a grid of chosen images backed by CompanyGridImageAdapter, whose media
 * list is the one store that adding, previewing, refilling and reading paths all go through. Each
 * constructor sets a vertical grid layout, builds the adapter with an add-tap listener, sets its
 * limit, installs a preview listener and sometimes a remove listener, then attaches the adapter.
 * Tapping add calls XXPermissionsUtil.photo with the current limit and the adapter's list. Tapping
 * an image maps every entry through CommonTool.getCompressPath and opens activity.preViewImg at
 * the tapped position.
 */
package com.cydanix.pust.mode

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.adapter.CompanyGridImageAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.tool.CommonTool
import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList

class SelectImgHelper {
    /**
     * Every listener built below reads this property when it fires, not when it is built, so
     * assigning a different adapter from outside changes which list they use.
     */
    var gridImageAdapter: CompanyGridImageAdapter? = null
    /**
     * Null until setSelectMax runs; the listeners use selectMax ?: max, so with max 9 and a later
     * setSelectMax(3), the next add tap asks for at most 3.
     */
    private var selectMax: Int? = null

    @JvmOverloads
    constructor(
        recyclerView: RecyclerView,
        activity: BaseActivity,
        max: Int,
        callback: CompanyGridImageAdapter.onAddPicClickListener? = null,
        isAdd: Boolean
    ) {
        recyclerView.layoutManager =
            FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
        // A null callback gets the helper's own picker listener; a caller's callback replaces it
        // entirely, so selectMax and max no longer reach XXPermissionsUtil.photo for adds.
        gridImageAdapter = if (callback == null) {
            CompanyGridImageAdapter(activity, object :
                CompanyGridImageAdapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    // gridImageAdapter?.list is read at tap time, so images added or removed since
                    // construction are what gets passed.
                    XXPermissionsUtil.photo(activity, selectMax ?: max, gridImageAdapter?.list)
                }
            }, isAdd)
        } else {
            CompanyGridImageAdapter(activity, callback, isAdd)
        }
        // The adapter starts with max as its limit; only setSelectMax changes it afterwards.
        gridImageAdapter?.setSelectMax(max)
        gridImageAdapter?.onItemClickListener =
            object : CompanyGridImageAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, v: View?, imgPathStr: String?) {
                    // Built fresh on every tap from the adapter's list in the same order, so
                    // position indexes the same image here; a null adapter list yields an empty
                    // list with the position still passed.
                    val list = ArrayList<String?>()
                    gridImageAdapter?.list?.let { it ->
                        for (item in it) {
                            list.add(CommonTool.getCompressPath(item))
                        }
                    }
                    activity.preViewImg(list, position)
                }
            }
        // Attached only after both listeners are set, so the grid never shows an adapter without
        // them.
        recyclerView.adapter = gridImageAdapter;
    }

    /**
     * Same wiring as the constructor above, with false always passed as the adapter's third
     * argument.
     */
    @JvmOverloads
    constructor(
        recyclerView: RecyclerView,
        activity: BaseActivity,
        max: Int,
        callback: CompanyGridImageAdapter.onAddPicClickListener? = null
    ) {
        recyclerView.layoutManager =
            FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
        gridImageAdapter = if (callback == null) {
            CompanyGridImageAdapter(activity, object :
                CompanyGridImageAdapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    XXPermissionsUtil.photo(activity, selectMax ?: max, gridImageAdapter?.list)
                }
            }, false)
        } else {
            CompanyGridImageAdapter(activity, callback, false)
        }
        gridImageAdapter?.setSelectMax(max)
        gridImageAdapter?.onItemClickListener =
            object : CompanyGridImageAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, v: View?, imgPathStr: String?) {
                    val list = ArrayList<String?>()
                    gridImageAdapter?.list?.let { it ->
                        for (item in it) {
                            list.add(CommonTool.getCompressPath(item))
                        }
                    }
                    activity.preViewImg(list, position)
                }
            }
        recyclerView.adapter = gridImageAdapter;
    }

    /**
     * No custom add listener here; instead removals are reported through changeCallback, and the
     * grid is fixed at 4 columns.
     */
    constructor(
        recyclerView: RecyclerView,
        activity: BaseActivity,
        max: Int,
        changeCallback: SizeChangeCallback?,
    ) {
        recyclerView.layoutManager =
            FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
        gridImageAdapter = CompanyGridImageAdapter(activity, object :
            CompanyGridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                XXPermissionsUtil.photo(activity, selectMax ?: max, gridImageAdapter?.list)
            }
        }, false)
        gridImageAdapter?.setSelectMax(max)
        gridImageAdapter?.onItemClickListener =
            object : CompanyGridImageAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, v: View?, imgPathStr: String?) {
                    val list = ArrayList<String?>()
                    gridImageAdapter?.list?.let { it ->
                        for (item in it) {
                            list.add(CommonTool.getCompressPath(item))
                        }
                    }
                    activity.preViewImg(list, position)
                }
            }
        // The removed position pos is ignored; only the list size at the moment the adapter calls
        // remove is reported.
        gridImageAdapter?.setRemoveListener(object : CompanyGridImageAdapter.onRemoveListener {
            override fun remove(pos: Int) {
                // The !! means the adapter's list must be non-null whenever remove fires,
                // otherwise a NullPointerException is thrown, even if changeCallback is null.
                changeCallback?.change(gridImageAdapter?.list!!.size)
            }
        })
        recyclerView.adapter = gridImageAdapter;
    }

    /**
     * Same as the SizeChangeCallback constructor, but the column count comes from spanCount
     * instead of 4.
     */
    constructor(
        recyclerView: RecyclerView,
        activity: BaseActivity,
        max: Int,
        changeCallback: SizeChangeCallback?,
        spanCount: Int
    ) {
        recyclerView.layoutManager =
            FullyGridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
        gridImageAdapter = CompanyGridImageAdapter(activity, object :
            CompanyGridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                XXPermissionsUtil.photo(activity, selectMax ?: max, gridImageAdapter?.list)
            }
        }, false)
        gridImageAdapter?.setSelectMax(max)
        gridImageAdapter?.onItemClickListener =
            object : CompanyGridImageAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, v: View?, imgPathStr: String?) {
                    val list = ArrayList<String?>()
                    gridImageAdapter?.list?.let { it ->
                        for (item in it) {
                            list.add(CommonTool.getCompressPath(item))
                        }
                    }
                    activity.preViewImg(list, position)
                }
            }
        gridImageAdapter?.setRemoveListener(object : CompanyGridImageAdapter.onRemoveListener {
            override fun remove(pos: Int) {
                changeCallback?.change(gridImageAdapter?.list!!.size)
            }
        })
        recyclerView.adapter = gridImageAdapter;
    }


    /**
     * Same as the SizeChangeCallback constructor, but isAdd is forwarded to the adapter instead of
     * false.
     */
    constructor(
        recyclerView: RecyclerView,
        activity: BaseActivity,
        max: Int,
        changeCallback: SizeChangeCallback?,
        isAdd: Boolean
    ) {
        recyclerView.layoutManager =
            FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
        gridImageAdapter = CompanyGridImageAdapter(activity, object :
            CompanyGridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                XXPermissionsUtil.photo(activity, selectMax ?: max, gridImageAdapter?.list)
            }
        }, isAdd)
        gridImageAdapter?.setSelectMax(max)
        gridImageAdapter?.onItemClickListener =
            object : CompanyGridImageAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, v: View?, imgPathStr: String?) {
                    val list = ArrayList<String?>()
                    gridImageAdapter?.list?.let { it ->
                        for (item in it) {
                            list.add(CommonTool.getCompressPath(item))
                        }
                    }
                    activity.preViewImg(list, position)
                }
            }
        gridImageAdapter?.setRemoveListener(object : CompanyGridImageAdapter.onRemoveListener {
            override fun remove(pos: Int) {
                changeCallback?.change(gridImageAdapter?.list!!.size)
            }
        })
        recyclerView.adapter = gridImageAdapter;
    }

    /**
     * Same wiring as the isAdd constructor, with isTongji also controlling the add tap and the
     * adapter's fourth argument.
     */
    constructor(
        recyclerView: RecyclerView,
        activity: BaseActivity,
        max: Int,
        changeCallback: SizeChangeCallback?,
        isAdd: Boolean,
        isTongji: Boolean
    ) {
        recyclerView.layoutManager =
            FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
        gridImageAdapter = CompanyGridImageAdapter(activity, object :
            CompanyGridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                // When isTongji is true, add taps do nothing at all.
                if (!isTongji) {
                    XXPermissionsUtil.photo(activity, selectMax ?: max, gridImageAdapter?.list)
                }
            }
        }, isAdd, !isTongji)
        gridImageAdapter?.setSelectMax(max)
        gridImageAdapter?.onItemClickListener =
            object : CompanyGridImageAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, v: View?, imgPathStr: String?) {
                    val list = ArrayList<String?>()
                    gridImageAdapter?.list?.let { it ->
                        for (item in it) {
                            list.add(CommonTool.getCompressPath(item))
                        }
                    }
                    activity.preViewImg(list, position)
                }
            }
        gridImageAdapter?.setRemoveListener(object : CompanyGridImageAdapter.onRemoveListener {
            override fun remove(pos: Int) {
                changeCallback?.change(gridImageAdapter?.list!!.size)
            }
        })
        recyclerView.adapter = gridImageAdapter;
    }

    /**
     * Hands the list straight to the adapter, null included; this helper keeps no copy.
     */
    fun refreshImg(list: List<LocalMedia>?) {
        gridImageAdapter?.setList(list)
    }

    /**
     * Changes the adapter's limit and the limit the add-tap listeners built in the constructors
     * pass to XXPermissionsUtil.photo.
     */
    fun setSelectMax(size: Int) {
        selectMax = size
        gridImageAdapter?.setSelectMax(size)
    }

    /**
     * Implemented by callers of the constructors that take changeCallback; size is the adapter
     * list's size when a removal is reported.
     */
    interface SizeChangeCallback {
        fun change(size: Int)
    }

    /**
     * Rebuilds the grid from plain strings by reusing the adapter's own list object.
     */
    fun refreshImgUrl(list: List<String>, isDel: Boolean) {
        val localMediaList = gridImageAdapter?.list
        // Clears in place, so any holder of the old list reference sees it emptied; if the adapter
        // list is null nothing is added and setList receives null.
        localMediaList?.clear()
        for (item in list) {
            // For ["a.jpg", "b.jpg"] this yields two entries whose compressPath is the string and
            // path is empty, which paths later reads back from compressPath.
            var local = LocalMedia()
            local.apply {
                compressPath = item
                path = ""
            }
            localMediaList?.add(local)
        }
        // Set before setList so the refreshed items use the new delete flag.
        gridImageAdapter?.isShowDel = isDel
        gridImageAdapter?.setList(localMediaList)
    }

    /**
     * Converts each entry back to one string per image, in list order.
     */
    val paths: List<String> get() {
        val mediaList = gridImageAdapter?.list
        val list = ArrayList<String>()
        // The !! requires a non-null adapter list; reading paths before any list exists throws a
        // NullPointerException.
        for (item in mediaList!!) {
            // TextUtils.isEmpty treats null and "" alike, so an entry with compressPath "" and
            // path "/x.jpg" gives "/x.jpg", while any entry with a non-empty compressPath returns
            // that.
            list.add(if (TextUtils.isEmpty(item.compressPath)) item.path else item.compressPath)
        }
        return list
    }

}
