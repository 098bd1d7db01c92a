/*
 * Shared intent keys, request codes and result codes for picking and viewing photos.
 * MAX_SELECT_PIC_NUM is not final, so code can change it at runtime.
 */
package com.cydanix.pust.activity2.ChoicePhoto;

/**
 * 常量
 */
public class MainConstant {

    /**
     * 选图最大数量
     */
    public static int MAX_SELECT_PIC_NUM = 3;
    public static final String IMG_LIST = "img_list";
    public static final int RESULT_CODE_VIEW_IMG = 11;
    public static final int REQUEST_CODE_MAIN = 10;
    public static final String POSITION = "position";
    public static final String PIC_PATH = "pic_path";
}
