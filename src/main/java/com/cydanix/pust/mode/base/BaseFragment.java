/*
 * Folds a fragment's separate visibility signals (user-visible hints, hide/show, resume/pause and
 * activity creation) into one flag, mUserVisible, and reports each change once through
 * onVisible(firstVisible) or onInvisible for subclasses to override. All signals go through
 * dispatchUserVisibleHint, which holds back a show while a parent fragment is not visible and
 * passes changes down to child BaseFragments. It also starts activities with one extra, shares one
 * loading dialog among counted showLoading/hideLoading calls, and cancels registered requests when
 * the view is destroyed.
 */
package com.cydanix.pust.mode.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hjq.toast.ToastUtils;
import com.cydanix.pust.mode.InterfaceManager;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.PlusImagePageActivity;
import com.cydanix.pust.view.dialog.BaseDialog;
import com.cydanix.pust.view.dialog.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

/**
 * 给fragment设置懒加载
 */
public class BaseFragment extends SuperFragment implements InterfaceManager {

    /**
     * 是否第一次加载
     */
    private boolean mIsFirstVisible = true;
    /**
     * 是否可见状态
     */
    private boolean mUserVisible = false;

    protected BaseFragment mBaseFragment;
    /**
     * Created lazily by the first showLoading and set to null in onDestroyView, so a recreated
     * view gets a new dialog.
     */
    private BaseDialog mDialog;
    /**
     * Count of showLoading calls not yet matched by hideLoading. Two showLoading calls give 2; the
     * first hideLoading leaves the dialog up and drops to 1, and the second dismisses it and ends
     * at 0.
     */
    private int mDialogTotal;
    /**
     * Calls registered through add; each non-null one is cancelled, and the list cleared, in
     * onDestroyView.
     */
    private List<Call> mCallList = new ArrayList<>();//接口请求列表

    /**
     * 设置是否对用户可见。当存在多个Fragment重叠的时候，哪个Fragment对用户可见，
     * 值为true，反之，值为false。
     * 注意 : fragment 在viewPager 切换界面的时候有效对 show hide 无效
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mViewCreated is true only between onCreateView and onDestroyView; a hint arriving
        // earlier is picked up by onActivityCreated through getUserVisibleHint.
        if (!mViewCreated) { //如果执行到onCreate,但是还没走到onCreatView,
            return; //那么视图有关的操作都不能执行,所以先return掉
        }
        // Only a real change is dispatched: a true hint while not yet visible, or a false hint
        // while visible.
        if (isVisibleToUser && !mUserVisible) {
            dispatchUserVisibleHint(true);
        } else if (!isVisibleToUser && mUserVisible) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 因为setUserVisibleHint 可能发生在onCreatView之前，
     * 若此时已经是显示状态，在此进行分发调用
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBaseFragment = this;
        // A hidden fragment, or one whose hint is false, waits for onHiddenChanged or
        // setUserVisibleHint to report it.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * 处理外部调用 隐藏/ 显示
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) { //外界 调用隐藏 切换至隐藏状态
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true); //使用hide和show时Fragment不会走生命周期，在此处理
        }
    }

    /**
     * 非首次可见时，从后台返回等情况重新分发可见状态
     */
    @Override
    public void onResume() {
        super.onResume();
        hideSoftKeyboard();
        // The first show comes from onActivityCreated, so only later resumes, such as returning to
        // the activity, re-report visibility here, and only when not hidden, not already visible
        // and the hint is true.
        if (!mIsFirstVisible) {
            if (!isHidden() && !mUserVisible && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment currently reported visible with a true hint is reported invisible.
        if (mUserVisible && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }


    /**
     * 统一处理显示隐藏调用
     *
     * @param isVisible
     */
    private void dispatchUserVisibleHint(boolean isVisible) {
        //父Fragment不可见时不分发可见状态
        if (isVisible && !isParentVisible()) {
            return;
        }
        //防止同一状态多次触发分发
        if (mUserVisible == isVisible) {
            return;
        }
        // The flag is set before children are dispatched because each child's isParentVisible
        // reads it. On show, this fragment's onVisible runs before its children's; on hide, the
        // children go invisible before this onInvisible.
        mUserVisible = isVisible;
        if (isVisible) {
            // Cleared on the first show so onVisible(true) fires once per view; onDestroyView sets
            // it back to true.
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onVisible(true);
            } else {
                onVisible(false);
            }
            dispatchChildVisibleState(true);
        } else {
            dispatchChildVisibleState(false);
            onInvisible();
        }
    }


    /**
     * 层层嵌套的情况下 判断父Fragment 是否可见
     *
     * @return
     */
    private boolean isParentVisible() {
        Fragment fragment = getParentFragment();
        if (fragment == null) {
            return true;
        }
        // A BaseFragment parent answers with its dispatched state; any other parent falls back to
        // Fragment.isVisible(). With no parent the check passes.
        if (fragment instanceof BaseFragment) {
            return ((BaseFragment) fragment).isSupportUserVisible();
        } else {
            return fragment.isVisible();
        }
    }


    /**
     * 通过此方法来通知外界是否可见
     *
     * @return
     */
    private boolean isSupportUserVisible() {
        return mUserVisible;
    }

    /**
     * 分发至未隐藏且对用户可见的子fragment
     */
    private void dispatchChildVisibleState(boolean state) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment child : fragments) {
            // Children that are hidden, have a false hint or are not BaseFragment are skipped;
            // each one reached runs its own parent and duplicate checks and passes the state to
            // its own children.
            if (child instanceof BaseFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((BaseFragment) child).dispatchUserVisibleHint(state);
            }
        }
    }


