/*
 * Saves each picture item's bitmap as a PNG file and hands the saved paths to the share helper,
 * aimed at the package named in the request's app info. RequestValues carries the pictures and the
 * target app. executeUseCase writes every file first and then shares them all in one call.
 */
package com.syrotro.export_picture.usecase;

import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.architecture.usecase.UseCase;
import com.syrotro.export_picture.PicItem;
import com.syrotro.io.model.AppInfo;
import com.syrotro.share.FileSystemShare;
import com.syrotro.utils.FileUtil;

import emo.main.MainApp;
import emo.main.OfficeBaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUseCase extends UseCase<ShareUseCase.RequestValues, UseCase.ResponseValue> {

	@Override
	protected void executeUseCase(ShareUseCase.RequestValues requestValues) {
		AppInfo appInfo = requestValues.getAppInfo();
		// Collects only the paths that were saved. A failed save is left out, so the list can be
		// shorter than the items or empty.
		ArrayList<String> picPaths = new ArrayList<>();
		// Running 1-based counter appended to each name. Pictures saved within the same timestamp
		// second stay distinct, e.g. the third one ends in "_3.png".
		int i = 0;
		for (PicItem item : requestValues.getPicItems()) {
			i++;
			File file = FileUtil.saveBitmap(item.bitmap, MainApp.getInstance().getOpenFile().getName() +
					"_" + TimeUtil.getCurrentDate("yyyyMMddhhmmss") + "_" + i + ".png");
			// saveBitmap returning null means that picture was not written, so it is skipped
			// rather than shared.
			if (null != file) {
				picPaths.add(file.getAbsolutePath());
			}
		}

		FileSystemShare.shareFiles(OfficeBaseApplication.getInstance(), picPaths, appInfo.getAppPackageName());
	}


	/**
	 * Holds the inputs for one share. The fields are set only by the constructor, and the getters
	 * return them as given.
	 */
	public static final class RequestValues implements UseCase.RequestValues {

		private List<PicItem> picItems;
		private AppInfo appInfo;

		public RequestValues(List<PicItem> picItems, AppInfo appInfo) {
			this.picItems = picItems;
			this.appInfo = appInfo;
		}

		public AppInfo getAppInfo() {
			return appInfo;
		}

		public List<PicItem> getPicItems() {
			return picItems;
		}
	}
}
