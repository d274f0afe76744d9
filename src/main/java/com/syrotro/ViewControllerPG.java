/*
 * Drives the option panel of the presentation editor. It chooses which set of main options the
 * optionView shows as the selection and the read/edit mode change, and builds the option page for
 * each option id. Each page reads document state with getActionValue and applies user choices with
 * performAction, both keyed by numeric action ids. Many pages translate between those values and
 * resource item ids through small lookup tables. setViewState refreshes a page from the current
 * state, while the click and group callbacks send edits back. The editMode field, set in
 * onAppSelectionChanged, is read later by the edit and insert pages to decide which controls they
 * show.
 */
package com.syrotro;

import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Message;

import com.android.b.a.g;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.InsertHyperlinkDialog;
import com.syrotro.utils.FileUtil;
import emo.commonkit.clip.ClipContent;

import java.io.File;
import java.util.Locale;
import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.StatusBarUtil;
import emo.main.YozoApplication;
import emo.simpletext.a.v;
import android.graphics.Color;
import com.syrotro.ui.dialog.SplitCellDialog;
import emo.editing.selection.EditorSelectionState;
import emo.main.MainApp;
import emo.pg.ptext.PUtilities;
import emo.simpletext.editor.TextEditor;
import emo.ss.control.SheetTable;
import com.syrotro.ui.dialog.ChartTitleDialog;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import com.syrotro.ui.widget.OptionGroupButton;
import emo.chart.control.ChartControl;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.ui.dialog.ShapeSizeAndMarginSettingDialog;
import com.syrotro.utils.SharePrefsHelper;
import java.util.ArrayList;
import android.widget.Toast;
import com.syrotro.ui.widget.OptionGroupAdapterAbstract;
import com.syrotro.ui.widget.StrokePreviewDrawable;
import com.syrotro.tools.AsrUtil;
import emo.api.object.EditorView;
import com.syrotro.ui.widget.FIleInfoBottomDialog;
import com.syrotro.weLink.WeLinkUtil;
import emo.model.event.change.ModelChangeEvent;
import emo.doc.model.event.ModelChangeListener;

public class ViewControllerPG extends ViewControllerBase {
    private static final String TAG = "ViewControllerPG";
    private static final int MESSAGE_START = 40000;
    private static final int MESSAGE_SHOW_HIDE_OUTLINE = 40001;

    /**
     * Starts at 0 and returns to 0 after selection types 4 and 6. It becomes 1 after a type-2
     * selection with a non-zero object kind, and 2 after any other selection type except 5.
     * PgEditOption and PgInsertOption read it in setViewState.
     */
    private int editMode = 0;

    ViewControllerPG(AppFrameActivity activity) {
        super(activity);
    }


    /**
     * Linear search that returns the first position holding value, or -1 when the array does not
     * contain it. For example, getIndex(transitionOrder, 20) is 1 because 20 is the second entry.
     * Both transition pages use it to turn an effect id into a list position.
     */
    private int getIndex(int[] array, int value) {
        int index = -1;
        for (int position = 0; position < array.length; ++position) {
            int id = array[position];
            if (value == id) {
                index = position;
                break;
            }
        }
        return index;
    }


    // type 0: look up the index of a menu id; type 1: look up the menu id at an index
    private int getMenuIdOrIndexByType(int arrayId, int type, int idOrIndex) {
        // The arrays read here hold three entries per item, and the first entry of each item is
        // its menu id, so the loop steps by three and index counts items. With type 0 the result
        // is the ordinal of the item whose id matches. With type 1 it is the id of item number
        // idOrIndex; for example, in a nine-entry array index 1 reads entry 3. Any other type, an
        // unmatched id or an out-of-range index leaves the result at -1.
        TypedArray array = activity.getResources().obtainTypedArray(arrayId);
        int length = array.length();
        int index = -1;
        int result = -1;
        for (int position = 0; position < length; position += 3) {
            ++index;
            int menuId = array.getResourceId(position, 0);
            if (type == 0 && idOrIndex == menuId) {
                result = index;
                break;
            } else if (type == 1 && idOrIndex == index) {
                result = menuId;
                break;
            }
        }
        // Recycled only after the loop, so the early break still releases the TypedArray.
        array.recycle();
        return result;
    }

    /**
     * Opens the hyperlink dialog in mode 2 with an empty string argument. onAppActionPerformed
     * passes the clip content for action 639 and the stored link values for action 640, leaving
     * the other argument null.
     */
    private void insertHyperlink(ClipContent text, Object[] initValue) {
        new InsertHyperlinkDialog(activity, 2, text, "", initValue).show();
    }


    /**
     * Font-name page whose default entry comes from index 1 of the action 52 attribute array. When
     * action 52 returns no array, the default is null.
     */
    private class PgEditFontNameOption extends CommonEditFontNameOption {
        @Override
        String getDefaultFont() {
            Object[] array = (Object[]) ViewControllerPG.this.getActionValue(52);
            String fontName = null;
            if (array != null) {
                fontName = (String) array[1];
            }
            return fontName;
        }
        private PgEditFontNameOption() {
            super();
        }
    }


    /**
     * Consumes MESSAGE_SHOW_HIDE_OUTLINE itself and reports it as handled. Every other message
     * goes to the base controller, and that result is returned unchanged.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean handled;
        switch (msg.what) {
            case MESSAGE_SHOW_HIDE_OUTLINE:
                // msg.obj is unboxed as a Boolean, so a message with this id has to carry a
                // Boolean payload or the cast fails.
                boolean flag = (Boolean) msg.obj;
                handled = true;
                break;
            default:
                handled = super.handleMessage(msg);
                break;
        }

        return handled;
    }


    /**
     * Performs action 568 with true unless the keyboard is shown in portrait. For example,
     * show=true with vertical=false still sends true; only show=true with vertical=true sends
     * false.
     */
    private void showOrHideOutline(boolean show, boolean vertical) {
        boolean isShow = show && vertical;
        performAction(568, !isShow ? true : false);
    }

    /**
     * Runs the base setup first, then installs the presentation main options with the edit option
     * selected.
     */
    @Override
    public void init() {
        super.init();
        optionView.setMainOptions(R.array.yozo_ui_main_option_pg, R.id.yozo_ui_main_option_id_pg_edit);
    }

    @Override
    protected int getThemeRes() {
        return R.style.yozo_ui_pg_style_phone;
    }

    /**
     * Maps an option id to a newly created page object; several ids also record a usage event
     * before the page is built. The insert-chart id and the chart-type id both produce a
     * ChartTypeOption. Ids not listed here are delegated to the base controller.
     */
    @Override
    protected OptionAbstract createOptionInstance(int id) {
        OptionAbstract option;
        if (id == R.id.yozo_ui_main_option_id_pg_file) {
            option = new PgFileOption();
        } else if (id == R.id.yozo_ui_main_option_id_pg_edit) {
            WriteActionLog.onEvent(activity, "OFFICE_EDIT_PG");
            option = new PgEditOption();
        } else if (id == R.id.yozo_ui_main_option_id_pg_insert) {
            WriteActionLog.onEvent(activity, "OFFICE_INSERT_OBJECT_PG");
            option = new PgInsertOption();
        } else if (id == R.id.yozo_ui_pg_option_id_insert_chart) {
            option = new ChartTypeOption();
        } else if (id == R.id.yozo_ui_main_option_id_pg_sign) {
            WriteActionLog.onEvent(activity, "OFFICE_SIGN_EDIT_PG");
            option = new PgSignOption();
        } else if (id == R.id.yozo_ui_main_option_id_pg_play) {
            WriteActionLog.onEvent(activity, "OFFICE_SIGN_PLAY_PG");
            option = new PgPlayOption();
        } else if (id == R.id.yozo_ui_main_option_id_pg_shape) {
            option = new PgShapeOption();
        } else if (id == R.id.yozo_ui_main_option_id_pg_picture) {
            option = new PgPictureOption();
        } else if (id == R.id.yozo_ui_main_option_id_pg_table) {
            WriteActionLog.onEvent(activity, "OFFICE_INSERT_TABLE_PG");
            option = new PgTableOption();
        } else if (id == R.id.yozo_ui_main_option_id_pg_select_table) {
            option = new TableObjectLayerOption(1);
        } else if (id == R.id.yozo_ui_main_option_id_pg_chart) {
            option = new PgChartOption();
        } else if (id == R.id.yozo_ui_pg_option_id_chart_type) {
            option = new ChartTypeOption();
        } else if (id == R.id.yozo_ui_option_id_chart_type_subtype) {
            option = new ChartSubTypeOption();
        } else if (id == R.id.yozo_ui_pg_option_id_chart_style) {
            option = new ChartStyleOption();
        } else if (id == R.id.yozo_ui_pg_option_id_chart_color_scheme) {
            option = new ChartColorSchemeOption();
        } else if (id == R.id.yozo_ui_pg_option_id_chart_elem) {
            option = new PgChartElemOption();
        } else if (id == R.id.yozo_ui_pg_option_id_chart_elem_xaxis) {
            option = new ChartXAxisOption();
        } else if (id == R.id.yozo_ui_pg_option_id_chart_elem_yaxis) {
            option = new ChartYAxisOption();
        } else if (id == R.id.yozo_ui_main_option_id_pg_transition) {
            WriteActionLog.onEvent(activity, "OFFICE_SIGN_TRANSITION_PG");
            // Locales whose language code contains zh get the grid-group transition page; all
            // others get the plain RecyclerView page. Both map list positions to effects through
            // the same effect-id order.
            if (Locale.getDefault().getLanguage().contains("zh")) {
                option = new PgTransitionOption();
            } else {
                option = new PgTransitionOptionEN();
            }
        } else if (id == R.id.yozo_ui_pg_option_id_edit_format) {
            option = new PGFormatOption();
        }else if (id == R.id.yozo_ui_pg_option_id_edit_templet) {
            option = new PGTempleteOption();
        }else if (id == R.id.yozo_ui_pg_option_id_edit_font_name) {
            option = new PgEditFontNameOption();
        } else if (id == R.id.yozo_ui_pg_option_id_insert_table_style_more) {
            option = new WpInsertTableOption();
        } else if (id == R.id.yozo_ui_wp_option_id_table_style_more) {
            // Table-style page bound to action 126. The first element of the action's int[] value
            // is the current style, and a new style is sent as a single int.
            option = new WpTableStyleOption() {
                @Override
                int getTableStyle() {
                    int[] result = (int[]) ViewControllerPG.this.getActionValue(126);

                    // getActionValue(126) is indexed directly, so this needs a selection for which
                    // the action returns a non-null array.
                    return result[0];
                }

                @Override
                void onTableStyleChanged(int value) {
                    ViewControllerPG.this.performAction(126, value);
                }
            };
        } else if (id == R.id.yozo_ui_wp_option_id_table_border_more) {
            option = new SsEditCellBorderOption(0);
        } else if (id == R.id.yozo_ui_ss_option_id_cell_border_color) {
            // Border color page whose current color comes from action 361; a null value or -1
            // falls back to g.j.d(). onColorChanged only records the choice through setResult and
            // selectedColor; it performs no action itself.
            option = new GridColorOption(activity.getString(R.string.yozo_ui_ss_option_text_cell_border_color)) {
                private int selectedColor = -1;

                @Override
                Integer getColor() {
                    // getActionValue(361) is called twice, once for the null check and once for
                    // the value.
                    if (ViewControllerPG.this.getActionValue(361) != null) {
                        selectedColor = (Integer) ViewControllerPG.this.getActionValue(361);
                        if (selectedColor == -1) {
                            return g.j.d();
                        }
                        return selectedColor;
                    }
                    return g.j.d();
                }

                @Override
                void onColorChanged(int result) {
                    setResult(result);
                    this.selectedColor = result;
                }
            };
        } else if (id == R.id.yozo_ui_ss_option_id_cell_border_style) {
            option = new SsEditCellBorderStyleOption();
        } else if (id == R.id.yozo_ui_pg_table_option_id_insert_table) {
            // Translates the insert sub-page choice into insert actions: 0 to 362, 1 to 363, 2 to
            // 365 and 3 to 366. These are the same ids PgTableOption's quick buttons send for top,
            // bottom, left and right. Any other value does nothing.
            option = new TableInsertOption() {
                @Override
                void onInsertChanged(int result) {
                    switch (result) {
                        case 0:
                            ViewControllerPG.this.performAction(362, null);
                            break;
                        case 1:
                            ViewControllerPG.this.performAction(363, null);
                            break;
                        case 2:
                            ViewControllerPG.this.performAction(365, null);
                            break;
                        case 3:
                            ViewControllerPG.this.performAction(366, null);
                            break;
                        default:

                            break;
                    }
                }
            };
        } else if (id == R.id.yozo_ui_pg_table_option_id_delete_table) {
            // Delete sub-page choices map 0 to action 367, 1 to 364 and 2 to 548. The override is
            // named onInsertChanged but receives the delete choice; other values do nothing.
            option = new TableDeleteOption() {
                @Override
                void onInsertChanged(int result) {
                    switch (result) {
                        case 0:
                            ViewControllerPG.this.performAction(367, null);
                            break;
                        case 1:
                            ViewControllerPG.this.performAction(364, null);
                            break;
                        case 2:
                            ViewControllerPG.this.performAction(548, null);
                            break;
                        default:

                            break;
                    }
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_para_line_space) {
            option = new PgLineSpaceOption() {};
        } else if (id == R.id.yozo_ui_option_id_color_gradient) {
            option = new ObjectGradientFillOption() {
            };
        } else {
            option = super.createOptionInstance(id);
        }
        return option;
    }

    /**
     * Handles app-level action callbacks that need UI from this controller and passes every other
     * id to the base class.
     */
    @Override
    protected void onAppActionPerformed(int id, Object result) {
        switch (id) {
            // Picks an image and resolves it to a file through FileUtil, then performs action 251
            // with the second string the success callback returns. A null uri or a failed
            // resolution ends without any action.
            case 412:
                pickImage(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        if (uri != null) {
                            FileUtil.getFileFromUri(ViewControllerPG.this.activity, uri, new FileUtil.GetFileCallback() {
                                @Override
                                public void onFailed(Object result) {
                                }

                                @Override
                                public void onSucceed(String path, String result) {
                                    ViewControllerPG.this.performAction(251, result);
                                }
                            });

                        }
                    }
                });
                break;
            // Actions 607 and 608 both play the File carried in result, differing only in the
            // boolean passed to playMedia. result must be a File or the cast fails.
            case 607:

                playMedia((File) result, true);
                break;
            case 608:

                playMedia((File) result, false);
                break;

            // Action 639 opens the hyperlink dialog with clip content; action 640 opens it with
            // existing link values. PgInsertOption's hyperlink button performs action 640.
            case 639:

                insertHyperlink(result != null ? (ClipContent) result : null,
                        null);
                break;
            case 640:

                insertHyperlink(null, result != null ? (Object[]) result : null);
                break;

            default:
                super.onAppActionPerformed(id, result);
                break;
        }
    }

