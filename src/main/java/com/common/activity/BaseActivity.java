/*
 * Base screen that fixes the setup order for subclasses: inflate the layout from
 * getContentViewResId, bind views, run initVariable, then optionally join the default EventBus,
 * with onDestroy undoing binding and registration. It also tracks whether the screen is stopped
 * and reports start and stop to Google Analytics.
 */
package com.common.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * True between onStop and the next onStart; starts false.
     */
    protected boolean isStop = false;

    protected abstract void initVariable(Bundle savedInstanceState);

    protected abstract int getContentViewResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewResId());
        // Binding needs the inflated layout, and it runs before initVariable so subclasses can use
        // bound views there.
        ButterKnife.bind(this);
        initVariable(savedInstanceState);
        // registerEventBus is asked again in onDestroy, so an override must return the same value
        // both times.
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected boolean registerEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStop = false;
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

}
