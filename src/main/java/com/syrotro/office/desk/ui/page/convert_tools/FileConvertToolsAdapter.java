/*
 * Backs a RecyclerView of file conversion tools. The owner fills it with a fixed tool set through
 * modeImage or modePdf, or passes its own list to setData. Each row shows the tool's icon and name
 * and is dimmed when the item's login flag is set. A tap hands the row view, tagged with its
 * ConvertToolsModel, to the listener set through setFileConvertToolsListener. The model list is
 * the only state the methods share: getItemCount and onBindViewHolder read whatever list the last
 * mode or setData call left in the field.
 */
package com.syrotro.office.desk.ui.page.convert_tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.convent.ConvertToolsModel;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.desk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * function:工具箱界面文件转换工具适配器
 */
public class FileConvertToolsAdapter extends RecyclerView.Adapter<FileConvertToolsAdapter.MyViewHolder> {

	private Context context;
	/**
	 * Starts as an empty list, so getItemCount returns 0 before any mode or setData call. Each
	 * later call replaces the whole list rather than appending to it.
	 */
	private List<ConvertToolsModel> convertToolsModels;
	/**
	 * May stay null, and taps are then ignored.
	 */
	private View.OnClickListener fileConvertToolsListener;

	@Override
	public int getItemCount() {
		return convertToolsModels.size();
	}

	FileConvertToolsAdapter(Context context) {
		this.context = context;
		convertToolsModels = new ArrayList<>();
	}

	/**
	 * 更新为图片模式
	 *
	 * @return FileConvertToolsAdapter
	 */
	FileConvertToolsAdapter modeImage() {
		// Read once per call, so every item built here carries the same flag: a snapshot of the
		// login state at this moment, refreshed only by calling a mode method again. needLogin is
		// true when isLoginState returns false.
		boolean loginState = !LoginUtil.isLoginState(context);
		List<ConvertToolsModel> imageList = new ArrayList<>();
		ConvertToolsModel imageModel = new ConvertToolsModel();
		imageModel.setNeedLogin(loginState);
		imageModel.setToolName(context.getResources().getString(R.string.yozo_ui_changetools_pdf_from_image));
		imageModel.setToolType(20);
		imageModel.setToolImage(R.drawable.yozo_ui_desk_changetools_pdf_from_image);
		imageList.add(imageModel);

		ConvertToolsModel imageModel1 = new ConvertToolsModel();
		imageModel1.setNeedLogin(loginState);
		imageModel1.setToolName(context.getResources().getString(R.string.yozo_ui_changetools_pdf_to_long_image));
		imageModel1.setToolType(21);
		imageModel1.setToolImage(R.drawable.yozo_ui_desk_changetools_pdf_to_long_image);
		imageList.add(imageModel1);

		ConvertToolsModel imageModel2 = new ConvertToolsModel();
		imageModel2.setNeedLogin(loginState);
		imageModel2.setToolName(context.getResources().getString(R.string.yozo_ui_changetools_pdf_to_page_image));
		imageModel2.setToolType(22);
		imageModel2.setToolImage(R.drawable.yozo_ui_desk_changetools_pdf_to_page_image);
		imageList.add(imageModel2);

		// Only the field changes and no notify call is made, so an adapter already on screen shows
		// these items only after the caller notifies it. Returning this lets the call chain onto
		// the constructor.
		convertToolsModels = imageList;

		return this;
	}

