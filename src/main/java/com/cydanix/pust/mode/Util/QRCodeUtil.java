/*
 * Turns a string into a QR code Android Bitmap using ZXing. createQRCodeBitmap asks QRCodeWriter
 * for a bit matrix already scaled to the requested size, then maps each set cell to the caller's
 * foreground colour and each clear cell to the background colour. A private helper draws a logo
 * bitmap scaled about the centre of an existing QR bitmap.
 */
package com.cydanix.pust.mode.Util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    /**
     * 生成二维码
     * @param url  内容
     * @param width 生成的二维码的宽
     * @param height  生成的二维码的高
     * @param color_black  黑色色块对应的颜色
     * @param color_white  白色色块对应的颜色
     * @return bitmap
     */
    public static Bitmap createQRCodeBitmap(String url, int width, int height,
                                             int color_black, int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(url)) {
            // Returns null when the content is null or empty, when either size is not positive, or
            // when ZXing cannot encode the content, so callers must check for null.
            return null;
        }
        // 宽和高>0
        if (width <= 0 || height <= 0) {
            return null;
        }

        // Error correction "H" is the highest QR level, which tolerates the most damaged or
        // covered modules. MARGIN "1" keeps the quiet zone to one module instead of the encoder's
        // wider default.
        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // 字符转码格式设置
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // 容错级别设置
            hst.put(EncodeHintType.ERROR_CORRECTION, "H");
            // 空白边距设置
            hst.put(EncodeHintType.MARGIN, "1");
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix matrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, width, height, hst);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            // The matrix is encoded at exactly width by height, so matrix (x, y) maps one-to-one
            // to a pixel; the row-major index y * width + x matches the stride passed to
            // setPixels, e.g. width 200 puts pixel (3, 2) at index 403.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // 判断该像素点是否是黑点
                    if (matrix.get(x, y)) {
                        // 设置像素点的颜色
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // Offset 0 and stride width make setPixels read the array row by row, in the same
            // order it was filled.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Encoding failures are only printed, so control falls through to the null return
            // below.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 在二维码中间添加Logo图案
     * bitmapQRCode 二维码图片
     * bitmapLogo logo图标
     * ratio 期望logo大小和整个二维码大小的比例
     */
    private static Bitmap addLogo(Bitmap bitmapQRCode, Bitmap bitmapLogo, float ratio) {
        // A null QR bitmap yields null, and a null logo returns the QR bitmap itself unchanged, so
        // callers never get a partial composite.
        if (bitmapQRCode == null) {
            return null;
        }
        if (bitmapLogo == null) {
            return bitmapQRCode;
        }
        //默认期望logo大小和整个二维码大小的比例为0.2
        if (ratio < 0 || ratio > 1) {
            // Only ratios outside 0..1 are reset to 0.2; a ratio of exactly 0 passes and scales
            // the logo to nothing.
            ratio = 0.2f;
        }
        int bitmapQRCodeW = bitmapQRCode.getWidth();
        int bitmapQRCodeH = bitmapQRCode.getHeight();
        int bitmapLogoW = bitmapLogo.getWidth();
        int bitmapLogoH = bitmapLogo.getHeight();
        //创建一个和二维码一样大小的位图
        Bitmap bitmap = Bitmap.createBitmap(bitmapQRCodeW, bitmapQRCodeH, Bitmap.Config.ARGB_8888);
        //创建一个画布，画布上的内容就是上面创建出来的位图
        Canvas canvas = new Canvas(bitmap);
        //画二维码
        canvas.drawBitmap(bitmapQRCode, 0, 0, null);
        //画图标
        int middleX = bitmapQRCodeW / 2;
        int middleY = bitmapQRCodeH / 2;
        // The QR is drawn before scaling so that only the logo is affected; scaling about the
        // centre keeps the logo centred, e.g. QR 400x400, logo 100x100, ratio 0.2 gives scale 0.8,
        // and the logo drawn at 150..250 lands at 160..240, which is 80 px or 0.2 of 400.
        canvas.scale(bitmapQRCodeW * ratio / bitmapLogoW,
                bitmapQRCodeH * ratio / bitmapLogoH,
                middleX,
                middleY);
        canvas.drawBitmap(bitmapLogo, middleX - bitmapLogoW / 2, middleY - bitmapLogoH / 2, null);
        return bitmap;
    }


}
