/*
 * Lets the user look up a phone number, or start a scan through XXPermissionsUtil, to reach access
 * records. search checks the typed number first. Only a valid one is passed to searchPhone. Its
 * callback opens SearchAccessActivity with the phone and the full result when records come back,
 * and shows a TipDialog otherwise. On creation, three image views also start a looping ripple
 * animation.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView

import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.RegexUtils
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.net.response.QueryPhoneResponse
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.searchPhone
import com.cydanix.pust.view.dialog.TipDialog

import org.jetbrains.anko.support.v4.startActivity

class AccessRegisterFragment : BaseFragment(){
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.access_register_fragment,null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView(){
        // setAnim reads exactly indexes 0 to 2, so it must always get these three views.
        setAnim(view!!.findViewById<ImageView>(R.id.im1),
            view!!.findViewById<ImageView>(R.id.im2),
            view!!.findViewById<ImageView>(R.id.im3))
        view!!.findViewById<ImageView>(R.id.scanIv).setOnClickListener {
            XXPermissionsUtil.scan(activity as BaseActivity?)
        }
        // The search key triggers the same lookup as the icon and consumes the event. Any other
        // action returns false.
        view!!.findViewById<EditText>(R.id.phoneEd).setOnEditorActionListener { v, actionId, event ->
            when(actionId){
                EditorInfo.IME_ACTION_SEARCH->{
                    search()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        view!!.findViewById<ImageView>(R.id.search_iv).setOnClickListener {
            search()
        }
    }

    private fun search(){
        val phone = view!!.findViewById<EditText>(R.id.phoneEd).text.toString()
        when{
            TextUtils.isEmpty(phone) ->{
                toast("手机号不能为空")
            }
            !RegexUtils.checkMobile(phone)->{
                toast("手机号格式不正确")
            }
            else->{
                searchPhone(phone, object: InterfaceCallback<QueryPhoneResponse>{
                    override fun result(result: QueryPhoneResponse) {
                        if(result.httpCode == "0"){
                            // Only an "0" code with a non-empty data list opens the results
                            // screen. An empty list and a non-"0" code both show the same
                            // TipDialog.
                            if(result.data!=null && result.data.size>0){
                                startActivity<SearchAccessActivity>(QUERY_PHONE to phone,QUERY_RESULT to result)
                            }else{
                                // If the fragment has no context, null is passed as the dialog.
                                showCustomDialog(context,context?.let { TipDialog(it,2,null) })
                            }
                        }else{
                            showCustomDialog(context,context?.let { TipDialog(it,2,null)})
                        }
                    }
                })
            }
        }
    }

    /**
     * Each view starts at the scale and alpha where the previous one ends, so the three form one
     * continuous outward ripple. With three views, scaleOffset is 1/3: view 0 scales 1.0→1.2 and
     * fades 1.0→0.67, view 1 scales 1.2→1.4 and fades 0.67→0.33, and view 2 scales 1.4→1.6 and
     * fades 0.33→0.
     */
    private fun setAnim(vararg view: View){
        var scaleStart = 1.0f
        val scaleOffset = 1.0f/view.size
        val scaleStep = 0.2f
        var scaleEnd = scaleStart+scaleStep

        var alphaStart = 1.0f
        var alphaEnd = alphaStart-scaleOffset

        view[0].startAnimation(getAnimationSet(scaleStart,scaleEnd,alphaStart,alphaEnd))

        scaleStart = scaleEnd
        alphaStart = alphaEnd
        scaleEnd = scaleStart+scaleStep
        alphaEnd = alphaStart-scaleOffset
        view[1].startAnimation(getAnimationSet(scaleStart,scaleEnd,alphaStart,alphaEnd))

        scaleStart = scaleEnd
        alphaStart = alphaEnd
        scaleEnd = scaleStart+scaleStep
        // Forcing the last end to 0 makes the outer ring fully transparent, whatever rounding
        // 1/size leaves.
        alphaEnd = 0.0f
        view[2].startAnimation(getAnimationSet(scaleStart,scaleEnd,alphaStart,alphaEnd))
    }

    private fun getAnimationSet(scaleStart: Float,scaleEnd: Float,alphaStart: Float,alphaEnd: Float): AnimationSet{
        // Passing true makes the children share the set's LinearInterpolator. The set's 1000 ms
        // duration is pushed down to the children, so it replaces the 800 ms given to the scale.
        val animationSet = AnimationSet(true)
        animationSet.interpolator = LinearInterpolator()
        animationSet.duration = 1000L
        animationSet.addAnimation(getScaleAnimation(scaleStart,scaleEnd))
        animationSet.addAnimation(getAlphaAnimation(alphaStart,alphaEnd))
        return animationSet
    }

    private fun getScaleAnimation(scaleStart: Float,scaleEnd: Float): ScaleAnimation{
        // Scaling from a pivot at the view's own centre (0.5, 0.5) makes each ring grow evenly in
        // every direction.
        val scaleAnimation = ScaleAnimation(
            scaleStart,
            scaleEnd,
            scaleStart,
            scaleEnd,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f)
        scaleAnimation.duration = 800
        // A repeat count of -1 is Animation.INFINITE. Repetition is set on each child animation,
        // not on the set.
        scaleAnimation.repeatCount = -1
        return scaleAnimation
    }

    private fun getAlphaAnimation(alphaStart: Float,alphaEnd: Float): AlphaAnimation{
        val alphaAnimation = AlphaAnimation(alphaStart,alphaEnd)
        alphaAnimation.repeatCount = -1
        return alphaAnimation
    }

    companion object{
        /**
         * Intent extra keys under which the searched phone and its query result are passed to
         * SearchAccessActivity.
         */
        const val QUERY_PHONE = "query_phone"
        const val QUERY_RESULT = "query_result"
    }
}
