/*
 * Builds the rich text for a row of names in a TextView, and reads selected entries out of a
 * MapIntent. setCs and setSp put the Arrows separator after each comma-separated name, cover each
 * separator with an arrow icon, and end the text with an add icon over Tag that forwards taps to
 * the caller's listener. The MapIntent extensions walk the map in insertion order and keep only
 * entries whose tag is not "0". checkFileType sorts a file name into 0, 1 or 2 by its extension.
 */
package com.cydanix.pust.mode.tool

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.MapIntent
import com.cydanix.pust.mode.bean.SelectPerson
import com.cydanix.pust.mode.bean.UserSpBean
import com.orhanobut.logger.Logger

import java.util.LinkedHashMap
import java.util.Locale

/**
 * Four characters long: an icon later covers the middle two characters, leaving the spaces on
 * either side.
 */
const val Arrows = " 信息 "
/**
 * Both the click span and the add icon cover the last three characters of the text, so they rely
 * on this being exactly three characters long.
 */
const val Tag = " 哎哎"

//填充字符串方法
fun setCs(
    context: Context,
    textView: TextView,
    names: String,
    click: View.OnClickListener
) {
    val drawable: Drawable =
        context.resources.getDrawable(R.mipmap.icon_add_spr)
    drawable.setBounds(0, 0, 50, 50)
    val imageSpan =
        ImageSpan(drawable)
    var build = ""
    // Empty names give an empty prefix, so the text is only Tag and just the add icon shows.
    if (!TextUtils.isEmpty(names)) {
        // Every name, the last one included, is followed by the separator, and a single name gets
        // the same result. For example, "A,B" gives "A 信息 B 信息 ".
        if (names.contains(",")) {
            val split = names.split(",")
            val suffix = " 信息 "
            val builder: StringBuilder = StringBuilder()
            for (s in split) {
                builder.append(s).append(suffix)
            }
            build = builder.toString()
        } else {
            build = "$names 信息 "
        }
    }
    val ssb = SpannableStringBuilder(build + Tag)
    // With "A,B" the text is 13 characters long, so this span and the add icon both cover 10 to
    // 13. The flag value 34 used below is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
    ssb.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            click.onClick(widget)
        }
    }, ssb.length - 3, ssb.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

    ssb.setSpan(imageSpan, ssb.length - 3, ssb.length, 34)
    // The text is longer than Tag only when names were given.
    if (ssb.length > 3) {
        val string = ssb.toString()
        val separator = " 信息 "
        var indexOf = string.indexOf(separator, 0)
        while (indexOf != -1) {
            Logger.e("${indexOf}__________")
            val drawable: Drawable =
                context.resources.getDrawable(R.mipmap.icon_sp_jt)
            drawable.setBounds(0, 0, 40, 40)
            val span = ImageSpan(drawable)
            // For "A,B" the arrow icons cover 2 to 4 and 7 to 9. A name that itself contains the
            // separator also gets an arrow.
            ssb.setSpan(span, indexOf + 1, indexOf + 3, 34)
            val length = separator.length
            // Searching resumes past the current match in an unchanged copy of the text, so
            // matches never overlap and the loop ends.
            indexOf = string.indexOf(separator, indexOf + length)
        }
    }
    // Without LinkMovementMethod the ClickableSpan receives no taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.text = ssb
}

/**
 * Produces the same text and spans as setCs, but does not log the separator positions.
 */
fun setSp(
    context: Context,
    textView: TextView,
    names: String,
    click: View.OnClickListener
) {
    val drawable: Drawable =
        context.resources.getDrawable(R.mipmap.icon_add_spr)
    drawable.setBounds(0, 0, 50, 50)
    val imageSpan =
        ImageSpan(drawable)
    var build = ""
    if (!TextUtils.isEmpty(names)) {
        if (names.contains(",")) {
            val split = names.split(",")
            val suffix = " 信息 "
            val builder: StringBuilder = StringBuilder()
            for (s in split) {
                builder.append(s).append(suffix)
            }
            build = builder.toString()
        } else {
            build = "$names 信息 "
        }
    }
    val ssb = SpannableStringBuilder(build + Tag)
    ssb.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            click.onClick(widget)
        }
    }, ssb.length - 3, ssb.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

    ssb.setSpan(imageSpan, ssb.length - 3, ssb.length, 34)
    if (ssb.length > 3) {
        val string = ssb.toString()
        val separator = " 信息 "
        var indexOf = string.indexOf(separator, 0)
        while (indexOf != -1) {
            val drawable: Drawable =
                context.resources.getDrawable(R.mipmap.icon_sp_jt)
            drawable.setBounds(0, 0, 40, 40)
            val span = ImageSpan(drawable)
            ssb.setSpan(span, indexOf + 1, indexOf + 3, 34)
            val length = separator.length
            indexOf = string.indexOf(separator, indexOf + length)
        }
    }
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.text = ssb
}


