/*
 * Shows a list of file path strings with a name and a size per row, both taken from the path. In
 * detail mode the full file name and the delete icon appear; otherwise the name is shown without
 * its extension. Taps on the preview and delete views go to the adapter's child-click listener.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.tool.FileSizeUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

public class FileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final boolean mIsDetail;

    public FileAdapter(List<String> data, boolean isDetail) {
        super(R.layout.file_item, data);
        mIsDetail = isDetail;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (mIsDetail) {
            helper
                    .setText(R.id.fileNameTv, new File(item).getName())
                    .setText(R.id.fileSizeTv, FileSizeUtil.getAutoFileOrFilesSize(item));
        } else {
            // Drops the folder and the extension: "/a/b/report.pdf" gives "report". For
            // "/a.b/file" the last dot comes before the last slash, so the name runs to the end
            // and gives "file".
            if (item.contains("/") && item.contains(".")) {
                helper.setText(R.id.fileNameTv, item.substring(item.lastIndexOf("/") + 1, item.lastIndexOf(".") > item.lastIndexOf("/") ? item.lastIndexOf(".") : item.length()));
            } else {
                helper.setText(R.id.fileNameTv, item);
            }
            helper.setText(R.id.fileSizeTv, FileSizeUtil.getAutoFileOrFilesSize(item));
        }
        helper
                .addOnClickListener(R.id.preViewTv)
                .addOnClickListener(R.id.deleteFileIv);
        // The delete icon shows only in detail mode.
        helper.setGone(R.id.deleteFileIv, mIsDetail);
    }

    /**
     * Returns the length in bytes, or -1 when the path does not exist or is a directory.
     */
    public static long getFileSize(String path) {
        File file = new File(path);
        long size = -1;
        if (file.exists() && file.isFile()) {
            size = file.length();
        } else {
            Logger.e("文件不存在");
        }
        return size;
    }
}
