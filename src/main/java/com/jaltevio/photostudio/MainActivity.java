/*
 * Serves as the start screen: it resets the editor's interstitial state, styles the title, loads
 * ads and promotion data, and lets the user pick a photo from the camera or gallery. The picker
 * reports its result through onActivityResult into imagePicker, which calls back onImageSelected.
 * That callback starts EditorActivity with the image in the "data" extra. Back must be pressed
 * twice within two seconds to leave.
 */
package com.jaltevio.photostudio;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jaltevio.photostudio.util.PhotoFiles;
import com.jaltevio.promotion.AboutLauncher;
import com.jaltevio.promotion.PromotionLauncher;
import com.common.ads.AdHelper;
import com.common.d.ToastUtil;
import com.common.d.app.AppUtils;
import com.common.picker.ImagePicker;
import com.common.picker.PickerCallback;
import com.common.progress.ActivityProgressHandler;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.channel.GoogleAdEnableCheckUtils;

public class MainActivity extends BaseAdMobActivity implements
        PickerCallback {
    @Bind(R.id.tv_app_name)
    TextView tvAppName;

    ImagePicker imagePicker;

    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always count
     * as a first tap.
     */
    private long lastBackPressTime = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initVariable(Bundle savedInstanceState) {
        adView = (AdView) findViewById(R.id.adView);

        // Releasing the interstitial and clearing adShown lets the next EditorActivity session
        // show an interstitial again.
        AdHelper.releaseInterstitial();
        EditorActivity.adShown = false;

        Typeface tf = Typeface.createFromAsset(getAssets(),
                "fonts/apple_chancery.ttf");
        tvAppName.setTypeface(tf);
        // The about button is visible only when AppUtils reports the app runs in China.
        if (AppUtils.isRunInChina(getApplicationContext())) {
            findViewById(R.id.btn_about).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_about).setVisibility(View.GONE);
        }

        // The handler receives this activity both as host and as the PickerCallback that gets the
        // result.
        imagePicker = new ActivityProgressHandler(this, this);

        if (GoogleAdEnableCheckUtils.isShowMiddleAd(getApplicationContext())) {
            AdHelper.loadBanner(adView);
        }
        if (GoogleAdEnableCheckUtils.isShowAd(getApplicationContext())) {
            // The interstitial is initialized only when the channel check allows ads.
            AdHelper.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
        PromotionLauncher.loadPromotionData(getApplicationContext(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the picker together with the file the selected
        // original bitmap is stored in.
        imagePicker.handleActivityResult(requestCode, resultCode, data,
                PhotoFiles.originalBitmapFile());
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // For example, presses at 10000 ms and 11500 ms: the first is more than 2000 ms after 0,
        // so it shows the toast; the second falls within 2000 ms and exits.
        if (currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime;
            ToastUtil.showToast(this, R.string.str_photo_studio_double_back_press);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onImageSelected(String image) {
        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra("data", image);
        // The editor is started only if an activity resolves for the intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @OnClick({R.id.rl_btn_camera, R.id.rl_btn_gallery, R.id.btn_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_btn_camera:
                // The camera writes its capture to the cache file from PhotoFiles.
                imagePicker.startCamera(PhotoFiles.cacheFile());
                MobclickAgent.onEvent(getApplicationContext(), "btn_camera");
                break;
            case R.id.rl_btn_gallery:
                imagePicker.startGallery();
                MobclickAgent.onEvent(getApplicationContext(), "btn_album");
                break;
            case R.id.btn_about:
                AboutLauncher.openAbout(this);
                MobclickAgent.onEvent(getApplicationContext(), "btn_about");
                break;
            default:
                break;
        }
    }
}
