/*
 * Lets the user reorder a list of CompanyBean rows by long-press dragging them in a RecyclerView,
 * then hands the new order back to the caller. The list arrives as the "list" extra and is stored
 * in newsList, which is also the list given to the adapter. During a drag, onMove swaps entries in
 * newsList and onMoved tells the adapter to redraw. Picking up a row raises its elevation, and
 * dropping it lowers it. Tapping "完成" returns the adapter's data with result code 166 and
 * finishes.
 */
package com.cydanix.pust.view.activity.module.chaobiao

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.oldAdapter.TaskSortSheBeiAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.CompanyBean
import kotlinx.android.synthetic.main.activity_sort.*
import java.util.Collections

class SortEnergyTaskActivty :BaseActivity() {
    lateinit var taskSheBeiAdapter: TaskSortSheBeiAdapter
    var newsList: MutableList<CompanyBean> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sort)

    }
    override fun initView() {
        super.initView()
        setTitle("排序")
        titleRightListener("完成",object: View.OnClickListener{
            override fun onClick(view: View?) {
                var intent = Intent()
                // The data goes back under the same "list" key it was read from, so the caller
                // reads the reordered list.
                intent.putParcelableArrayListExtra("list",taskSheBeiAdapter.data as ArrayList<out Parcelable>)
                setResult(166,intent)
                finish()
            }
        })
        // This must run before the adapter is built on the next lines, because the adapter is
        // created from newsList.
        newsList = intent.getParcelableArrayListExtra<CompanyBean>("list")
        recycler.layoutManager= LinearLayoutManager(this)
        taskSheBeiAdapter = TaskSortSheBeiAdapter(R.layout.item_task_shebei,newsList)
        recycler.adapter = taskSheBeiAdapter
        val itemTouchHelper = ItemTouchHelper(object: ItemTouchHelper.Callback(){
            // onSelectedChanged receives null when a row is released, so this keeps the last
            // picked holder to animate its drop.
            private var vh: RecyclerView.ViewHolder? = null
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return true
            }

            // Only up and down drag directions are allowed. The swipe flags are 0, so no swipe
            // starts even though swiping is enabled.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0
                )

            }
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                if (viewHolder != null) {
                    vh = viewHolder
                    viewHolder?.let { pickUpAnimation(it!!.itemView) }
                } else {
                    vh?.let { pickDownAnimation(it!!.itemView) }
                }

            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // A drag across several rows calls this once per row passed. Dragging row 3 up to
                // row 1 swaps 3↔2 and then 2↔1, moving the item one step each time. Returning true
                // lets ItemTouchHelper call onMoved.
                Collections.swap(newsList, viewHolder.adapterPosition, target.adapterPosition);
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
            override fun onMoved(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                fromPos: Int,
                target: RecyclerView.ViewHolder,
                toPos: Int,
                x: Int,
                y: Int
            ) {

                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
                // Tells the adapter the row changed place, so the view follows the swap already
                // made in newsList.
                taskSheBeiAdapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            }
        })
        itemTouchHelper.attachToRecyclerView(recycler)
    }

    private fun pickUpAnimation(view: View) {
        // Animates elevation from 1 to 20 over 300 ms, slowing toward the end, so the lifted row
        // casts a larger shadow.
        val pickUpAnimation = ObjectAnimator.ofFloat(
            view,
            "translationZ",
            1f,
            20f
        )
        pickUpAnimation.interpolator = DecelerateInterpolator()
        pickUpAnimation.duration = 300
        pickUpAnimation.start()
    }
    private fun pickDownAnimation(view: View) {
        // Starts from 1 rather than the current elevation, so the drop can jump down first if the
        // lift had not finished.
        val pickUpAnimation = ObjectAnimator.ofFloat(
            view,
            "translationZ",
            1f,
            0f
        )
        pickUpAnimation.interpolator = DecelerateInterpolator()
        pickUpAnimation.duration = 300
        pickUpAnimation.start()
    }

}
