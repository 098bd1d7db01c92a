/*
 * Lets the user reorder a list of PointBean items by long-press dragging, then hands the new order
 * back to the caller. The list arrives in the Serializable "list" extra and is shown through
 * PointSortAdapter in a vertical RecyclerView. An ItemTouchHelper callback swaps entries in that
 * list as a dragged row passes its neighbours, and tells the adapter to move the row on screen.
 * Tapping the title's right-hand "完成" action returns the adapter's data under the same "list" key
 * with RESULT_OK and closes the screen.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.oldAdapter.PointSortAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.PointBean

import java.io.Serializable
import java.util.Collections

class SortPointActivity : BaseActivity() {
    /**
     * Built in initView; the "完成" handler reads its data, so that handler must not run before
     * initView has assigned this field.
     */
    lateinit var mPointSettingAdapter : PointSortAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sort_point)
    }
    override fun initView() {
        super.initView()
        setTitle("排序")
        titleRightListener("完成", object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent()
                val mList : List<PointBean> = mPointSettingAdapter.data
                // The caller reads the reordered points from the "list" key, the same key this
                // screen reads its input from.
                intent.putExtra("list",mList as Serializable)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        })
        // This is the list given to the adapter, and the one onMove swaps in place.
        val sortPointList = intent.getSerializableExtra("list") as List<PointBean>
        val listRecyclerView = findViewById<RecyclerView>(R.id.listRecyclerView)
        listRecyclerView.layoutManager = LinearLayoutManager(this@SortPointActivity)
        mPointSettingAdapter = PointSortAdapter(sortPointList!!)
        findViewById<RecyclerView>(R.id.listRecyclerView).adapter = mPointSettingAdapter
        //对RecyclerView拖拽排序
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            // Holds the row most recently picked up, because onSelectedChanged gets null on
            // release and still needs a view to lower.
            private var vh: RecyclerView.ViewHolder? = null
            // Drag is allowed only up and down, and the swipe flags are 0.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

                //设置我们只能对上下进行拖动，不能左右
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0)
                //makeMovementFlags(int dragFlags, int swipeFlags)返回一个标志值，两个参数分别表示可拖拽还是可侧拉
            }

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return true
            }


            // A non-null holder means a drag has started, so the row is raised. Null means the
            // drag has ended, so the row saved in vh is lowered.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                if (viewHolder != null){
                    vh = viewHolder
                    pickUpAnimation(viewHolder.itemView)
                }else if (vh != null){
                    pickDownAnimation(vh!!.itemView)
                }
            }

            // Returning true accepts each step of the move. The list is swapped one position pair
            // at a time as the row crosses each neighbour, so dragging from 0 to 2 swaps (0,1) and
            // then (1,2).
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                //得到当拖拽的viewHolder的Position
                val fromPosition = viewHolder.adapterPosition
                //拿到当前拖拽到的item的viewHolder
                val toPosition = target.adapterPosition
                //这个方法是处理数据交换
                Collections.swap(sortPointList, fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // notifyItemMoved moves only the one row, so the whole list is not rebound after each
            // step.
            override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
                //这个方法是局部刷新，不然拖动之后整个列表会刷新
                mPointSettingAdapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            }
        })
        // Without this attach, rows cannot be dragged at all.
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.listRecyclerView))
    }
    /**
     * item被选中效果：
     * z轴向上移
     */
    private fun pickUpAnimation(view: View?) {
        // Raises the row's translationZ from 1 to 20 over 300 ms, slowing down as it rises, so the
        // picked row stands out above the others.
        val animator = ObjectAnimator.ofFloat(view, "translationZ", 1.0f,20f)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.start()
    }

    /**
     * item取消选中效果
     * z轴回到原来的位置
     */
    private fun pickDownAnimation(view: View?) {
        // Animates translationZ from 1 down to 0 with the same 300 ms deceleration, so the dropped
        // row returns to the flat level of the list.
        val animator = ObjectAnimator.ofFloat(view, "translationZ", 1.0f,0f)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.start()
    }
}
