/*
 * Runs an action behind Android runtime permission checks using XXPermissions. Every public method
 * funnels into requestPermissions with a fixed permission set and a PermissionCallback that runs
 * only when all of them are granted. The actions open the contact picker for a result, start a
 * ZXing QR scan through ScanCodeActivity, open camera or gallery via PictureSelectorTool, show an
 * XPopup image-source dialog, or open the dialer. On denial the user is sent to system settings
 * when the denial is permanent; otherwise two SpTool flags record the failure.
 */
package com.cydanix.pust.mode.Util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.homePage.my.ScanCodeActivity;
import com.cydanix.pust.view.activity.module.BookModel.PhoneContactsActivity;
import com.cydanix.pust.view.dialog.SelectImg2Dialog;
import com.cydanix.pust.view.dialog.SelectImgDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class XXPermissionsUtil {


    public static void requestPermissions(final Activity context ,final PermissionCallback callback, boolean constantRequest, String... permissions) {
        XXPermissions permission = XXPermissions.with(context);
        if (constantRequest) {
            permission.constantRequest();
        }
        permission.permission(permissions) //设置权限
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // When only some of the requested permissions are granted the callback is
                        // not run, so no action proceeds on a partial grant.
                        if (isAll) {
                            callback.Call();
                        }
                    }
                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            ToastUtils.show("被永久拒绝授权，请手动授予权限");
                            XXPermissions.gotoPermissionSettings(context);
                        } else {
                            ToastUtils.show("获取权限失败");
                            // Both flags are set to "1" on any ordinary denial, whichever
                            // permissions were asked for.
                            SpTool.put("permission","1");
                            SpTool.put("phonePermission","1");
                        }
                    }
                });
    }


    public static void startContactActivity(final BaseActivity context,String depId,String depName,String itemId){
        requestPermissions(context, () -> {
            Intent intent = new Intent(context, PhoneContactsActivity.class);
            intent.putExtra("depId",depId);
            intent.putExtra("depname",depName);
            intent.putExtra("itemId",itemId);
            // The caller's onActivityResult must match request code 121, and the receiving screen
            // gets the keys exactly as written here, including the lower-case "depname".
            context.startActivityForResult(intent, 121);
        }, false, Manifest.permission.READ_CONTACTS);
    }

    public static void scan(final BaseActivity context){
        requestPermissions(context, () -> {
            //扫描二维码
            IntentIntegrator intentIntegrator = new IntentIntegrator(context);
            intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);    //二维码
            intentIntegrator.setPrompt("请对准二维码");
            intentIntegrator.setCameraId(0);  //前置或者后置摄像头
            intentIntegrator.setBeepEnabled(true); //扫码的声音
            intentIntegrator.setCaptureActivity(ScanCodeActivity.class);
            // IntentIntegrator starts the capture screen for a result, so the scanned text comes
            // back through the context activity's onActivityResult.
            intentIntegrator.initiateScan();
        }, false, Manifest.permission.CAMERA);
    }


    public static void camera(final Activity context, final Boolean enableCrop) {
        requestPermissions(context, () -> {
            PictureSelectorTool.openCamera(context, enableCrop);
        }, false, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void camera(final Activity context, final Fragment fragment, final Boolean enableCrop) {
        requestPermissions(context, () -> {
            // Permission is requested through the host activity, while PictureSelectorTool is
            // handed the fragment.
            PictureSelectorTool.openCamera(fragment);
        }, false, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void cameraPermissions(final Activity context, final PermissionCallback callback) {
        requestPermissions(context, callback, false, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void cameraDialog(final Activity context, final Boolean enableCrop) {
        // All three permissions are requested before the dialog opens, so the nested requests made
        // by photo and camera usually find them already granted.
        requestPermissions(context, () -> {
            new XPopup.Builder(context).asCustom(new SelectImgDialog(context, new SelectImgDialog.Callback() {
                @Override
                public void picture() {
                    photo(context,enableCrop);
                }

                @Override
                public void camera() {
                    XXPermissionsUtil.camera(context, enableCrop);
                }
            })).show();
        }, false, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void cameraDialog2(final Activity context, final Boolean enableCrop) {
        // Same flow as cameraDialog, but shows SelectImg2Dialog as the chooser.
        requestPermissions(context, () -> {
            new XPopup.Builder(context).asCustom(new SelectImg2Dialog(context, new SelectImg2Dialog.Callback() {
                @Override
                public void picture() {
                    photo(context, enableCrop);
                }

                @Override
                public void camera() {
                    XXPermissionsUtil.camera(context, enableCrop);
                }
            })).show();
        }, false, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void cameraDialog(final Activity context,final int max, final List<LocalMedia> selectionMedia) {
        // Multi-select variant: the gallery choice carries max and the current selection, while
        // the camera choice always opens without cropping.
        requestPermissions(context, () -> {
            new XPopup.Builder(context).asCustom(new SelectImgDialog(context, new SelectImgDialog.Callback() {
                @Override
                public void picture() {
                    photo(context, max, selectionMedia);
                }

                @Override
                public void camera() {
                    XXPermissionsUtil.camera(context,false);
                }
            })).show();
        }, false, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void photo(final Activity context, final Boolean enableCrop) {
        // This overload asks only for storage, unlike the other two photo overloads, which also
        // require CAMERA.
        requestPermissions(context, () -> {
            PictureSelectorTool.openPicture(context,enableCrop);
        }, false, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void photo(final Activity context) {
        requestPermissions(context, () -> {
            PictureSelectorTool.openPictureCamera(context);
        }, false, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void photo(final Activity context, final int max, final List<LocalMedia> selectionMedia) {
        requestPermissions(context, () -> {
            PictureSelectorTool.openPicture(context, max, selectionMedia);
        }, false, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void callPhone(final Activity context, final String phoneNumber) {
        requestPermissions(context, () -> {
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            context.startActivity(intent);
        }, false, Manifest.permission.CALL_PHONE);
    }

    /**
     * Storage-only request that hands the caller's callback through unchanged.
     */
    public static void requesetReadWritePermission(final Activity context,final PermissionCallback callback){
        requestPermissions(context, callback, false, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * A single-method interface so callers can pass lambdas; Call runs only after every requested
     * permission has been granted.
     */
    public interface PermissionCallback {
        void Call();
    }
}
