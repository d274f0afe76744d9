package com.syrotro;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.DisplayCutout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import com.syrotro.io.model.AppInfo;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.ui.phone.R;
import com.syrotro.share.FileSystemShare;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.widget.InterceptTouchRelativeLayout;
import emo.main.YozoApplication;

import java.io.File;
import java.util.ArrayList;

/**
 * This is the base controller for share and save prompts, the full screen button, and the option
 * panels shown in optionView.
 */
public abstract class ViewControllerBase extends ViewControllerAbstract implements Handler.Callback, View.OnClickListener
	,View.OnTouchListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener
	, OptionView.Callback, SelecetSavePathBaseDialog.SaveClickCallback {

	/**
	 * Option instances are cached by option id for the life of this controller.
	 */
	private SparseArray<OptionAbstract> optionCache = new SparseArray<>();

	/**
	 * This is emptied each time a main option is shown.
	 */
	private SparseIntArray optionResult = new SparseIntArray();

	private boolean isDefaultFile;

	InterceptTouchRelativeLayout rootContainer;

	OptionView optionView;

	/**
	 * 上传到云盘
	 * @param isDirectSave 是否直接保存到云
	 */
	public void setUpload(boolean isDirectSave) {
		if (activity == null || activity.yozoApplication == null) {
			return;
		}
		// Uploading is armed only for files with a cloud id or a cloud file model. Otherwise
		// nothing is registered and saveToCloud is left unchanged.
		if (((AppFrameActivity)activity).getFileIdInCloud() != null || (activity.getFileModel() != null && activity.getFileModel().isCloud()) ) {
			saveToCloud = true;
			activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
				@Override
				public void saveCompleted(String savedPath) {
					// The listener removes itself before doing anything else, so it uploads once
					// for this save only. If it stayed registered, every later save would upload
					// again.
					activity.yozoApplication.removeSaveListener(this);
					String path = savedPath;
					if (path == null) {
						path = "";
					}
					// The name is the text after the last slash, so "/sdcard/docs/a.docx" gives
					// "a.docx". A path with no slash gives the whole string, because lastIndexOf
					// returns -1 and -1 + 1 is 0. A null path was turned into "" above and gives
					// "".
					String fileName = path.substring(path.lastIndexOf("/") + 1);
					String parentId = "";
					// parentId stays "" when there is no file model, and becomes "0" when the
					// model has no folder id.
					if (activity.getFileModel() != null) {
						parentId = activity.getFileModel().getFolderId();
						if (parentId == null) {
							parentId = "0";
						}
					}
					String filePath = path;
					if (!new File(filePath).exists()) {
						filePath = ((AppFrameActivity)activity).getFilePath() == null ? "" : savedPath;
					}
					((AppFrameActivity)activity).uploadFileModify(parentId, ((AppFrameActivity)activity).getFileIdInCloud(), fileName, filePath, isDirectSave, false, null);
				}
			});
		}
	}

	public void shareFile(String shareData) {
		AlertDialog.Builder saveBuilder = new AlertDialog.Builder(activity);
		saveBuilder.setTitle(R.string.yozo_ui_hint);

		activity.getApplicationType();

		int color = YozoApplication.getInstance().getFileTypeColor();

		if (isNewFile()) {
			saveBuilder.setMessage(R.string.yozo_ui_save_message_new);
			saveBuilder.setNegativeButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			saveBuilder.setPositiveButton(R.string.yozo_ui_save, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
						@Override
						public void saveCompleted(String path) {
							activity.yozoApplication.removeSaveListener(this);
							if (isDefaultFile()) {
								WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
							}
							try {
								// This waits 500 ms after the save completes before sharing, and
								// it blocks whichever thread delivers saveCompleted.
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							activity.shareFile(shareData);
							setWriteLogShareAction(path, shareData);
						}
					});
					// The save listener is registered before saveasNew starts the save, so a
					// completion reported during the call is not missed.
					saveasNew(false);
				}
			});
			AlertDialog newDialog = saveBuilder.create();
			newDialog.show();
			// AlertDialog buttons exist only after show(), so they are recoloured here and not on
			// the builder.
			Button positiveButton = newDialog.getButton(DialogInterface.BUTTON_POSITIVE);
			positiveButton.setTextColor(activity.getResources().getColor(color));
			Button negativeButton = newDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			negativeButton.setTextColor(activity.getResources().getColor(color));
		} else {
			// For an existing file, a prompt appears only when the application reports unsaved
			// changes. Otherwise the open file is shared as it is.
			boolean needAlertSave = activity.yozoApplication.needAlertSave();
			if (needAlertSave) {
				saveBuilder.setMessage(R.string.yozo_ui_save_message_open);
				saveBuilder.setNegativeButton(R.string.yozo_ui_not_save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// "Not save" shares the file at the open path, not a freshly saved copy.
						activity.shareFile(shareData);
						setWriteLogShareAction(activity.getOpenFilePath(), shareData);
					}
				});
				saveBuilder.setNeutralButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				saveBuilder.setPositiveButton(R.string.yozo_ui_save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
							@Override
							public void saveCompleted(String path) {
								if (isDefaultFile()) {
									WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
								}
								activity.yozoApplication.removeSaveListener(this);
								activity.shareFile(shareData);
								setWriteLogShareAction(path, shareData);
							}
						});
						// The listener is registered before these actions trigger the save, so the
						// share runs only after saveCompleted.
						performAction(403, null);
						performAction(153, false);
					}
				});
				AlertDialog dialog = saveBuilder.create();
				dialog.show();
				Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				positiveButton.setTextColor(activity.getResources().getColor(color));
				Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				negativeButton.setTextColor(activity.getResources().getColor(color));
				Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
				neutral.setTextColor(activity.getResources().getColor(color));
			} else {
				activity.shareFile(shareData);
				setWriteLogShareAction(activity.getOpenFilePath(), shareData);
			}
		}
	}

	/**
	 * 分享长图
	 * @param type 所要选择的需要分享的app
	 * @param path 长图的路径
	 */
	public void shareLongPicture(String type, String path) {
		ArrayList<String> out = new ArrayList<>();
		out.add(path);
		activity.shareSinglePictures(type, out);
	}

	public void sharePictures(AppInfo app, ArrayList<String> paths){
		System.out.println("======="+paths.size());
		FileSystemShare.ShareCommonFiles(app.getAppPackageName(), app.getAppLauncherCLassName(), "", paths, activity);
	}

	public void shareSinglePictures(String type, ArrayList<String> paths){
		// A null or empty list is ignored.
		if (paths == null || paths.size() == 0){
			return;
		}
		activity.shareSinglePictures(type,paths);
	}

	protected void showFullScreenIcon(View btn) {
		Resources res = activity.getResources();
		int width = res.getDimensionPixelSize(R.dimen.yozo_ui_full_screen_button_size);
		int defaultMargin = res.getDimensionPixelSize(R.dimen.yozo_ui_full_screen_button_margin);

		int leftMargin = defaultMargin;
		int topMargin = defaultMargin;
		int rightMargin = defaultMargin;
		int bottomMargin = defaultMargin;

		// Display cutouts exist only from API 28. Each margin is the larger of the default margin
		// and the cutout's safe inset, so the button stays clear of the cutout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			DisplayCutout displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();

			if (displayCutout != null) {
				leftMargin = Math.max(defaultMargin, displayCutout.getSafeInsetLeft());
				topMargin = Math.max(defaultMargin, displayCutout.getSafeInsetTop());
				rightMargin = Math.max(defaultMargin, displayCutout.getSafeInsetRight());
				bottomMargin = Math.max(defaultMargin, displayCutout.getSafeInsetBottom());
			}
		}

		// The button is a square of the configured size, aligned to the top right corner of the
		// office view container.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
		params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.yozo_ui_app_frame_office_view_container);
		params.addRule(RelativeLayout.ALIGN_TOP, R.id.yozo_ui_app_frame_office_view_container);
		params.leftMargin = leftMargin;
		params.topMargin = topMargin;
		params.rightMargin = rightMargin;
		params.bottomMargin = bottomMargin;

		rootContainer.addView(btn, params);
	}

	protected void showMoreShareDialog() {
		AlertDialog.Builder saveBuilder = new AlertDialog.Builder(activity);
		saveBuilder.setTitle(R.string.yozo_ui_hint);
		int color = YozoApplication.getInstance().getFileTypeColor();
		if (isNewFile()) {
			saveBuilder.setMessage(R.string.yozo_ui_save_message_new);
			saveBuilder.setNegativeButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			saveBuilder.setPositiveButton(R.string.yozo_ui_save, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
						@Override
						public void saveCompleted(String path) {
							if(activity != null && activity.yozoApplication != null ){
								activity.yozoApplication.removeSaveListener(this);
							}

							if (isDefaultFile()) {
								WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
							}
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							showShareMoreWindow();
						}
					});
					saveasNew(false);
				}
			});
			AlertDialog newDialog = saveBuilder.create();
			newDialog.show();
			Button positiveButton = newDialog.getButton(DialogInterface.BUTTON_POSITIVE);
			positiveButton.setTextColor(activity.getResources().getColor(color));
			Button negativeButton = newDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			negativeButton.setTextColor(activity.getResources().getColor(color));
		} else {
			boolean needAlertSave = activity.yozoApplication.needAlertSave();
			if (needAlertSave) {
				saveBuilder.setMessage(R.string.yozo_ui_save_message_open);
				saveBuilder.setNegativeButton(R.string.yozo_ui_not_save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						showShareMoreWindow();
					}
				});
				saveBuilder.setNeutralButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				saveBuilder.setPositiveButton(R.string.yozo_ui_save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
							@Override
							public void saveCompleted(String path) {
								if(activity != null && activity.yozoApplication != null ){
									activity.yozoApplication.removeSaveListener(this);
								}
								if (isDefaultFile()) {
									WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
								}
								showShareMoreWindow();
							}
						});
						performAction(403, null);
						performAction(153, false);
					}
				});
				AlertDialog dialog = saveBuilder.create();
				dialog.show();
				Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				positiveButton.setTextColor(activity.getResources().getColor(color));
				Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				negativeButton.setTextColor(activity.getResources().getColor(color));
				Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
				neutral.setTextColor(activity.getResources().getColor(color));
			} else {
				showShareMoreWindow();
			}
		}
	}

	// 显示具体options
	protected void showOption(int id) {
		// The tag holds the id of the last option shown (set below). Leaving the sound input
		// option resets its recording checkbox first.
		if(optionView.getTag() != null) {
			int tag = (int) optionView.getTag();
			if (tag == R.id.yozo_ui_main_option_id_sound_input) {
				//右边的视图录音按钮置成默认状态
				CheckBox cbHasSound = optionView.findViewById(R.id.cb_sound_input);
				if (cbHasSound != null) {
					cbHasSound.setChecked(false);
				}
			}
		}

		showOption(id, null);
	}

	// 显示具体option
	protected void showOption(int id, Object param) {

		try {
			// Options are created lazily, one instance per id, and reused afterwards. If
			// createOptionInstance returns null, nothing is shown and the tag keeps its old value.
			OptionAbstract option = optionCache.get(id);
			if (option == null) {
				option = createOptionInstance(id);
				if (option == null) {
					return;
				}

				option.optionId = id;
				option.viewController = this;
				optionCache.put(id, option);
			}

			// If showing throws, the catch below skips both the params reset and the tag update.
			option.params = param;

			// Showing a main option clears the collected option results, while a detail option
			// keeps them.
			if (option.isMainOption()) {
				optionView.showOptionMain(option);
				optionResult.clear();
			} else {
				optionView.showOptionDetail(option);
			}

			optionView.setTag(id);
			// Params are attached only for the duration of the show call and then cleared, so a
			// cached option never carries an old param into a later showOption(id) call.
			option.params = null;
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