    public Drawable drawable(int resId) {
        return getResources().getDrawable(resId);
    }

    public int color(int resId) {
        return getResources().getColor(resId);
    }

    public void toast(String message) {
        ToastUtils.show(message);
    }

    public void startActivity(Class<? extends Activity> activity) {
        // Starts only when CommonTool.showExpireDialog returns true, and the host activity must be
        // a BaseActivity for the cast to succeed.
        if (CommonTool.showExpireDialog((BaseActivity) getActivity())) {
            startActivity(new Intent(getContext(), activity));
        }
    }

    /**
     * Like startActivity(Class) but without the showExpireDialog check.
     */
    public void startActivity1(Class<? extends Activity> activity) {
            startActivity(new Intent(getContext(), activity));
    }

    public void startActivity(Class<? extends Activity> activity, String key, String value) {
        Intent intent = new Intent(getContext(), activity);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> activity, String key, int value) {
        Intent intent = new Intent(getContext(), activity);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> activity, String key, boolean value) {
        Intent intent = new Intent(getContext(), activity);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> activity, String key, Serializable value) {
        // A null value starts nothing and reports nothing.
        if (value == null) return;
        Intent intent = new Intent(getContext(), activity);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void startActivityForResult(Class<? extends Activity> activity, int code, String key, String value) {
        Intent intent = new Intent(getContext(), activity);
        intent.putExtra(key, value);
        startActivityForResult(intent, code);
    }

    public void startActivityForResult(Class<? extends Activity> activity, int code, String key, Boolean value) {
        Intent intent = new Intent(getContext(), activity);
        intent.putExtra(key, value);
        startActivityForResult(intent, code);
    }


    public void startActivityForResult(Class<? extends Activity> activity, int code) {
        startActivityForResult(new Intent(getContext(), activity), code);
    }

    public void startActivityFinish(Class<? extends Activity> activity) {
        startActivityFinish(new Intent(getContext(), activity));
    }

    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        // requireNonNull throws NullPointerException when detached, after the start call has
        // already been made.
        Objects.requireNonNull(getActivity()).finish();
    }


    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    public void showLoading() {
        if (mDialog == null)
            mDialog = new WaitDialog.Builder(getContext()).create();
        // Showing is skipped when already up, but the counter still rises, so every call needs its
        // own hideLoading.
        if (!mDialog.isShowing()) mDialog.show();
        mDialogTotal++;
    }

    public void hideLoading() {
        // Dismisses only on the call that takes the count from 1 to 0; a call at 0 changes
        // nothing.
        if (mDialogTotal == 1) {
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
        }
        if (mDialogTotal > 0)
            mDialogTotal--;
    }

    @Override
    public void onDestroyView() {
        // Dismiss the dialog, cancel OkHttpUtils requests tagged with this fragment, then cancel
        // the registered calls, all before super.onDestroyView, which clears mViewCreated.
        if (isShowDialog()) mDialog.dismiss();
        OkHttpUtils.getInstance().cancelTag(this);
        mDialog = null;
        mDialogTotal = 0;
        if (mCallList != null && mCallList.size() > 0) {
            for (Call call : mCallList) {
                if (call != null)
                    call.cancel();
            }
            mCallList.clear();
        }
        super.onDestroyView();
        // Reset after super so a recreated view reports onVisible(true) again.
        mIsFirstVisible = true;
    }

    public void preViewImg(String... items) {
        ArrayList<String> strings = new ArrayList<>();
        Collections.addAll(strings, items);
        Intent intent = new Intent(getContext(), PlusImagePageActivity.class);
        // Images keep the given order in the "img_list" extra, sent with "show_delete_icon" set to
        // false.
        intent.putStringArrayListExtra("img_list", strings);
        intent.putExtra("show_delete_icon", false);
        startActivity(intent);
    }

    public View inflate(int resId) {
        // Returns null with no context; inflating with a null root drops the layout root's XML
        // layout params.
        return getContext() != null ? LayoutInflater.from(getContext()).inflate(resId, null, false) : null;
    }


    /**
     * 隐藏当前焦点view 的软键盘
     */
    protected void hideSoftKeyboard() {
        // Throws when no activity is attached; with no focused view there is no window token, so
        // nothing happens.
        View currentFocusedView = Objects.requireNonNull(getActivity()).getCurrentFocus();
        if (currentFocusedView != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            }
        }
    }


    /**
     * 分发可见事件
     *
     * @param firstVisible
     */
    protected void onVisible(boolean firstVisible) {
    }

    /**
     * 分发不可见事件
     */
    protected void onInvisible() {
    }


    @Override
    public Call add(Call call) {
        // Returns the same call so it can be registered inline; null entries are stored but
        // skipped when cancelling.
        mCallList.add(call);
        return call;
    }
}
