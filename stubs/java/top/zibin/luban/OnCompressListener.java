// Stand-in for Luban's OnCompressListener (main-thread callbacks of launch()).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
