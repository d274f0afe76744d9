/*
 * Supplies a RecyclerView with conversion tool entries, each shown as an icon and a name in one
 * inflated row. The caller picks the set by calling modeImage or modePdf, which rebuild the list,
 * or passes its own list through setData. The listener given to setFileConvertToolsListener then
 * receives the tapped row's view, with that row's ConvertToolsModel stored as the view's tag. Each
 * entry built here is marked as needing login when LoginUtil reports no logged-in state at the
 * moment the mode method runs.
 */
package com.syrotro.office.phone.ui.page.convert_tools;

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
import com.syrotro.office.phone.R;

import java.util.ArrayList;
import java.util.List;

public class FileConvertToolsAdapter extends RecyclerView.Adapter<FileConvertToolsAdapter.MyViewHolder> {

    /**
     * Used for the login check, string lookups while building entries, and row inflation.
     */
    private Context context;

    /**
     * Starts empty, so getItemCount is zero until a mode method or setData supplies entries.
     */
    private List<ConvertToolsModel> convertToolsModels;

    /**
     * May stay null, in which case row taps do nothing.
     */
    private View.OnClickListener fileConvertToolsListener;

    public FileConvertToolsAdapter(Context context) {
        this.context = context;
        convertToolsModels = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return convertToolsModels.size();
    }

    /**
     * Replaces the list with three image and PDF tools, type codes 20, 21 and 22. It returns this
     * so it can be chained, as in new FileConvertToolsAdapter(ctx).modeImage().
     */
    public FileConvertToolsAdapter modeImage() {
        // The flag is the inverse of the login state: logged out gives needLogin true for every
        // entry, and logged in gives false. It is read once, so a later login change shows only
        // after a mode method runs again.
        boolean logged = !LoginUtil.isLoginState(context);
        List<ConvertToolsModel> models = new ArrayList<>();

        ConvertToolsModel imageToPdfModel = new ConvertToolsModel();
        imageToPdfModel.setNeedLogin(logged);
        imageToPdfModel.setToolName(context.getResources().getString(R.string.yozo_ui_changetools_pdf_from_image));
        imageToPdfModel.setToolType(20);
        imageToPdfModel.setToolImage(R.drawable.yozo_ui_phone_changetools_pdf_from_image);
        models.add(imageToPdfModel);

        ConvertToolsModel pdfToLongImage = new ConvertToolsModel();
        pdfToLongImage.setNeedLogin(logged);
        pdfToLongImage.setToolName(context.getResources().getString(R.string.yozo_ui_changetools_pdf_to_long_image));
        pdfToLongImage.setToolType(21);
        pdfToLongImage.setToolImage(R.drawable.yozo_ui_phone_changetools_pdf_to_long_image);
        models.add(pdfToLongImage);

        ConvertToolsModel pdfToPageImage = new ConvertToolsModel();
        pdfToPageImage.setNeedLogin(logged);
        pdfToPageImage.setToolName(context.getResources().getString(R.string.yozo_ui_changetools_pdf_to_page_image));
        pdfToPageImage.setToolType(22);
        pdfToPageImage.setToolImage(R.drawable.yozo_ui_phone_changetools_pdf_to_page_image);
        models.add(pdfToPageImage);

        // A fresh list is assigned instead of clearing the old one, so a list passed earlier to
        // setData is left untouched.
        this.convertToolsModels = models;
        return this;
    }

