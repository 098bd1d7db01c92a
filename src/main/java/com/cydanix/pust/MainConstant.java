/*
 * Application-wide constants: string keys and names, plus one integer result code. Nothing here
 * has behavior. Each value only matters to the code that writes or reads under it, so changing a
 * literal changes which stored or passed data it matches.
 */
package com.cydanix.pust;

public class MainConstant {
    /**
     * A fixed coordinate-type name rather than a lookup key, so code that uses it relies on the
     * literal value itself.
     */
    public static final String LOC_COOR_TYPE = "BD09LL";
    public static final String SP_RESOURCE_PATH = "sp_resource_path";

    /**
     * Keys under which values are put and read back; writer and reader must use the same constant
     * for the lookup to match.
     */
    public static final String ACTIVITY_TITLE = "activity_title";
    public static final String ShOW_DELETE_ICON = "show_delete_icon";
    public static final String POSITION = "position";
    public static final String IMG_LIST = "img_list";

    public static final String REFRESH_USER_INFO = "refresh_user_info";
    public static final String REFRESH_MY_INFO = "refresh_my_info";

    /**
     * The only integer here; it is a result code, not a key.
     */
    public static final int RESULT_CODE_VIEW_IMG = 11;

    /**
     * Theme tag names. The _sel variants pair with an unselected tag of the same stem, e.g.
     * adr_tab with adr_tab_sel and work_clr_sel with work_tab.
     */
    public static final String THEME_TAG_tab_txt_clr = "tab_txt_clr";
    public static final String THEME_TAG_MSG_TAG = "msg_tab";
    public static final String THEME_TAG_app_tip_img = "app_tip_img";
    public static final String THEME_TAG_msg_color_sel = "msg_color_sel";
    public static final String THEME_TAG_adr_color_sel = "adr_color_sel";
    public static final String THEME_TAG_work_clr_sel = "work_clr_sel";
    public static final String THEME_TAG_news_clr_sel = "news_clr_sel";
    public static final String THEME_TAG_mine_clr_sel = "mine_clr_sel";
    public static final String THEME_TAG_tab_txt_clr_sel = "tab_txt_clr_sel";
    public static final String THEME_TAG_adr_tab = "adr_tab";
    public static final String THEME_TAG_work_tab = "work_tab";
    public static final String THEME_TAG_news_tab = "news_tab";
    public static final String THEME_TAG_mine_tab = "mine_tab";
    public static final String THEME_TAG_msg_tab_sel = "msg_tab_sel";
    public static final String THEME_TAG_adr_tab_sel = "adr_tab_sel";
    public static final String THEME_TAG_work_tab_sel = "work_tab_sel";
    public static final String THEME_TAG_news_tab_sel = "news_tab_sel";
    public static final String THEME_TAG_mine_tab_sel = "mine_tab_sel";
    public static final String THEME_TAG_app_mourn = "app_mourn";
    public static final String THEME_TAG_app_source = "app_source";
    public static final String THEME_TAG_adr_join_org = "adr_join_org";
    public static final String THEME_TAG_adr_new_org = "adr_new_org";
    public static final String THEME_TAG_adr_exa_org = "adr_exa_org";
    public static final String THEME_TAG_work_noti_icon = "work_noti_icon";
    public static final String THEME_TAG_work_noti_bg = "work_noti_bg";
    public static final String THEME_TAG_work_noti_title_clr = "work_noti_title_clr";
    public static final String THEME_TAG_work_noti_con_clr = "work_noti_con_clr";
    /**
     * These two hold plain values (black, white) rather than tag names, unlike the tags around
     * them.
     */
    public static final String THEME_TAG_MOURN_ON = "black";
    public static final String THEME_TAG_MOURN_OFF = "white";
    public static final String THEME_TAG_pc_home_bg = "pc_home_bg";
}
