/*
 * Builds option lists of CompanyBean entries for selection controls, and offers standalone string
 * and device helpers. The helpers mask an ID number, check an 18-character unified social credit
 * code by its base-31 checksum, strip a repeated character from both ends, match an email address,
 * delete whitespace and read the current WiFi name. The class has no fields and keeps no state.
 * Each list method builds a new ArrayList on every call, so a caller may change the list it gets
 * without affecting later calls. In every list the third constructor string is empty except in
 * unitsNum.
 */
package com.cydanix.pust.Util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.cydanix.pust.mode.bean.CompanyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CurrencyListUtil {

    /**注释：隐藏身份证*/
    public static String hideId(String idNum){
        // StringBuilder.replace swaps indices 4 to 13 (ten characters) for four asterisks, so an
        // 18-character number keeps its first four and last four characters and shrinks to 12. An
        // end index past the length is clamped, but input shorter than four characters throws
        // StringIndexOutOfBoundsException, and null throws at construction.
        StringBuilder builder = new StringBuilder(idNum);
        builder.replace(4,14,"****");
        return builder.toString();
    }

    /**注释：人数*/
    public static ArrayList<CompanyBean> PeoploNum() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // Runs from 1 to 100 inclusive, giving 100 entries whose first and second strings are the
        // same number.
        for (int i=1;i<101;i++){
            list.add(new CompanyBean(""+i,""+i,""));
        }
        return list;
    }

    /**注释：间隔时间 - 单位【分钟】*/
    public static ArrayList<CompanyBean> JianGeTime() {
        // The first string counts minutes and the second gives the same span in hours, for example
        // 90 becomes "1.5".
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("60","1",""));
        list.add(new CompanyBean("90","1.5",""));
        list.add(new CompanyBean("120","2",""));
        list.add(new CompanyBean("150","2.5",""));
        list.add(new CompanyBean("180","3",""));
        list.add(new CompanyBean("210","3.5",""));
        list.add(new CompanyBean("240","4",""));
        return list;
    }

    /**注释：巡检类型*/
    public static ArrayList<CompanyBean> desType() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("0","日常任务",""));
        list.add(new CompanyBean("1","月任务",""));
        return list;
    }

    /**注释：巡检状态*/
    public static ArrayList<CompanyBean> desStatusList() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("0","未领取",""));
        list.add(new CompanyBean("1","待巡检",""));
        list.add(new CompanyBean("2","已巡检",""));
        list.add(new CompanyBean("3","已巡检异常已处理",""));
        list.add(new CompanyBean("4","已巡检异常未处理",""));
        list.add(new CompanyBean("5","逾期",""));
        return list;
    }

    /**注释：排班类*/
    public static ArrayList<CompanyBean> PaiBanype() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // Code "1" is listed before "0", so a position in this list does not equal its code, and
        // callers must read the code rather than the index.
        list.add(new CompanyBean("1","单次排班",""));
        list.add(new CompanyBean("0","循环排班",""));
        return list;
    }

    /**注释：排班类*/
    public static ArrayList<CompanyBean> PaiBanypeSaerch() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // Same entries as PaiBanype, with an empty-code entry placed first, so index 0 is the
        // unfiltered choice and every other index shifts by one.
        list.add(new CompanyBean("","全部",""));
        list.add(new CompanyBean("1","单次排班",""));
        list.add(new CompanyBean("0","循环排班",""));
        return list;
    }

    /**注释：报修类型*/
    public static ArrayList<CompanyBean> BaoXiuType() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("0","个人报修",""));
        list.add(new CompanyBean("1","公共报事",""));
        return list;
    }

    /**注释：号列*/
    public static ArrayList<CompanyBean> CellNum() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("1","1,2,3",""));
        list.add(new CompanyBean("2","a,b,c",""));
        list.add(new CompanyBean("3","A,B,C",""));
        return list;
    }

    /**注释：楼号*/
    public static ArrayList<CompanyBean> FcLouHao() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("1","号楼",""));
        list.add(new CompanyBean("2","座",""));
        list.add(new CompanyBean("3","幢",""));
        list.add(new CompanyBean("4","栋",""));
        return list;
    }

    /**注释：房产类*/
    public static ArrayList<CompanyBean> FcType() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("1","住宅房产",""));
        list.add(new CompanyBean("2","商业房产",""));
        return list;
    }

    /**注释：单元号*/
    public static ArrayList<CompanyBean> unitsNum() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // Stops at 99, one short of PeoploNum, and repeats the number in all three strings.
        for (int i=1;i<100;i++){
            list.add(new CompanyBean(""+i,""+i,""+i));
        }
        return list;
    }

    /**注释：单元-英文*/
    public static ArrayList<CompanyBean> unitsa() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // Codes 1 to 26 follow the alphabet in order, so code n is the n-th lowercase letter.
        list.add(new CompanyBean("1","a",""));
        list.add(new CompanyBean("2","b",""));
        list.add(new CompanyBean("3","c",""));
        list.add(new CompanyBean("4","d",""));
        list.add(new CompanyBean("5","e",""));
        list.add(new CompanyBean("6","f",""));
        list.add(new CompanyBean("7","g",""));
        list.add(new CompanyBean("8","h",""));
        list.add(new CompanyBean("9","i",""));
        list.add(new CompanyBean("10","j",""));
        list.add(new CompanyBean("11","k",""));
        list.add(new CompanyBean("12","l",""));
        list.add(new CompanyBean("13","m",""));
        list.add(new CompanyBean("14","n",""));
        list.add(new CompanyBean("15","o",""));
        list.add(new CompanyBean("16","p",""));
        list.add(new CompanyBean("17","q",""));
        list.add(new CompanyBean("18","r",""));
        list.add(new CompanyBean("19","s",""));
        list.add(new CompanyBean("20","t",""));
        list.add(new CompanyBean("21","u",""));
        list.add(new CompanyBean("22","v",""));
        list.add(new CompanyBean("23","w",""));
        list.add(new CompanyBean("24","x",""));
        list.add(new CompanyBean("25","y",""));
        list.add(new CompanyBean("26","z",""));
        return list;
    }

    /**注释：单元-英文-大写*/
    public static ArrayList<CompanyBean> unitsA() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // Uses the same code-to-position rule as unitsa, with uppercase letters.
        list.add(new CompanyBean("1","A",""));
        list.add(new CompanyBean("2","B",""));
        list.add(new CompanyBean("3","C",""));
        list.add(new CompanyBean("4","D",""));
        list.add(new CompanyBean("5","E",""));
        list.add(new CompanyBean("6","F",""));
        list.add(new CompanyBean("7","G",""));
        list.add(new CompanyBean("8","H",""));
        list.add(new CompanyBean("9","I",""));
        list.add(new CompanyBean("10","J",""));
        list.add(new CompanyBean("11","K",""));
        list.add(new CompanyBean("12","L",""));
        list.add(new CompanyBean("13","M",""));
        list.add(new CompanyBean("14","N",""));
        list.add(new CompanyBean("15","O",""));
        list.add(new CompanyBean("16","P",""));
        list.add(new CompanyBean("17","Q",""));
        list.add(new CompanyBean("18","R",""));
        list.add(new CompanyBean("19","S",""));
        list.add(new CompanyBean("20","T",""));
        list.add(new CompanyBean("21","U",""));
        list.add(new CompanyBean("22","V",""));
        list.add(new CompanyBean("23","W",""));
        list.add(new CompanyBean("24","X",""));
        list.add(new CompanyBean("25","Y",""));
        list.add(new CompanyBean("26","Z",""));
        return list;
    }

    /**注释：抄表设备列表类*/
    public static ArrayList<CompanyBean> chaobiaoshebei() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("0","水表",""));
        list.add(new CompanyBean("1","电表",""));
        return list;
    }
    /**注释：抄表设备状态列表类*/
    public static ArrayList<CompanyBean> chaobiaoequipmentState() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("0","停用",""));
        list.add(new CompanyBean("1","启用",""));
        return list;
    }
    /**注释：抄表设备用于列表类*/
    public static ArrayList<CompanyBean> dianbiaoequipmentyongyu() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("0","商业用电",""));
        list.add(new CompanyBean("1","居民用电",""));
        return list;
    }
    /**注释：抄表设备用于列表类*/
    public static ArrayList<CompanyBean> shuibiaoequipmentyongyu() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("0","商业用水",""));
        list.add(new CompanyBean("1","居民用水",""));
        return list;
    }
    /**注释：设备用途（不分表类），名称即提交的用途*/
    public static ArrayList<CompanyBean> shuibiaoequipmentyongyu2() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("0","商用",""));
        list.add(new CompanyBean("1","民用",""));
        return list;
    }
    /**注释：抄表任务列表类  0：未完成，1：已完成，2：逾期，3：逾期抄表*/
    public static ArrayList<CompanyBean> chaobiaotasktype() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // The codes run 0 to 3, matching the mapping given in the method's doc comment.
        list.add(new CompanyBean("0","未完成",""));
        list.add(new CompanyBean("1","已完成",""));
        list.add(new CompanyBean("2","逾期",""));
        list.add(new CompanyBean("3","逾期抄表",""));
        return list;
    }
    /**注释：缴费状态 0：未缴，1：已缴*/
    public static ArrayList<CompanyBean> JiaoFeiType() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("0","未缴",""));
        list.add(new CompanyBean("1","已缴",""));
        return list;
    }
    /**注释：汇总统计-费用类型 空：全部，1：物业费，2：暖气费，3：电梯费，4：水费，5：电费，6：垃圾清运费，7：车位管理费，8：装修保证金，9：装修管理费*/
    public static ArrayList<CompanyBean> statisticsType() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // The empty code heads the list as the no-filter choice, ahead of fee types 1 to 9.
        list.add(new CompanyBean("","全部",""));
        list.add(new CompanyBean("1","物业费",""));
        list.add(new CompanyBean("2","暖气费",""));
        list.add(new CompanyBean("3","电梯费",""));
        list.add(new CompanyBean("4","水费",""));
        list.add(new CompanyBean("5","电费",""));
        list.add(new CompanyBean("6","垃圾清运费",""));
        list.add(new CompanyBean("7","车位管理费",""));
        list.add(new CompanyBean("8","装修保证金",""));
        list.add(new CompanyBean("9","装修管理费",""));
        return list;
    }
    /**注释：巡检次数- 动态给值*/
    public static ArrayList<CompanyBean> XunJianCiShu(int max) {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // A max of zero or less returns an empty list, and max 3 gives entries "1", "2" and "3".
        if (max>0){
            try {
                for (int i=0;i<max;i++){
                    list.add(new CompanyBean(String.valueOf(i+1),String.valueOf(i+1),""));
                }
            }catch (Exception e){
                // 出错时返回已生成的部分
            }
        }
        return list;
    }
    /**注释：缴费方式：1-现金；2-微信；3-支付宝；4-银行卡；5-扫码支付*/
    public static ArrayList<CompanyBean> JiaoFeiFangshi() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("1","现金",""));
        list.add(new CompanyBean("2","微信",""));
        list.add(new CompanyBean("3","支付宝",""));
        list.add(new CompanyBean("4","银行卡",""));
        list.add(new CompanyBean("5","扫码支付",""));
        return list;
    }


    /**注释：校验统一社会信用代码*/
    public static boolean isValid(String businessCode) {
        // A null argument throws NullPointerException here, and any length other than exactly 18
        // fails at once.
        if (businessCode.equals("")||businessCode.length()!=18) {
            return false;
        }
        //去掉了 I、O、S、V、Z
        String codeBase = "0123456789ABCDEFGHJKLMNPQRTUWXY";
        // 加权因子
        int[] weight = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};
        // 将codeBase转换成map
        char[] codeBaseArray = codeBase.toCharArray();
        // Maps each of the 31 allowed characters to its position 0 to 30, which is its digit value
        // in base 31. The 17 weights equal 3 to the power i, reduced mod 31, and cover the first
        // 17 characters.
        Map<Character, Integer> codeBaseMap = new HashMap<>();
        for (int i = 0; i < codeBase.length(); i++) {
            codeBaseMap.put(codeBaseArray[i], i);
        }
        // 转换成字符数组
        char[] businessCodeArray = businessCode.toCharArray();
        // 校验字符
        Character lastCode = businessCodeArray[businessCodeArray.length - 1];
        // The check character must be in the alphabet before it is used; otherwise the map lookup
        // would return null and unboxing it would throw. Lowercase letters are never in the
        // alphabet, so lowercase input fails.
        if (codeBase.indexOf(lastCode) == -1) {
            return false;
        }
        // 计算
        int sum = 0;
        for (int i = 0; i < businessCodeArray.length - 1; i++) {
            Character character = businessCodeArray[i];
            // Rejecting unknown characters here also keeps the unboxing on the next line from
            // receiving null.
            if (codeBase.indexOf(character) == -1) {
                return false;
            }
            // At most 30 times the sum of the weights is added, so the int sum cannot overflow.
            sum += codeBaseMap.get(character) * weight[i];
        }
        // The outer mod turns a result of 31 into 0 when sum is a multiple of 31. For example, sum
        // 40 leaves 9, 31 minus 9 is 22, and index 22 of the alphabet is 'N', so the code is valid
        // only if it ends in 'N'.
        int value = (31 - sum % 31) % 31;
        return value == codeBaseMap.get(lastCode);
    }

    /**注释：去除字符串首尾的指定字符*/
    public static String trimFirstAndLastChar(String source, String element) {
        boolean beginIndexFlag = true;
        boolean endIndexFlag = true;
        do {
            // A leading match drops exactly one character per pass, and a trailing match drops the
            // last character, so repeated copies are stripped over several passes.
            int beginIndex = source.indexOf(element) == 0 ? 1 : 0;
            int endIndex = source.lastIndexOf(element) + 1 == source.length() ?
                    source.lastIndexOf(element) : source.length();
            // This ends the loop when the two cuts meet or cross. For source "," the begin index
            // is 1 and the end index is 0, so the result is "". An empty source gives an end index
            // of -1, which also returns "".
            if (endIndex < beginIndex) {
                return "";
            }
            // Worked example with element ",": the first pass turns ",,a,b," into ",a,b", and the
            // second pass turns that into "a,b". Neither flag is then set, so "a,b" is returned.
            source = source.substring(beginIndex, endIndex);
            beginIndexFlag = (source.indexOf(element) == 0);
            endIndexFlag = (source.lastIndexOf(element) + 1 == source.length());
        } while (beginIndexFlag || endIndexFlag);
        return source;
    }


    /**注释：判断email正确性*/
    public static boolean isEmail(String strEmail) {
        boolean b = false;
        if (strEmail!=null&&!"".equals(strEmail)){
            String strPattern ="\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern p = Pattern.compile(strPattern);
            Matcher m = p.matcher(strEmail);
            b = m.matches();
        }
        return b;
    }

    /**注释：去掉字符串里的空格、制表符和换行*/
    public static String replaceBlank(String str) {
        // Null gives ""; otherwise every space, tab, CR and LF is removed, e.g. " 张 三\n" gives
        // "张三".
        String dest = "";
        if (str != null) {
            // Java's \s also matches form feed and vertical tab, so those are removed along with
            // spaces, tabs and line breaks.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**注释：小时 00-23，下标即小时数*/
    public static ArrayList<String> DayHH() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Pads single digits with a leading zero, so 7 becomes "07" and every entry has two
            // characters.
            list.add(i < 10 ? "0" + i : "" + i);
        }
        return list;
    }

    /**注释：分钟 00-59，下标即分钟数*/
    public static ArrayList<String> DayMM() {
        ArrayList<String> list = new ArrayList<>();
        // Uses the same padding as DayHH over 0 to 59, so each index equals the minute it shows.
        for (int i = 0; i < 60; i++) {
            list.add(i < 10 ? "0" + i : "" + i);
        }
        return list;
    }

    /**注释：我提交的 - 审批状态，1-审批中；2-已拒绝；3-已同意；4-已撤销，空值为全部*/
    public static ArrayList<CompanyBean> WoTiJiaoDeState() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // The empty code comes first as the all-states choice, ahead of states 1 to 4.
        list.add(new CompanyBean("","全部",""));
        list.add(new CompanyBean("1","审批中",""));
        list.add(new CompanyBean("2","已拒绝",""));
        list.add(new CompanyBean("3","已同意",""));
        list.add(new CompanyBean("4","已撤销",""));
        return list;
    }

    /**注释：请假单位，0-按小时；1-按半天；2-按天*/
    public static ArrayList<CompanyBean> QingJiaDanWei() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("0","按小时请假",""));
        list.add(new CompanyBean("1","按半天请假",""));
        list.add(new CompanyBean("2","按天请假",""));
        return list;
    }

    /**注释：班次打卡次数，2次只有一组上下班，4次有两组*/
    public static ArrayList<CompanyBean> DaKaCishu() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // Only the values 2 and 4 are offered, and each code repeats its own label.
        list.add(new CompanyBean("2","2",""));
        list.add(new CompanyBean("4","4",""));
        return list;
    }

    /**注释：极速打卡 - 上班前时长，名称为"N分钟"或"1小时"，值为分钟数*/
    public static ArrayList<CompanyBean> JiShuDakaUp() {
        // Both fast clock lists come from one builder, and each call returns its own new list.
        return fastClockTimes();
    }

    /**注释：极速打卡 - 下班后时长，名称为"N分钟"或"1小时"，值为分钟数*/
    public static ArrayList<CompanyBean> JiShuDakaDown() {
        return fastClockTimes();
    }

    private static ArrayList<CompanyBean> fastClockTimes() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // Steps 10, 20, 30, 40 and 50 get minute labels; 60 is added after the loop with an hour
        // label, giving six entries.
        for (int i = 10; i < 60; i += 10) {
            list.add(new CompanyBean("" + i, i + "分钟", ""));
        }
        list.add(new CompanyBean("60","1小时",""));
        return list;
    }

    /**注释：考勤范围 - 单位【米】，名称为整数*/
    public static ArrayList<CompanyBean> AddressFanWei() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // Runs from 100 to 1000 inclusive in steps of 100, giving ten entries.
        for (int i = 100; i <= 1000; i += 100) {
            list.add(new CompanyBean("" + i, "" + i, ""));
        }
        return list;
    }

    /**注释：户号类型，0-数字(01,02...)；1-字母(A,B...)*/
    public static ArrayList<CompanyBean> getRoomType() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        // The codes here start at 0, unlike CellNum, whose codes start at 1 for similar labels.
        list.add(new CompanyBean("0","01,02,03",""));
        list.add(new CompanyBean("1","A,B,C",""));
        return list;
    }

    /**注释：单元单位*/
    public static ArrayList<CompanyBean> Fcunit() {
        ArrayList<CompanyBean> list = new ArrayList<>();
        list.add(new CompanyBean("1","单元",""));
        list.add(new CompanyBean("2","门",""));
        list.add(new CompanyBean("3","梯",""));
        return list;
    }

    /**注释：当前连接的WiFi名称，未连接时为空串*/
    public static String getWIFISSID(Context context) {
        // A missing WiFi service yields an empty string instead of an exception.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // The platform reports the placeholder "<unknown ssid>" when no network name is available;
        // it is treated like a null and gives an empty string.
        if (info == null || info.getSSID() == null || "<unknown ssid>".equals(info.getSSID())) {
            return "";
        }
        // The system wraps the name in double quotes, e.g. "\"office\"" gives "office".
        return info.getSSID().replace("\"", "");
    }

}
