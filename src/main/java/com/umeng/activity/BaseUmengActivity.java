/*
 * Base activity that reports each resume and pause to MobclickAgent, so the analytics SDK can
 * track sessions.
 */
package com.umeng.activity;

import com.common.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseUmengActivity extends BaseActivity {

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the superclass's own onResume, in both lifecycle callbacks.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
