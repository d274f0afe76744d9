package com.syrotro;

import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Message;

import com.android.graphics.colors.PresetColor;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.InsertHyperlinkDialog;
import com.syrotro.utils.FileUtil;
import emo.commonkit.clip.ClipContent;

import java.io.File;
import java.util.Locale;

/**
 * Controller for the presentation editor. It builds the presentation option panels, connects each
 * panel to numbered document actions, and handles presentation-specific app actions before passing
 * others to the base class.
 */
public class ViewControllerPG extends ViewControllerBase {
    private static final String TAG = "ViewControllerPG";
    /**
     * Controller message codes sit above this base. The show/hide-outline code is the first one
     * after it.
     */
    private static final int MESSAGE_START = 40000;
    private static final int MESSAGE_SHOW_HIDE_OUTLINE = 40001;

    private int editMode = 0;

    ViewControllerPG(AppFrameActivity activity) {
        super(activity);
    }


    /**
     * Returns the position of the first element equal to value, or -1 if there is none. An empty
     * array gives -1.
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
        TypedArray array = activity.getResources().obtainTypedArray(arrayId);
        int length = array.length();
        int index = -1;
        int result = -1;
        // Each menu entry takes three consecutive slots in the typed array, and only the first
        // slot is read as the menu id. So positions 0, 3 and 6 become indexes 0, 1 and 2. If
        // nothing matches, the method returns -1.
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
        // The TypedArray is recycled on both the match and no-match paths, so no early return may
        // skip this line.
        array.recycle();
        return result;
    }

    private void insertHyperlink(ClipContent text, Object[] initValue) {
        // The dialog always opens with mode 2 and an empty string. Only the clip content and the
        // initial values vary.
        new InsertHyperlinkDialog(activity, 2, text, "", initValue).show();
    }


    private class PgEditFontNameOption extends CommonEditFontNameOption {
        @Override
        String getDefaultFont() {
            // With no value from action 52, the default font is null.
            Object[] array = (Object[]) ViewControllerPG.this.getActionValue(52);
            String fontName = null;
            if (array != null) {
                fontName = (String) array[1];
            }
            return fontName;
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        boolean handled;
        switch (msg.what) {
            case MESSAGE_SHOW_HIDE_OUTLINE:
                // Unboxing requires msg.obj to be a non-null Boolean. Any other object throws
                // ClassCastException, and null throws NullPointerException.
                boolean flag = (Boolean) msg.obj;
                // This message is always reported as handled. Every other code goes to the base
                // handler.
                handled = true;
                break;
            default:
                handled = super.handleMessage(msg);
                break;
        }

        return handled;
    }


    private void showOrHideOutline(boolean show, boolean vertical) {
        boolean isShow = show && vertical;
        // Action 568 gets false only when show and vertical are both true. Every other combination
        // passes true.
        performAction(568, !isShow ? true : false);
    }

    @Override
    public void init() {
        super.init();
        // The presentation main option array is installed, with the edit option id as the second
        // argument.
        optionView.setMainOptions(R.array.yozo_ui_main_option_pg, R.id.yozo_ui_main_option_id_pg_edit);
    }

    @Override
    protected int getThemeRes() {
        return R.style.yozo_ui_pg_style_phone;
    }

    /**
     * Maps an option id to a new panel. Some branches log a usage event each time their panel is
     * created. Ids not listed here go to the base class.
     */
    @Override
    protected OptionAbstract createOptionInstance(int id) {
        OptionAbstract option;
        if (id == R.id.yozo_ui_main_option_id_pg_file) {
            // File, edit, insert and chart ids each get their own panel class. The insert-chart id
            // and the chart-type id both open ChartTypeOption.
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
        } else if (id == R.id.yozo_ui_option_id_chart_bg_color_more) {
            option = new GridColorOption(activity.getString(R.string.yozo_ui_option_name_chart_background_color)) {
                @Override
                Integer getColor() {
                    // Background color is read and written through action 184. The value is
                    // unboxed, so it must not be null.
                    return ((Integer) ViewControllerPG.this.getActionValue(184)).intValue();
                }

                @Override
                void onColorChanged(int result) {
                    ViewControllerPG.this.performAction(184, result);
                }
            };
        } else if (id == R.id.yozo_ui_main_option_id_pg_transition) {
            WriteActionLog.onEvent(activity, "OFFICE_SIGN_TRANSITION_PG");
            // The language code decides the panel. Any language containing "zh" gets
            // PgTransitionOption, and every other language gets the English variant.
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
        } else if (id == R.id.yozo_ui_pg_option_id_font_color_more) {
            option = new GridColorOption(activity.getString(R.string.yozo_ui_option_text_font_color)) {
                @Override
                Integer getColor() {
                    // Action 52 returns a format array. Element 1 is the font name and element 2
                    // is the font color. Changes are written through action 58, not 52.
                    Object[] array = (Object[]) ViewControllerPG.this.getActionValue(52);
                    if (array != null) {
                        return (Integer) array[2];
                    }
                    return null;
                }

                @Override
                void onColorChanged(int result) {
                    ViewControllerPG.this.performAction(58, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_item_bullets_numbers_more) {
            option = new EditItemBulletsNumbersOption() {
                @Override
                Integer getBullet() {
                    // Returns the bullet value from action 59 as is, including null.
                    Integer result = (Integer) ViewControllerPG.this.getActionValue(59);
                    if (result == null) {
                        return null;
                    } else {
                        return result;
                    }
                }

                @Override
                void onBulletChanged(int value) {
                    ViewControllerPG.this.performAction(59, value);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_insert_table_style_more) {
            option = new WpInsertTableOption();
        } else if (id == R.id.yozo_ui_wp_option_id_table_style_more) {
            option = new WpTableStyleOption() {
                @Override
                int getTableStyle() {
                    int[] result = (int[]) ViewControllerPG.this.getActionValue(126);

                    // Only the first element of the int array from action 126 is used as the
                    // current style.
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
            option = new GridColorOption(activity.getString(R.string.yozo_ui_ss_option_text_cell_border_color)) {
                private int selectedColor = -1;

                @Override
                Integer getColor() {
                    // Action 361 reports -1 for automatic color, which is shown as the AUTO
                    // preset. A null value shows the FALLBACK preset instead.
                    if (ViewControllerPG.this.getActionValue(361) != null) {
                        selectedColor = (Integer) ViewControllerPG.this.getActionValue(361);
                        if (selectedColor == -1) {
                            return PresetColor.AUTO.getValue();
                        }
                        return selectedColor;
                    }
                    return PresetColor.FALLBACK.getValue();
                }

                @Override
                void onColorChanged(int result) {
                    // This panel does not call performAction. The chosen color goes out through
                    // setResult and is also kept in selectedColor.
                    setResult(result);
                    this.selectedColor = result;
                }
            };
        } else if (id == R.id.yozo_ui_ss_option_id_cell_border_style) {
            option = new SsEditCellBorderStyleOption();
        } else if (id == R.id.yozo_ui_wp_option_id_cell_fill_color_more) {
            option = new GridColorOption(activity.getString(R.string.yozo_ui_cell_shading)) {
                @Override
                Integer getColor() {
                    Integer result = (Integer) ViewControllerPG.this.getActionValue(144);
                    if (result == null) {
                        // A null shading value is shown as the "none" color resource rather than
                        // left empty.
                        return ViewControllerPG.this.activity.getResources().getColor(R.color.yozo_ui_color_none);
                    } else {
                        return result;
                    }
                }

                @Override
                void onColorChanged(int result) {
                    ViewControllerPG.this.performAction(144, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_table_option_id_insert_table) {
            option = new TableInsertOption() {
                @Override
                void onInsertChanged(int result) {
                    // Choices 0 to 3 map to actions 362, 363, 365 and 366 in that order. Any other
                    // value does nothing.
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
            option = new TableDeleteOption() {
                @Override
                void onInsertChanged(int result) {
                    // Choices 0, 1 and 2 map to actions 367, 364 and 548. Any other value does
                    // nothing.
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
        } else if (id == R.id.yozo_ui_pg_option_id_shape_insert_more
                || id == R.id.yozo_ui_pg_option_id_insert_shape_more) {
            option = new MoreShapeOption() {
                @Override
                void insertShape(int[] result) {
                    // shape {8, 0} is inserted as a text box
                    if (result[0] == 8 && result[1] == 0) {
                        ViewControllerPG.this.performAction(39, null);
                    } else {
                        ViewControllerPG.this.performAction(38, result);
                    }
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_shape_fill_color_more) {
            option = new GridColorOption(activity.getString(R.string.yozo_ui_pg_option_text_shape_fill_color), true, true, true, true) {
                @Override
                Integer[] getColorAndAlpha() {
                    Integer[] result = new Integer[2];
                    // Color comes from action 84 and alpha from action 83. Either can be null, and
                    // the panel gets both in one two-element array.
                    result[0] = (Integer) ViewControllerPG.this.getActionValue(84);
                    result[1] = (Integer) ViewControllerPG.this.getActionValue(83);
                    return result;
                }

                @Override
                void onColorChanged(int color, int alpha) {
                    // Color and alpha are always applied together as {color, alpha} in one call to
                    // action 85.
                    ViewControllerPG.this.performAction(85, new int[]{color, alpha});
                }

                @Override
                void createGradientPanel() {
                    ViewControllerPG.this.showOption(R.id.yozo_ui_option_id_color_gradient);
                }

            };
        } else if (id == R.id.yozo_ui_pg_option_id_shape_border_color_more
                || id == R.id.yozo_ui_pg_option_id_picture_border_color_more) {
            // Shape and picture border colors share one panel, read and written through action 92.
            option = new GridColorOption(activity.getString(R.string.yozo_ui_pg_option_text_shape_border_color), false, false, false) {
                @Override
                Integer getColor() {
                    return ((Integer) ViewControllerPG.this.getActionValue(92)).intValue();
                }

                @Override
                void onColorChanged(int result) {
                    ViewControllerPG.this.performAction(92, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_shape_effect_more
                || id == R.id.yozo_ui_pg_option_id_picture_effect_more) {
            // Shape and picture effects share one panel. 3D goes through action 101 and shadow
            // through action 96.
            option = new ObjectEffectOption() {
                @Override
                Integer get3D() {
                    return (Integer) ViewControllerPG.this.getActionValue(101);
                }

                @Override
                Integer getShadow() {
                    return (Integer) ViewControllerPG.this.getActionValue(96);
                }

                @Override
                void on3DChanged(int result) {
                    ViewControllerPG.this.performAction(101, result);
                }

                @Override
                void onShadowChanged(int result) {
                    ViewControllerPG.this.performAction(96, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_picture_border_width_more
                || id == R.id.yozo_ui_pg_option_id_shape_border_width_more) {
            // Border width is a Float, read and written through action 93 for both pictures and
            // shapes.
            option = new ObjectBorderWidthOption() {
                @Override
                Float getBorderWidth() {
                    return (Float) ViewControllerPG.this.getActionValue(93);
                }

                @Override
                void onBorderWidthChanged(float result) {
                    ViewControllerPG.this.performAction(93, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_picture_border_type_more
                || id == R.id.yozo_ui_pg_option_id_shape_border_type_more) {
            // Border type goes through action 94 for both pictures and shapes.
            option = new MoreBorderStyleOption() {
                @Override
                Integer getBorderType() {
                    return ((Integer) ViewControllerPG.this.getActionValue(94)).intValue();
                }

                @Override
                void onBorderStyleChanged(int result) {
                    ViewControllerPG.this.performAction(94, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_picture_layer
                || id == R.id.yozo_ui_pg_option_id_chart_layer
                || id == R.id.yozo_ui_pg_option_id_shape_layer) {
            // Picture, chart and shape layers share one panel, and all of them reorder through
            // action 119.
            option = new ObjectLayerOption(1) {
                @Override
                void onLayerChanged(int result) {
                    ViewControllerPG.this.performAction(119, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_sign_color_more) {
            option = new GridColorOption(activity.getString(R.string.yozo_ui_pg_option_text_sign_color)) {
                @Override
                Integer getColor() {
                    // This value is read from the activity itself, not through this controller's
                    // getActionValue, but it is written back through this controller's
                    // performAction.
                    return ((Integer) ViewControllerPG.this.activity.getActionValue(436)).intValue();
                }

                @Override
                void onColorChanged(int result) {
                    ViewControllerPG.this.performAction(436, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_para_line_space) {
            option = new PgLineSpaceOption() {};
        } else if (id == R.id.yozo_ui_pg_option_id_shape_preset_style) {
            option = new ObjectPresetStyleOption() {
                @Override
                int getSelectLinePresetStyle() {
                    // These getters unbox the result directly, so actions 605, 604 and 533 must
                    // return a non-null number.
                    return (int) ViewControllerPG.this.getActionValue(605);
                }

                @Override
                int getSelectShapePresetStyle() {
                    return (int) ViewControllerPG.this.getActionValue(604);
                }

                @Override
                int getSelectType() {
                    return (int) ViewControllerPG.this.getActionValue(533);
                }

                @Override
                void onLinePresetStyleChanged(int result) {
                    ViewControllerPG.this.performAction(605, result);
                }

                @Override
                void onShapePresetStyleChanged(int result) {
                    ViewControllerPG.this.performAction(604, result);
                }
            };
        } else if (id == R.id.yozo_ui_option_id_color_gradient) {
            option = new ObjectGradientFillOption() {
            };
        } else {
            option = super.createOptionInstance(id);
        }
        return option;
    }

    @Override
    protected void onAppActionPerformed(int id, Object result) {
        switch (id) {
            case 412:
                // A null Uri is ignored. On success, the second string from FileUtil goes to
                // action 251. Failure is ignored.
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
            case 607:

                // Action 607 plays the file with true, and action 608 plays it with false. In both
                // cases result must be a File.
                playMedia((File) result, true);
                break;
            case 608:

                playMedia((File) result, false);
                break;

            case 639:

                // Action 639 opens the dialog with clip content, and action 640 opens it with
                // initial values. A null result passes through as null.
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
}
