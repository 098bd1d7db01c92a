// Stand-in for ImagePicker's ImageLoader. The project only hands an implementation to
// ImagePicker.setImageLoader and never calls it; the stand-in picker (the system picker) draws
// no thumbnails itself, so the type has no methods.
package com.lzy.imagepicker.loader;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
}