    /**
     * Rebuilds the main option menu when the selection changes and records editMode for the edit
     * and insert pages. Type 2 is handled by the kind of selected object. Types 4 and 6 reset
     * editMode to 0, type 5 changes nothing, and every other type sets editMode to 2.
     */
    @Override
    protected void onAppSelectionChanged(int type, int rectPosition) {
        // Both values are read before any setMainOptions call, so the later branches see the
        // option and tag that were current when the selection changed.
        int position = optionView.currentMainOption();
        Object objTag = optionView.getTag();
        int optTag = -1;
        if (objTag != null) {
            optTag = (int) objTag;
        }
        switch (type) {
            case 2: {
                // the kind of the selected object picks the option menu
                int selectionType = (int) getActionValue(533);
                // A kind of 0 returns before editMode is set, leaving both editMode and the menu
                // as they were.
                if (selectionType == 0) {
                    return;
                }
                editMode = 1;
                // Kind 3 selects the table menu, 4 the chart menu, 8 the picture menu, and 10 the
                // non-editable shape menu. Any other non-zero kind gets the editable shape menu.
                // PgShapeOption.getQuickOptionRes tests the same value 10.
                if (selectionType == 3) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_table2, R.id
                            .yozo_ui_main_option_id_pg_select_table);
                } else if (selectionType == 4) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_chart,
                            R.id.yozo_ui_main_option_id_pg_chart);
                } else if (selectionType == 8) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_picture,
                            R.id.yozo_ui_main_option_id_pg_picture);
                } else if (selectionType == 10) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_shape_no_edit,
                            R.id.yozo_ui_main_option_id_pg_shape);
                } else {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_shape_can_edit,
                            R.id.yozo_ui_main_option_id_pg_shape);
                }
                break;
            }
            case 4:
            case 6: {
                // wasEditing must be captured before editMode is cleared, because it decides below
                // whether optionBack is called.
                boolean wasEditing = editMode != 0;
                editMode = 0;
                // When action 406 is false, only the reduced menu with the file option is shown
                // and the rest is skipped. The value is unboxed, so action 406 must return a
                // Boolean here.
                if (!(boolean) getActionValue(406)) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_zero, R.id
                            .yozo_ui_main_option_id_pg_file);
                    return;
                }
                // If the sign option was active, the menu is replaced without naming a selected
                // option. Otherwise the edit option is selected, and the optionView steps back
                // once when editMode was 1 or 2 before this call.
                if (position == R.id.yozo_ui_main_option_id_pg_sign) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg);
                } else {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg, R.id
                            .yozo_ui_main_option_id_pg_edit);
                    if (wasEditing) {
                        optionView.optionBack();
                    }
                }
                break;
            }
            case 5:
                return;
            default: {
                // With editMode 2, PgEditOption shows its text controls and PgInsertOption shows
                // the hyperlink button.
                editMode = 2;
                int selectionType = (int) getActionValue(533);
                // Kind 9 keeps the main menu on the edit option and stops.
                if (selectionType == 9) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg,
                            R.id.yozo_ui_main_option_id_pg_edit);
                    return;
                }
                if (selectionType == 3) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_table2, R.id
                            .yozo_ui_main_option_id_pg_select_table);
                    return;
                }
                // Kind 2 shows the table menu. The edit option stays selected if it is current;
                // otherwise the table option is selected.
                if (selectionType == 2) {
                    if (optionView.currentMainOption() == R.id.yozo_ui_main_option_id_pg_edit) {
                        optionView.setMainOptions(R.array.yozo_ui_main_option_pg_table, R.id
                                .yozo_ui_main_option_id_pg_edit);
                    } else {
                        optionView.setMainOptions(R.array.yozo_ui_main_option_pg_table, R.id
                                .yozo_ui_main_option_id_pg_table);
                    }
                    return;
                }
                // The old menu resource is captured before the reset, so the switch is animated
                // only when the menu set actually changed. Staying on the main menu switches
                // without animation.
                int oldMainRes = optionView.currentMainOptionRes();
                optionView.setMainOptions(R.array.yozo_ui_main_option_pg);
                // When the optionView tag equals the sound-input option id, the switch to edit is
                // never animated. PgEditOption's sound-input quick option opens that option.
                if(optTag == R.id.yozo_ui_main_option_id_sound_input) {
                    optionView.switchMainOption(R.id.yozo_ui_main_option_id_pg_edit, false);
                    return;
                }
                boolean animate = (oldMainRes != optionView.currentMainOptionRes());
                optionView.switchMainOption(R.id.yozo_ui_main_option_id_pg_edit, animate);
            }
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Forwards keyboard changes to the outline toggle and to action 614.
     */
    @Override
    protected void onKeyboardChanged(boolean visible, int height) {
        super.onKeyboardChanged(visible, height);
        boolean portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        showOrHideOutline(visible, portrait);
        // In portrait, the status bar and option panel heights are subtracted before action 614.
        // For example, an 800 px keyboard with a 60 px status bar and a 200 px panel sends 540. In
        // landscape the raw height is sent.
        int customH = 0;
        if (portrait) {
            int statusH = StatusBarUtil.getStatusBarHeight(activity);
            customH = statusH + optionView.getHeight();
        }
        performAction(614, height - customH);
    }

    /**
     * Shows the chosen option page first. Follow-up actions run only when action 477 returns a
     * non-zero value: the sign option hides the find bar, logs an event and performs 443.
     * Otherwise a value of 2 performs 402 and then 445. The sign check comes first, so it wins
     * even when the value is 2.
     */
    @Override
    public void onMainOptionSelected(int id, String title) {
        showOption(id);

        int selectedType = (int) getActionValue(477);

        int actionId = -1;
        if (selectedType != 0) {
            if (id == R.id.yozo_ui_main_option_id_pg_sign) {
                ((AppFrameActivity) activity).hideFindLayout();
                WriteActionLog.onEvent(activity,"SIGN_MODE");
                actionId = 443;
            } else if (selectedType == 2) {
                performAction(402, null);
                actionId = 445;
            }
            if (actionId != -1) {
                performAction(actionId, null);
            }
        }
    }

    /**
     * After the base switch, the menu set depends on action 406. True gives the read-mode menu or
     * the full edit menu; false, or null, gives the reduced menu on the file option in both modes.
     */
    @Override
    protected void onSwitchMode(boolean readMode) {
        super.onSwitchMode(readMode);
        Object val = getActionValue(406);
        if (readMode) {
            if (val != null && (boolean) val) {
                optionView.setMainOptions(R.array.yozo_ui_main_option_pg_read_mode, R.id.yozo_ui_main_option_id_pg_file);
            } else {
                optionView.setMainOptions(R.array.yozo_ui_main_option_pg_zero, R.id.yozo_ui_main_option_id_pg_file);
            }
            activity.hideSoftInput();
        } else {
            if (val != null && (boolean) val) {
                optionView.setMainOptions(R.array.yozo_ui_main_option_pg, R.id.yozo_ui_main_option_id_pg_edit);
            } else {
                optionView.setMainOptions(R.array.yozo_ui_main_option_pg_zero, R.id.yozo_ui_main_option_id_pg_file);
            }
        }

        // Runs in both modes, after the menu change: the application performs action 431 with 4,
        // v.g and null.
        YozoApplication.getInstance().performActionFromApplication(431,
                new Object[]{4, v.g, null});
    }

    /**
     * Slide format page: a two-column grid of icon and text items whose checked position mirrors
     * action 64.
     */
    class PGFormatOption extends OptionAbstract {

        private RecyclerView detailView;
        private FormatAdapter formatAdapter;

        PGFormatOption() {
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_edit_format));
            detailView = (RecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_edit_format,
                    null);
            formatAdapter = new FormatAdapter(activity);
            detailView.setLayoutManager(new GridLayoutManager(activity, 2));
            detailView.setAdapter(formatAdapter);
        }

        /**
         * Action 64 is read as an int and used directly as the adapter position to highlight.
         * Values of action 64 and list positions therefore share one numbering.
         */
        @Override
        void setViewState(Object state) {
            int type = (int) getActionValue(64);
            formatAdapter.setCheckedPosition(type);
        }

        @Override
        public View getView() {
            return detailView;
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout itemLL;
            private ImageView imageView;
            private TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                itemLL = itemView.findViewById(R.id.yozo_ui_option_item_view);
                imageView = itemView.findViewById(R.id.yozo_ui_option_item_icon);
                textView = itemView.findViewById(R.id.yozo_ui_option_item_text);
            }
        }

        /**
         * Adapter over the format group array; its positions are also the values sent to action
         * 64.
         */
        private class FormatAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {
            private Context context;
            private SparseIntArray iconResources;
            private SparseIntArray textResources;
            private int checkedPosition;

            public FormatAdapter(Context context) {
                this.context = context;
                iconResources = new SparseIntArray();
                textResources = new SparseIntArray();
                checkedPosition = -1;

                // Each entry of the group array is the resource id of a small array whose entry 0
                // is the label and entry 1 the icon. The inner array is recycled before the next
                // one is read. The outer position i becomes both the adapter position and the key
                // in both SparseIntArrays.
                TypedArray typedArray = activity.getResources().obtainTypedArray(R.array
                        .yozo_ui_option_group_pg_format_group);
                int length = typedArray.length();
                for (int i = 0; i < length; i++) {
                    int resId = typedArray.getResourceId(i, 0);
                    TypedArray typedArray2 = context.getResources().obtainTypedArray(resId);
                    int textResId = typedArray2.getResourceId(0, 0);
                    int iconResId = typedArray2.getResourceId(1, 0);
                    typedArray2.recycle();
                    textResources.put(i, textResId);
                    iconResources.put(i, iconResId);
                }
                typedArray.recycle();
            }

            @Override
            public int getItemCount() {
                return iconResources.size();
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // Every bound item shares this adapter as its click listener and carries its
                // position as the view tag, which onClick reads back.
                holder.itemLL.setOnClickListener(this);
                holder.itemLL.setTag(position);
                holder.imageView.setImageResource(iconResources.get(position));
                holder.textView.setText(textResources.get(position));
                if (checkedPosition == position) {
                    holder.itemLL.setBackgroundResource(R.drawable.yozo_ui_option_item_background_checked);
                } else {
                    holder.itemLL.setBackgroundResource(R.drawable.yozo_ui_option_item_background_normal);
                }
            }

            /**
             * Sends action 64 only when the tapped position differs from the current value, so
             * repeated taps send nothing. checkedPosition changes without a notify call, so the
             * highlight moves on the next bind or setCheckedPosition.
             */
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (position != -1) {
                    int oldType = (int) getActionValue(64);
                    if (oldType != position) {
                        performAction(64, position);
                    }
                }
                checkedPosition = position;
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout
                        .yozo_ui_option_page_layout_icon_text_format_item, null);
                return new ViewHolder(view);
            }

            /**
             * Replaces the checked position and rebinds every item so the backgrounds redraw. -1,
             * or any value outside the list, leaves nothing highlighted.
             */
            public void setCheckedPosition(int checkedPosition) {
                this.checkedPosition = checkedPosition;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Template page: checking an item in the option group applies that item's template path
     * through activity action 236.
     */
    class PGTempleteOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

        private View detailView;
        private OptionGroupRecyclerView recyclerView;

        PGTempleteOption() {
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_edit_templet));
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_edit_templete, null);
            recyclerView = detailView.findViewById(R.id.yozo_ui_pg_option_id_templete_rv);
            recyclerView.setCallback(this);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object state) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView rv, int rankType) {

        }

        /**
         * The third parameter is used as the checked item id. It is looked up in the template
         * group array, three entries per item, to get the item's ordinal, which then indexes the
         * path array. For example, the second item gives index 1 and the path array's second
         * string. An unmatched id performs nothing.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView rv, int type, int groupId) {
            TypedArray ta = activity.getResources().obtainTypedArray(R.array
                    .yozo_ui_pg_option_array_templete_path);
            int index = getMenuIdOrIndexByType(R.array.yozo_ui_option_group_pg_templete_group, 0, groupId);
            if (index != -1) {
                // The path is sent as the second element of a two-string array whose first element
                // is "0".
                activity.performAction(236, new String[]{"0", ta.getString(index)});
            }
            // Recycled on every call, including when no template matched.
            ta.recycle();
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView rv, int type, boolean isChecked) {

        }
    }

    /**
     * Line spacing page with three preset buttons and a number picker. All of them write action 75
     * and are kept in step with each other.
     */
    private class PgLineSpaceOption extends OptionAbstract implements View.OnClickListener, HorizontalNumberPicker.Callback {

        private LinearLayout detailView;

        PgLineSpaceOption() {
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_line_space));
            detailView = (LinearLayout) View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_line_space,
                    null);
            detailView.findViewById(R.id.linespace_single).setOnClickListener(this);
            detailView.findViewById(R.id.linespace_singles).setOnClickListener(this);
            detailView.findViewById(R.id.linespace_double).setOnClickListener(this);
            ((HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_line_space)).setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        /**
         * Each preset sends its float value to action 75, marks its own button, and moves the
         * picker to the same value.
         */
        @Override
        public void onClick(View v) {
            HorizontalNumberPicker np = detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_line_space);
            int id = v.getId();
            if (id == R.id.linespace_single) {
                float singleSpace = 1.0f;
                performAction(75, singleSpace);
                setButtonState(R.id.linespace_single);
                np.setSelectedValue(singleSpace);
            } else if (id == R.id.linespace_singles) {
                float singleSpace = 1.5f;
                performAction(75, singleSpace);
                setButtonState(R.id.linespace_singles);
                np.setSelectedValue(singleSpace);
            } else if (id == R.id.linespace_double) {
                float singleSpace = 2.0f;
                performAction(75, singleSpace);
                setButtonState(R.id.linespace_double);
                np.setSelectedValue(singleSpace);
            }
        }

        /**
         * Selects exactly the button whose id is passed. Any other id, such as the -1 used for
         * non-preset values, clears all three.
         */
        private void setButtonState(final int id) {
            View singleView = detailView.findViewById(R.id.linespace_single);
            View singlesView = detailView.findViewById(R.id.linespace_singles);
            View doubleView = detailView.findViewById(R.id.linespace_double);
            if (id == R.id.linespace_single) {
                singleView.setSelected(true);
                singlesView.setSelected(false);
                doubleView.setSelected(false);
            } else if (id == R.id.linespace_singles) {
                singleView.setSelected(false);
                singlesView.setSelected(true);
                doubleView.setSelected(false);
            } else if (id == R.id.linespace_double) {
                singleView.setSelected(false);
                singlesView.setSelected(false);
                doubleView.setSelected(true);
            } else {
                singleView.setSelected(false);
                singlesView.setSelected(false);
                doubleView.setSelected(false);
            }
        }

        /**
         * The value is sent to action 75 only when the callback comes from the line-space picker,
         * but the buttons follow it in every case. For example, 1.5 selects the middle button and
         * 1.2 selects none. The exact float comparisons hold because 1, 1.5 and 2 are exactly
         * representable.
         */
        @Override
        public void onValueChanged(HorizontalNumberPicker view, float value) {
            int id = view.getId();
            if (id == R.id.yozo_ui_pg_option_id_edit_line_space) {
                performAction(75, value);
            }
            if (value == 1) {
                setButtonState(R.id.linespace_single);
            } else if (value == 1.5) {
                setButtonState(R.id.linespace_singles);
            } else if (value == 2) {
                setButtonState(R.id.linespace_double);
            } else {
                setButtonState(-1);
            }
        }

        /**
         * Reads index 10 of the action 52 attribute array as a float. With no array, nothing in
         * the page changes.
         */
        @Override
        void setViewState(Object state) {
            float space;
            HorizontalNumberPicker np = detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_line_space);
            Object[] objectAttrs = (Object[]) getActionValue(52);
            if (objectAttrs != null) {
                // index 10 holds the paragraph line spacing; 0 or -1 means no single value
                space = (float) objectAttrs[10];
                if (space == 0 || space == -1) {
                    np.clearSelectedValue();
                } else {
                    np.setSelectedValue(space);
                }
                // A value of 2 selects the third button. A cleared picker still runs this check,
                // so 0 and -1 select no button.
                if (space == 1) {
                    setButtonState(R.id.linespace_single);
                } else if (space == 1.5) {
                    setButtonState(R.id.linespace_singles);
                } else if (space == 2) {
                    setButtonState(R.id.linespace_double);
                } else {
                    setButtonState(-1);
                }
            }
        }
    }

	/**
	 * Table page for a selected presentation table, reusing the word-processor table layout. It
	 * offers style, cell fill and border groups, merge and split buttons, and insert and delete
	 * sub-pages; the layout's own insert, delete, merge and split labels are hidden.
	 */
	class PgTableOption extends OptionAbstract implements
			View.OnClickListener, OptionGroupRecyclerView.Callback {



		private View detailView;

		// Pairs of { color value, option item id }
		private final int[][] FILL_COLOR_MAP = {
				{ activity.getResources().getColor(
						R.color.yozo_ui_color_none),
						R.id.yozo_ui_wp_option_id_cell_fill_color_none },
				{ activity.getResources().getColor(
						R.color.yozo_ui_color_blue),
						R.id.yozo_ui_wp_option_id_cell_fill_color_blue },
				{ activity.getResources().getColor(
						R.color.yozo_ui_color_green),
						R.id.yozo_ui_wp_option_id_cell_fill_color_green },
				{ activity.getResources().getColor(
						R.color.yozo_ui_color_yellow),
						R.id.yozo_ui_wp_option_id_cell_fill_color_yellow }, {
				activity.getResources().getColor(
						R.color.yozo_ui_color_red),
				R.id.yozo_ui_wp_option_id_cell_fill_color_red } };

		/**
		 * Black until a border change reads element 1 of value.
		 */
		int borderColor = Color.BLACK;
		/**
		 * Result of action 142, read once in the constructor and not refreshed by setViewState.
		 * When non-null, its element 1 supplies the color of every border change; otherwise the
		 * color comes from g.j.d().
		 */
		Object value;

		/**
		 * Border codes sent as the first element of action 142. onGroupCheckedChanged picks among
		 * the first five entries by the chosen border item.
		 */
		private final int[] TABLE_Border_INDEX = { 0, 3, 13, 10, 4, 6, 7, 9,
				5, 8, 11, 12 };

		// Pairs of { table style index, option item id }
		private final int[][] TABLE_STYLE = {
				{ 18, R.id.yozo_ui_wp_option_id_table_style_01 },
				{ 25, R.id.yozo_ui_wp_option_id_table_style_02 },
				{ 32, R.id.yozo_ui_wp_option_id_table_style_03 },
				{ 39, R.id.yozo_ui_wp_option_id_table_style_04 },
				{ 46, R.id.yozo_ui_wp_option_id_table_style_05 } };

		PgTableOption() {
			super(true);
			value = getActionValue(142);
			detailView = View
					.inflate(
							activity,
							R.layout.yozo_ui_option_page_layout_wp_table,
							null);
			detailView.findViewById(
					R.id.yozo_ui_wp_table_option_id_insert_table).setVisibility(View.GONE);
			detailView.findViewById(
					R.id.yozo_ui_wp_table_option_id_delete_table).setVisibility(View.GONE);
			detailView.findViewById(
					R.id.yozo_ui_wp_option_id_merge_cell_textview).setVisibility(View.GONE);
			detailView.findViewById(
					R.id.yozo_ui_wp_option_id_split_cell_textview).setVisibility(View.GONE);
			detailView.findViewById(
					R.id.yozo_ui_pg_table_option_id_insert_table).setOnClickListener(this);
			detailView.findViewById(
					R.id.yozo_ui_pg_table_option_id_delete_table).setOnClickListener(this);
			detailView.findViewById(R.id.yozo_ui_wp_option_id_merge_cell)
					.setOnClickListener(this);
			detailView.findViewById(R.id.yozo_ui_wp_option_id_split_cell)
					.setOnClickListener(this);
			((OptionGroupRecyclerView) detailView
					.findViewById(R.id.yozo_ui_wp_option_id_table_style))
					.setCallback(this);
			((OptionGroupRecyclerView) detailView
					.findViewById(R.id.yozo_ui_wp_option_id_cells_fill_color))
					.setCallback(this);
			((OptionGroupRecyclerView) detailView
					.findViewById(R.id.yozo_ui_wp_option_id_table_border))
					.setCallback(this);
		}

		@Override
		public int getQuickOptionRes(boolean expanded) {
			return expanded ? 0 : R.array.yozo_ui_quick_option_pg_table;
		}

		@Override
		public View getView() {
			return detailView;
		}

		@Override
		void setViewState(Object state) {

			// Selection mode of the active text editor, queried with a byte of 1. It decides both
			// the fallback for a null fill and whether merging is enabled.
			int modal = EditorSelectionState.getSelectionMode(
					emo.pg.ptext.PUtilities.getActiveEditor(), (byte) 1);
			OptionGroupRecyclerView optionGroup = (OptionGroupRecyclerView) detailView
					.findViewById(R.id.yozo_ui_wp_option_id_cells_fill_color);
			Integer color = (Integer) getActionValue(144);
			// With selection mode 0 a null fill stays null, so the fill group is cleared. Any
			// other mode treats a null fill as the none color.
			if (color == null) {
				if (modal != 0)
					color = activity.getResources().getColor(
							R.color.yozo_ui_color_none);
			}
			// Looks the color up among the five map entries. An unmatched color leaves optionId at
			// -1, which clears the group check.
			int optionId = -1;
			if (color != null) {
				for (int i = 0; i < FILL_COLOR_MAP.length; i++) {
					if (color.intValue() == FILL_COLOR_MAP[i][0]) {
						optionId = FILL_COLOR_MAP[i][1];
						break;
					}
				}
			}
			optionGroup
					.setGroupCheckedItem(
							R.id.yozo_ui_wp_option_id_cell_fill_color_group,
							optionId);


			optionGroup = (OptionGroupRecyclerView) detailView
					.findViewById(R.id.yozo_ui_wp_option_id_table_style);
			// The first element of action 126 is matched against the five known style numbers. Any
			// other style, or a null array, clears the style check.
			int[] table_style = (int[]) getActionValue(126);
			optionId = -1;
			if (table_style != null) {
				for (int i = 0; i < TABLE_STYLE.length; i++) {
					if (table_style[0] == TABLE_STYLE[i][0]) {
						optionId = TABLE_STYLE[i][1];
						break;
					}
				}
			}
			optionGroup.setGroupCheckedItem(
					R.id.yozo_ui_wp_option_id_table_style_group, optionId);
			// Merging is enabled only when the selection mode is none of 0, 1, 5 and 8.
			if (modal == 8 || modal == 0 || modal == 1 || modal == 5) {
				detailView.findViewById(R.id.yozo_ui_wp_option_id_merge_cell)
						.setEnabled(false);
			} else {
				detailView.findViewById(R.id.yozo_ui_wp_option_id_merge_cell)
						.setEnabled(true);
			}
		}

		/**
		 * Applies a group choice. Style items send 18, 25, 32, 39 or 46 through the activity as
		 * action 126. Fill items send their map color, or -1 when unmatched, as action 144. Border
		 * items build the action 142 arguments.
		 */
		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView group,
				int groupId, int itemId) {
			int id = group.getId();
			if (id == R.id.yozo_ui_wp_option_id_table_style) {
				if (itemId == R.id.yozo_ui_wp_option_id_table_style_01) {
					activity.performAction(126,
							new Integer(18));
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_style_02) {
					activity.performAction(126,
							new Integer(25));
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_style_03) {
					activity.performAction(126,
							new Integer(32));
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_style_04) {
					activity.performAction(126,
							new Integer(39));
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_style_05) {
					activity.performAction(126,
							new Integer(46));
				}
			} else if (id == R.id.yozo_ui_wp_option_id_cells_fill_color) {
				int color = -1;
				for (int i = 0; i < FILL_COLOR_MAP.length; i++) {
					if (itemId == FILL_COLOR_MAP[i][1]) {
						color = FILL_COLOR_MAP[i][0];
						break;
					}
				}
				ViewControllerPG.this.performAction(144, color);
			} else if (id == R.id.yozo_ui_wp_option_id_table_border) {
				if (value != null) {
					borderColor = (Integer) ((Object[]) value)[1];
				}
				// Unrecognised border items fall back to index 0. For example, border_03 gives
				// index 2, whose code is 13.
				int index = 0;
				if (itemId == R.id.yozo_ui_wp_option_id_table_border_01) {
					index = 0;
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_border_02) {
					index = 1;
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_border_03) {
					index = 2;
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_border_04) {
					index = 3;
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_border_05) {
					index = 4;
				}
				// The arguments are the border code, the color, then 1 and 0.5f, in that order.
				Object[] objects = new Object[] { TABLE_Border_INDEX[index],
						value != null ? borderColor : g.j.d(), 1, 0.5f };
				ViewControllerPG.this.performAction(142, objects);

			}
		}

		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView group,
				int itemId, boolean isChecked) {

		}

		/**
		 * Only the more items react, each opening its sub-page; the println writes the item id to
		 * standard output.
		 */
		@Override
		public void onItemClicked(OptionGroupRecyclerView group, int itemId) {
			System.out
					.println("onItemClicked(OptionGroupItemView groupItemView, int itemId):"
							+ itemId);
			int id = group.getId();
			if (id == R.id.yozo_ui_wp_option_id_table_style) {
				if (itemId == R.id.yozo_ui_wp_option_id_table_style_more) {
					showOption(R.id.yozo_ui_wp_option_id_table_style_more);
				}
			} else if (id == R.id.yozo_ui_wp_option_id_cells_fill_color) {
				if (itemId == R.id.yozo_ui_wp_option_id_cell_fill_color_more) {
					showOption(R.id.yozo_ui_wp_option_id_cell_fill_color_more);
				}
			} else if (id == R.id.yozo_ui_wp_option_id_table_border) {
				if (itemId == R.id.yozo_ui_wp_option_id_table_border_more) {
					showOption(R.id.yozo_ui_wp_option_id_table_border_more);
				}
			} 
		}





		/**
		 * The four insert buttons use the same action ids as the insert sub-page. The style button
		 * expands the panel and scrolls to the style group. Clear empties the active editor's
		 * content and then refreshes the active sheet table, if there is one. With no active
		 * editor, clear does nothing.
		 */
		@Override
		public void onQuickOptionClicked(int itemId) {
			if (itemId == R.id.yozo_ui_quick_option_pg_insert_top) {
				ViewControllerPG.this.performAction(362, null);
			} else if (itemId == R.id.yozo_ui_quick_option_pg_insert_bottom) {
				ViewControllerPG.this.performAction(363, null);
			} else if (itemId == R.id.yozo_ui_quick_option_pg_insert_left) {
				ViewControllerPG.this.performAction(365, null);
			} else if (itemId == R.id.yozo_ui_quick_option_pg_insert_right) {
				ViewControllerPG.this.performAction(366, null);
			} else if (itemId == R.id.yozo_ui_quick_option_pg_table_style) {
				optionView.setExpanded(true);
				optionView
						.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_table_style);
			} else if (itemId == R.id.yozo_ui_quick_option_pg_table_clear) {
				TextEditor tEditor = emo.pg.ptext.PUtilities
						.getActiveEditor();
				if (tEditor == null)
					return;
				tEditor.getActionManager().editClearContent(tEditor);

				SheetTable table = MainApp.getInstance().getActiveTable();
				if (table != null) {
					table.refresh();
				}
			}
		}

		/**
		 * Insert and delete open their sub-pages. Merge performs action 546 only when the
		 * selection mode is not 0. Split needs an active editor and opens SplitCellDialog.
		 */
		@Override
		public void onClick(View v) {

			TextEditor tEditor = PUtilities.getActiveEditor();
			int id = v.getId();
			if (id == R.id.yozo_ui_pg_table_option_id_insert_table)
				showOption(R.id.yozo_ui_pg_table_option_id_insert_table);
			else if (id == R.id.yozo_ui_pg_table_option_id_delete_table) {
				showOption(R.id.yozo_ui_pg_table_option_id_delete_table);
			} else if (id == R.id.yozo_ui_wp_option_id_merge_cell) {
				int modal = EditorSelectionState.getSelectionMode(tEditor, (byte) 1);
				if (modal == 0) {
					return;
				}

				ViewControllerPG.this.performAction(546, null);

			} else if (id == R.id.yozo_ui_wp_option_id_split_cell) {
				if (tEditor == null)
					return;
				SplitCellDialog dialog = new SplitCellDialog(activity);
				dialog.show();
			}
		}

	}
	
	/**
	 * Style list page that maps a tapped item to a table style number. It sends the number as
	 * action 40 when type is 1 and as action 126 otherwise.
	 */
	private class PgTableStyleOption
	extends OptionAbstract
	implements OptionGroupRecyclerView.Callback {

private OptionGroupRecyclerView detailView;
private int type = -1;
/**
 * Style numbers in the order of the style group's items; item ordinal n uses entry n.
 */
private int[] TABLE_STYLE_INDEX = {10, 11, 12, 13, 14, 17, 24, 31, 38, 45, 18, 25, 32, 39, 46, 19, 26, 33, 40, 47, 20, 27, 34, 41, 48, 21, 28, 35, 42, 49, 22, 29, 36, 43, 50, 23, 30, 37, 44, 51};
// Maps an item id to its position in the style group array
private SparseIntArray allStyle = new SparseIntArray();

PgTableStyleOption() {
	super(ViewControllerPG.this.activity.getString(R.string.yozo_ui_option_table_style));
	this.detailView = ((OptionGroupRecyclerView)View.inflate(ViewControllerPG.this.activity, R.layout.yozo_ui_option_page_layout_wp_table_style_item, null));
	this.detailView.setCallback(this);

	// The style group array is laid out in pairs; only the first of each pair is an item id
	TypedArray ta = ViewControllerPG.this.activity.getResources().obtainTypedArray(R.array.yozo_ui_main_option_group_wp_table_style_group);
	int ilegth = ta.length();
	for (int i = 0; i < ilegth; i += 2) {
		this.allStyle.put(ta.getResourceId(i, 0), i);
	}
	ta.recycle();
}

/**
 * Type 1 makes taps send action 40, the id PgInsertOption also uses to insert a table. The default
 * of -1 sends action 126.
 */
PgTableStyleOption(int type)
{
	this();
	this.type = type;
}

public View getView()
{
	return (View)this.detailView;
}

void setViewState(Object state)
{
}

public void onGroupCheckedChanged(OptionGroupRecyclerView group, int groupId, int itemId)
{
}

public void onItemClicked(OptionGroupRecyclerView group, int itemId)
{
	// allStyle stores the array position, which is always even, so halving gives the item ordinal.
	// For example, the item at position 4 gives ordinal 2 and style 12. An unknown id reads
	// SparseIntArray's default of 0 and so uses style 10.
	int i = this.allStyle.get(itemId) / 2;
	if (this.type == 1) {
		ViewControllerPG.this.activity.performAction(40, Integer.valueOf(this.TABLE_STYLE_INDEX[i]));
	} else {
		ViewControllerPG.this.activity.performAction(126, Integer.valueOf(this.TABLE_STYLE_INDEX[i]));
	}
}

public void onItemCheckedChanged(OptionGroupRecyclerView group, int itemId, boolean isChecked)
{
}
}

    /*图表元素选项*/
    private class PgChartElemOption extends OptionAbstract implements View.OnClickListener,
            OptionGroupCheckbox.OnCheckedChangeListener,
            OptionGroupRecyclerView.Callback {
        /**
         * Chart elements page: title, legend and data-label toggles, title and legend location
         * groups, and buttons into the axis pages. Each disable view is shown while its feature is
         * off or unavailable and hidden otherwise.
         */
        private View detailView;

        private OptionGroupCheckbox chartTitleCheck;
        private TextView chartTitleText;
        private View disableCheckTitle;

        private OptionGroupCheckbox chartLegendCheck;
        private OptionGroupRecyclerView chartLegendRecyclerView;
        private View disableCheckLegend;

        private OptionGroupCheckbox chartDataLebelCheck;

        private View disableXAxis;
        private View disableYAxis;
        private OptionGroupRecyclerView locationRV;

        PgChartElemOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_elem));
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_chart_elem, null);
            chartTitleCheck = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_title_check);
            chartTitleText = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_title);
            disableCheckTitle = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_title_unchecked);

            chartLegendCheck = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_legend_check);
            chartLegendRecyclerView = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_legend_list);
            chartDataLebelCheck = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_label_check);

            disableCheckLegend = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_legend_list_unchecked);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_xaxis).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_yaxis).setOnClickListener(this);
            disableXAxis = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_xaxis_unchecked);
            disableYAxis = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_yaxis_unchecked);

            chartTitleText.setOnClickListener(this);
            chartLegendRecyclerView.setCallback(this);

            locationRV = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_title_location_list);

            locationRV.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        /**
         * Applies a checkbox change immediately: title to action 157, legend to 160, data labels
         * to 163.
         */
        @Override
        public void onCheckedChanged(OptionGroupCheckbox checkBox, boolean value) {
            int id = checkBox.getId();
            if(id == R.id.yozo_ui_pg_option_id_chart_elem_title_check) {
                performAction(157, value);
                // Turning the title on prefixes the label with action 158's title and makes the
                // title row clickable. It then reapplies the location group's current check to
                // action 159. With neither location checked, no location is sent.
                if(value) {
                    String tip = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    tip = (String)getActionValue(158) + tip;

                    chartTitleText.setText(tip);
                    disableCheckTitle.setVisibility(View.GONE);
                    chartTitleText.setClickable(true);

                    int checkId = locationRV.getGroupCheckedItem(R.id.yozo_ui_option_id_chart_title_group);
                    if (checkId == R.id.yozo_ui_option_id_chart_title_top) {
                        activity.performAction(159, 0);
                    } else if (checkId == R.id.yozo_ui_option_id_chart_title_cover) {
                        activity.performAction(159, 1);
                    }
                } else {
                    // Turning it off shows only the tip text and makes the title row unclickable.
                    String tip = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    chartTitleText.setText(tip);
                    disableCheckTitle.setVisibility(View.VISIBLE);
                    chartTitleText.setClickable(false);
                }
            } else if(id == R.id.yozo_ui_pg_option_id_chart_elem_legend_check) {
                // The legend overlay is hidden while the legend is on and shown while it is off.
                performAction(160, value);
                if (value) {
                    disableCheckLegend.setVisibility(View.GONE);
                } else {
                    disableCheckLegend.setVisibility(View.VISIBLE);
                }
            }else if(id == R.id.yozo_ui_pg_option_id_chart_elem_label_check) {
                performAction(163, value);
            }

        }

        /**
         * The title row opens a title dialog; the axis rows open their own pages.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.yozo_ui_pg_option_id_chart_elem_title) {
                final ChartTitleDialog dialog = new ChartTitleDialog(activity, 0);
                dialog.setOnTitleBackListener(new ChartTitleDialog.OnTitleBackListener() {
                    @Override
                    public void onTitleBack(String title) {

                        // An empty or null title turns the title off in the page. The checkbox is
                        // cleared with its listener detached, so onCheckedChanged does not send
                        // action 157. A non-empty title keeps the row active.
                        if(title == null || title.length() == 0) {
                            disableCheckTitle.setVisibility(View.VISIBLE);
                            chartTitleText.setClickable(false);

                            chartTitleCheck.setOnCheckedChangeListener(null);
                            chartTitleCheck.setChecked(false);
                            chartTitleCheck.setOnCheckedChangeListener(PgChartElemOption.this);
                        } else {
                            disableCheckTitle.setVisibility(View.GONE);
                            chartTitleText.setClickable(true);
                        }

                        // In both cases the label is rebuilt from the returned title followed by
                        // the tip text.
                        String text = title + activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                        chartTitleText.setText(text);
                    }
                });
                dialog.show();

                // The keyboard is requested 100 ms after show, through the controller's handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.showKeyboard();
                    }

                }, 100);

            } else if(id == R.id.yozo_ui_pg_option_id_chart_elem_xaxis) {
                showOption(R.id.yozo_ui_pg_option_id_chart_elem_xaxis);
            } else if(id == R.id.yozo_ui_pg_option_id_chart_elem_yaxis) {
                showOption(R.id.yozo_ui_pg_option_id_chart_elem_yaxis);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView recyclerView, int id, boolean checked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView recyclerView, int id) {

        }

        /**
         * Both the legend and the title location groups report here and are told apart only by the
         * checked id. Legend items send 1 to 5 to action 161; title items send 0 or 1 to action
         * 159.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView recyclerView, int groupId, int checkedId) {
            if(checkedId == R.id.yozo_ui_option_id_chart_legend_bottom) {
                performAction(161, 1);
            } else if(checkedId == R.id.yozo_ui_option_id_chart_legend_righttop) {
                performAction(161, 2);
            } else if(checkedId == R.id.yozo_ui_option_id_chart_legend_top) {
                performAction(161, 3);
            } else if(checkedId == R.id.yozo_ui_option_id_chart_legend_right) {
                performAction(161, 4);
            } else if(checkedId == R.id.yozo_ui_option_id_chart_legend_left) {
                performAction(161, 5);
            } else if(checkedId == R.id.yozo_ui_option_id_chart_title_top) { // 放在顶部
                activity.performAction(159, 0);
            } else if(checkedId == R.id.yozo_ui_option_id_chart_title_cover){ // 叠加居中
                activity.performAction(159, 1);
            }

        }

        /**
         * Reloads every control from the chart. Each checkbox is updated with its listener removed
         * and restored afterwards, so setChecked does not send the value back as an edit.
         */
        @Override
        void setViewState(Object extraData) {
            /*图表标题显示*/
            boolean chartTitleVisible = (Boolean)getActionValue(157);
            chartTitleCheck.setOnCheckedChangeListener(null);
            chartTitleCheck.setChecked(chartTitleVisible);
            chartTitleCheck.setOnCheckedChangeListener(this);

            String tip = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
            tip = (String)getActionValue(158) + tip;
            chartTitleText.setText(tip);

            if(chartTitleVisible) {
                disableCheckTitle.setVisibility(View.GONE);
                chartTitleText.setClickable(true);
            } else {
                disableCheckTitle.setVisibility(View.VISIBLE);
                chartTitleText.setClickable(false);
            }

            // Title location 0 checks top and 1 checks cover. Any other value leaves the group's
            // check as it was.
            int titleLocation = (Integer)activity.getActionValue(159);

            int id = -1;
            switch (titleLocation) {
                case 0://顶部
                    id = R.id.yozo_ui_option_id_chart_title_top;
                    break;
                case 1://叠加居中
                    id = R.id.yozo_ui_option_id_chart_title_cover;
                    break;
            }
            if(id != -1)
                locationRV.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_title_group, id);

            /* 图表图例显示*/
            boolean chartLengendVisible = (Boolean)getActionValue(160);
            chartLegendCheck.setOnCheckedChangeListener(null);
            chartLegendCheck.setChecked(chartLengendVisible);
            chartLegendCheck.setOnCheckedChangeListener(this);

            if(chartLengendVisible) {
                disableCheckLegend.setVisibility(View.GONE);
            } else {
                disableCheckLegend.setVisibility(View.VISIBLE);
            }

            /*图例位置*/
            int legendLocation = (Integer)getActionValue(161);
            id = -1;
            // Legend locations 1, 2, 3 and 5 check bottom, upper right, top and left. Every other
            // value, 4 included, checks right, so id never stays -1 here.
            switch (legendLocation) {
                case 1://底部
                    id = R.id.yozo_ui_option_id_chart_legend_bottom;
                    break;
                case 2://右上
                    id = R.id.yozo_ui_option_id_chart_legend_righttop;
                    break;
                case 3://顶部
                    id = R.id.yozo_ui_option_id_chart_legend_top;
                    break;
                case 5: //左
                    id = R.id.yozo_ui_option_id_chart_legend_left;
                    break;
                default: //右
                    id = R.id.yozo_ui_option_id_chart_legend_right;
                    break;
            }
            if(id != -1)
                chartLegendRecyclerView.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_legend_group, id);

            /*数据标签*/
            boolean chartDataLebelVisible = (Boolean)getActionValue(163);
            chartDataLebelCheck.setOnCheckedChangeListener(null);
            chartDataLebelCheck.setChecked(chartDataLebelVisible);
            chartDataLebelCheck.setOnCheckedChangeListener(this);

            /*判读当前是否可以点击坐标轴选项*/
            disableXAxis.setVisibility(View.GONE);
            disableYAxis.setVisibility(View.GONE);
            // Both axis overlays are hidden first. Then, using the first element of action 156,
            // type 3 or 6 shows both overlays and type 7 shows only the x-axis one.
            int chartType[] = (int[])getActionValue(156);
            switch (chartType[0]) {
                case 3:
                case 6:
                    disableXAxis.setVisibility(View.VISIBLE);
                    disableYAxis.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    disableXAxis.setVisibility(View.VISIBLE);
                    break;

            }

        }
    }

    /**
     * Chart page for a selected chart. It has buttons for data source, row/column switch, type,
     * style, color scheme, elements, layer, border and background, plus a background color group
     * bound to action 184.
     */
    private class PgChartOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        private View detailView;

        private OptionGroupButton dataSource;
        private OptionGroupButton changeRowColum;
        private OptionGroupButton chartType;
        private OptionGroupButton chartStyle;
        private OptionGroupButton chartColor;
        private OptionGroupButton chartElem;

        private View dataSourceSLine;
        private View changeRowColumSLine;
        private View chartTypeSLine;
        private View chartStyleSLine;
        private View chartColorSLine;
        private View chartElemSLine;

        private TextView chartBGText;
        private OptionGroupRecyclerView chartBG;
        private View chartBGSLine;

        PgChartOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_chart, null);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_layer).setOnClickListener(this);

            dataSource = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_datasource);
            changeRowColum = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_changerowcloum);
            chartType = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_type);
            chartStyle = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_style);
            chartColor = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_color_scheme);
            chartElem = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem);

            dataSourceSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_datasource_separate);
            changeRowColumSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_changerowcloum_separate);
            chartTypeSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_type_separate);
            chartStyleSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_style_separate);
            chartColorSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_color_scheme_separate);
            chartElemSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_separate);

            dataSource.setOnClickListener(this);
            changeRowColum.setOnClickListener(this);
            chartType.setOnClickListener(this);
            chartStyle.setOnClickListener(this);
            chartColor.setOnClickListener(this);
            chartElem.setOnClickListener(this);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_area_border).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_area_background).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_border).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_background).setOnClickListener(this);

            chartBGText = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_background_color_text);
            chartBG = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_background_color);
            chartBG.setCallback(this);
            chartBGSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_background_color_line);
        }

        @Override
        public View getView() {
            return detailView;
        }


        /**
         * Data source and row/column switch run actions 542 and 541 directly. Layer and type open
         * their pages with extra data 1, while style, color scheme and elements open theirs
         * without it. The four area and border items all perform action 162 with no argument.
         */
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.yozo_ui_pg_option_id_chart_datasource) {
                performAction(542, null);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_changerowcloum) {
                performAction(541, null);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_layer) {
                showOption(R.id.yozo_ui_pg_option_id_chart_layer, 1);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_type) {
                showOption(R.id.yozo_ui_pg_option_id_chart_type, 1);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_style) {
                showOption(R.id.yozo_ui_pg_option_id_chart_style);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_color_scheme) {
                showOption(R.id.yozo_ui_pg_option_id_chart_color_scheme);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_elem) {
                showOption(R.id.yozo_ui_pg_option_id_chart_elem);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_area_border) {
                performAction(162, null);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_area_background) {
                performAction(162, null);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_border) {
                performAction(162, null);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_background) {
                performAction(162, null);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView group, int groupId, int checkedItemId) {
            int viewId = group.getId();
            int itemId = checkedItemId;
            if (viewId == R.id.yozo_ui_pg_option_id_chart_background_color) {
                // Starts from white, so an unmatched item sends white. The five listed items send
                // their palette color to action 184.
                int color = activity.getResources().getColor(R.color.white);
                if (itemId == R.id.yozo_ui_option_id_chart_bg_color_black)
                    color = activity.getResources().getColor(R.color.yozo_ui_color_black);
                else if (itemId == R.id.yozo_ui_option_id_chart_bg_color_blue)
                    color = activity.getResources().getColor(R.color.yozo_ui_color_blue);
                else if (itemId == R.id.yozo_ui_option_id_chart_bg_color_green)
                    color = activity.getResources().getColor(R.color.yozo_ui_color_green);
                else if (itemId == R.id.yozo_ui_option_id_chart_bg_color_yellow)
                    color = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
                else if (itemId == R.id.yozo_ui_option_id_chart_bg_color_red)
                    color = activity.getResources().getColor(R.color.yozo_ui_color_red);
                performAction(184, color);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView group, int itemId, boolean isChecked) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView group, int itemViewId) {
            int viewId = group.getId();
            int itemId = itemViewId;
            if (viewId == R.id.yozo_ui_pg_option_id_chart_background_color) {
                if (itemId == R.id.yozo_ui_option_id_chart_bg_color_more) {
                    // The more item opens the color page with action 184's current color as extra
                    // data. The value is unboxed, so the chart must report a color.
                    int color = (int) getActionValue(184);
                    showOption(R.id.yozo_ui_option_id_chart_bg_color_more, color);
                }
            }
        }

        @Override
        void setViewState(Object value) {
            // When isChartSourceSheetNull(null) is true, the data source and row/column buttons
            // and their separators are hidden; otherwise all four are shown.
            if (ChartControl.isChartSourceSheetNull(null)) {
                dataSource.setVisibility(View.GONE);
                changeRowColum.setVisibility(View.GONE);
                dataSourceSLine.setVisibility(View.GONE);
                changeRowColumSLine.setVisibility(View.GONE);
            } else {
                dataSource.setVisibility(View.VISIBLE);
                changeRowColum.setVisibility(View.VISIBLE);
                dataSourceSLine.setVisibility(View.VISIBLE);
                changeRowColumSLine.setVisibility(View.VISIBLE);
            }

            int regiestIds[] = {R.id.yozo_ui_option_id_chart_bg_color_black, R.id.yozo_ui_option_id_chart_bg_color_blue, R.id.yozo_ui_option_id_chart_bg_color_green,
                    R.id.yozo_ui_option_id_chart_bg_color_yellow, R.id.yozo_ui_option_id_chart_bg_color_red};
            Resources res = activity.getResources();
            int colors[] = {res.getColor(R.color.yozo_ui_color_black), res.getColor(R.color.yozo_ui_color_blue), res.getColor(R.color.yozo_ui_color_green),
                    res.getColor(R.color.yozo_ui_color_yellow), res.getColor(R.color.yozo_ui_color_red)};
            // The palette colors are matched in order against action 184. White and other colors
            // find no entry and clear the group check with -1.
            int colorCode = (int) getActionValue(184);
            int checkedId = -1;
            for (int i = 0; i < colors.length; i++) {
                if (colorCode == colors[i]) {
                    checkedId = regiestIds[i];
                    break;
                }
            }
            chartBG.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_bg_color_group, checkedId);
        }
    }

    /**
     * Transition page built on a plain RecyclerView laid out as a five-column grid. Adapter
     * positions are turned into effect ids through transitionOrder.
     */
    private class PgTransitionOptionEN extends OptionAbstract implements OptionGroupCheckbox.OnCheckedChangeListener {
        private View detailView;
        private OptionGroupCheckbox applyAll;
        private RecyclerView recyclerView;
        private TransitionAdapter transitionAdapter;
        // transition effect id shown at each adapter position
        private int[] transitionOrder = {0, 20, 21, 17, 18, 19, 54, 55, 56, 57, 48, 40, 41, 42, 43, 44, 45, 46, 47, 3, 4, 49, 50, 51, 52, 53, 32, 33, 34, 35, 36, 37, 38, 39, 29, 30, 31, 22, 23, 24, 25, 26, 9, 10, 11, 12, 13, 14, 15, 16, 1, 2, 5, 6, 7, 8, 27, 28, 58};

        PgTransitionOptionEN() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_transition_en, null);
            applyAll = detailView.findViewById(R.id.yozo_ui_pg_option_id_transition_apply_all);
            applyAll.setOnCheckedChangeListener(this);
            recyclerView = detailView.findViewById(R.id.yozo_ui_pg_option_id_transition);
            transitionAdapter = new TransitionAdapter(activity);
            // The five columns here match the divisor in
            // VerticalDividerItemDecoration.needDivider, so changing one needs the other changed
            // too.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
            recyclerView.setAdapter(transitionAdapter);
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration(activity));
        }

        @Override
        public View getView() {
            return detailView;
        }

        /**
         * Checking apply-all sends action 66 as {0, current effect} when an effect is set (not
         * -1). Unchecking sends nothing.
         */
        @Override
        public void onCheckedChanged(OptionGroupCheckbox checkbox, boolean isChecked) {
            if (isChecked) {
                int transition = (int) getActionValue(66);
                if (transition != -1) {
                    int[] params = {0, transition};
                    performAction(66, params);
                }
            }
        }

        @Override
        void setViewState(Object value) {
            // Highlights the position of action 66's effect in transitionOrder. An effect not in
            // the order gives -1, and nothing is highlighted.
            int transition = (int) getActionValue(66);
            transitionAdapter.setCheckedPosition(getIndex(transitionOrder, transition));
        }

        /**
         * Adapter that reads labels and icons from the transition group array and highlights
         * checkedPosition.
         */
        private class TransitionAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {
            private Context context;
            private SparseIntArray iconResources = new SparseIntArray();
            private SparseIntArray textResources = new SparseIntArray();
            private int checkedPosition = -1;

            public TransitionAdapter(Context context) {
                this.context = context;
                TypedArray groups = activity.getResources().obtainTypedArray(R.array.yozo_ui_option_group_pg_transition_group);
                int size = groups.length();
                // The group array holds three entries per item, and the third, at i + 2, is the
                // resource id of the item's own label-and-icon array. pos counts items, so a
                // nine-entry group array yields items 0, 1 and 2 from entries 2, 5 and 8.
                for (int i = 0, pos = 0; i < size; i += 3, pos++) {
                    int itemId = groups.getResourceId(i + 2, 0);
                    TypedArray items = activity.getResources().obtainTypedArray(itemId);
                    int textId = items.getResourceId(0, 0);
                    int iconId = items.getResourceId(1, 0);
                    items.recycle();
                    textResources.put(pos, textId);
                    iconResources.put(pos, iconId);
                }
                groups.recycle();
            }

            @Override
            public int getItemCount() {
                return iconResources.size();
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                holder.itemLL.setOnClickListener(this);
                holder.itemLL.setTag(position);
                holder.imageView.setImageResource(iconResources.get(position));
                holder.textView.setText(textResources.get(position));
                if (checkedPosition == position)
                    holder.itemLL.setBackgroundResource(R.drawable.yozo_ui_option_item_background_checked);
                else
                    holder.itemLL.setBackgroundResource(R.drawable.yozo_ui_option_item_background_normal);
            }

            /**
             * Clears apply-all, then sends action 66 as {1, effect} only when the tapped effect
             * differs from the current one.
             */
            @Override
            public void onClick(View view) {
                applyAll.setChecked(false, false);
                // The tag is the adapter position set in onBindViewHolder. It indexes
                // transitionOrder, so the adapter must not hold more items than that array.
                int effect = transitionOrder[(int) view.getTag()];
                if (effect != -1 && (int) getActionValue(66) != effect) {
                    int[] params = {1, effect};
                    performAction(66, params);
                }
                // checkedPosition follows the tap even when no action was sent, and
                // notifyDataSetChanged redraws every background.
                checkedPosition = (int) view.getTag();
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(context).inflate(R.layout.yozo_ui_option_page_layout_icon_text_transition_item_en, null);
                return new ViewHolder(item);
            }

            public void setCheckedPosition(int position) {

                this.checkedPosition = position;
                notifyDataSetChanged();
            }

        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView imageView;
            private TextView textView;
            private LinearLayout itemLL;

            public ViewHolder(View itemView) {
                super(itemView);
                itemLL = itemView.findViewById(R.id.yozo_ui_option_item_view);
                imageView = itemView.findViewById(R.id.yozo_ui_option_item_icon);
                textView = itemView.findViewById(R.id.yozo_ui_option_item_text);
            }
        }


        /**
         * Draws a horizontal divider under each grid row except the last, using the drawable's
         * intrinsic height as the bottom inset.
         */
        private class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {
            private final Rect mBounds = new Rect();
            private int horPadding;

            private Drawable mDivider;


            VerticalDividerItemDecoration(Context context) {
                mDivider = context.getResources().getDrawable(R.drawable.yozo_ui_option_group_recycler_view_divider);
                horPadding = 0;
            }

            // every row except the last one gets a divider
            private boolean needDivider(View child) {
                // Compares the child's row with the index of the last row, both computed with five
                // items per row. With 12 items the last row is 11 / 5 = 2, so positions 10 and 11
                // get no divider and position 9 (row 1) does.
                int count = transitionAdapter.getItemCount();
                int row = (count - 1) / 5;
                int pos = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
                return (pos / 5) != row;
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Reserves space only under items that get a divider; with no drawable the inset
                // is zero.
                if (needDivider(view)) {
                    if (mDivider == null) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
                    }
                } else {
                    outRect.setEmpty();  // item doesn't need divider
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Nothing is drawn until a layout manager is set.
                if (parent.getLayoutManager() == null) {
                    return;
                }

                c.save();
                final int left;
                final int right;
                /*
                 * Keep the dividers inside the padding when the RecyclerView clips to it.
                 */
                boolean isClipToPadding = parent.getClipToPadding();
                // horPadding is 0, so left and right follow the RecyclerView's own padding when it
                // clips, and span its full width otherwise.
                if (isClipToPadding) {
                    left = Math.max(horPadding, parent.getPaddingLeft());
                    right = parent.getWidth() - Math.max(horPadding, parent.getPaddingRight());
                    c.clipRect(left, parent.getPaddingTop(), right,
                            parent.getHeight() - parent.getPaddingBottom());
                } else {
                    left = horPadding;
                    right = parent.getWidth() - horPadding;
                }

                final int childCount = parent.getChildCount();

                for (int i = 0; i < childCount; i++) {

                    View child = parent.getChildAt(i);

                    if (!needDivider(child)) {
                        continue;
                    }

                    parent.getDecoratedBoundsWithMargins(child, mBounds);
                    // The divider sits at the bottom of the child's decorated bounds, shifted by
                    // its translationY so it moves with item animations. It extends upward by the
                    // intrinsic height into the space reserved in getItemOffsets.
                    final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                    final int top = bottom - mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                c.restore();
            }
        }
    }

    /**
     * Transition page built on OptionGroupRecyclerView, which reports checked item ids. Effect ids
     * are mapped through item ordinals and transitionOrder.
     */
    private class PgTransitionOption extends OptionAbstract implements OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {

        /**
         * Effect id at each item ordinal, in the same order as PgTransitionOptionEN, so both pages
         * list effects identically.
         */
        private int[] transitionOrder = {0, 20, 21, 17, 18, 19, 54, 55, 56, 57, 48, 40, 41, 42, 43, 44, 45, 46, 47, 3, 4, 49, 50, 51, 52, 53,
                32, 33, 34, 35, 36, 37, 38, 39, 29, 30, 31, 22, 23, 24, 25, 26, 9, 10, 11, 12, 13, 14, 15, 16, 1, 2, 5, 6, 7, 8, 27, 28, 58};

        private OptionGroupCheckbox applyAll;
        private OptionGroupRecyclerView recyclerView;
        private View detailView;

        PgTransitionOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_transition, null);

            applyAll = (OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_pg_option_id_transition_apply_all);
            applyAll.setOnCheckedChangeListener(this);


            recyclerView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_transition);
            recyclerView.setCallback(this);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        }

        @Override
        void setViewState(Object state) {
            int currTransitionId = (Integer) getActionValue(66);
            // Converts the current effect to its ordinal with getIndex, then to the item id with
            // getMenuIdOrIndexByType type 1. An unknown effect gives ordinal -1, which matches no
            // item, so -1 is passed and the check is cleared.
            int menuId = getMenuIdOrIndexByType(R.array.yozo_ui_option_group_pg_transition_group, 1,
                    getIndex(transitionOrder, currTransitionId));
            recyclerView.setGroupCheckedItem(R.id.yozo_ui_pg_sub_menu_item_id_transition_effect_group, menuId);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox box, boolean checked) {
            // Checking apply-all sends {0, current effect} to action 66 when an effect is set.
            // Unchecking sends nothing.
            if (checked) {
                int currTransitionId = (Integer) getActionValue(66);
                if (currTransitionId != -1) {
                    performAction(66, new int[]{0, currTransitionId});
                }
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView recyclerView, int checkedId, int position) {
            applyAll.setChecked(false, false);
            // The third parameter carries the checked item id, and the type-0 lookup turns it into
            // the item ordinal that indexes transitionOrder. For example, the second item gives
            // ordinal 1 and effect 20. Apply-all is cleared first, and action 66 receives {1,
            // effect} only when the effect changes.
            int id = transitionOrder[getMenuIdOrIndexByType(R.array.yozo_ui_option_group_pg_transition_group, 0, position)];
            if (id != -1) {
                int currId = (Integer) getActionValue(66);
                if (currId != id) {
                    performAction(66, new int[]{1, id});
                }
            }
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView recyclerView, int position) {
            // do nothing
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView recyclerView, int position, boolean checked) {
            // do nothing
        }
    }


    /**
     * Picture page: quick rotate, flip, size and crop functions; border color, type and width
     * groups; an effect group; and a layer button. Each control is bound to its own action id.
     */
    private class PgPictureOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {
        /**
         * Pairs of color and item id, looked up both ways: value to item in setViewState and item
         * to value in onGroupCheckedChanged.
         */
        private final int[][] SHAPE_BORDER_COLOR_MAP = {
                {activity.getResources().getColor(R.color.yozo_ui_color_black), R.id.yozo_ui_pg_option_id_picture_border_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_pg_option_id_picture_border_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_pg_option_id_picture_border_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow), R.id.yozo_ui_pg_option_id_picture_border_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_pg_option_id_picture_border_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_pg_option_id_picture_border_color_none},
        };

        /**
         * Shadow codes for action 96 in item order. The codes are not consecutive: item 03 sends 3
         * and item 04 sends 9.
         */
        private final int[][] SHAPE_EFFECT_SHADOW_MAP = {
                {0, R.id.yozo_ui_pg_option_id_picture_effect_01},
                {1, R.id.yozo_ui_pg_option_id_picture_effect_02},
                {3, R.id.yozo_ui_pg_option_id_picture_effect_03},
                {9, R.id.yozo_ui_pg_option_id_picture_effect_04},
                {7, R.id.yozo_ui_pg_option_id_picture_effect_05},
        };

        /**
         * Border type codes for action 94; items 04 and 05 carry 4 and 3, not 3 and 4.
         */
        private final int[][] SHAPE_BORDER_TYPE_MAP = {
                {0, R.id.yozo_ui_pg_option_id_picture_border_type_01},
                {1, R.id.yozo_ui_pg_option_id_picture_border_type_02},
                {2, R.id.yozo_ui_pg_option_id_picture_border_type_03},
                {4, R.id.yozo_ui_pg_option_id_picture_border_type_04},
                {3, R.id.yozo_ui_pg_option_id_picture_border_type_05},
        };

        /**
         * Border widths 1 to 5 for action 93, sent as floats.
         */
        private final int[][] SHAPE_BORDER_WIDTH_MAP = {
                {1, R.id.yozo_ui_pg_option_id_picture_border_width_01},
                {2, R.id.yozo_ui_pg_option_id_picture_border_width_02},
                {3, R.id.yozo_ui_pg_option_id_picture_border_width_03},
                {4, R.id.yozo_ui_pg_option_id_picture_border_width_04},
                {5, R.id.yozo_ui_pg_option_id_picture_border_width_05},
        };

        private OptionGroupRecyclerView quickFunView;
        private OptionGroupRecyclerView pictureEffectView;
        private OptionGroupRecyclerView borderColorView;
        private OptionGroupRecyclerView borderTypeView;
        private OptionGroupRecyclerView borderWidthView;

        private View detailView;

        PgPictureOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_picture, null);

            quickFunView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_quick_function);
            quickFunView.setCallback(this);

            pictureEffectView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_effect_type);
            pictureEffectView.setCallback(this);

            borderColorView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_color);
            borderColorView.setCallback(this);

            borderTypeView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_type);
            borderTypeView.setCallback(this);

            borderWidthView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_width);
            borderWidthView.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_layer).setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View v) {
            int itemId = v.getId();
            if (itemId == R.id.yozo_ui_pg_option_id_picture_layer) {
                showOption(R.id.yozo_ui_pg_option_id_picture_layer);
            }
        }

        @Override
        public void onQuickOptionClicked(int quickOptionId) {
            // Border expands the panel and scrolls to the border label. Effect and layer expand
            // the panel and open their sub-pages.
            if (quickOptionId == R.id.yozo_ui_quick_option_pg_picture_border) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_pg_option_label_picture_border);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_pg_picture_effect) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_pg_option_id_picture_effect_more);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_pg_picture_layer) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_pg_option_id_picture_layer);
            }
        }


        @Override
        public void onItemClicked(OptionGroupRecyclerView groupRecyclerView, int itemId) {
            int groupId = groupRecyclerView.getId();
            if (groupId == R.id.yozo_ui_pg_option_id_picture_quick_function) {
                // Rotation uses action 524, with true for right and false for left. Flipping uses
                // action 525, with true for horizontal and false for vertical. Crop performs
                // action 569.
                if (itemId == R.id.yozo_ui_pg_option_id_picture_rotate_right) {
                    performAction(524, true);
                } else if (itemId == R.id.yozo_ui_pg_option_id_picture_rotate_left) {
                    performAction(524, false);
                } else if (itemId == R.id.yozo_ui_pg_option_id_picture_flip_horizontal) {
                    performAction(525, true);
                } else if (itemId == R.id.yozo_ui_pg_option_id_picture_flip_vertical) {
                    performAction(525, false);
                } else if (itemId == R.id.yozo_ui_pg_option_id_picture_size) {
                    // The size dialog needs action 503 to return a non-null value. Otherwise a
                    // short hint toast is shown instead.
                    if (getActionValue(503) == null) {
                        ToastUtil.showShort(R.string.yozo_ui_ss_option_text_select_object_hint);
                        return;
                    }
                    new ShapeSizeAndMarginSettingDialog(activity, R.string.yozo_ui_shape_option_size_text).show();
                } else if (itemId == R.id.yozo_ui_pg_option_id_picture_clip) {
                    performAction(569, null);
                }
            } else if (groupId == R.id.yozo_ui_pg_option_id_picture_border_color) {
                if (itemId == R.id.yozo_ui_pg_option_id_picture_border_color_more) {
                    showOption(R.id.yozo_ui_pg_option_id_picture_border_color_more);
                }

            } else if (groupId == R.id.yozo_ui_pg_option_id_picture_effect_type) {
                if (itemId == R.id.yozo_ui_pg_option_id_picture_effect_more) {
                    showOption(R.id.yozo_ui_pg_option_id_picture_effect_more);
                }

            } else if (groupId == R.id.yozo_ui_pg_option_id_picture_border_type) {
                if (itemId == R.id.yozo_ui_pg_option_id_picture_border_type_more) {
                    showOption(R.id.yozo_ui_pg_option_id_picture_border_type_more);
                }

            } else if (groupId == R.id.yozo_ui_pg_option_id_picture_border_width) {
                if (itemId == R.id.yozo_ui_pg_option_id_picture_border_width_more) {
                    showOption(R.id.yozo_ui_pg_option_id_picture_border_width_more);
                }

            }

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupRecyclerView, int itemId, boolean checked) {
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupRecyclerView, int groupId, int itemId) {
            // Each group looks its item up in its own map. Unmatched items send -1 for color and 0
            // for shadow, type and width.
            if (groupRecyclerView.getId() == R.id.yozo_ui_pg_option_id_picture_border_color) {
                int color = -1;
                for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
                    if (itemId == SHAPE_BORDER_COLOR_MAP[i][1]) {
                        color = SHAPE_BORDER_COLOR_MAP[i][0];
                        break;
                    }
                }
                performAction(92, color);
            } else if (groupRecyclerView.getId() == R.id.yozo_ui_pg_option_id_picture_effect_type) {
                int shadow = 0;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (itemId == SHAPE_EFFECT_SHADOW_MAP[i][1]) {
                        shadow = SHAPE_EFFECT_SHADOW_MAP[i][0];
                        break;
                    }
                }
                performAction(96, shadow);

            } else if (groupRecyclerView.getId() == R.id.yozo_ui_pg_option_id_picture_border_type) {
                int arrowType = 0;
                for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                    if (itemId == SHAPE_BORDER_TYPE_MAP[i][1]) {
                        arrowType = SHAPE_BORDER_TYPE_MAP[i][0];
                        break;
                    }
                }
                performAction(94, arrowType);

            } else if (groupRecyclerView.getId() == R.id.yozo_ui_pg_option_id_picture_border_width) {
                int width = 0;
                for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                    if (itemId == SHAPE_BORDER_WIDTH_MAP[i][1]) {
                        width = SHAPE_BORDER_WIDTH_MAP[i][0];
                        break;
                    }
                }
                performAction(93, (float) width);

            }
        }

        /**
         * Returns the collapsed quick options when the argument is false and none (0) when it is
         * true.
         */
        @Override
        public int getQuickOptionRes(boolean isPhone) {
            return isPhone ? 0 : R.array.yozo_ui_quick_option_pg_picture_collapsed;
        }

        @Override
        void setViewState(Object obj) {
            // The quick function data is reloaded on each refresh, before the enable calls below,
            // so those calls apply to the fresh items.
            quickFunView.setData(R.array.yozo_ui_option_group_pg_picture_quick_function_group);
            // Actions 526 and 527 gate rotation and flipping. Both are unboxed, so they must
            // return Booleans.
            if ((Boolean) getActionValue(526))
            {
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_rotate_right, true);
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_rotate_left, true);
            }
            else
            {
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_rotate_right, false);
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_rotate_left, false);
            }
            if ((Boolean) getActionValue(527))
            {
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_flip_vertical, true);
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_flip_horizontal, true);
            }
            else
            {
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_flip_vertical, false);
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_flip_horizontal, false);
            }
            boolean border_fill = (boolean) getActionValue(113);
            boolean border_style = (boolean) getActionValue(115);
            boolean border_width = (boolean) getActionValue(114);
            // The border section appears when any of actions 113, 115 and 114 is true. Within it,
            // each group shows only when its own flag is true. Unmatched values check -1, so
            // nothing stays checked.
            if (border_fill || border_style || border_width)
            {
                detailView.findViewById(R.id.yozo_ui_pg_option_label_picture_border).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_div).setVisibility(View.VISIBLE);
                if (border_fill)
                {
                    borderColorView.setVisibility(View.VISIBLE);
                    int color = (int) getActionValue(92);
                    int selected = -1;
                    for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; ++i)
                    {
                        if (color == SHAPE_BORDER_COLOR_MAP[i][0])
                        {
                            selected = SHAPE_BORDER_COLOR_MAP[i][1];
                            break;
                        }
                    }
                    ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_color)).
                            setGroupCheckedItem(R.id.yozo_ui_pg_option_id_picture_border_color_group, selected);
                }
                else
                {
                    borderColorView.setVisibility(View.GONE);
                }

                if (border_style)
                {
                    borderTypeView.setVisibility(View.VISIBLE);
                    int type = (int) getActionValue(94);
                    int selected = -1;

                    for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; ++i)
                    {
                        if (type == SHAPE_BORDER_TYPE_MAP[i][0])
                        {
                            selected = SHAPE_BORDER_TYPE_MAP[i][1];
                            break;
                        }
                    }
                    ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_type)).
                            setGroupCheckedItem(R.id.yozo_ui_pg_option_id_picture_border_type_group, selected);
                }
                else
                {
                    borderTypeView.setVisibility(View.GONE);
                }

                if (border_width)
                {
                    borderWidthView.setVisibility(View.VISIBLE);
                    // The width comes back as a float and is compared with the integer widths.
                    // Only whole widths 1 to 5 check an item; 1.5 checks none.
                    float width = (float) getActionValue(93);
                    int selected = -1;
                    for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; ++i)
                    {
                        if (width == SHAPE_BORDER_WIDTH_MAP[i][0])
                        {
                            selected = SHAPE_BORDER_WIDTH_MAP[i][1];
                            break;
                        }
                    }
                    ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_width)).
                            setGroupCheckedItem(R.id.yozo_ui_pg_option_id_picture_border_width_group, selected);
                }
                else
                {
                    borderWidthView.setVisibility(View.GONE);
                }
            }
            else
            {
                detailView.findViewById(R.id.yozo_ui_pg_option_label_picture_border).setVisibility(View.GONE);
                borderColorView.setVisibility(View.GONE);
                borderTypeView.setVisibility(View.GONE);
                borderWidthView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_div).setVisibility(View.GONE);
            }

            // A value of -1 from action 116 hides the whole effect section. Any other value shows
            // it and checks the item for action 96's shadow code.
            int type = (int) getActionValue(116);
            if(type != -1)
            {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_effect_type_tv).setVisibility(View.VISIBLE);
                pictureEffectView.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_effect_type_div).setVisibility(View.VISIBLE);
                type = (int) getActionValue(96);
                int selected = -1;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; ++i)
                {
                    if (type == SHAPE_EFFECT_SHADOW_MAP[i][0])
                    {
                        selected = SHAPE_EFFECT_SHADOW_MAP[i][1];
                        break;
                    }
                }
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_effect_type)).
                        setGroupCheckedItem(R.id.yozo_ui_pg_option_id_picture_effect_group, selected);
            }
            else
            {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_effect_type_tv).setVisibility(View.GONE);
                pictureEffectView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_effect_type_div).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shape page: quick functions, shape insertion, preset style, fill, border color/type/width,
     * shadow effect, text alignment and layer. Border and effect use the same action ids and maps
     * as the picture page. Fill uses action 84 and alignment uses 570 and 571. It also records
     * recently inserted shapes.
     */
    private class PgShapeOption extends ViewControllerBase.OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        private OptionGroupRecyclerView quickFunView;
        private OptionGroupRecyclerView fillColorView;
        private OptionGroupRecyclerView borderColorView, borderTypeView, borderWidthView;
        private OptionGroupRecyclerView shapeEffectView;
        private OptionGroupRecyclerView textAlignView;
        /**
         * Inflated as a field initializer, which runs before the constructor body, so the
         * constructor's findViewById calls have a view to search.
         */
        private View detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_shape, null);
        private final int[][] SHAPE_FILL_COLOR_MAP = {{activity.getResources().getColor(R.color.yozo_ui_color_black),  R.id.yozo_ui_pg_option_id_shape_fill_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_pg_option_id_shape_fill_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_pg_option_id_shape_fill_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow),R.id.yozo_ui_pg_option_id_shape_fill_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_pg_option_id_shape_fill_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_pg_option_id_shape_fill_color_none},

        };
        private final int[][] SHAPE_BORDER_COLOR_MAP = {{activity.getResources().getColor(R.color.yozo_ui_color_black),  R.id.yozo_ui_pg_option_id_shape_border_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_pg_option_id_shape_border_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_pg_option_id_shape_border_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow),R.id.yozo_ui_pg_option_id_shape_border_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_pg_option_id_shape_border_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_pg_option_id_shape_border_color_none},
        };
        private final int[][] SHAPE_BORDER_TYPE_MAP = {{0,   R.id.yozo_ui_pg_option_id_shape_border_type_01},
                {1,    R.id.yozo_ui_pg_option_id_shape_border_type_02},
                {2,      R.id.yozo_ui_pg_option_id_shape_border_type_03},
                {4, R.id.yozo_ui_pg_option_id_shape_border_type_04},
                {3,   R.id.yozo_ui_pg_option_id_shape_border_type_05},
        };
        private final int[][] SHAPE_BORDER_WIDTH_MAP = {{1, R.id.yozo_ui_pg_option_id_shape_border_width_01},
                {2, R.id.yozo_ui_pg_option_id_shape_border_width_02},
                {3, R.id.yozo_ui_pg_option_id_shape_border_width_03},
                {4, R.id.yozo_ui_pg_option_id_shape_border_width_04},
                {5, R.id.yozo_ui_pg_option_id_shape_border_width_05},
        };
        private final int[][] SHAPE_EFFECT_SHADOW_MAP = {{0,   R.id.yozo_ui_pg_option_id_shape_effect_01},
                {1,    R.id.yozo_ui_pg_option_id_shape_effect_02},
                {3,      R.id.yozo_ui_pg_option_id_shape_effect_03},
                {9, R.id.yozo_ui_pg_option_id_shape_effect_04},
                {7, R.id.yozo_ui_pg_option_id_shape_effect_05},
        };
        /**
         * Horizontal and vertical alignment items share one group view. Their codes overlap (0 to
         * 2), so the item id decides which map and which action apply.
         */
        private final int[][] SHAPE_PARA_HOR_ALIGN_MAP = {
                {0, R.id.yozo_ui_pg_option_id_shape_para_hor_align_left},
                {1, R.id.yozo_ui_pg_option_id_shape_para_hor_align_center},
                {2, R.id.yozo_ui_pg_option_id_shape_para_hor_align_right},
        };

        private final int[][] SHAPE_PARA_VER_ALIGN_MAP = {
                {0, R.id.yozo_ui_pg_option_id_shape_para_ver_align_top},
                {1, R.id.yozo_ui_pg_option_id_shape_para_ver_align_middle},
                {2, R.id.yozo_ui_pg_option_id_shape_para_ver_align_bottom},
        };
        /**
         * Recently inserted shape indices, loaded from preferences in setViewState. This list and
         * sharePrefsHelper stay null until setViewState has run, and processCurrentShape relies on
         * both.
         */
        private ArrayList<Integer> currentShapeIndexList;
        private SharePrefsHelper sharePrefsHelper;

        PgShapeOption() {
            super(true);
            quickFunView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_quick_function);
            quickFunView.setCallback(this);

            OptionGroupRecyclerView insert = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_insert);
            insert.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_preset_style).setOnClickListener(this);

            fillColorView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_fill_color);
            fillColorView.setCallback(this);

            borderColorView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_border_color);
            borderColorView.setCallback(this);

            borderTypeView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_border_type);
            borderTypeView.setCallback(this);

            borderWidthView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_border_width);
            borderWidthView.setCallback(this);

            shapeEffectView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_effect_type);
            shapeEffectView.setCallback(this);

            textAlignView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_text_align);
            textAlignView.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_layer).setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public int getQuickOptionRes(boolean isOpen) {
            // Action 533 returning 10 is the same selection kind that onAppSelectionChanged gives
            // the non-editable shape menu, and it picks the matching collapsed quick options. The
            // expanded panel uses none.
            boolean enable = (int) getActionValue(533) == 10;
            if (!isOpen) {
                return enable ? R.array.yozo_ui_quick_option_pg_shape_no_edit_collapsed
                        : R.array.yozo_ui_quick_option_pg_shape_collapsed;
            } else {
                return 0;
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_pg_option_id_shape_preset_style) {
                showOption(R.id.yozo_ui_pg_option_id_shape_preset_style);
            } else if (id == R.id.yozo_ui_pg_option_id_shape_layer) {
                showOption(R.id.yozo_ui_pg_option_id_shape_layer);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupView, int selectedIndex, int selectedId) {
            // Unmatched fill and border colors send -1; unmatched type, width and shadow send 0.
            int id = groupView.getId();
            if (id == R.id.yozo_ui_pg_option_id_shape_fill_color) {
                int color = -1;
                for (int i = 0; i < SHAPE_FILL_COLOR_MAP.length; ++i)
                    if (selectedId == SHAPE_FILL_COLOR_MAP[i][1])
                    {
                        color = SHAPE_FILL_COLOR_MAP[i][0];
                        break;
                    }
                performAction(84, color);
            } else if (id == R.id.yozo_ui_pg_option_id_shape_border_type) {
                int type = 0;
                for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; ++i)
                    if (selectedId == SHAPE_BORDER_TYPE_MAP[i][1])
                    {
                        type = SHAPE_BORDER_TYPE_MAP[i][0];
                        break;
                    }
                performAction(94, type);
            } else if (id == R.id.yozo_ui_pg_option_id_shape_border_color) {
                int color = -1;
                for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; ++i)
                    if (selectedId == SHAPE_BORDER_COLOR_MAP[i][1])
                    {
                        color = SHAPE_BORDER_COLOR_MAP[i][0];
                        break;
                    }
                performAction(92, color);
            } else if (id == R.id.yozo_ui_pg_option_id_shape_border_width) {
                int width = 0;
                for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; ++i)
                    if (selectedId == SHAPE_BORDER_WIDTH_MAP[i][1])
                    {
                        width = SHAPE_BORDER_WIDTH_MAP[i][0];
                        break;
                    }
                performAction(93, (float) width);
            } else if (id == R.id.yozo_ui_pg_option_id_shape_effect_type) {
                int shadow = 0;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; ++i)
                    if (selectedId == SHAPE_EFFECT_SHADOW_MAP[i][1])
                    {
                        shadow = SHAPE_EFFECT_SHADOW_MAP[i][0];
                        break;
                    }
                performAction(96, shadow);
            } else if (id == R.id.yozo_ui_pg_option_id_shape_text_align) {
                // horizontal alignment ids are checked first, then vertical ones
                int type = -1;
                for (int i = 0; i < SHAPE_PARA_HOR_ALIGN_MAP.length; ++i)
                    if (selectedId == SHAPE_PARA_HOR_ALIGN_MAP[i][1])
                    {
                        type = SHAPE_PARA_HOR_ALIGN_MAP[i][0];
                        break;
                    }
                // The vertical map is searched only when no horizontal item matched, and its
                // result goes to action 571; a horizontal match goes to 570. For example, the
                // middle item is not horizontal, so action 571 receives 1. An id in neither map
                // sends -1 to 571.
                if(type == -1)
                {
                    for (int i = 0; i < SHAPE_PARA_VER_ALIGN_MAP.length; ++i)
                        if (selectedId == SHAPE_PARA_VER_ALIGN_MAP[i][1])
                        {
                            type = SHAPE_PARA_VER_ALIGN_MAP[i][0];
                            break;
                        }
                    performAction(571, type);
                }
                else
                {
                    performAction(570, type);
                }
            }
        }

        /**
         * New indices are appended, existing ones keep their place, and once the list reaches
         * seven entries the oldest is dropped. For example, [6, 0, 13, 7, 8, 1] plus 2 becomes [0,
         * 13, 7, 8, 1, 2], while inserting 13 again leaves the list unchanged. The list is saved
         * on every call.
         */
        private void processCurrentShape(int shapeIndex) {
            if (!currentShapeIndexList.contains(shapeIndex)) {
                currentShapeIndexList.add(shapeIndex);
            }
            if (currentShapeIndexList.size() > 6) {
                currentShapeIndexList.remove(0);
            }
            sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int itemId, boolean checked) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int itemId) {
            // The quick functions match the picture page and add a margin dialog. Both dialogs
            // need action 503 to return a non-null value.
            int viewId = view.getId();
            if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_quick_function) {
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_rotate_right) {
                    performAction(524, true);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_rotate_left) {
                    performAction(524, false);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_flip_horizontal) {
                    performAction(525, true);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_flip_vertical) {
                    performAction(525, false);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_size) {
                    if (activity.getActionValue(503) == null) {
                        Toast.makeText(activity, com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_text_select_object_hint, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ShapeSizeAndMarginSettingDialog shapeSizeAndMarginSettingDialog = new ShapeSizeAndMarginSettingDialog(activity, com.syrotro.office.ui.phone.R.string.yozo_ui_shape_option_size_text);
                    shapeSizeAndMarginSettingDialog.show();
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_margin) {

                    if (activity.getActionValue(503) == null) {
                        ToastUtil.showShort(com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_text_select_object_hint);
                        return;
                    }
                    ShapeSizeAndMarginSettingDialog shapeSizeAndMarginSettingDialog = new ShapeSizeAndMarginSettingDialog(activity, com.syrotro.office.ui.phone.R.string.yozo_ui_shape_option_magin_text);
                    shapeSizeAndMarginSettingDialog.show();
                }
            } else if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert) {
                // Each insert item pairs an insert action with the index stored in the recent
                // list. Item 01 performs 39 and stores 6; item 02 sends {1, 1} to 38 and stores 0.
                // Items 03 to 05 send {2, 1}, {2, 9} and {2, 7} and store 13, 7 and 8.
                // PgInsertOption uses the same pairs.
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_01) {
                    performAction(39, null);
                    processCurrentShape(6);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_02) {
                    performAction(38, new int[]{1, 1});
                    processCurrentShape(0);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_03) {
                    performAction(38, new int[]{2, 1});
                    processCurrentShape(13);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_04) {
                    performAction(38, new int[]{2, 9});
                    processCurrentShape(7);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_05) {
                    performAction(38, new int[]{2, 7});
                    processCurrentShape(8);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_more);
                }
            } else if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color) {
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_more);
                }
            } else if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_color) {
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_color_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_color_more);
                }
            } else if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_type) {
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_type_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_type_more);
                }
            } else if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_width) {
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_width_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_width_more);
                }
                // the border width group also forwards the effect "more" item
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_more);
                }
            } else if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_type) {
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_more);
                }
            }
        }

        @Override
        public void onQuickOptionClicked(int itemId) {
            // The style quick item does nothing here. The others expand the panel and then scroll
            // to, or open, their section.
            if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_pg_shape_style) {
            } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_pg_shape_fill) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(
                        com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_text);
            } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_pg_shape_border) {
                optionView.setExpanded(true);
                optionView
                        .makeOptionItemVisible(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_label_shape_border);
            } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_pg_shape_align) {
                optionView.setExpanded(true);
                optionView
                        .makeOptionItemVisible(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_text_align);
            } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_pg_shape_layer) {
                optionView.setExpanded(true);
                showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_layer);
            }
        }

        @Override
        void setViewState(Object arg) {
            // Reloads the recent shape list on each refresh, starting empty when nothing is
            // stored. PgInsertOption reads and writes the same store and key, so both pages share
            // one list.
            sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");
            currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");
            if (currentShapeIndexList == null) {
                currentShapeIndexList = new ArrayList<>();
            }
            // Action 386 chooses the quick function set. Text mode uses the full set; otherwise
            // action 526 picks the set for lines or the one without rotation.
            boolean isTxtMode = (boolean) getActionValue(386);
            if (isTxtMode) {
                quickFunView.setData(com.syrotro.office.ui.phone.R.array.yozo_ui_option_group_pg_shape_quick_function_group);
            } else {
                if ((boolean) getActionValue(526)) {
                    quickFunView.setData(com.syrotro.office.ui.phone.R.array.yozo_ui_option_group_pg_shape_quick_function_group_for_line);
                } else {
                    quickFunView
                            .setData(com.syrotro.office.ui.phone.R.array.yozo_ui_option_group_pg_shape_quick_function_group_for_no_rotate);
                }
            }
            // Action 111 decides whether the fill section is shown. When shown, action 84's color
            // checks its item or clears the check.
            boolean canBackColor = (boolean) getActionValue(111);
            if (canBackColor) {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_text)
                        .setVisibility(View.VISIBLE);
                fillColorView.setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_div)
                        .setVisibility(View.VISIBLE);
                int backColor = (int) getActionValue(84);
                int backColorCheckId = -1;
                for (int i = 0; i < SHAPE_FILL_COLOR_MAP.length; i++) {
                    if (backColor == SHAPE_FILL_COLOR_MAP[i][0]) {
                        backColorCheckId = SHAPE_FILL_COLOR_MAP[i][1];
                        break;
                    }
                }
                fillColorView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_group,
                        backColorCheckId);
            } else {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_text)
                        .setVisibility(View.GONE);
                fillColorView.setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_div)
                        .setVisibility(View.GONE);
            }

            // The border section shows when any of the three flags is set, and each group shows
            // only with its own flag, as on the picture page.
            boolean canBorderColor = (boolean) getActionValue(113);
            boolean canBorderType = (boolean) getActionValue(115);
            boolean canBorderWidth = (boolean) getActionValue(114);
            if (!canBorderColor && !canBorderType && !canBorderWidth) {

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_label_shape_border)
                        .setVisibility(View.GONE);
                borderColorView.setVisibility(View.GONE);
                borderTypeView.setVisibility(View.GONE);
                borderWidthView.setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_div)
                        .setVisibility(View.GONE);
            } else {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_label_shape_border)
                        .setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_div)
                        .setVisibility(View.VISIBLE);

                if (canBorderColor) {
                    borderColorView.setVisibility(View.VISIBLE);
                    int borderColor = (int) getActionValue(92);
                    int borderColorId = -1;
                    for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
                        if (borderColor == SHAPE_BORDER_COLOR_MAP[i][0]) {
                            borderColorId = SHAPE_BORDER_COLOR_MAP[i][1];
                            break;
                        }
                    }
                    borderColorView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_color_group,
                            borderColorId);

                } else {
                    borderColorView.setVisibility(View.GONE);
                }

                if (canBorderType) {
                    borderTypeView.setVisibility(View.VISIBLE);
                    int borderType = (int) getActionValue(94);
                    int borderTypeId = -1;
                    for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                        if (borderType == SHAPE_BORDER_TYPE_MAP[i][0]) {
                            borderTypeId = SHAPE_BORDER_TYPE_MAP[i][1];
                            break;
                        }
                    }
                    borderTypeView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_type_group,
                            borderTypeId);
                } else {
                    borderTypeView.setVisibility(View.GONE);
                }

                if (canBorderWidth) {
                    borderWidthView.setVisibility(View.VISIBLE);
                    float borderWidth = (float) getActionValue(93);
                    int borderWidthId = -1;
                    for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                        if (borderWidth == SHAPE_BORDER_WIDTH_MAP[i][0]) {
                            borderWidthId = SHAPE_BORDER_WIDTH_MAP[i][1];
                            break;
                        }
                    }
                    borderWidthView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_width_group,
                            borderWidthId);
                } else {
                    borderWidthView.setVisibility(View.GONE);
                }
            }
            // As on the picture page, a value of -1 from action 116 hides the effect section.
            int canShapeEffect = (int) getActionValue(116);
            if (canShapeEffect != -1) {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_type_tv)
                        .setVisibility(View.VISIBLE);
                shapeEffectView.setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_type_div)
                        .setVisibility(View.VISIBLE);

                int shadowId = (int) getActionValue(96);
                int effectCheckId = -1;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (shadowId == SHAPE_EFFECT_SHADOW_MAP[i][0]) {
                        effectCheckId = SHAPE_EFFECT_SHADOW_MAP[i][1];
                        break;
                    }
                }
                shapeEffectView
                        .setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_group, effectCheckId);
            } else {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_type_tv)
                        .setVisibility(View.GONE);
                shapeEffectView.setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_type_div)
                        .setVisibility(View.GONE);
            }
            // Text alignment shows only in text mode. Without the action 52 attribute array, both
            // alignment groups are cleared.
            if (isTxtMode) {
                textAlignView.setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_text_align_div)
                        .setVisibility(View.VISIBLE);
                Object[] objects = (Object[]) getActionValue(52);

                int horeAlgin = -1;
                int verAlgin = -1;
                if (objects != null) {
                    // Index 7 of the attribute array holds the horizontal code and index 12 the
                    // vertical code, each 0 to 2. Any other code leaves its group cleared.
                    int horAlignmemt = (int) objects[7];
                    int horCheckId = -1;
                    for (int i = 0; i < SHAPE_PARA_HOR_ALIGN_MAP.length; i++) {
                        if (horAlignmemt == SHAPE_PARA_HOR_ALIGN_MAP[i][0]) {
                            horCheckId = SHAPE_PARA_HOR_ALIGN_MAP[i][1];
                            horeAlgin = horCheckId;
                            break;
                        }
                    }
                    int verAlignment = (int) objects[12];
                    int verCheckId = -1;
                    for (int i = 0; i < SHAPE_PARA_VER_ALIGN_MAP.length; i++) {
                        if (verAlignment == SHAPE_PARA_VER_ALIGN_MAP[i][0]) {
                            verCheckId = SHAPE_PARA_VER_ALIGN_MAP[i][1];
                            verAlgin = verCheckId;
                            break;
                        }
                    }
                }
                textAlignView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_para_hor_group, horeAlgin);
                textAlignView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_para_ver_group, verAlgin);
            } else {
                textAlignView.setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_text_align_div)
                        .setVisibility(View.GONE);
            }
        }
    }

    /**
     * Slideshow page with three start modes: current slide (action 528 with 0), first slide (529
     * with 1) and autoplay (530 with 2). The collapsed quick option repeats the first of these.
     */
    private class PgPlayOption extends ViewControllerBase.OptionAbstract implements View.OnClickListener {
        private View detailView;
        private OptionGroupButton currentButton;
        private OptionGroupButton firstButton;
        private OptionGroupButton autoButton;

        PgPlayOption() {
            super(true);
            detailView = View.inflate(ViewControllerPG.this.activity,
                    com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_pg_play, null);
            currentButton = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_play_current);
            firstButton = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_play_first);
            autoButton = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_play_autoplay);
            currentButton.setOnClickListener(this);
            firstButton.setOnClickListener(this);
            autoButton.setOnClickListener(this);
        }

        @Override
        public int getQuickOptionRes(boolean isExpanded) {
            return isExpanded ? 0 : com.syrotro.office.ui.phone.R.array.yozo_ui_quick_option_pg_play_collapsed;
        }

        @Override
        public void onQuickOptionClicked(int itemId) {
            if (itemId ==
                    com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_id_pg_play_from_current) {
                performAction(528, 0);
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object arg) {
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_play_current) {
                performAction(528, 0);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_play_first) {
                performAction(529, 1);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_play_autoplay) {
                performAction(530, 2);
            }
        }
    }

    /**
     * Ink page with pen type, color and width groups plus a finger-input checkbox. The page is
     * also the data source for the width group through getItemCount and getItem. signType and
     * signColor cache the type and color the width previews were drawn with.
     */
    private class PgSignOption extends OptionAbstract implements View.OnClickListener, OptionGroupAdapterAbstract.GetDataCallback, OptionGroupRecyclerView.Callback, OptionGroupCheckbox.OnCheckedChangeListener {

        private View detailView;
        private OptionGroupRecyclerView signWidthView;
        private int signType = 0;
        private int signColor = 0xFF000000;
        /**
         * Stroke widths per preview position: the second table for type 1, the first for every
         * other type.
         */
        private float[] PEN_SIZE_MAP_1 = {2.25F, 3, 4.5F, 9, 13.5F, 18};
        private float[] PEN_SIZE_MAP_2 = {9, 13.5F, 18, 22.5F, 27, 31.5F};

        /**
         * The constructor's refresh passes a color different from the cached one, so the width
         * previews are built once here.
         */
        PgSignOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_sign, null);

            final OptionGroupRecyclerView signTypeView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_type);
            ((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_use_finger)).setOnCheckedChangeListener(this);
            signTypeView.setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_color)).setCallback(this);
            signWidthView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_size);
            signWidthView.setCallback(this);

            // 更新画笔预览
            refreshStrokePreview(0, 0xFF444444, false);
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox checkbox, boolean isChecked) {
            int id = checkbox.getId();
            if (id == R.id.yozo_ui_pg_option_id_sign_use_finger) {
                // A checked finger-input box sends 0 to action 444 and an unchecked one sends 1.
                // setViewState checks the box for every value other than 1, so the two stay
                // consistent.
                performAction(444, !isChecked ? 1 : 0);
            }
        }

        /**
         * 初始化画笔类型工具选项
         *
         * @param reset 为 true 时总是读取画笔类型
         */
        private int initSignTypeGroupItemState(boolean reset) {
            OptionGroupRecyclerView signTypeView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_type);
            // Without reset, a zero from action 440 returns -1 and leaves the type group as it is.
            int useRubber = (int) activity.getActionValue(440);
            if (!reset && useRubber == 0) {
                return -1;
            }
            // Only types 0 and 1 check an item. Other types return -1 without changing the check.
            int signType = (int) activity.getActionValue(434);
            if (signType == 0) {
                signTypeView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_type_group, R.id.yozo_ui_pg_option_id_sign_pen);
                return 0;
            } else if (signType == 1) {
                signTypeView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_type_group, R.id.yozo_ui_pg_option_id_sign_fluorescent);
                return 1;
            }
            return -1;
        }

        /**
         * 初始化画笔颜色工具选项
         *
         * @param reset 是否只复位状态
         */
        private int initSignColorGroupItemState(boolean reset) {
            OptionGroupRecyclerView signColorView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_color);
            if (reset) {
                signColorView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_color_group, -1);
                return -1;
            }
            // Matches action 436 against five palette colors and checks the matching item. An
            // unmatched color clears the check but is still returned, so previews can be drawn in
            // custom colors.
            int color = (int) activity.getActionValue(436);
            int checkedId;
            if (color == activity.getResources().getColor(R.color.yozo_ui_color_black)) {
                checkedId = R.id.yozo_ui_pg_option_id_sign_color_black;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_red)) {
                checkedId = R.id.yozo_ui_pg_option_id_sign_color_red;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_blue)) {
                checkedId = R.id.yozo_ui_pg_option_id_sign_color_blue;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_green)) {
                checkedId = R.id.yozo_ui_pg_option_id_sign_color_green;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_yellow)) {
                checkedId = R.id.yozo_ui_pg_option_id_sign_color_yellow;
            } else {
                signColorView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_color_group, -1);
                return color;
            }
            signColorView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_color_group, checkedId);
            return color;
        }

        /**
         * 更新画笔预览
         *
         * @param signType  画笔类型
         * @param signColor 画笔颜色
         * @param reset     是否复位画笔粗细工具选项
         */
        private void refreshStrokePreview(Integer signType, Integer signColor, boolean reset) {
            if (reset) {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_width_group, -1);
                return;
            }
            // Previews are rebuilt only when a non-null type or color differs from the cache. The
            // cache is updated first, so getItem draws with the new values.
            if ((signType != null && signType != this.signType) || (signColor != null && signColor != this.signColor)) {
                if (signType != null) {
                    this.signType = signType;
                }
                if (signColor != null) {
                    this.signColor = signColor;
                }
                signWidthView.setData(this);
            }

            // The width group is checked by position, because getItem uses the position as the
            // item id. A value of action 437 outside 0 to 5 clears the check.
            int penWidth = (int) activity.getActionValue(437);
            if (penWidth >= 0 && penWidth <= 5) {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_width_group, penWidth);
            } else {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_width_group, -1);
            }
        }

        /**
         * Refreshes the page from the pen state. Previews are refreshed only when both the type
         * and the color are known, so a type other than 0 or 1 leaves them as they were.
         */
        @Override
        void setViewState(Object extra) {
            // 是否分屏控制
            int useFinger = (int) getActionValue(444);
            // A -1 finger setting is replaced by activity.isSplitControl() and written back with
            // action 444 before the checkbox is set.
            if (useFinger == -1) {
                useFinger = activity.isSplitControl();
                performAction(444, useFinger);
            }
            ((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_use_finger)).setChecked(useFinger != 1);

            // 画笔类型
            final int signType = initSignTypeGroupItemState(true);

            // 画笔颜色
            final int signColor = initSignColorGroupItemState(false);

            // 画笔粗细
            if (signType != -1 && signColor != -1) {
                refreshStrokePreview(signType, signColor, false);
            }
        }

        @Override
        public int getQuickOptionRes(boolean expanded) {
            return expanded ? 0 : R.array.yozo_ui_quick_option_pg_sign_collapsed;
        }

        @Override
        public View getView() {
            return detailView;
        }

        /**
         * Six positions either way, since both width tables hold six entries.
         */
        @Override
        public int getItemCount() {
            return signType == 1 ? PEN_SIZE_MAP_2.length : PEN_SIZE_MAP_1.length;
        }

        @Override
        public Object getItem(int position) {
            // Builds each width preview from the cached type and color, the table width for the
            // cached type, and a pixel size from the title button dimension. The returned triple
            // is position, group id and drawable.
            Resources resources = activity.getResources();
            int width = resources.getDimensionPixelSize(R.dimen.yozo_ui_title_button_size);
            StrokePreviewDrawable drawable = new StrokePreviewDrawable(this.signType, this.signColor, signType == 1 ? PEN_SIZE_MAP_2[position] : PEN_SIZE_MAP_1[position], width);
            return new Object[]{position, R.id.yozo_ui_pg_option_id_sign_width_group, drawable};
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupView, int groupId, int checkedItemId) {
            int id = groupView.getId();
            // Pen type choices send action 434 and redraw the previews with the current color. The
            // eraser sends action 438 and clears both the color and the width checks.
            if (id == R.id.yozo_ui_pg_option_id_sign_pen_type) {
                if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_pen) {
                    performAction(434, 0);

                    refreshStrokePreview(0, initSignColorGroupItemState(false), false);
                } else if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_fluorescent) {
                    performAction(434, 1);

                    refreshStrokePreview(1, initSignColorGroupItemState(false), false);
                } else if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_rubber) {
                    performAction(438, null);
                    refreshStrokePreview(-1, initSignColorGroupItemState(true), true);
                }
            } else if (id == R.id.yozo_ui_pg_option_id_sign_pen_color) {
                // 初始化画笔类型工具选项
                initSignTypeGroupItemState(false);

                // The type check was restored above when action 440 is non-zero. Unknown color
                // items return without any action; known ones redraw the previews with the cached
                // type and then send action 436.
                int color;
                if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_color_black) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_black);
                } else if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_color_red) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_red);
                } else if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_color_blue) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_blue);
                } else if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_color_green) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_green);
                } else if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_color_yellow) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
                } else {
                    return;
                }
                refreshStrokePreview(signType, color, false);
                performAction(436, color);
            } else if (id == R.id.yozo_ui_pg_option_id_sign_pen_size) {
                // 初始化画笔类型工具选项
                initSignTypeGroupItemState(false);

                // 初始化画笔颜色工具选项
                initSignColorGroupItemState(false);

                // The checked item id is a preview position from 0 to 5, which action 437 receives
                // as the width index.
                performAction(437, checkedItemId);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupView, int checkedItemId, boolean isChecked) {

        }

        /**
         * Any item click first runs the type check restore; only the color group's more item opens
         * the color page.
         */
        @Override
        public void onItemClicked(OptionGroupRecyclerView groupView, int clickedItemId) {
            // 初始化画笔类型工具选项
            initSignTypeGroupItemState(false);

            if (groupView.getId() == R.id.yozo_ui_pg_option_id_sign_pen_color && clickedItemId == R.id.yozo_ui_pg_option_id_sign_color_more) {
                showOption(R.id.yozo_ui_pg_option_id_sign_color_more);
            }
        }

        @Override
        public void onQuickOptionClicked(int optionItemId) {
            // Quick options sit outside the type group, so the group check is set here by hand
            // after sending the same actions as onGroupCheckedChanged.
            if (optionItemId == R.id.yozo_ui_quick_option_sign_pen) {
                performAction(434, 0);
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_type)).setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_type_group, R.id.yozo_ui_pg_option_id_sign_pen);
                refreshStrokePreview(0, initSignColorGroupItemState(false), false);
            } else if (optionItemId == R.id.yozo_ui_quick_option_sign_fluorescent) {
                performAction(434, 1);
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_type)).setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_type_group, R.id.yozo_ui_pg_option_id_sign_fluorescent);
                refreshStrokePreview(1, initSignColorGroupItemState(false), false);
            } else if (optionItemId == R.id.yozo_ui_quick_option_sign_rubber) {
                performAction(438, null);
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_type)).setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_type_group, R.id.yozo_ui_pg_option_id_sign_rubber);
                refreshStrokePreview(-1, initSignColorGroupItemState(true), true);
            } else if (optionItemId == R.id.yozo_ui_quick_option_sign_stroke_size) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_pg_option_id_sign_pen_size);
            } else if (optionItemId == R.id.yozo_ui_quick_option_sign_color_more) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_pg_option_id_sign_color_more);
            }
        }
    }

    /*===== Options Classes */

    private class PgInsertOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        /**
         * Insert page: new slide, slide note, picture from the gallery or camera, shapes, tables,
         * chart and hyperlink.
         */
        private SharePrefsHelper sharePrefsHelper;
        private View detailView;
        /**
         * 插入的Shape索引记录列表
         */
        private ArrayList<Integer> currentShapeIndexList;

        PgInsertOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_insert, null);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_slide).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_slide_note).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_picture).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_take_photo).setOnClickListener(this);

            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_shape)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_table)).setCallback(this);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_chart).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_hyperlink).setOnClickListener(this);
        }

        /**
         * 处理当前Shape 添加入当前Shape列表记录及shared中
         * @param shape 当前Shape的类型
         */
        private void processCurrentShape(int shape){
            // Uses the same recent-list rule as PgShapeOption.processCurrentShape.
            // currentShapeIndexList must already have been loaded by setViewState.
            if(!currentShapeIndexList.contains(shape)){
                currentShapeIndexList.add(shape);
            }
            if(currentShapeIndexList.size()>6){
                currentShapeIndexList.remove(0);
            }
            sharePrefsHelper.saveObject("CurrentShape",currentShapeIndexList);
        }


        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View view) {
            // Slide and slide note run actions 531 and 549. Picture and photo insert the returned
            // uri only when one came back. Chart opens the chart type page with extra data 0.
            // Hyperlink performs action 640, an id onAppActionPerformed also handles by opening
            // the hyperlink dialog.
            int viewID = view.getId();
            if (viewID == R.id.yozo_ui_pg_option_id_insert_slide) {
                performAction(531, null);
            } else if (viewID == R.id.yozo_ui_pg_option_id_insert_slide_note) {
                performAction(549, null);
            } else if (viewID == R.id.yozo_ui_pg_option_id_insert_picture) {
                pickImage(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        if (uri != null) {
                            insertPicture(uri);
                        }
                    }
                });
            } else if (viewID == R.id.yozo_ui_pg_option_id_insert_take_photo) {
                takePhoto(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        if (uri != null) {
                            insertPicture(uri);
                        }
                    }
                });
            } else if (viewID == R.id.yozo_ui_pg_option_id_insert_chart) {
                showOption(R.id.yozo_ui_pg_option_id_insert_chart, 0);
            } else if (viewID == R.id.yozo_ui_pg_option_id_insert_hyperlink) {
                performAction(640, null);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int groupId, int itemId) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean selected) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemID) {
            int groupID = optionGroupRecyclerView.getId();

            // Shape items use the same action and recent-index pairs as PgShapeOption. Table items
            // insert a table through activity action 40 with styles 18, 25, 32, 39 and 46, the
            // same numbers PgTableOption sends as action 126.
            if (groupID == R.id.yozo_ui_pg_option_id_insert_shape) {
                if (itemID == R.id.yozo_ui_pg_option_id_insert_shape_01) {
                    performAction(39,null);
                    processCurrentShape(6);
                }else if(itemID == R.id.yozo_ui_pg_option_id_insert_shape_02){
                    performAction(38,new int[]{1,1});
                    processCurrentShape(0);
                }else if(itemID == R.id.yozo_ui_pg_option_id_insert_shape_03){
                    performAction(38,new int[]{2,1});
                    processCurrentShape(13);
                }else if(itemID == R.id.yozo_ui_pg_option_id_insert_shape_04){
                    performAction(38,new int[]{2,9});
                    processCurrentShape(7);
                }else if(itemID == R.id.yozo_ui_pg_option_id_insert_shape_05){
                    performAction(38,new int[]{2,7});
                    processCurrentShape(8);
                }
                else if (itemID == R.id.yozo_ui_pg_option_id_insert_shape_more) {
                    showOption(R.id.yozo_ui_pg_option_id_insert_shape_more);
                }
            } else if (groupID == R.id.yozo_ui_pg_option_id_insert_table) {
                if (itemID == R.id.yozo_ui_pg_option_id_table_style_01) {
                    activity.performAction(40, new Integer(18));
                } else if (itemID == R.id.yozo_ui_pg_option_id_table_style_02) {
                    activity.performAction(40, new Integer(25));
                } else if (itemID == R.id.yozo_ui_pg_option_id_table_style_03) {
                    activity.performAction(40, new Integer(32));
                } else if (itemID == R.id.yozo_ui_pg_option_id_table_style_04) {
                    activity.performAction(40, new Integer(39));
                } else if (itemID == R.id.yozo_ui_pg_option_id_table_style_05) {
                    activity.performAction(40, new Integer(46));
                } else if (itemID == R.id.yozo_ui_pg_option_id_insert_table_style_more) {
                    showOption(R.id.yozo_ui_pg_option_id_insert_table_style_more);
                }
            }

        }


        @Override
        void setViewState(Object obj) {

            sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");
            currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");
            if(currentShapeIndexList == null){
                currentShapeIndexList = new ArrayList();
            }
            // The hyperlink button shows only when editMode is 2.
            if (editMode == 2) {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_hyperlink).setVisibility(View.VISIBLE);
            } else {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_hyperlink).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Edit page holding format and template entries, font name and size, font style toggles, font
     * color, bullets, horizontal alignment, indentation and line spacing.
     */
    private class PgEditOption extends OptionAbstract implements View.OnClickListener, HorizontalNumberPicker.Callback, OptionGroupRecyclerView.Callback {
        private View detailView;
        private TextView fontSizeText;
        /**
         * Font color lookup used both ways: color to item when refreshing, and item to color when
         * sending action 58.
         */
        private final int[][] FONT_COLOR_MAP = {
                new int[]{
                        activity.getResources().getColor(R.color.yozo_ui_color_black),
                        R.id.yozo_ui_pg_option_id_font_color_black
                },
                new int[]{
                        activity.getResources().getColor(R.color.yozo_ui_color_blue),
                        R.id.yozo_ui_pg_option_id_font_color_blue
                },
                new int[]{
                        activity.getResources().getColor(R.color.yozo_ui_color_green),
                        R.id.yozo_ui_pg_option_id_font_color_green
                },
                new int[]{
                        activity.getResources().getColor(R.color.yozo_ui_color_yellow),
                        R.id.yozo_ui_pg_option_id_font_color_yellow
                },
                new int[]{
                        activity.getResources().getColor(R.color.yozo_ui_color_red),
                        R.id.yozo_ui_pg_option_id_font_color_red
                }
        };

        PgEditOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_edit, null);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_format).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_templet).setOnClickListener(this);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_name).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_size).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_para_line_space).setOnClickListener(this);
            fontSizeText = (TextView) detailView.findViewById(R.id.current_font_size);

            HorizontalNumberPicker picker = (HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_size);
            picker.setCallback(this);
            OptionGroupRecyclerView optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_style);
            optionGroupView.setCallback(this);

            optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_color);
            optionGroupView.setCallback(this);

            optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_item_bullets_numbers);
            optionGroupView.setCallback(this);

            optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_para_hor_align);
            optionGroupView.setCallback(this);

            optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_para_indent);
            optionGroupView.setCallback(this);
        }

        @Override
        public int getQuickOptionRes(boolean expanded) {
            // When AsrUtil.isSupportAsr is true, both the expanded and the collapsed quick option
            // sets switch to their alternate arrays.
            if (expanded) {
                return AsrUtil.isSupportAsr(activity) ? R.array.yozo_ui_quick_option_pg_edit_expanded_hiai : R.array.yozo_ui_quick_option_pg_edit_expanded;
            } else {
                return AsrUtil.isSupportAsr(activity) ? R.array.yozo_ui_quick_option_pg_edit_collapsed_hiai : R.array.yozo_ui_quick_option_pg_edit_collapsed;
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object obj) {

            //编辑模式为2时显示文本编辑项，否则显示幻灯片编辑项
            if (editMode == 2) {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_slide_edit).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_text_edit).setVisibility(View.VISIBLE);
            } else {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_text_edit).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_slide_edit).setVisibility(View.VISIBLE);
            }

            // Action 52 returns the text attribute array. The indices used are 0 size, 1 font
            // name, 2 color, 3 to 6 bold, italic, underline and strikeout, 7 horizontal alignment
            // and 10 line spacing. With no array, only the bullet group below is refreshed.
            Object[] values = (Object[]) getActionValue(52);
            if (values != null) {
                //字体名称
                String fontName = (String) values[1];
                OptionGroupButton fontNameView = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_name);
                fontNameView.setText(fontName);
                //字体大小
                int fontSize = (int) values[0];
                HorizontalNumberPicker picker = (HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_size);
                // A size of 0 blanks the size text and clears the picker.
                if (fontSize == 0) {
                    fontSizeText.setText("");
                    picker.clearSelectedValue();
                } else {
                    fontSizeText.setText(fontSize + "");
                    picker.setSelectedValue(fontSize);
                }
                OptionGroupRecyclerView optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_style);
                //字体粗体
                boolean bold = (boolean) values[3];
                //字体斜体
                boolean italic = (boolean) values[4];
                //字体下划线
                boolean underline = (boolean) values[5];
                //字体删除线
                boolean strickout = (boolean) values[6];
                optionGroupView.setItemChecked(R.id.yozo_ui_pg_option_id_edit_font_bold, bold);
                optionGroupView.setItemChecked(R.id.yozo_ui_pg_option_id_edit_font_italic, italic);
                optionGroupView.setItemChecked(R.id.yozo_ui_pg_option_id_edit_font_underline, underline);
                optionGroupView.setItemChecked(R.id.yozo_ui_pg_option_id_edit_font_strickout, strickout);

                // A null color, or one outside the five map entries, clears the color check.
                Integer fontColor = (Integer) values[2];

                int checkedId = -1;
                optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_color);
                if (fontColor != null) {
                    for (int i = 0; i < FONT_COLOR_MAP.length; i++) {
                        if (fontColor == FONT_COLOR_MAP[i][0]) {
                            checkedId = FONT_COLOR_MAP[i][1];
                            break;
                        }
                    }
                }
                optionGroupView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_font_color_group, checkedId);

                //行间距
                float lineSpaceValue = (float) values[10];

                TextView lineSpaceView = (TextView) detailView.findViewById(R.id.line_space_size);
                // A line spacing of 0 or -1 hides the spacing label. Any other value is shown as
                // its float text, for example 1.5.
                if (lineSpaceValue == 0 || lineSpaceValue == -1) {
                    lineSpaceView.setText("");
                    lineSpaceView.setVisibility(View.GONE);
                } else {
                    lineSpaceView.setText(lineSpaceValue + "");
                    lineSpaceView.setVisibility(View.VISIBLE);
                }

                //段落对齐方式
                int align = (int) values[7];
                OptionGroupRecyclerView paraAlign = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_para_hor_align);
                int currentAlignCheckedId = -1;
                // Codes 0 to 4 check their alignment item; these are the same codes
                // onGroupCheckedChanged sends. Any other code clears the check.
                switch (align) {
                    case 0:
                        currentAlignCheckedId = R.id.yozo_ui_pg_option_id_para_hor_align_left;//左对齐
                        break;
                    case 1:
                        currentAlignCheckedId = R.id.yozo_ui_pg_option_id_para_hor_align_center;//居中
                        break;
                    case 2:
                        currentAlignCheckedId = R.id.yozo_ui_pg_option_id_para_hor_align_right;//右对齐
                        break;
                    case 3:
                        currentAlignCheckedId = R.id.yozo_ui_pg_option_id_para_hor_align_both;//两端对齐
                        break;
                    case 4:
                        currentAlignCheckedId = R.id.yozo_ui_pg_option_id_para_hor_align_disperse;//分散对齐
                        break;
                }
                paraAlign.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_para_hor_align_group, currentAlignCheckedId);
            }

            Integer itemBulletNumber = (Integer) getActionValue(59);
            OptionGroupRecyclerView optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_item_bullets_numbers);
            // Bullet values 1 to 5 check their items and any other value clears the group. A null
            // value leaves the group untouched.
            if (itemBulletNumber != null) {
                int currentCheckedId = -1;
                switch (itemBulletNumber) {
                    case 1:
                        currentCheckedId = R.id.yozo_ui_pg_option_id_item_bullets_01;
                        break;
                    case 2:
                        currentCheckedId = R.id.yozo_ui_pg_option_id_item_bullets_02;
                        break;
                    case 3:
                        currentCheckedId = R.id.yozo_ui_pg_option_id_item_bullets_03;
                        break;
                    case 4:
                        currentCheckedId = R.id.yozo_ui_pg_option_id_item_bullets_04;
                        break;
                    case 5:
                        currentCheckedId = R.id.yozo_ui_pg_option_id_item_bullets_05;
                        break;
                    default:
                        break;
                }
                optionGroupView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_item_bullets_numbers_group, currentCheckedId);
            }
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.yozo_ui_pg_option_id_edit_format) {
                showOption(R.id.yozo_ui_pg_option_id_edit_format);
            } else if (id == R.id.yozo_ui_pg_option_id_edit_templet) {
                showOption(R.id.yozo_ui_pg_option_id_edit_templet);
            } else if (id == R.id.yozo_ui_pg_option_id_edit_font_name) {
                showOption(R.id.yozo_ui_pg_option_id_edit_font_name);
            } else if (id == R.id.yozo_ui_pg_option_id_para_line_space) {
                showOption(R.id.yozo_ui_pg_option_id_para_line_space);
            }
        }

        @Override
        public void onValueChanged(HorizontalNumberPicker numberPicker, float value) {
            int id = numberPicker.getId();
            // The size label shows the truncated integer (12.5 shows 12), while action 124
            // receives the full float.
            if (id == R.id.yozo_ui_pg_option_id_edit_font_size) {
                System.out.println("HorizontalNumberPicker:" + value);
                fontSizeText.setText((int) value + "");
                ViewControllerPG.this.performAction(124, value);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupItemView, int itemId, boolean checked) {

            // Style toggles send the checked state to 53 (bold), 54 (italic), 56 (strikeout) or 57
            // (underline). Other items send nothing.
            if (groupItemView.getId() == R.id.yozo_ui_pg_option_id_edit_font_style) {
                int actionTag = 0;
                if (itemId == R.id.yozo_ui_pg_option_id_edit_font_bold) {
                    actionTag = 53;
                } else if (itemId == R.id.yozo_ui_pg_option_id_edit_font_italic) {
                    actionTag = 54;
                } else if (itemId == R.id.yozo_ui_pg_option_id_edit_font_strickout) {
                    actionTag = 56;
                } else if (itemId == R.id.yozo_ui_pg_option_id_edit_font_underline) {
                    actionTag = 57;
                } else {
                    return;
                }
                ViewControllerPG.this.performAction(actionTag, checked);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupItemView, int groupId, int itemId) {
            System.out.println("onGroupCheckedChanged(OptionGroupItemView groupItemView, int groupId, int itemId):" + groupId + "," + itemId);
            // Color items send their map color to action 58, defaulting to opaque black for an
            // unmatched item. Bullet items send 1 to 5 through the activity as action 59. Each
            // alignment item has its own action id (46, 45, 47, 48, 562) and passes the code
            // setViewState reads from index 7.
            if (groupItemView.getId() == R.id.yozo_ui_pg_option_id_edit_font_color) {
                int color = 0xFF000000;
                for (int i = 0; i < FONT_COLOR_MAP.length; i++) {
                    if (itemId == FONT_COLOR_MAP[i][1]) {
                        color = FONT_COLOR_MAP[i][0];
                        break;
                    }
                }
                ViewControllerPG.this.performAction(58, color);
            } else if (groupItemView.getId() == R.id.yozo_ui_pg_option_id_edit_item_bullets_numbers) {
                int bulletNumber = -1;
                if (itemId == R.id.yozo_ui_pg_option_id_item_bullets_01) {
                    bulletNumber = 1;
                } else if (itemId == R.id.yozo_ui_pg_option_id_item_bullets_02) {
                    bulletNumber = 2;
                } else if (itemId == R.id.yozo_ui_pg_option_id_item_bullets_03) {
                    bulletNumber = 3;
                } else if (itemId == R.id.yozo_ui_pg_option_id_item_bullets_04) {
                    bulletNumber = 4;
                } else if (itemId == R.id.yozo_ui_pg_option_id_item_bullets_05) {
                    bulletNumber = 5;
                }else {
                    return;
                }
                activity.performAction(59, bulletNumber);

            } else if (groupItemView.getId() == R.id.yozo_ui_pg_option_id_edit_para_hor_align) {
                int value = -1;
                int actionTag = 0;
                if (itemId == R.id.yozo_ui_pg_option_id_para_hor_align_left) {
                    actionTag = 46;
                    value = 0;
                } else if (itemId == R.id.yozo_ui_pg_option_id_para_hor_align_center) {
                    actionTag = 45;
                    value = 1;
                } else if (itemId == R.id.yozo_ui_pg_option_id_para_hor_align_right) {
                    actionTag = 47;
                    value = 2;
                } else if (itemId == R.id.yozo_ui_pg_option_id_para_hor_align_both) {
                    actionTag = 48;
                    value = 3;
                }else if (itemId == R.id.yozo_ui_pg_option_id_para_hor_align_disperse) {
                    actionTag = 562;
                    value = 4;
                }else {
                    return;
                }

                ViewControllerPG.this.performAction(actionTag, value);
            }
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView groupItemView, int itemId) {
            // More items open their pages; indent decrease and increase run actions 380 and 381.
            int id = groupItemView.getId();
            if (id == R.id.yozo_ui_pg_option_id_edit_item_bullets_numbers) {
                if (itemId == R.id.yozo_ui_pg_option_id_item_bullets_numbers_more) {
                    ViewControllerPG.this.showOption(R.id.yozo_ui_pg_option_id_item_bullets_numbers_more);
                }
            } else if (id == R.id.yozo_ui_pg_option_id_edit_font_color) {
                if (itemId == R.id.yozo_ui_pg_option_id_font_color_more) {
                    ViewControllerPG.this.showOption(R.id.yozo_ui_pg_option_id_font_color_more);
                }
            } else if (id == R.id.yozo_ui_pg_option_id_edit_para_indent) {
                if (itemId == R.id.yozo_ui_pg_option_id_para_indent_decrease) {
                    ViewControllerPG.this.performAction(380, null);
                } else if (itemId == R.id.yozo_ui_pg_option_id_para_indent_increase) {
                    ViewControllerPG.this.performAction(381, null);
                }
            }

        }

        @Override
        public void onQuickOptionClicked(int actionId) {
            // Soft input only prints; copy and paste run actions 31 and 33; find opens the find
            // bar at 0. Sound input expands the panel, starts editing on the active view if it is
            // not already editing, and then shows the sound-input page.
            if (actionId == R.id.yozo_ui_quick_option_id_pg_soft_input) {
                System.out.println("键盘");
            } else if (actionId == R.id.yozo_ui_quick_option_id_pg_copy) {
                // copy and paste the selected slides, as the slide list's menu does
                ViewControllerPG.this.performAction(31, null);
            } else if (actionId == R.id.yozo_ui_quick_option_id_pg_paste) {
                ViewControllerPG.this.performAction(33, null);
            } else if (actionId == R.id.yozo_ui_quick_option_id_pg_find) {
                final AppFrameActivity activity = (AppFrameActivity) ViewControllerPG.this.activity;
                activity.showFindLayout(0);
            }else if (actionId == R.id.yozo_ui_quick_option_id_sound_input) {
                optionView.setExpanded(true);
                EditorView view = MainApp.getInstance().getActiveMediator().getView();

                if (view != null) {
                    if (!view.isEditing()) {
                        MainApp.getInstance().getActiveMediator().getView().beginEdit(false);
                    }
                }
                showOption(R.id.yozo_ui_main_option_id_sound_input);
            }
        }
    }

    /**
     * File page: save, save as, PDF and image export, sharing, file info, print and translate.
     * Visibility is driven by action 406 and by whether the open file's path passes isWeLinkFile.
     * As a ModelChangeListener, it keeps the print page count current.
     */
    private class PgFileOption extends OptionAbstract implements View.OnClickListener, ModelChangeListener {

        private View detailView;
        private View exportPdf;
        private View exportImage;
        private View exportPageImage;

        PgFileOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_file, null);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_file_save).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_file_save_as).setOnClickListener(this);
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

                // The broadcast type is set before the save call that uses it. The event is logged
                // after save(false).
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.AfterSaved");
                save(false);
                WriteActionLog.onEvent(activity,"OFFICE_PG_SAVE");


            } else if (v.getId() == R.id.yozo_ui_pg_option_id_file_save_as) {
                saveasNew(false);
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_file_export_pdf) {
                // PDF export is refused with a toast when the document has no pages; otherwise
                // saveasNew(true) runs.
                if (YozoApplication.getInstance().getPageCount() == 0) {
                    ToastUtil.showShort(R.string.yozo_ui_can_not_export_pdf);
                    return;
                } else {
                    saveasNew(true);
                }
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_file_share_container) {

                // The share container acts only for files that pass isWeLinkFile. For them it sets
                // the share broadcast type and saves with true.
                if (!WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    return;
                }
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.ShareReady");

                save(true);
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_file_share) {
                // The plain share item only prints and returns.
                System.out.println("-------分享");
                return;
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_share_by_qq) {

                // Each direct share button calls shareFile with its own fixed application package
                // name.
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
                // The file info dialog is built from the activity's file model and the open file,
                // and it closes on an outside touch.
                FIleInfoBottomDialog dialog = new FIleInfoBottomDialog(((AppFrameActivity) activity).getFileModel(), MainApp.getInstance().getOpenFile(), activity, R.style.yozo_ui_BottomDialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else if (v.getId() == R.id.yozo_ui_pg_option_id_print) {
                // Print goes straight to pdfPrint(-1) for files that fail isWeLinkFile. Files that
                // pass it set the print broadcast type and save with true instead. Translate does
                // the same with its own type.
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

            // The share quick option expands the panel and scrolls to the share container.
            if (id == R.id.yozo_ui_quick_option_pg_share) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_pg_option_id_file_share_container);
            }
        }

        @Override
        void setViewState(Object state) {
            // action 406 decides whether export and print entries are offered
            boolean isChinese = (Boolean) getActionValue(406);
            // When false, every export and print row and divider is hidden. When true, they are
            // shown and the print page count is refreshed.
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
            // This block runs after the one above and can override it. For a file that passes
            // isWeLinkFile, save as, the four share buttons and the export rows are hidden and
            // translate is shown, whatever action 406 returned.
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
                // For other files, this share button is always hidden. The export rows are
                // re-shown only when action 406 is true, so a false value keeps them hidden from
                // the block above.
                detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_ding).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_qq).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_share_by_wx).setVisibility(View.VISIBLE);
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
