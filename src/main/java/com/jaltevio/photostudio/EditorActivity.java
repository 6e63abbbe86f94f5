/*
 * Hosts the photo editor: a central FragmentEditor plus four tool panels (template, sticker,
 * frame, text) declared in the layout and looked up in initVariable. Panels send their changes to
 * the editor fragment, and the editor reports text taps back through onTextEdited. Toolbar clicks
 * open a panel through switchFragment, or start save and share tasks that pull the image back
 * through getBitmap, getFile and getFormat. The static adShown flag, shared with MainActivity,
 * limits the interstitial to one showing per session.
 */
package com.jaltevio.photostudio;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.OnClick;

import com.jaltevio.photostudio.util.PhotoFiles;
import com.jaltevio.photostudio.entity.TextEntity;
import com.jaltevio.photostudio.fragment.ConfirmDialogFragment;
import com.jaltevio.photostudio.fragment.EditMode;
import com.jaltevio.photostudio.fragment.EditorHost;
import com.jaltevio.photostudio.fragment.FragmentAddText;
import com.jaltevio.photostudio.fragment.FragmentEditor;
import com.jaltevio.photostudio.fragment.FragmentFrame;
import com.jaltevio.photostudio.fragment.FragmentSticker;
import com.jaltevio.photostudio.fragment.FragmentTemplate;
import com.common.ads.AdHelper;
import com.common.bitmaptask.ExtendedBitmapProvider;
import com.common.bitmaptask.FileBitmapProvider;
import com.common.bitmaptask.SaveBitmapTask;
import com.common.bitmaptask.ShareBitmapTask;
import com.common.fragment.v4.FragmentUtils;
import com.jaltevio.promotion.PromotionLauncher;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.channel.GoogleAdEnableCheckUtils;

import java.io.File;

/**
 * Acts as the editor fragment's host and as the bitmap and file provider for the save and share
 * tasks.
 */
