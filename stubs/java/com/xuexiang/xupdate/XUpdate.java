// Stand-in for XUpdate (in-app version update). Update checking is a service: this keeps the
// builder settings and checks nothing.
package com.xuexiang.xupdate;

import android.content.Context;
import android.util.Log;

public class XUpdate {

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private int themeColor;
        private int topResId;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder topResId(int topResId) {
            this.topResId = topResId;
            return this;
        }

        public void update() {
            // This stub checks nothing and shows no dialog, unlike XUpdate, which queries
            // updateUrl and may offer an update.
            Log.i("XUpdate", "update check not available, url: " + updateUrl);
        }
    }
}
