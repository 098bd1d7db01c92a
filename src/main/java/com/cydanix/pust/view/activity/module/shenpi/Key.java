package com.cydanix.pust.view.activity.module.shenpi;

/**
 * Intent extra names shared by the application form and the file picker.
 */
public final class Key {

    /**
     * String list: paths already attached, which the picker does not offer again.
     */
    public static final String SKIP_FILE_PATHS = "skip_file_paths";

    /**
     * String list: the paths picked, in the picker's RESULT_OK intent.
     */
    public static final String RESULT_FILE_PATHS = "result_file_paths";

    private Key() {
    }
}
