package com.syrotro.export_picture.usecase;

import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.architecture.usecase.UseCase;
import com.syrotro.export_picture.PicItem;
import com.syrotro.utils.FileUtil;

import emo.main.MainApp;

import java.io.File;
import java.util.List;

/**
 * Saves the selected pictures of the open document as PNG files, named as ShareUseCase names them;
 * answers with the folder they are in, or an error when one cannot be written.
 */
public class SaveUseCase extends UseCase<SaveUseCase.RequestValues, SaveUseCase.ResponseValue> {

	@Override
	protected void executeUseCase(SaveUseCase.RequestValues requestValues) {
		File saved = null;
		int i = 0;
		for (PicItem item : requestValues.getPicItems()) {
			i++;
			saved = FileUtil.saveBitmap(item.bitmap, MainApp.getInstance().getOpenFile().getName() +
					"_" + TimeUtil.getCurrentDate("yyyyMMddhhmmss") + "_" + i + ".png");
			if (saved == null) {
				getUseCaseCallback().onError();
				return;
			}
		}
		if (saved == null) {
			getUseCaseCallback().onError();
		} else {
			getUseCaseCallback().onSuccess(new ResponseValue(saved.getParent()));
		}
	}

	public static final class RequestValues implements UseCase.RequestValues {

		private final List<PicItem> picItems;

		public RequestValues(List<PicItem> picItems) {
			this.picItems = picItems;
		}

		public List<PicItem> getPicItems() {
			return picItems;
		}
	}

	public static final class ResponseValue implements UseCase.ResponseValue {

		private final String path;

		public ResponseValue(String path) {
			this.path = path;
		}

		/** The folder the pictures were saved in. */
		public String getPath() {
			return path;
		}
	}
}
