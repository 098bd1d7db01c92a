/*
 * Turns server error code strings into fixed toast messages and falls back to caller-supplied text
 * for any code that is not listed. All display goes through toast(), which drops one specific
 * message. The context parameter is not read by the shown code.
 */
package com.cydanix.pust.mode.Util;

import android.content.Context;

import com.hjq.toast.ToastUtils;

/**
 * 接口错误码提示 工具类
 */
public class NetShowUtil {

    // 根据错误码显示提示
    public static void ShowTos(String code, Context context, String netShowStringToast) {
        // Matching is exact string equality on code. An unlisted code such as "99999" shows
        // netShowStringToast instead.
        switch (code) {

            case "81011":
                toast("上一任务逾期或未完成，本次任务不能添加");
                break;
            case "82009":
                toast("设备已存在");
                break;
            // This code is matched on purpose but shows nothing, so neither a fixed message nor
            // the fallback text appears.
            case "10003":
                break;
            case "140007":
                toast("企业不存在");
                break;
            case "140010":
                toast("用户不存在");
                break;
            case "140005":
                toast("部门不存在");
                break;
            case "10015":
                toast("手机号已经存在");
                break;
            case "10032":
                toast("验证码过时");
                break;
            case "10031":
                toast("验证码不正确");
                break;
            case "20013":
                toast("数据不唯一，该人员已经加入该公司");
                break;
            case "140013":
                toast("此员工已经存在于该部门，请更换其他部门");
                break;
            case "20806":
                toast("巡检项不存在");
                break;
            case "20807":
                toast("该巡检项状态已经锁定");
                break;
            case "20801":
                toast("该巡检点不存在");
                break;
            case "20808":
                toast("该巡检任务状态为不可操作");
                break;
            case "20803":
                toast("该任务不存在");
                break;
            case "20809":
                toast("该巡检点下存在未提报的巡检项");
                break;
            case "40018":
                toast("未找到该入场记录，请核实");
                break;
            case "40020":
                toast("出入口已存在，请修改出入口名称");
                break;
            case "82011":
                toast("未停用的设备不能更换");
                break;
            case "40022":
                toast("已存在该类型");
                break;
            case "40021":
                toast("未找到该类型，请核实请求参数");
                break;
            case "40023":
                toast("出入口类型已达上限");
                break;
            case "40024":
                toast("车辆类型已达上限");
                break;
            case "81013":
                toast("任务已发布不能删除");
                break;
            case "140018":
                toast("你已经在该公司下，切勿重复添加");
                break;
            case "20813":
                toast("非接单人不能执行此操作");
                break;
            case "20812":
                toast("该工单状态不支持此操作");
                break;
            case "20811":
                toast("工单类型不存在");
                break;
            case "20810":
                toast("工单不存在");
                break;
            // The fallback text also goes through toast(), so caller text equal to "网络异常" is never
            // shown.
            default:
                toast(netShowStringToast);
                break;
        }
    }


    /**
     * Every message passes through here. A message exactly equal to "网络异常" is suppressed, and any
     * other text is shown with ToastUtils.show.
     */
    private static void toast(String msg) {
        if (msg.equals("网络异常"))
            return;
        ToastUtils.show(msg);
    }
}
