/*
 * About screen that shows the app's icon, name and version and turns each row click into an action
 * plus an analytics event. initVariable binds the views, attaches listeners and uses
 * AppUtils.isRunInChina to show or hide the weibo and weixin rows and their divider lines. onClick
 * then dispatches on the view id to open a link, copy the weixin id, share, rate, open the
 * promotion screen or go back. shareApp builds its text from a string resource plus a link picked
 * by region.
 */
package com.jaltevio.promotion;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ads.PlayStoreLinks;
import com.common.bitmaptask.ShareHelper;
import com.common.d.ToastUtil;
import com.common.d.app.AppUtils;
import com.umeng.activity.BaseUmengActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;

public class AboutActivity extends BaseUmengActivity implements View.OnClickListener {

  private ImageView appIcon;
  private TextView  appName;
  private TextView  appVersion;

  /**
   * Must run before initVariable sets the icon, name and version, because these three fields start
   * out null.
   */
  private void bindViews() {
    appIcon = (ImageView) findViewById(ViewIds.img_app_icon);
    appName = (TextView) findViewById(ViewIds.tv_app_name);
    appVersion = (TextView) findViewById(ViewIds.tv_app_version);
  }

  /**
   * Click listeners are attached only here, so the weibo and weixin rows respond only when they
   * are shown.
   */
  private void showSocialItems() {
    findViewById(ViewIds.rl_about_weibo).setVisibility(View.VISIBLE);

    findViewById(ViewIds.rl_about_weixin).setVisibility(View.VISIBLE);

    findViewById(ViewIds.view_line_about_weibo).setVisibility(View.VISIBLE);
    findViewById(ViewIds.view_line_about_weixin).setVisibility(View.VISIBLE);

    findViewById(ViewIds.rl_about_weibo).setOnClickListener(this);
    findViewById(ViewIds.rl_about_weixin).setOnClickListener(this);
  }

  /**
   * Only hides the rows; no listener is attached, so hidden rows never reach onClick.
   */
  private void hideSocialItems() {
    findViewById(ViewIds.rl_about_weibo).setVisibility(View.GONE);
    findViewById(ViewIds.rl_about_weixin).setVisibility(View.GONE);
    findViewById(ViewIds.view_line_about_weibo).setVisibility(View.GONE);
    findViewById(ViewIds.view_line_about_weixin).setVisibility(View.GONE);
  }

  public void shareApp() {
    String name = AppUtils.getAppName(getApplicationContext());
    String shareText = "";
    try {
      // The app name fills placeholder {0} of the share string, then a link is appended after a
      // space: the website in China, the store URL elsewhere.
      shareText = MessageFormat.format(getString(StringRes.str_share_content), name);
      if (AppUtils.isRunInChina(getApplicationContext())) {
        shareText = shareText + " " + PromotionConfig.websiteUrl;
      } else {
        shareText = shareText + " " + PlayStoreLinks.getStoreUrl(getApplicationContext());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    ShareHelper.share(this, shareText);
  }

  @Override
  protected int getContentViewResId() {
    return LayoutRes.activity_about;
  }

  @Override
  protected void initVariable(Bundle savedInstanceState) {
    bindViews();
    findViewById(ViewIds.rl_about_website).setOnClickListener(this);
    findViewById(ViewIds.rl_about_share).setOnClickListener(this);
    findViewById(ViewIds.rl_about_promotion).setOnClickListener(this);
    findViewById(ViewIds.rl_about_rating).setOnClickListener(this);
    findViewById(ViewIds.btn_back).setOnClickListener(this);

    // The region check decides which social rows are visible and clickable.
    if (AppUtils.isRunInChina(getApplicationContext())) {
      showSocialItems();
    } else {
      hideSocialItems();
    }
    appIcon.setImageDrawable(AppUtils.getAppIcon(getApplicationContext()));
    appName.setText(AppUtils.getAppName(getApplicationContext()));
    appVersion.setText(AppUtils.getVersionName(getApplicationContext()));
  }

  @Override
  public void onClick(View v) {
    // An id that matches no branch below is ignored, and no event is logged for it.
    int id = v.getId();
    if (id == ViewIds.btn_back) {
      onBackPressed();
      MobclickAgent.onEvent(getApplicationContext(), "btn_about_back");
    } else if (id == ViewIds.rl_about_weibo) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PromotionConfig.weiboUrl));
      startActivity(intent);
      MobclickAgent.onEvent(getApplicationContext(), "btn_about_weibo");
    } else if (id == ViewIds.rl_about_weixin) {
      // Copies the weixin id to the clipboard and confirms with a toast instead of leaving the
      // app.
      ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      manager.setText(PromotionConfig.weixinId);
      ToastUtil.showToast(getApplicationContext(), StringRes.str_about_weixin_copy);
      MobclickAgent.onEvent(getApplicationContext(), "btn_about_weixin");
    } else if (id == ViewIds.rl_about_website) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PromotionConfig.websiteUrl));
      startActivity(intent);
      MobclickAgent.onEvent(getApplicationContext(), "btn_about_website");
    } else if (id == ViewIds.rl_about_share) {
      shareApp();
      MobclickAgent.onEvent(getApplicationContext(), "btn_about_share");
    } else if (id == ViewIds.rl_about_rating) {
      // Rating opens PlayStoreLinks.openMarketPage in China and PlayStoreLinks.openStore
      // elsewhere.
      if (AppUtils.isRunInChina(getApplicationContext())) {
        PlayStoreLinks.openMarketPage(this);
      } else {
        PlayStoreLinks.openStore(this);
      }
      MobclickAgent.onEvent(getApplicationContext(), "btn_about_rating");
    } else if (id == ViewIds.rl_about_promotion) {
      // PromotionLauncher opens the screen only when hot apps are cached; otherwise it shows a
      // toast.
      PromotionLauncher.openPromotion(this);
      MobclickAgent.onEvent(getApplicationContext(), "btn_about_promotion");
    }
  }
}
