package com.syrotro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.drawing.core.GradientColor;
import com.android.drawing.core.image.ImageData;
import com.syrotro.office.ui.phone.R;
import com.syrotro.tools.AsrUtil;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.ui.widget.OptionGroupAdapterAbstract;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.ToastUtil;
import emo.main.MainApp;
import emo.simpletext.editor.TextEditor;
import emo.wp.control.WordControl;
import emo.wp.control.WordEdits;
import emo.wp.control.WordEditor;
import java.util.ArrayList;

abstract public class ViewControllerBase extends ViewControllerAbstract implements Handler.Callback,
        View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener, OptionView.Callback, SelecetSavePathBaseDialog.SaveClickCallback {

    OptionView optionView;

    /**
     * Option page for voice input. Recognition results are written into the active editor, and
     * buttons insert punctuation, delete and enter.
     */
    protected class SoundInputOption extends OptionAbstract implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private View detailView;

        /**
         * 语音输入控件相关
         */
        private CheckBox mCbSoundInput;
        private TextView mInputMsg;
        /**
         * 逗号
         */
        private View mComma;
        /**
         * 句号
         */
        private View mFullPoint;
        /**
         * 点
         */
        private View mDot;
        /**
         * 冒号
         */
        private View mColon;
        /**
         * 分号
         */
        private View mSemicolon;
        /**
         * 感叹号
         */
        private View mExclMark;
        /**
         * 删除
         */
        private View mDelete;

        private View mEnter;
        /**
         * 语音音波
         */
        private View mWaveLeft;
        /**
         * 语音工具.
         */
        private AsrUtil mAsrUtil;
        /**
         * 录音data加载进入的字符
         */
        private String mInsertedStr;

        SoundInputOption() {
            super(true);
            // 语音输入视图相关
            detailView = View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_sound_input, null);
            mCbSoundInput = detailView.findViewById(R.id.cb_sound_input);
            mInputMsg = detailView.findViewById(R.id.tv_input_msg);
            mComma = detailView.findViewById(R.id.btn_comma);
            mFullPoint = detailView.findViewById(R.id.btn_full_point);
            mDot = detailView.findViewById(R.id.btn_dot);
            mColon = detailView.findViewById(R.id.btn_colon);
            mSemicolon = detailView.findViewById(R.id.btn_semicolon);
            mExclMark = detailView.findViewById(R.id.btn_excl_mark);
            mDelete = detailView.findViewById(R.id.btn_delete);
            mEnter = detailView.findViewById(R.id.btn_enter);
            mWaveLeft = detailView.findViewById(R.id.sound_wave_left);

            mComma.setOnClickListener(this);
            mFullPoint.setOnClickListener(this);
            mDot.setOnClickListener(this);
            mColon.setOnClickListener(this);
            mSemicolon.setOnClickListener(this);
            mExclMark.setOnClickListener(this);
            mDelete.setOnClickListener(this);
            mEnter.setOnClickListener(this);
            mCbSoundInput.setOnCheckedChangeListener(this);

            mAsrUtil = new AsrUtil(activity);
            mAsrUtil.setOnAsrListener(new AsrUtil.OnAsrListener() {
                @Override
                public void onStart() {
                    // Clearing the tracked text means the first partial result of a session
                    // replaces nothing.
                    mInsertedStr = null;
                }

                @Override
                public void onProcess(String result) {
                    TextEditor textEditor = WordEditor.getActive();
                    // With no active editor there is nowhere to write. Unchecking the box runs
                    // onCheckedChanged with false, which stops listening.
                    if (textEditor == null) {
                        ToastUtil.showShort(R.string.sound_input_box_not_found);
                        mCbSoundInput.setChecked(false);
                        return;
                    }
                    // Partial results that are null, empty or equal to the last inserted text are
                    // skipped, so repeated callbacks never rewrite the document with identical
                    // text.
                    if (!"".equals(result) && result != null && !result.equals(mInsertedStr)) {
                        if (textEditor.isSelect()) {
                            long start = textEditor.getSelectionStart();
                            WordEditor.insert(result, textEditor, true, false, textEditor.getSelectionStart(), textEditor.getSelectionEnd());
                            // The caret returns to the start of the inserted text, so the next
                            // partial result replaces this text rather than adding after it.
                            textEditor.getCaret().setPosition(start);
                        } else {
                            // Each partial result overwrites the previous one in place: the text
                            // from the caret, as long as mInsertedStr, is replaced. For example,
                            // with "你好" inserted, a partial "你好吗" replaces 2 characters with 3.
                            // This relies on the caret staying at the start of the inserted text.
                            long caretPosition = textEditor.getCaret().getPosition();
                            int replaceLength = 0;
                            if (mInsertedStr != null && mInsertedStr.length() != 0)
                                replaceLength = mInsertedStr.length();
                            textEditor.getDocument().replaceText(caretPosition, replaceLength, result);
                        }
                        // Remembering the text just written tells the next partial result how many
                        // characters to replace.
                        mInsertedStr = result;
                        textEditor.startViewEvent();
                    }
                }

                @Override
                public void onEnd() {
                    Log.d("ViewControllerBase", "onEnd");
                    // Unchecking resets the label and wave through onCheckedChanged. The
                    // recognizer has already ended, so isRunning guards against stopping it again.
                    mCbSoundInput.setChecked(false);
                    performAction(2, true);

                }

                @Override
                public void onResult(String result) {
                    TextEditor ed = WordEditor.getActive();
                    // The final result is written only if some partial text was inserted first.
                    // The provisional text is removed from the caret onwards, then the result is
                    // inserted at the same position.
                    if (ed != null && result != null && mInsertedStr != null) {
                        long position = ed.getCaret().getPosition();
                        WordEditor.insert("", ed, true, false, position, position + mInsertedStr.length());
                        WordEditor.insert(result, ed, true, true, position, position);
                        // Clearing the tracked text stops a later partial result from replacing
                        // the final text.
                        mInsertedStr = null;
                        mCbSoundInput.setChecked(false);
                        performAction(2, true);
                    }
                }
            });
        }

        @Override
        public void dispose() {
            super.dispose();
            // The recognizer is released together with the option page.
            if (mAsrUtil != null) {
                mAsrUtil.onDestroy();
            }
        }

        @Override
        void setViewState(Object state) {
        }

        @Override
        public int getQuickOptionRes(boolean isUpSlide) {
            // With no activity there is no resource to pick, so 0 is returned.
            if (activity == null) {
                return 0;
            }
            switch (activity.getApplicationType()) {
                case 1:
                    return R.array.yozo_ui_quick_option_edit_sound_input;
                case 0:
                    return R.array.yozo_ui_quick_option_edit_sound_input_ss;
                case 2:
                    return R.array.yozo_ui_quick_option_edit_sound_input_pg;
                default:
                    return R.array.yozo_ui_quick_option_edit_sound_input;
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The permission check comes before the checked state is handled. Without
            // RECORD_AUDIO, the box is forced back off and recording never starts. Unchecking runs
            // this listener again.
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                buttonView.setChecked(false);
                return;
            }

            if (isChecked) {
                // 点击开始录音，进入录音状态
                mInputMsg.setText(R.string.yozo_ui_stop_sound_input);
                mWaveLeft.setVisibility(View.VISIBLE);
                if (mAsrUtil != null) {
                    mAsrUtil.startRecord(20000);
                }

            } else {
                // 取消识别
                mInputMsg.setText(R.string.yozo_ui_start_sound_input);
                mWaveLeft.setVisibility(View.INVISIBLE);
                // Listening is stopped only while the recognizer is running, so unchecking after
                // onEnd or onResult does not stop it a second time.
                if (mAsrUtil != null && mAsrUtil.isRunning()) {
                    mAsrUtil.stopListening();
                }
            }
        }

        @Override
        public void onClick(View v) {
            TextEditor mHost = WordEditor.getActive();
            if (mHost == null) {
                return;
            }
            // The caret is saved before inserting. Each punctuation mark is one character, so the
            // caret is then placed exactly one past the saved position.
            long caretPosition = mHost.getCaret().getPosition();
            String res = "";
            int id = v.getId();
            if (id == R.id.btn_comma) {
                res = "，";
                WordEditor.insert(res, mHost, true, true);
                mHost.getCaret().setPosition(caretPosition + 1);
            } else if (id == R.id.btn_full_point) {
                res = "。";
                WordEditor.insert(res, mHost, true, true);
                mHost.getCaret().setPosition(caretPosition + 1);
            } else if (id == R.id.btn_dot) {
                res = ".";
                WordEditor.insert(res, mHost, true, true);
                mHost.getCaret().setPosition(caretPosition + 1);
            } else if (id == R.id.btn_colon) {
                res = "：";
                WordEditor.insert(res, mHost, true, true);
                mHost.getCaret().setPosition(caretPosition + 1);
            } else if (id == R.id.btn_semicolon) {
                res = "；";
                WordEditor.insert(res, mHost, true, true);
                mHost.getCaret().setPosition(caretPosition + 1);
            } else if (id == R.id.btn_excl_mark) {
                res = "！";
                WordEditor.insert(res, mHost, true, true);
                mHost.getCaret().setPosition(caretPosition + 1);
            } else if (id == R.id.btn_delete) {
                if (mHost instanceof WordControl) {
                    WordEdits.deleteFromControl((WordControl) mHost);
                } else {
                    WordEdits.delete(mHost);
                }
            } else if (id == R.id.btn_enter) {
                // Enter inserts a paragraph break and leaves the caret wherever the insert puts
                // it.
                res = "\r";
                WordEditor.insert(res, mHost, true, true);
            }
            // The view is refreshed on every click, even when the id matches no button.
            mHost.startViewEvent();
        }

        @Override
        public void onQuickOptionClicked(int id) {
            if (id == R.id.yozo_ui_quick_option_wp_soft_input) {
                // The caret position is read before focusing the editor and restored afterwards,
                // because beginning an edit or showing the keyboard can move it.
                long position = 0;
                TextEditor textEditor = WordEditor.getActive();
                if (textEditor != null) {
                    position = textEditor.getCaret().getPosition();
                }
                // The type codes match getQuickOptionRes: 0 uses the _ss array, 2 the _pg array, 1
                // and any other value the plain array.
                if (activity.getApplicationType() == 0) { //表格自获取焦点
                    cellEnterEditing(true);
                } else if (activity.getApplicationType() == 2) {
                    if (MainApp.getInstance().getActiveMediator().getView() != null) {
                        MainApp.getInstance().getActiveMediator().getView().beginEdit();
                        // The active editor is looked up again, because beginEdit may have made a
                        // different editor active.
                        textEditor = WordEditor.getActive();
                        if (textEditor == null) {
                            ToastUtil.showShort(R.string.sound_input_box_not_found);
                        }
                    }
                } else {
                    textEditor.showSoftInput();
                }
                optionView.setExpanded(true);
                if (textEditor != null) {
                    textEditor.getCaret().setPosition(position);
                }

            }
        }
    }

    /**
     * Option page listing gradient presets for the selected object.
     */
    abstract class ObjectGradientFillOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private View detailView;
        private OptionGroupRecyclerView objectGradientFillView;
        private GradientColor[] colorArray;
        private float[] factorArray;

        ObjectGradientFillOption() {
            super(activity.getResources().getString(R.string.yozo_ui_option_text_color_gradient));
            detailView = View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_object_gradient_fill, null);
            objectGradientFillView = detailView.findViewById(R.id.yozo_ui_pg_option_id_object_gradient_fill);
            objectGradientFillView.setCallback(this);
            objectGradientFillView.setHasFixedSize(true);
            objectGradientFillView.setNestedScrollingEnabled(false);
        }

        @Override
        void setViewState(Object state) {
            // current gradient: selected index, colors and factors
            Object[] values = (Object[]) getActionValue(87);
            int type = (int) values[0];
            colorArray = (GradientColor[]) values[1];
            factorArray = (float[]) values[2];

            // gradient preview images
            ArrayList<ImageData> images = (ArrayList<ImageData>) getActionValue(600);
            objectGradientFillView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {
                @Override
                public Object getItem(int position) {
                    return new Object[]{position, R.id.yozo_ui_pg_option_id_shape_fill_color_gradient_group, images.get(position).getImage()};
                }

                @Override
                public int getItemCount() {
                    // The list always shows 18 entries, so the images from action 600 must hold at
                    // least 18 items, or getItem fails.
                    return 18;
                }
            });
            // -1 means no preset matches, so nothing is checked.
            if (type != -1) {
                objectGradientFillView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_shape_fill_color_gradient_group, type);
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView group, int groupId, int childId) {
            if (groupId == R.id.yozo_ui_pg_option_id_shape_fill_color_gradient_group) {
                // Only the index comes from the user. The colors and factors are the ones cached
                // by the last setViewState, so that call must run before any selection.
                performAction(87,
                        new Object[]{childId, colorArray, factorArray});
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView group, int groupId, boolean checked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView group, int itemId) {

        }
    }

    /**
     * Option page for preset styles. It shows line styles when a line is selected and shape styles
     * otherwise.
     */
    abstract class ObjectPresetStyleOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private View detailView;
        private OptionGroupRecyclerView objectPresetStyleView;
        private boolean isLine = false;

        ObjectPresetStyleOption() {
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_shape_preset_style));
            detailView = View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_object_preset_style, null);
            objectPresetStyleView = detailView.findViewById(R.id.yozo_ui_pg_option_id_object_preset_style);
            objectPresetStyleView.setCallback(this);
            objectPresetStyleView.setHasFixedSize(true);
            objectPresetStyleView.setNestedScrollingEnabled(false);
        }

        abstract int getSelectType();

        abstract int getSelectLinePresetStyle();

        abstract int getSelectShapePresetStyle();

        abstract void onLinePresetStyleChanged(int index);

        abstract void onShapePresetStyleChanged(int index);

        @Override
        void setViewState(Object state) {
            int type = getSelectType();
            // isLine is recomputed each time the view state is set. It decides both the item count
            // and which callback receives a selection.
            isLine = false;
            if (type == 10) {   //载入线
                isLine = true;
            }

            // preset style preview images
            ArrayList<ImageData> images = (ArrayList<ImageData>) getActionValue(598);
            objectPresetStyleView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {
                @Override
                public Object getItem(int position) {
                    return new Object[]{position, R.id.yozo_ui_pg_option_id_shape_preset_style_group, images.get(position).getImage()};
                }

                @Override
                public int getItemCount() {
                    // Line styles have 21 entries and shape styles 35. The images from action 598
                    // must have at least as many items as the current count.
                    return isLine ? 21 : 35;
                }
            });
            int select = isLine ? getSelectLinePresetStyle() : getSelectShapePresetStyle();
            objectPresetStyleView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_shape_preset_style_group, select);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView group, int groupId, int childId) {
            if (groupId == R.id.yozo_ui_pg_option_id_shape_preset_style_group) {
                // The selected index goes to the line or the shape handler, according to the type
                // read in the last setViewState.
                if (isLine) {
                    onLinePresetStyleChanged(childId);
                } else {
                    onShapePresetStyleChanged(childId);
                }

            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView group, int groupId, boolean checked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView group, int itemId) {

        }
    }
}
