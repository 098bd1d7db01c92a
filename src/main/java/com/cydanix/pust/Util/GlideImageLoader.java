package com.cydanix.pust.Util;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * The image loader handed to the image picker (the picker draws its thumbnails itself).
 */
public class GlideImageLoader implements ImageLoader {
}