/**
 * Returns, in insertion order, the keys whose entry's tag is not "0"; the !! throws if a key maps
 * to null.
 */
fun MapIntent?.getIds():MutableList<String>{
    val names=mutableListOf<String>()
    val map = this?.map as LinkedHashMap<String, SelectPerson>
    for (key in map.keys ){
        val selectPerson = map[key]!!
        if(selectPerson.tag!="0") {
            names.add(key)
        }
    }
    return names
}
/**
 * Uses the same filter as getIds but collects names instead of keys.
 */
fun MapIntent?.getNames():MutableList<String>{
    val names=mutableListOf<String>()
    val map = this?.map as LinkedHashMap<String, SelectPerson>
    for (key in map.keys ){
        val selectPerson = map[key]!!
        if(selectPerson.tag!="0") {
            names.add(selectPerson.name )
        }
    }
    return names
}
/**
 * Uses the same filter, wrapping each entry's name, roles and avatar in a UserSpBean.
 */
fun MapIntent?.getNames2():MutableList<UserSpBean>{
    val names=mutableListOf<UserSpBean>()
    val map = this?.map as LinkedHashMap<String, SelectPerson>
    for (key in map.keys ){
        val selectPerson = map[key]!!
        if(selectPerson.tag!="0") {
            names.add(UserSpBean(selectPerson.name ,selectPerson.roles ,selectPerson.userAvatar ))
        }
    }
    return names
}
/**
 * Returns the name of the first entry whose tag is not "0", or an empty string if there is none.
 */
fun MapIntent?.getName():String{
    val map = this?.map as LinkedHashMap<String, SelectPerson>
    for (key in map.keys ){
        val selectPerson = map[key]!!
        if(selectPerson.tag!="0") {
            return selectPerson.name
        }
    }
    return ""
}

/**
 * Returns the phone of the first such entry, or an empty string.
 */
fun MapIntent?.getPhone(): String {
    val map = this?.map as LinkedHashMap<String, SelectPerson>
    for (key in map.keys ){
        val selectPerson = map[key]!!
        if(selectPerson.tag!="0") {
            return selectPerson.phone
        }
    }
    return ""
}

/**
 * Returns the key of the first such entry, or an empty string; this matches the first element of
 * getIds.
 */
fun MapIntent?.getID():String{
    val map = this?.map as LinkedHashMap<String, SelectPerson>
    for (key in map.keys ){
        val selectPerson = map[key]!!
        if(selectPerson.tag!="0") {
            return key
        }
    }
    return ""

}

/**
 * 判断文件类型
 */
 fun checkFileType(name: String): Int {
    val imageSuffixes = arrayListOf("jpg","gif","png","jpeg", "bmp")
    val documentSuffixes = arrayListOf("doc", "docx", "xls", "xlsx","txt","pptx","pdf")
    // Returns 0 when there is no dot or the suffix is unknown, 1 for images and 2 for documents.
    // Images are checked first.
    val dotIndex = name.lastIndexOf(".")
    // 没有后缀名
    if (dotIndex == -1) {
        return 0
    }
    // The part from the last dot onward is lowercased and matched with endsWith. For example,
    // "Photo.JPG" becomes ".jpg" and returns 1, and "a.docx" fails "doc" but matches "docx",
    // returning 2.
    val endName =
        name.subSequence(dotIndex, name.length).toString().lowercase(Locale.getDefault())
    for (s in imageSuffixes) {
        if (endName.endsWith(s)) { //直接判断文件后缀
            return 1
        }
    }
    for (s in documentSuffixes) {
        if (endName.endsWith(s)) { //直接判断文件后缀
            return 2
        }
    }
    return 0
}
