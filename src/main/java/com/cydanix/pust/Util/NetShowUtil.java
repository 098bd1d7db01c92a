/*
 * Turns a server result code into a short Toast. Each code listed in the switch has a fixed
 * Chinese message, covering tasks, devices, companies, departments, users, verification codes,
 * inspections, entrances and vehicle types. Any other code shows the server-supplied message
 * instead. The method keeps no state, and like any Toast it needs a thread with a Looper, normally
 * the UI thread.
 */
package com.cydanix.pust.Util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示语句编码值对应
 */

public class NetShowUtil {

    public static void ShowTos(String code, Context context, String message){
        // A switch on a String calls code.hashCode() first, so a null code throws
        // NullPointerException before any case is tried. Matching is exact text, so "081011" or "
        // 81011" match no case and fall to default.
        switch(code){
            case "81011":
                Toast.makeText(context, "上一任务逾期或未完成，本次任务不能添加", Toast.LENGTH_SHORT).show();
                break;
            case "82009":
                Toast.makeText(context, "设备已存在", Toast.LENGTH_SHORT).show();
                break;
            case "10003":
                // Only the toast is shown. Nothing in this method returns to the main screen or
                // starts the login the message mentions.
                Toast.makeText(context, "登录超时,返回主界面会自动登录", Toast.LENGTH_SHORT).show();
                break;
            case "140007":
                Toast.makeText(context, "企业不存在", Toast.LENGTH_SHORT).show();
                break;
            case "140005":
                Toast.makeText(context, "部门不存在", Toast.LENGTH_SHORT).show();
                break;
            case "140010":
                Toast.makeText(context, "用户不存在", Toast.LENGTH_SHORT).show();
                break;
            case "10015":
                Toast.makeText(context, "手机号已经存在", Toast.LENGTH_SHORT).show();
                break;
            case "10032":
                Toast.makeText(context, "验证码过时", Toast.LENGTH_SHORT).show();
                break;
            case "10031":
                Toast.makeText(context, "验证码不正确", Toast.LENGTH_SHORT).show();
                break;
            case "20013":
                Toast.makeText(context, "数据不唯一，该人员已经加入该公司", Toast.LENGTH_SHORT).show();
                break;
            case "140013":
                Toast.makeText(context, "此员工已经存在于该部门，请更换其他部门", Toast.LENGTH_SHORT).show();
                break;
            case "20806":
                Toast.makeText(context, "巡检项不存在", Toast.LENGTH_SHORT).show();
                break;
            case "20807":
                Toast.makeText(context, "该巡检项状态已经锁定", Toast.LENGTH_SHORT).show();
                break;
            case "20801":
                Toast.makeText(context, "该巡检点不存在", Toast.LENGTH_SHORT).show();
                break;
            case "20808":
                Toast.makeText(context, "该巡检任务状态为不可操作", Toast.LENGTH_SHORT).show();
                break;
            case "20803":
                Toast.makeText(context, "该任务不存在", Toast.LENGTH_SHORT).show();
                break;
            case "20809":
                Toast.makeText(context, "该巡检点下存在未提报的巡检项", Toast.LENGTH_SHORT).show();
                break;
            case "40020":
                Toast.makeText(context, "出入口已存在，请修改出入口名称", Toast.LENGTH_SHORT).show();
                break;
            case "40018":
                Toast.makeText(context, "未找到该入场记录，请核实", Toast.LENGTH_SHORT).show();
                break;
            case "82011":
                Toast.makeText(context, "未停用的设备不能更换", Toast.LENGTH_SHORT).show();
                break;
            case "40022":
                Toast.makeText(context, "已存在该类型", Toast.LENGTH_SHORT).show();
                break;
            case "40021":
                Toast.makeText(context, "未找到该类型，请核实请求参数", Toast.LENGTH_SHORT).show();
                break;
            case "40023":
                Toast.makeText(context, "出入口类型已达上限", Toast.LENGTH_SHORT).show();
                break;
            case "40024":
                Toast.makeText(context, "车辆类型已达上限", Toast.LENGTH_SHORT).show();
                break;
            case "81013":
                Toast.makeText(context, "任务已发布不能删除", Toast.LENGTH_SHORT).show();
                break;
            case "140018":
                Toast.makeText(context, "你已经在该公司下，切勿重复添加", Toast.LENGTH_SHORT).show();
                break;
            // message is used only for codes not listed above. "" + message makes a null message
            // show the text "null" instead of throwing.
            default:
                Toast.makeText(context, ""+message, Toast.LENGTH_SHORT).show();
        }
    }
}
