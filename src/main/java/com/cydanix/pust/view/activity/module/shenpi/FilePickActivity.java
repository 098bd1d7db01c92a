/*
 * initView reads the skip list, builds an adapter whose rows read the shared mSelected list, and
 * then opens the storage root. open() refills the adapter for one folder and records it in
 * mCurrent, which onBackPressed uses to walk upward. Each tap on a file toggles its path in
 * mSelected, rebinds that row and calls showCount, which rewrites the title button.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.StringToolKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Attachment picker: browses the device storage from its root, folders first, and lists only the
 * files an application may carry (images and documents, as checkFileType accepts) that are not
 * already attached (Key.SKIP_FILE_PATHS). Tapping files selects them, up to 30 attachments in all;
 * 完成 returns the picked paths under Key.RESULT_FILE_PATHS with RESULT_OK. Back goes up one folder
 * before it leaves.
 */
public class FilePickActivity extends BaseActivity {

    /**
     * The limit covers files attached earlier (mSkipPaths) as well as those picked here.
     */
    private static final int MAX_FILES = 30;

    /**
     * Holds absolute paths in tap order; this same list is put into the result intent.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();
    /**
     * Starts empty so size() and contains() still work when the intent carries no skip list.
     */
    private List<String> mSkipPaths = new ArrayList<>();
    private File mRoot;
    private File mCurrent;
    private TextView mPathTv;
    private BaseQuickAdapter<File, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_pick);
    }

    @Override
    protected void initView() {
        setTitle("选择文件");
        ArrayList<String> skip = getIntent().getStringArrayListExtra(Key.SKIP_FILE_PATHS);
        if (skip != null) {
            mSkipPaths = skip;
        }
        mPathTv = findViewById(R.id.filePickPathTv);
        RecyclerView recyclerView = findViewById(R.id.filePickRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built once and shared by every row, instead of being created per bind.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        mAdapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_file_pick, null) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                helper.setText(R.id.filePickNameTv, item.getName());
                if (item.isDirectory()) {
                    helper.setText(R.id.filePickInfoTv, "文件夹");
                    helper.setText(R.id.filePickCheckTv, ">");
                } else {
                    helper.setText(R.id.filePickInfoTv, Formatter.formatFileSize(mContext, item.length())
                            + "  " + format.format(new Date(item.lastModified())));
                    // The mark is matched by absolute path, so a selection still shows after
                    // leaving a folder and coming back.
                    helper.setText(R.id.filePickCheckTv, mSelected.contains(item.getAbsolutePath()) ? "已选" : "");
                }
            }
        };
        mAdapter.setEmptyView(CommonTool.emptyView(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            File file = mAdapter.getData().get(position);
            if (file.isDirectory()) {
                open(file);
                return;
            }
            String path = file.getAbsolutePath();
            if (mSelected.contains(path)) {
                mSelected.remove(path);
            } else if (mSkipPaths.size() + mSelected.size() >= MAX_FILES) {
                toast("最多上传" + MAX_FILES + "个文件");
                return;
            } else {
                mSelected.add(path);
            }
            // Only the tapped row is rebound; showCount then refreshes the count shown on the
            // button.
            mAdapter.notifyItemChanged(position);
            showCount();
        });
        // Runs before any tap so the button already reads 完成(0).
        showCount();
        mRoot = Environment.getExternalStorageDirectory();
        open(mRoot);
    }

    private void showCount() {
        // The listener is registered again on each call so the label carries the current count;
        // the click reads mSelected at the moment it happens.
        titleRightListener("完成(" + mSelected.size() + ")", v -> {
            if (mSelected.isEmpty()) {
                toast("请选择文件");
                return;
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra(Key.RESULT_FILE_PATHS, mSelected);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void open(File dir) {
        mCurrent = dir;
        mPathTv.setText(dir.getAbsolutePath());
        List<File> dirs = new ArrayList<>();
        List<File> files = new ArrayList<>();
        // listFiles gives null for a folder that cannot be read, which leaves both lists empty, so
        // the adapter shows its empty view.
        File[] children = dir.listFiles();
        if (children != null) {
            // The sort is case-insensitive by name and happens before the split, so folders and
            // files each stay in alphabetical order.
            Arrays.sort(children, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            for (File child : children) {
                if (child.isHidden()) {
                    continue;
                }
                if (child.isDirectory()) {
                    dirs.add(child);
                } else {
                    int type = StringToolKt.checkFileType(child.getName());
                    // Only checkFileType results 1 and 2 are listed, and paths that are already
                    // attached are left out so they cannot be picked twice.
                    if ((type == 1 || type == 2) && !mSkipPaths.contains(child.getAbsolutePath())) {
                        files.add(child);
                    }
                }
            }
        }
        // The dirs list becomes the adapter data, with folders first and files after them.
        dirs.addAll(files);
        mAdapter.setNewData(dirs);
    }

    @Override
    public void onBackPressed() {
        // Goes up one folder until it reaches the root or a folder with no parent; after that the
        // default back closes the screen without setting a result.
        if (mCurrent != null && mRoot != null && !mCurrent.equals(mRoot) && mCurrent.getParentFile() != null) {
            open(mCurrent.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
