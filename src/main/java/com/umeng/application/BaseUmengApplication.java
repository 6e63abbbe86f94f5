/*
 * Base application class that requires subclasses to supply a push notification icon resource.
 */
package com.umeng.application;

import com.common.application.BaseApplication;

public abstract class BaseUmengApplication extends BaseApplication {

    protected abstract int getDefaultPushIconResId();
}