    /**
     * Replaces the list with the entries passed to models.add below, type codes 1, 5, 6 and 7,
     * each with needVip false. It returns this for chaining.
     */
    public FileConvertToolsAdapter modePdf() {
        boolean logged = !LoginUtil.isLoginState(context);
        List<ConvertToolsModel> models = new ArrayList<>();

        ConvertToolsModel pdfToWordModel = new ConvertToolsModel();
        pdfToWordModel.setNeedLogin(logged);
        pdfToWordModel.setToolName(context.getResources().getString(R.string.yozo_ui_convert_tools_pdf_to_word));
        pdfToWordModel.setNeedVip(false);
        pdfToWordModel.setToolType(1);
        pdfToWordModel.setToolImage(R.drawable.yozo_ui_phone_changetools_pdf_to_word);
        models.add(pdfToWordModel);

        ConvertToolsModel wordToPdfModel = new ConvertToolsModel();
        wordToPdfModel.setNeedLogin(logged);
        wordToPdfModel.setToolName(context.getResources().getString(R.string.yozo_ui_convert_tools_word_to_pdf));
        wordToPdfModel.setNeedVip(false);
        wordToPdfModel.setToolType(5);
        wordToPdfModel.setToolImage(R.drawable.yozo_ui_phone_changetools_word_to_pdf);
        models.add(wordToPdfModel);

        ConvertToolsModel pptToPdfModel = new ConvertToolsModel();
        pptToPdfModel.setNeedLogin(logged);
        pptToPdfModel.setToolName(context.getResources().getString(R.string.yozo_ui_convert_tools_ppt_to_pdf));
        pptToPdfModel.setNeedVip(false);
        pptToPdfModel.setToolType(6);
        pptToPdfModel.setToolImage(R.drawable.yozo_ui_phone_changetools_ppt_to_pdf);
        models.add(pptToPdfModel);

        ConvertToolsModel excelToPdfModel = new ConvertToolsModel();
        excelToPdfModel.setNeedLogin(logged);
        excelToPdfModel.setToolName(context.getResources().getString(R.string.yozo_ui_convert_tools_excel_to_pdf));
        excelToPdfModel.setNeedVip(false);
        excelToPdfModel.setToolType(7);
        excelToPdfModel.setToolImage(R.drawable.yozo_ui_phone_changetools_excel_to_pdf);
        models.add(excelToPdfModel);

        ConvertToolsModel pdfToExcelModel = new ConvertToolsModel();
        pdfToExcelModel.setNeedLogin(logged);
        pdfToExcelModel.setToolName(context.getResources().getString(R.string.yozo_ui_convert_tools_pdf_to_excel));
        pdfToExcelModel.setNeedVip(true);
        pdfToExcelModel.setToolImage(R.drawable.yozo_ui_phone_changetools_pdf_to_excel);
        pdfToExcelModel.setToolType(2);

        ConvertToolsModel pdfToPptModel = new ConvertToolsModel();
        pdfToPptModel.setNeedLogin(logged);
        pdfToPptModel.setToolName(context.getResources().getString(R.string.yozo_ui_convert_tools_pdf_to_ppt));
        pdfToPptModel.setNeedVip(true);
        pdfToPptModel.setToolType(3);
        pdfToPptModel.setToolImage(R.drawable.yozo_ui_phone_changetools_pdf_to_ppt);

        ConvertToolsModel pdfToPhotoModel = new ConvertToolsModel();
        pdfToPhotoModel.setNeedLogin(logged);
        pdfToPhotoModel.setToolName(context.getResources().getString(R.string.yozo_ui_convert_tools_pdf_to_photo));
        pdfToPhotoModel.setNeedVip(true);
        pdfToPhotoModel.setToolType(4);
        pdfToPhotoModel.setToolImage(R.drawable.yozo_ui_phone_changetools_pdf_to_photo);

        this.convertToolsModels = models;
        return this;

    }

    /**
     * Keeps the given list by reference, not as a copy. No notify call is made here, so the
     * visible rows change only when the RecyclerView next rebinds.
     */
    public void setData(List<ConvertToolsModel> convertToolsModels) {
        this.convertToolsModels = convertToolsModels;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Skips binding while the list is empty, for example after setData with an empty list.
        if (convertToolsModels.size() > 0) {
            final ConvertToolsModel model = convertToolsModels.get(position);
            holder.ivConvertToolsImg.setImageResource(model.getToolImage());
            holder.tvConvertToolsName.setText(model.getToolName());

            // The listener field is read at click time, not at bind time, so a listener set after
            // rows were bound still receives their taps.
            holder.llConvertToolsItem.setOnClickListener(v -> {
                if (null != fileConvertToolsListener) {
                    // The tag is set just before dispatch, so the handler can get the tapped entry
                    // back with v.getTag() and cast it to ConvertToolsModel.
                    v.setTag(model);
                    fileConvertToolsListener.onClick(v);
                }
            });


        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.yozo_ui_convert_tools_adapter, parent, false);
        return new MyViewHolder(view);
    }

    public void setFileConvertToolsListener(View.OnClickListener fileConvertToolsListener) {
        this.fileConvertToolsListener = fileConvertToolsListener;
    }

    /**
     * Holds the three row views, each looked up once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivConvertToolsImg;
        private TextView tvConvertToolsName;
        private LinearLayout llConvertToolsItem;

        MyViewHolder(View itemView) {
            super(itemView);
            ivConvertToolsImg = itemView.findViewById(R.id.iv_convert_tools_img);
            tvConvertToolsName = itemView.findViewById(R.id.tv_convert_tools_name);
            llConvertToolsItem = itemView.findViewById(R.id.ll_convert_tools_item);
        }
    }
}