public class EditorActivity extends BaseAdMobActivity implements EditorHost,
        ExtendedBitmapProvider, FileBitmapProvider {
    private FragmentTemplate templateFragment;
    private FragmentSticker stickerFragment;
    private FragmentFrame frameFragment;
    private FragmentAddText textFragment;
    private FragmentEditor editorFragment;

    private AdView middleAdView;
    /**
     * Shared by all instances: set after the first eligible onResume, and reset to false by
     * MainActivity.initVariable.
     */
    public static boolean adShown = false;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_editor;
    }

    @Override
    protected void initVariable(Bundle savedInstanceState) {
        middleAdView = (AdView) findViewById(R.id.adView);
        templateFragment = (FragmentTemplate) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_template);
        stickerFragment = (FragmentSticker) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_sticker);
        frameFragment = (FragmentFrame) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_frame);
        editorFragment = (FragmentEditor) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_editor);
        textFragment = (FragmentAddText) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_add_text);
        // With an empty back stack this hides all four panels and shows none, so the editor opens
        // with no panel visible.
        switchFragment(null);

        // The fragments must be looked up before this wiring, or these calls would hit null
        // references.
        templateFragment.setEditorFragment(editorFragment);
        stickerFragment.setEditorFragment(editorFragment);
        frameFragment.setEditorFragment(editorFragment);
        textFragment.setCallback(editorFragment);
        editorFragment.setEditorListener(this);

        // The banner is loaded only when the channel check allows the middle ad.
        if (GoogleAdEnableCheckUtils
                .isShowMiddleAd(getApplicationContext())) {
            AdHelper.loadBanner(middleAdView);
        }
    }

    /**
     * When the back stack holds an entry, this only pops it and ignores fragment, so a tap then
     * closes the open panel rather than opening the requested one. Otherwise it hides all panels
     * and fades in the requested one, or leaves all hidden for null.
     */
    private void switchFragment(Fragment fragment) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            FragmentUtils.hideFragments(getSupportFragmentManager(),
                    templateFragment,
                    stickerFragment,
                    frameFragment,
                    textFragment);

            if (fragment != null) {
                FragmentUtils.showFragments(getSupportFragmentManager(), true,
                        R.anim.fragment_fade_in,
                        R.anim.fragment_fade_out,
                        fragment);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A back-stack entry is popped by the default handling; with none, the user is asked to
        // confirm before the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            fragment.setListener(new ConfirmDialogCallback(this));
            fragment.show(getSupportFragmentManager(), null);
        }
    }

    @OnClick({
            R.id.btn_home,
            R.id.btn_save,
            R.id.btn_share,
            R.id.btn_promotion,
            R.id.btn_text,
            R.id.btn_template,
            R.id.btn_paster,
            R.id.btn_frame
    })
    public void onClick(final View view) {
        // Each case performs its action first, then logs an analytics event named after the
        // button.
        switch (view.getId()) {
            case R.id.btn_home:
                // Home reuses back handling, so it closes an open panel or asks before leaving.
                onBackPressed();
                MobclickAgent.onEvent(getApplicationContext(), "btn_home");
                break;
            case R.id.btn_template:
                switchFragment(templateFragment);
                MobclickAgent.onEvent(getApplicationContext(), "btn_template");
                break;
            case R.id.btn_paster:
                switchFragment(stickerFragment);
                MobclickAgent.onEvent(getApplicationContext(), "btn_paster");
                break;
            case R.id.btn_text:
                // Resets the text panel to a default entity in add mode, so a new text never
                // starts from a previously edited one.
                textFragment.loadEntity(TextEntity.createDefault());
                textFragment.setMode(EditMode.ADD_MODE);
                switchFragment(textFragment);
                MobclickAgent.onEvent(getApplicationContext(), "btn_text");
                break;
            case R.id.btn_frame:
                switchFragment(frameFragment);
                MobclickAgent.onEvent(getApplicationContext(), "btn_frame");
                break;
            case R.id.btn_save:
                // Clears the paster selection before the task captures the image through
                // getBitmap.
                editorFragment.deselectPaster();
                // The activity is passed both to the constructor and to execute, as context and as
                // the bitmap provider.
                new SaveBitmapTask(this).execute(this);
                MobclickAgent.onEvent(getApplicationContext(), "btn_save");
                break;
            case R.id.btn_share:
                editorFragment.deselectPaster();
                ShareBitmapTask shareTask = new ShareBitmapTask(this);
                // Once the task reports its file, the callback hands it to ShareHelper.
                shareTask.setCallback(new ShareFileCallback(this));
                shareTask.execute(this);
                MobclickAgent.onEvent(getApplicationContext(), "btn_share");
                break;
            case R.id.btn_promotion:
                PromotionLauncher.openPromotion(this);
                MobclickAgent.onEvent(getApplicationContext(), "btn_promotion");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The interstitial is offered only once until MainActivity resets the flag
        if (!adShown && AdHelper.isInterstitialLoaded()) {
            // adShown becomes true even when the channel forbids ads, so the check runs once per
            // session either way.
            if (GoogleAdEnableCheckUtils.isShowAd(getApplicationContext())) {
                AdHelper.showInterstitial();
            }
            adShown = true;
        }
    }

    @Override
    public Bitmap getBitmap() {
        // Captures the editor fragment's current composition each time it is called.
        return editorFragment.captureBitmap();
    }

    @Override
    public void onTextEdited(EditMode editMode, TextEntity textEntity) {
        // Unlike the text button, this keeps the tapped entity and the mode chosen by the editor;
        // switchFragment's pop rule still applies.
        textFragment.setMode(editMode);
        textFragment.loadEntity(textEntity);
        switchFragment(textFragment);

        MobclickAgent.onEvent(getApplicationContext(), "btn_update_text");
    }

    @Override
    public File getFile() {
        // Supplies the file that the share task writes to.
        return PhotoFiles.shareFile();
    }

    @Override
    public Bitmap.CompressFormat getFormat() {
        // Images are always compressed as JPEG.
        return Bitmap.CompressFormat.JPEG;
    }
}