	/**
	 * 更新为PDF模式
	 *
	 * @return FileConvertToolsAdapter
	 */
	FileConvertToolsAdapter modePdf() {

		// Same pattern as modeImage, with four document tools; the order they are added is the
		// order the rows appear.
		boolean loginState = !LoginUtil.isLoginState(context);
		List<ConvertToolsModel> fileList = new ArrayList<>();
		ConvertToolsModel wordModel = new ConvertToolsModel();
		wordModel.setNeedLogin(loginState);
		wordModel.setToolName(context.getResources().getString(R.string.yozo_ui_convert_tools_pdf_to_word));
		wordModel.setToolType(1);
		wordModel.setToolImage(R.drawable.yozo_ui_desk_changetools_pdf_to_word);
		fileList.add(wordModel);

		ConvertToolsModel pdfModel = new ConvertToolsModel();
		pdfModel.setNeedLogin(loginState);
		pdfModel.setToolName(context.getResources().getString(R.string.yozo_ui_convert_tools_word_to_pdf));
		pdfModel.setToolType(5);
		pdfModel.setToolImage(R.drawable.yozo_ui_desk_changetools_word_to_pdf);
		fileList.add(pdfModel);

		ConvertToolsModel pptModel = new ConvertToolsModel();
		pptModel.setNeedLogin(loginState);
		pptModel.setToolName(context.getResources().getString(R.string.yozo_ui_convert_tools_ppt_to_pdf));
		pptModel.setToolType(6);
		pptModel.setToolImage(R.drawable.yozo_ui_desk_changetools_ppt_to_pdf);
		fileList.add(pptModel);

		ConvertToolsModel excelModel = new ConvertToolsModel();
		excelModel.setNeedLogin(loginState);
		excelModel.setToolName(context.getResources().getString(R.string.yozo_ui_convert_tools_excel_to_pdf));
		excelModel.setToolType(7);
		excelModel.setToolImage(R.drawable.yozo_ui_desk_changetools_excel_to_pdf);
		fileList.add(excelModel);

		convertToolsModels = fileList;

		return this;
	}

	@Override
	public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
		if (convertToolsModels.size() > 0) {
			ConvertToolsModel toolsModel = convertToolsModels.get(position);
			holder.ivConvertToolsImg.setImageResource(toolsModel.getToolImage());
			holder.tvConvertToolsName.setText(toolsModel.getToolName());
			// Rows whose model needs login are drawn at 60% opacity but still take clicks, leaving
			// the decision to the listener.
			holder.llConvertToolsItem.setAlpha(toolsModel.isNeedLogin() ? 0.6f : 1.0f);
			// A new listener is set on every bind because holders are recycled. It captures this
			// position's model, so a reused row never reports the item it showed before.
			holder.llConvertToolsItem.setOnClickListener(v -> {
				if (fileConvertToolsListener != null) {
					// The model travels in the view tag, so the listener reads it with v.getTag()
					// and casts it back to ConvertToolsModel.
					v.setTag(toolsModel);
					fileConvertToolsListener.onClick(v);
				}
			});
		}
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflated with attachToRoot false so RecyclerView attaches the row itself, while the
		// parent still supplies the layout params.
		View view = LayoutInflater.from(context).inflate(R.layout.desk_yozo_ui_convert_tools_adapter, parent, false);
		return new MyViewHolder(view);
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {

		private ImageView ivConvertToolsImg;
		private TextView tvConvertToolsName;
		private LinearLayout llConvertToolsItem;

		MyViewHolder(View view) {
			super(view);
			// Lookups run once per holder and are reused on every bind. The layout must contain
			// all three ids, or binding hits a null view.
			ivConvertToolsImg = view.findViewById(R.id.iv_convert_tools_img);
			tvConvertToolsName = view.findViewById(R.id.tv_convert_tools_name);
			llConvertToolsItem = view.findViewById(R.id.ll_convert_tools_item);
		}
	}

	/**
	 * 设置数据
	 *
	 * @param convertToolsModels list
	 */
	public void setData(List<ConvertToolsModel> convertToolsModels) {
		// Keeps the caller's list object itself, so later edits to that list show up here. As with
		// the mode methods, no change notification is sent.
		this.convertToolsModels = convertToolsModels;
	}

	void setFileConvertToolsListener(View.OnClickListener fileConvertToolsListener) {
		this.fileConvertToolsListener = fileConvertToolsListener;
	}
}
