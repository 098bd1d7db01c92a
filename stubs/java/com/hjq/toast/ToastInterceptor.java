// Stand-in for hjq Toast's ToastInterceptor: decides whether a toast is suppressed. The default
// suppresses blank text.
package com.hjq.toast;

import android.text.TextUtils;
import android.widget.Toast;

public class ToastInterceptor {

    /** Returns true to keep the toast from being shown. */
    public boolean intercept(Toast toast, CharSequence text) {
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.toString().trim());
    }
}
