package com.syrotro;
import android.view.View;
import android.widget.TextView;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.FIleInfoBottomDialog;
import com.syrotro.weLink.WeLinkUtil;
import emo.doc.model.event.ModelChangeEvent;
import emo.doc.model.event.ModelChangeListener;
import emo.main.MainApp;
import emo.main.YozoApplication;

public class ViewControllerPG extends ViewControllerBase {

    /**
     * File panel for presentations. It wires save, export, share, print, info and translate
     * entries to one click handler and toggles their visibility by action 406 and WeLink origin.
     */
    private class PgFileOption extends OptionAbstract implements View.OnClickListener, ModelChangeListener {

        private View detailView;
        private View exportPdf;
        private View exportImage;
        private View exportPageImage;

        PgFileOption() {
            super(true);
            // The layout is inflated without a parent; the caller attaches it through getView.
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_file, null);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_file_save).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_file_save_as).setOnClickListener(this);
            // Export views are kept as fields because setViewState toggles them on every refresh.
            exportPdf = detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_pdf);
            exportPdf.setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_file_share).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_qq).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_wx).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_mail).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_ding).setOnClickListener(this);
            exportImage = detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_image);
            exportImage.setOnClickListener(this);
            exportPageImage = detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_page_images);
            exportPageImage.setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_file_file_info).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_print).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_file_translate).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_file_share_container).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_share_more).setOnClickListener(this);
        }

        @Override
        public int getQuickOptionRes(boolean isPad) {
            return isPad ? 0 : R.array.yozo_ui_quick_option_pg_file_collapsed;
        }

        @Override
        public View getView() {
            return detailView;
        }

        /**
         * Keeps the print page-count label in step with every model change. It uses the same
         * format string as setViewState.
         */
        @Override
        public void modelChanged(ModelChangeEvent modelchangeevent) {
            ((TextView) detailView.findViewById(R.id.yozo_id_pg_print_page_count)).setText(String
                    .format(activity.getResources().getString(
                            R.string.yozo_ui_print_page_count_string), YozoApplication.getInstance()
                            .getPageCount()));
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.yozo_ui_pg_option_id_file_save) {

                // Plain save also records the after-saved type first and then logs the save event.
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.AfterSaved");
                save(false);
                WriteActionLog.onEvent(activity,"OFFICE_PG_SAVE");


            } else if (v.getId() == R.id.yozo_ui_pg_option_id_file_save_as) {
                saveasNew(false);
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_file_export_pdf) {
                // An empty presentation cannot be exported; a page count of zero only shows a
                // toast.
                if (YozoApplication.getInstance().getPageCount() == 0) {
                    ToastUtil.showShort(R.string.yozo_ui_can_not_export_pdf);
                    return;
                } else {
                    saveasNew(true);
                }
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_file_share_container) {

                // Share through the container works only for WeLink files. Other files do nothing
                // here, and the container is also made non-clickable for them in setViewState.
                if (!WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    return;
                }
                // The broadcast type is set before save(true), so it is already current when the
                // save runs. Print and translate follow the same order.
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.ShareReady");

                save(true);
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_file_share) {
                System.out.println("-------分享");
                return;
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_share_by_qq) {

                shareFile("com.tencent.mobileqq");

            } else if (v.getId() == R.id.yozo_ui_pg_option_id_share_by_wx) {

                shareFile("com.tencent.mm");


            } else if (v.getId() == R.id.yozo_ui_pg_option_id_share_by_mail) {

                shareFile("com.android.email");

            } else if (v.getId() == R.id.yozo_ui_pg_option_id_share_by_ding) {
                shareFile("com.alibaba.android.rimet");

            } else if (v.getId() == R.id.yozo_ui_pg_option_id_file_export_as_image) {
                exportImage();
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_file_export_as_page_images) {
                exportSingleImage();
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_share_more) {
                showMoreShareDialog();
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_file_file_info) {
                // The cast requires the hosting activity to be an AppFrameActivity.
                FIleInfoBottomDialog dialog = new FIleInfoBottomDialog(((AppFrameActivity) activity).getFileModel(), MainApp.getInstance().getOpenFile(), activity, R.style.yozo_ui_BottomDialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_print) {
                // Non-WeLink files print directly. WeLink files are saved with the print-ready
                // type instead of calling pdfPrint.
                if (!WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    pdfPrint(-1);

                } else {
                    WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.PrintReady");
                    save(true);

                }

            } else if (v.getId() == R.id.yozo_ui_pg_option_id_file_translate) {
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.file.translate");
                save(true);

            }

        }

        @Override
        public void onQuickOptionClicked(int id) {

            if (id == R.id.yozo_ui_quick_option_pg_share) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_pg_option_id_file_share_container);
            }
        }

        /**
         * Runs whenever the panel state is refreshed. The action-406 block runs first and the
         * WeLink block second, so a WeLink file hides export entries even when 406 is true.
         * Reordering the blocks would let the first block show entries again.
         */
        @Override
        void setViewState(Object state) {
            // action 406 decides whether export and print entries are offered
            boolean isChinese = (Boolean) getActionValue(406);
            if (!isChinese) {
                exportPdf.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_pdf_div).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_image).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_page_images).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_image_div).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_page_div).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_print_layout).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_print_div).setVisibility(View.GONE);
            } else {
                exportPdf.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_pdf_div).setVisibility(View.VISIBLE);
                exportImage.setVisibility(View.VISIBLE);
                exportPageImage.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_image_div).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_page_div).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_print_layout).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_print_div).setVisibility(View.VISIBLE);
                ((TextView) detailView.findViewById(R.id.yozo_id_pg_print_page_count)).setText(String
                        .format(activity.getResources().getString(
                                R.string.yozo_ui_print_page_count_string), YozoApplication.getInstance()
                                .getPageCount()));
            }
            // A WeLink file offers translate and the share container instead of save-as, per-app
            // sharing and export. Outside WeLink the container is not clickable. This matches the
            // early return in onClick.
            if (WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_save_as).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_save_as_div).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_mail).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_ding).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_qq).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_wx).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_image).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_page_images).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_image_div).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_pdf).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_translate).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_share_container).setClickable(true);
            } else {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_save_as).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_save_as_div).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_mail).setVisibility(View.VISIBLE);
                // The DingTalk entry stays hidden in both branches.
                detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_ding).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_qq).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_wx).setVisibility(View.VISIBLE);
                // Export entries are re-shown only when 406 allowed them, so this branch does not
                // undo what the first block hid.
                if (isChinese) {
                    detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_page_images).setVisibility(View.VISIBLE);
                    detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_image).setVisibility(View.VISIBLE);
                    detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_as_image_div).setVisibility(View.VISIBLE);
                    detailView.findViewById(R.id.yozo_ui_pg_option_id_file_export_pdf).setVisibility(View.VISIBLE);
                }
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_translate).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_file_share_container).setClickable(false);
            }
        }
    }

}
