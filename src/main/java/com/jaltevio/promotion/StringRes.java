package com.jaltevio.promotion;

/**
 * Repeats the module's string ids under the same names, so code can refer to them through
 * StringRes. Each constant equals its R.string counterpart.
 */
public final class StringRes {

  public static final int msg_google_play_view                = R.string.msg_google_play_view;
  public static final int str_about_weixin_copy               = R.string.str_about_weixin_copy;
  public static final int str_no_promotion                    = R.string.str_no_promotion;
  public static final int str_share_content                   = R.string.str_share_content;
}
