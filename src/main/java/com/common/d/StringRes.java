/*
 * Repeats string resource ids from the generated R class under the same names, so other code can
 * use them through StringRes. Each constant equals its R.string counterpart. ShareHelper reads
 * str_complete_action_using from here as its chooser title.
 */
package com.common.d;

public final class StringRes {

	public static final int msg_no_camera = R.string.msg_no_camera;
	public static final int msg_no_camera_app = R.string.msg_no_camera_app;
	public static final int msg_no_album_app = R.string.msg_no_album_app;
	public static final int msg_save_image_error = R.string.msg_save_image_error;
	public static final int msg_format_not_support = R.string.msg_format_not_support;
	public static final int str_complete_action_using = R.string.str_complete_action_using;
	public static final int msg_google_play_view = R.string.msg_google_play_view;
	public static final int msg_save_successfully = R.string.msg_save_successfully;
	public static final int msg_save_unsuccessfully = R.string.msg_save_unsuccessfully;
	public static final int msg_share_unsuccessfully = R.string.msg_share_unsuccessfully;
}
