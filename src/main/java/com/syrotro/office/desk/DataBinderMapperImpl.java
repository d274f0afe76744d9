/*
 * Turns a layout resource id plus a view into a data binding object for the 75 layout resources of
 * this module, and answers the reverse lookups that the binding library asks for. A request first
 * goes through INTERNAL_LAYOUT_ID_LOOKUP, which maps the resource id to a local id from 1 to 75.
 * The local id picks one of two helper switches, in blocks of 50, and that helper checks the
 * view's tag string before building the matching binding class. Two nested classes hold the
 * reverse tables: one from tag string to resource id, and one from binding-variable id to its
 * name. All three tables are static and are filled in static initializers, and the code shown only
 * reads them after that. collectDependencies hands out mappers from other modules so that the
 * library can reach layouts this class does not know.
 */
package com.syrotro.office.desk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.databinding.DeskActivityFeedbackBindingImpl;
import com.syrotro.office.desk.databinding.DeskActivitySysSettingBindingImpl;
import com.syrotro.office.desk.databinding.DeskHomeListFileFragmentBindingImpl;
import com.syrotro.office.desk.databinding.DeskLayoutFbHistoryDetailBindingImpl;
import com.syrotro.office.desk.databinding.DeskLayoutFeedbackBottomSheetBindingImpl;
import com.syrotro.office.desk.databinding.DeskLayoutFeedbackHistoryBindingImpl;
import com.syrotro.office.desk.databinding.DeskLayoutMessageDialogBindingImpl;
import com.syrotro.office.desk.databinding.DeskLayoutPersonInfoEditDialogBindingImpl;
import com.syrotro.office.desk.databinding.DeskLayoutYozoUiFeedbackTitleBarBindingImpl;
import com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBindingImpl;
import com.syrotro.office.desk.databinding.DeskLocalFileChooseLayoutBindingImpl;
import com.syrotro.office.desk.databinding.DeskMainActionBindingImpl;
import com.syrotro.office.desk.databinding.DeskMultiActionBindingImpl;
import com.syrotro.office.desk.databinding.DeskSearchActionBindingImpl;
import com.syrotro.office.desk.databinding.DeskWelcomeBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoErrorLayoutBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiAboutBindingLandImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiAboutBindingPortImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiActivityMainBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiActivitySearchCenterBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiAddCommonFolderDialogBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiAllFragmentBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiCommonFileOperationPopBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiConvertFilesProgressDialogBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiConvertHistoryBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiConvertSelectActivityBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiConvertSelectListActivityBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiConvertToolsActivityBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiConvertToolsFragmentBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogDevBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogDevInformationBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFileMoveBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFileShareBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFileinfoBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFilesDeleteBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFilesDisableBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFilesDownloadBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFilesMoveHintBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFilesUploadBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogOfferConvertPasswordBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogSimpleBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogSingelDeleteBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogTakephoneBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogToolsLoginBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiEditEmailBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiEditMineBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiEmptyActivityBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFileCheckTabBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFileItemFileBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFileItemFileGridBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFindPwdBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFolderListActivityBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFolderLocalListActivityBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentCloudFileMainBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentFolderLocalListBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentHostAllBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentHostCloudBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentHostRecentBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentHostStarBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentOpeninfoBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentOpeninfoMainBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentOpeninfoSubListBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentSearchListBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiLoginRegisterBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiLoginSmsBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiLoginUsePasswordBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiLoginUsePasswordPortBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiMineActivityBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiPrivacyStatementBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiRecycleActivityBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiResetPwdBindingImpl;
import com.syrotro.office.desk.databinding.DeskYozoUiSearchCenterActionsLayoutBindingImpl;
import com.syrotro.office.desk.databinding.PopwindowFileItemBindingImpl;
import com.syrotro.office.desk.databinding.PopwindowFilterTypeBindingImpl;
import com.syrotro.office.desk.databinding.PopwindowSortTypeBindingImpl;
import com.syrotro.office.desk.databinding.PopwindowSortTypeMiniBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and view tags to binding objects for this module's layouts, and fulfils
 * the DataBinderMapper contract so the binding library can call it. The public lookups return null
 * or 0 for ids or tags they do not know rather than throwing. They throw only when a known layout
 * arrives with a missing tag, or, on the single-view path, with a tag that matches none of the
 * accepted strings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 75 with no gaps and no repeats. Zero is left unused because
   * SparseIntArray.get answers 0 for a missing key, so getDataBinder reads 0 as a layout that is
   * not handled here. The value, not the order of declaration, decides which helper handles a
   * layout: ids 1 to 50 go to internalGetViewDataBinding0 and ids 51 to 75 go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DESKACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_DESKACTIVITYSYSSETTING = 2;

  private static final int LAYOUT_DESKHOMELISTFILEFRAGMENT = 3;

  private static final int LAYOUT_DESKLAYOUTFBHISTORYDETAIL = 4;

  private static final int LAYOUT_DESKLAYOUTFEEDBACKBOTTOMSHEET = 5;

  private static final int LAYOUT_DESKLAYOUTFEEDBACKHISTORY = 6;

  private static final int LAYOUT_DESKLAYOUTMESSAGEDIALOG = 7;

  private static final int LAYOUT_DESKLAYOUTPERSONINFOEDITDIALOG = 8;

  private static final int LAYOUT_DESKLAYOUTYOZOUIFEEDBACKTITLEBAR = 9;

  private static final int LAYOUT_DESKLAYOUTYOZOUITITLEBAR = 10;

  private static final int LAYOUT_DESKLOCALFILECHOOSELAYOUT = 11;

  private static final int LAYOUT_DESKMAINACTION = 12;

  private static final int LAYOUT_DESKMULTIACTION = 13;

  private static final int LAYOUT_DESKSEARCHACTION = 14;

  private static final int LAYOUT_DESKWELCOME = 15;

  private static final int LAYOUT_DESKYOZOERRORLAYOUT = 16;

  /**
   * Local id 17 stands for two layout variants, the portrait and landscape forms of the about
   * layout. Both share this one id and the one resource id, and only the tag string tells them
   * apart later, in the first helper.
   */
  private static final int LAYOUT_DESKYOZOUIABOUT = 17;

  private static final int LAYOUT_DESKYOZOUIACTIVITYMAIN = 18;

  private static final int LAYOUT_DESKYOZOUIACTIVITYSEARCHCENTER = 19;

  private static final int LAYOUT_DESKYOZOUIADDCOMMONFOLDERDIALOG = 20;

  private static final int LAYOUT_DESKYOZOUIALLFRAGMENT = 21;

  private static final int LAYOUT_DESKYOZOUICOMMONFILEOPERATIONPOP = 22;

  private static final int LAYOUT_DESKYOZOUICONVERTFILESPROGRESSDIALOG = 23;

  private static final int LAYOUT_DESKYOZOUICONVERTHISTORY = 24;

  private static final int LAYOUT_DESKYOZOUICONVERTSELECTACTIVITY = 25;

  private static final int LAYOUT_DESKYOZOUICONVERTSELECTLISTACTIVITY = 26;

  private static final int LAYOUT_DESKYOZOUICONVERTTOOLSACTIVITY = 27;

  private static final int LAYOUT_DESKYOZOUICONVERTTOOLSFRAGMENT = 28;

  private static final int LAYOUT_DESKYOZOUIDIALOGDEV = 29;

  private static final int LAYOUT_DESKYOZOUIDIALOGDEVINFORMATION = 30;

  /**
   * This constant is declared between 30 and 31 but numbered 33. The file_move, file_share and
   * fileinfo dialogs take 31, 32 and 33 in that order, which is also the order of their helper
   * cases and lookup puts. When renumbering, keep every id unique and inside 1 to 75: two case
   * labels with the same value will not compile, and an id moved across 50 changes which helper
   * must hold its case.
   */
  private static final int LAYOUT_DESKYOZOUIDIALOGFILEINFO = 33;

  private static final int LAYOUT_DESKYOZOUIDIALOGFILEMOVE = 31;

  private static final int LAYOUT_DESKYOZOUIDIALOGFILESDELETE = 34;

  private static final int LAYOUT_DESKYOZOUIDIALOGFILESDISABLE = 35;

  private static final int LAYOUT_DESKYOZOUIDIALOGFILESDOWNLOAD = 36;

  /**
   * Numbered 32, below the ids 33 to 36 declared just before it. As with the fileinfo id, only the
   * value matters for dispatch.
   */
  private static final int LAYOUT_DESKYOZOUIDIALOGFILESHARE = 32;

  private static final int LAYOUT_DESKYOZOUIDIALOGFILESMOVEHINT = 37;

  private static final int LAYOUT_DESKYOZOUIDIALOGFILESUPLOAD = 38;

  private static final int LAYOUT_DESKYOZOUIDIALOGOFFERCONVERTPASSWORD = 39;

  private static final int LAYOUT_DESKYOZOUIDIALOGSIMPLE = 40;

  private static final int LAYOUT_DESKYOZOUIDIALOGSINGELDELETE = 41;

  private static final int LAYOUT_DESKYOZOUIDIALOGTAKEPHONE = 42;

  private static final int LAYOUT_DESKYOZOUIDIALOGTOOLSLOGIN = 43;

  private static final int LAYOUT_DESKYOZOUIEDITEMAIL = 44;

  private static final int LAYOUT_DESKYOZOUIEDITMINE = 45;

  private static final int LAYOUT_DESKYOZOUIEMPTYACTIVITY = 46;

  private static final int LAYOUT_DESKYOZOUIFILECHECKTAB = 47;

  private static final int LAYOUT_DESKYOZOUIFILEITEMFILE = 48;

  private static final int LAYOUT_DESKYOZOUIFILEITEMFILEGRID = 49;

  /**
   * This is the last id in the first block: (50 - 1) / 50 = 0, so find_pwd is served by
   * internalGetViewDataBinding0 and its case must stay in that helper.
   */
  private static final int LAYOUT_DESKYOZOUIFINDPWD = 50;

  /**
   * This is the first id in the second block: (51 - 1) / 50 = 1. Its case and every later one up
   * to 75 live in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DESKYOZOUIFOLDERLISTACTIVITY = 51;

  private static final int LAYOUT_DESKYOZOUIFOLDERLOCALLISTACTIVITY = 52;

  private static final int LAYOUT_DESKYOZOUIFRAGMENTCLOUDFILEMAIN = 53;

  private static final int LAYOUT_DESKYOZOUIFRAGMENTFOLDERLOCALLIST = 54;

  private static final int LAYOUT_DESKYOZOUIFRAGMENTHOSTALL = 55;

  private static final int LAYOUT_DESKYOZOUIFRAGMENTHOSTCLOUD = 56;

  private static final int LAYOUT_DESKYOZOUIFRAGMENTHOSTRECENT = 57;

  private static final int LAYOUT_DESKYOZOUIFRAGMENTHOSTSTAR = 58;

  private static final int LAYOUT_DESKYOZOUIFRAGMENTOPENINFO = 59;

  private static final int LAYOUT_DESKYOZOUIFRAGMENTOPENINFOMAIN = 60;

  private static final int LAYOUT_DESKYOZOUIFRAGMENTOPENINFOSUBLIST = 61;

  private static final int LAYOUT_DESKYOZOUIFRAGMENTSEARCHLIST = 62;

  private static final int LAYOUT_DESKYOZOUILOGINREGISTER = 63;

  private static final int LAYOUT_DESKYOZOUILOGINSMS = 64;

  private static final int LAYOUT_DESKYOZOUILOGINUSEPASSWORD = 65;

  /**
   * The login_use_password_port layout has its own id 66, separate from id 65 above, and its own
   * resource. It is not an orientation variant of id 65 the way the two about forms share id 17.
   */
  private static final int LAYOUT_DESKYOZOUILOGINUSEPASSWORDPORT = 66;

  private static final int LAYOUT_DESKYOZOUIMINEACTIVITY = 67;

  private static final int LAYOUT_DESKYOZOUIPRIVACYSTATEMENT = 68;

  private static final int LAYOUT_DESKYOZOUIRECYCLEACTIVITY = 69;

  private static final int LAYOUT_DESKYOZOUIRESETPWD = 70;

  private static final int LAYOUT_DESKYOZOUISEARCHCENTERACTIONSLAYOUT = 71;

  private static final int LAYOUT_POPWINDOWFILEITEM = 72;

  private static final int LAYOUT_POPWINDOWFILTERTYPE = 73;

  private static final int LAYOUT_POPWINDOWSORTTYPE = 74;

  /**
   * This is the highest local id, and it matches the 75 entries put into INTERNAL_LAYOUT_ID_LOOKUP
   * below. (75 - 1) / 50 = 1 keeps it in the second block. Ids past 100 would give a quotient of
   * 2, which would need a third helper and a matching case in getDataBinder.
   */
  private static final int LAYOUT_POPWINDOWSORTTYPEMINI = 75;

  /**
   * Maps each R.layout resource id of this module to its local id, with 75 entries, one per
   * resource. The two about variants count once because they share a resource id. A lookup of any
   * other resource id returns 0, which getDataBinder treats as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. Each
    // put pairs a resource id with the constant of the same layout name. Adding a layout means
    // adding four things that must agree: a constant here, a helper case, a tag entry in
    // InnerLayoutIdLookup, and a binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_activity_feedback, LAYOUT_DESKACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_activity_sys_setting, LAYOUT_DESKACTIVITYSYSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_home_list_file_fragment, LAYOUT_DESKHOMELISTFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_layout_fb_history_detail, LAYOUT_DESKLAYOUTFBHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_layout_feedback_bottom_sheet, LAYOUT_DESKLAYOUTFEEDBACKBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_layout_feedback_history, LAYOUT_DESKLAYOUTFEEDBACKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_layout_message_dialog, LAYOUT_DESKLAYOUTMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_layout_person_info_edit_dialog, LAYOUT_DESKLAYOUTPERSONINFOEDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_layout_yozo_ui_feedback_title_bar, LAYOUT_DESKLAYOUTYOZOUIFEEDBACKTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_layout_yozo_ui_title_bar, LAYOUT_DESKLAYOUTYOZOUITITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_local_file_choose_layout, LAYOUT_DESKLOCALFILECHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_main_action, LAYOUT_DESKMAINACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_multi_action, LAYOUT_DESKMULTIACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_search_action, LAYOUT_DESKSEARCHACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_welcome, LAYOUT_DESKWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_error_layout, LAYOUT_DESKYOZOERRORLAYOUT);
    // One entry serves both about variants, because the portrait and landscape files share the
    // resource id R.layout.desk_yozo_ui_about. Which binding class is built is settled later from
    // the tag, not here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_about, LAYOUT_DESKYOZOUIABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_activity_main, LAYOUT_DESKYOZOUIACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_activity_search_center, LAYOUT_DESKYOZOUIACTIVITYSEARCHCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_add_common_folder_dialog, LAYOUT_DESKYOZOUIADDCOMMONFOLDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_all_fragment, LAYOUT_DESKYOZOUIALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_common_file_operation_pop, LAYOUT_DESKYOZOUICOMMONFILEOPERATIONPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_convert_files_progress_dialog, LAYOUT_DESKYOZOUICONVERTFILESPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_convert_history, LAYOUT_DESKYOZOUICONVERTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_convert_select_activity, LAYOUT_DESKYOZOUICONVERTSELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_convert_select_list_activity, LAYOUT_DESKYOZOUICONVERTSELECTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_convert_tools_activity, LAYOUT_DESKYOZOUICONVERTTOOLSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_convert_tools_fragment, LAYOUT_DESKYOZOUICONVERTTOOLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_dev, LAYOUT_DESKYOZOUIDIALOGDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_dev_information, LAYOUT_DESKYOZOUIDIALOGDEVINFORMATION);
    // Registered in the order file_move, file_share, fileinfo, matching their ids 31, 32 and 33
    // rather than the order in which the constants are declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_file_move, LAYOUT_DESKYOZOUIDIALOGFILEMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_file_share, LAYOUT_DESKYOZOUIDIALOGFILESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_fileinfo, LAYOUT_DESKYOZOUIDIALOGFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_files_delete, LAYOUT_DESKYOZOUIDIALOGFILESDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_files_disable, LAYOUT_DESKYOZOUIDIALOGFILESDISABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_files_download, LAYOUT_DESKYOZOUIDIALOGFILESDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_files_move_hint, LAYOUT_DESKYOZOUIDIALOGFILESMOVEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_files_upload, LAYOUT_DESKYOZOUIDIALOGFILESUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_offer_convert_password, LAYOUT_DESKYOZOUIDIALOGOFFERCONVERTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_simple, LAYOUT_DESKYOZOUIDIALOGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_singel_delete, LAYOUT_DESKYOZOUIDIALOGSINGELDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_takephone, LAYOUT_DESKYOZOUIDIALOGTAKEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_dialog_tools_login, LAYOUT_DESKYOZOUIDIALOGTOOLSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_edit_email, LAYOUT_DESKYOZOUIEDITEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_edit_mine, LAYOUT_DESKYOZOUIEDITMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_empty_activity, LAYOUT_DESKYOZOUIEMPTYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_file_check_tab, LAYOUT_DESKYOZOUIFILECHECKTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_file_item_file, LAYOUT_DESKYOZOUIFILEITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_file_item_file_grid, LAYOUT_DESKYOZOUIFILEITEMFILEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_find_pwd, LAYOUT_DESKYOZOUIFINDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_folder_list_activity, LAYOUT_DESKYOZOUIFOLDERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_folder_local_list_activity, LAYOUT_DESKYOZOUIFOLDERLOCALLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_fragment_cloud_file_main, LAYOUT_DESKYOZOUIFRAGMENTCLOUDFILEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_fragment_folder_local_list, LAYOUT_DESKYOZOUIFRAGMENTFOLDERLOCALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_fragment_host_all, LAYOUT_DESKYOZOUIFRAGMENTHOSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_fragment_host_cloud, LAYOUT_DESKYOZOUIFRAGMENTHOSTCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_fragment_host_recent, LAYOUT_DESKYOZOUIFRAGMENTHOSTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_fragment_host_star, LAYOUT_DESKYOZOUIFRAGMENTHOSTSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_fragment_openinfo, LAYOUT_DESKYOZOUIFRAGMENTOPENINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_fragment_openinfo_main, LAYOUT_DESKYOZOUIFRAGMENTOPENINFOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_fragment_openinfo_sub_list, LAYOUT_DESKYOZOUIFRAGMENTOPENINFOSUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_fragment_search_list, LAYOUT_DESKYOZOUIFRAGMENTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_login_register, LAYOUT_DESKYOZOUILOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_login_sms, LAYOUT_DESKYOZOUILOGINSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_login_use_password, LAYOUT_DESKYOZOUILOGINUSEPASSWORD);
    // The _port password-login resource is registered on its own, with id 66, independent of the
    // entry above it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_login_use_password_port, LAYOUT_DESKYOZOUILOGINUSEPASSWORDPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_mine_activity, LAYOUT_DESKYOZOUIMINEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_privacy_statement, LAYOUT_DESKYOZOUIPRIVACYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_recycle_activity, LAYOUT_DESKYOZOUIRECYCLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_reset_pwd, LAYOUT_DESKYOZOUIRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_yozo_ui_search_center_actions_layout, LAYOUT_DESKYOZOUISEARCHCENTERACTIONSLAYOUT);
    // The four popwindow layouts take ids 72 to 75. They have no desk_ prefix in their names but
    // are looked up and dispatched in exactly the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_file_item, LAYOUT_POPWINDOWFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_filter_type, LAYOUT_POPWINDOWFILTERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_sort_type, LAYOUT_POPWINDOWSORTTYPE);
    // This is the last of the 75 puts; its id, 75, is the highest the dispatch in getDataBinder
    // expects.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_sort_type_mini, LAYOUT_POPWINDOWSORTTYPEMINI);
  }

  /**
   * Builds the binding for a single view in three steps. The resource id is first turned into a
   * local id. A view with no tag is then refused with a RuntimeException. Finally, the local id
   * picks the helper that compares the tag and constructs the binding. For a resource id this
   * class does not register, the lookup gives 0, and the method returns null without reading the
   * view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unknown layoutId gives 0 and skips
    // every branch below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. The helpers compare it against strings such as
      // "layout/desk_welcome_0" using String.equals with the literal as receiver. A tag of any
      // other type therefore never matches, and it ends in an IllegalArgumentException rather than
      // a ClassCastException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per helper method.
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: desk_welcome has local id 15, so (15 - 1) / 50 = 0 and block 0 handles
        // it. popwindow_sort_type_mini has id 75, so (75 - 1) / 50 = 1. Subtracting 1 before
        // dividing keeps id 50 in block 0 instead of moving it to block 1.
        case 0: {
          return internalGetViewDataBinding0(mComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(mComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is unknown. A known id always lands in one of the two cases, because
    // local ids stop at 75 so the quotient is 0 or 1. Each helper then either returns a binding or
    // throws for the ids it receives.
    return null;
  }

  /**
   * Multi-view counterpart of the method above. A null or empty array gives null at once. For a
   * registered layout, the first view must carry a tag, and a missing one throws RuntimeException.
   * No layout is matched by tag on this path, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view method: 0 means the resource id is not registered
    // here, and the tag check below is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. Later elements of the array are never inspected, so a missing tag
      // on them raises nothing.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to the layout resource id, through InnerLayoutIdLookup. Null
   * and unrecognized tags both give 0. The layout-port and layout-land tags of the about layout
   * give the same resource id, so the caller cannot tell the two variants apart from this result.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 here without touching the table, the same result an unknown tag gets
    // below.
    if (tag == null) {
      return 0;
    }
    // The Integer from HashMap.get is unboxed only after the null test. A missing key therefore
    // yields 0 instead of a NullPointerException from auto-unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup; for example, 4 gives "vm" and
   * 23 gives "viewModel". SparseArray.get answers null for ids outside 0 to 31, and that null is
   * passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, in a fixed order, so the binding library
   * can reach bindings for layouts that are not registered here. Seven fresh mapper objects are
   * created on every call, and nothing is cached. The initial capacity of 7 equals the number of
   * adds, so the list does not grow while it is being filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The base adapters mapper from the binding library comes first. The remaining six are mappers
    // from other packages of this program, each of the same DataBinderMapperImpl kind as this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syrotro.architecture.DataBinderMapperImpl());
    result.add(new com.syrotro.office.home.DataBinderMapperImpl());
    result.add(new com.syrotro.office.home.ui.DataBinderMapperImpl());
    result.add(new com.syrotro.office.ui.desk.DataBinderMapperImpl());
    result.add(new com.syrotro.office_template.DataBinderMapperImpl());
    result.add(new com.syrotro.pdfdesk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Constructs bindings for local ids 1 to 50. Each case accepts exactly one tag string, except
   * the about layout, which accepts two. A tag is made of a resource folder, the layout name and
   * the suffix _0. Any other tag throws IllegalArgumentException naming the layout and echoing
   * what was received. The only caller has already rejected a null tag, so tag is not null here.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent mComponent, View view,
      int localizedLayoutId, Object tag) {
    // Cases match by value, so their order here does not affect the result. They follow the
    // numbering from 1 upward, including 31, 32 and 33 for the file_move, file_share and fileinfo
    // dialogs.
    switch(localizedLayoutId) {
      case  LAYOUT_DESKACTIVITYFEEDBACK: {
        // Worked example: a view with local id 1 and tag "layout/desk_activity_feedback_0" gets a
        // DeskActivityFeedbackBindingImpl built on mComponent and that view. A tag such as
        // "layout/desk_activity_feedback_1", or the bare layout name, fails equals and falls
        // through to the throw below.
        if ("layout/desk_activity_feedback_0".equals(tag)) {
          return new DeskActivityFeedbackBindingImpl(mComponent, view);
        }
        // The message joins the received tag by string concatenation, so a tag that is not a
        // String still shows up through its toString.
        throw new IllegalArgumentException("The tag for desk_activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKACTIVITYSYSSETTING: {
        if ("layout/desk_activity_sys_setting_0".equals(tag)) {
          return new DeskActivitySysSettingBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_activity_sys_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKHOMELISTFILEFRAGMENT: {
        if ("layout/desk_home_list_file_fragment_0".equals(tag)) {
          return new DeskHomeListFileFragmentBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_home_list_file_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKLAYOUTFBHISTORYDETAIL: {
        if ("layout/desk_layout_fb_history_detail_0".equals(tag)) {
          return new DeskLayoutFbHistoryDetailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_layout_fb_history_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKLAYOUTFEEDBACKBOTTOMSHEET: {
        if ("layout/desk_layout_feedback_bottom_sheet_0".equals(tag)) {
          return new DeskLayoutFeedbackBottomSheetBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_layout_feedback_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKLAYOUTFEEDBACKHISTORY: {
        if ("layout/desk_layout_feedback_history_0".equals(tag)) {
          return new DeskLayoutFeedbackHistoryBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_layout_feedback_history is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKLAYOUTMESSAGEDIALOG: {
        if ("layout/desk_layout_message_dialog_0".equals(tag)) {
          return new DeskLayoutMessageDialogBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_layout_message_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKLAYOUTPERSONINFOEDITDIALOG: {
        if ("layout/desk_layout_person_info_edit_dialog_0".equals(tag)) {
          return new DeskLayoutPersonInfoEditDialogBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_layout_person_info_edit_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKLAYOUTYOZOUIFEEDBACKTITLEBAR: {
        if ("layout/desk_layout_yozo_ui_feedback_title_bar_0".equals(tag)) {
          return new DeskLayoutYozoUiFeedbackTitleBarBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_layout_yozo_ui_feedback_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKLAYOUTYOZOUITITLEBAR: {
        if ("layout/desk_layout_yozo_ui_title_bar_0".equals(tag)) {
          return new DeskLayoutYozoUiTitleBarBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_layout_yozo_ui_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKLOCALFILECHOOSELAYOUT: {
        if ("layout/desk_local_file_choose_layout_0".equals(tag)) {
          return new DeskLocalFileChooseLayoutBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_local_file_choose_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKMAINACTION: {
        if ("layout/desk_main_action_0".equals(tag)) {
          return new DeskMainActionBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_main_action is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKMULTIACTION: {
        if ("layout/desk_multi_action_0".equals(tag)) {
          return new DeskMultiActionBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_multi_action is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKSEARCHACTION: {
        if ("layout/desk_search_action_0".equals(tag)) {
          return new DeskSearchActionBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_search_action is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKWELCOME: {
        if ("layout/desk_welcome_0".equals(tag)) {
          return new DeskWelcomeBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOERRORLAYOUT: {
        if ("layout/desk_yozo_error_layout_0".equals(tag)) {
          return new DeskYozoErrorLayoutBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIABOUT: {
        // The about layout is the only one with two accepted tags, checked in turn. The
        // layout-port form builds the Port binding class and the layout-land form builds the Land
        // one. A tag under the plain layout/ folder matches neither and is rejected.
        if ("layout-port/desk_yozo_ui_about_0".equals(tag)) {
          return new DeskYozoUiAboutBindingPortImpl(mComponent, view);
        }
        if ("layout-land/desk_yozo_ui_about_0".equals(tag)) {
          return new DeskYozoUiAboutBindingLandImpl(mComponent, view);
        }
        // Reached when the tag matches neither orientation form of the about layout.
        throw new IllegalArgumentException("The tag for desk_yozo_ui_about is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIACTIVITYMAIN: {
        if ("layout/desk_yozo_ui_activity_main_0".equals(tag)) {
          return new DeskYozoUiActivityMainBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIACTIVITYSEARCHCENTER: {
        if ("layout/desk_yozo_ui_activity_search_center_0".equals(tag)) {
          return new DeskYozoUiActivitySearchCenterBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_activity_search_center is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIADDCOMMONFOLDERDIALOG: {
        if ("layout/desk_yozo_ui_add_common_folder_dialog_0".equals(tag)) {
          return new DeskYozoUiAddCommonFolderDialogBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_add_common_folder_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIALLFRAGMENT: {
        if ("layout/desk_yozo_ui_all_fragment_0".equals(tag)) {
          return new DeskYozoUiAllFragmentBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_all_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUICOMMONFILEOPERATIONPOP: {
        if ("layout/desk_yozo_ui_common_file_operation_pop_0".equals(tag)) {
          return new DeskYozoUiCommonFileOperationPopBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_common_file_operation_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUICONVERTFILESPROGRESSDIALOG: {
        if ("layout/desk_yozo_ui_convert_files_progress_dialog_0".equals(tag)) {
          return new DeskYozoUiConvertFilesProgressDialogBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_convert_files_progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUICONVERTHISTORY: {
        if ("layout/desk_yozo_ui_convert_history_0".equals(tag)) {
          return new DeskYozoUiConvertHistoryBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_convert_history is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUICONVERTSELECTACTIVITY: {
        if ("layout/desk_yozo_ui_convert_select_activity_0".equals(tag)) {
          return new DeskYozoUiConvertSelectActivityBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_convert_select_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUICONVERTSELECTLISTACTIVITY: {
        if ("layout/desk_yozo_ui_convert_select_list_activity_0".equals(tag)) {
          return new DeskYozoUiConvertSelectListActivityBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_convert_select_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUICONVERTTOOLSACTIVITY: {
        if ("layout/desk_yozo_ui_convert_tools_activity_0".equals(tag)) {
          return new DeskYozoUiConvertToolsActivityBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_convert_tools_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUICONVERTTOOLSFRAGMENT: {
        if ("layout/desk_yozo_ui_convert_tools_fragment_0".equals(tag)) {
          return new DeskYozoUiConvertToolsFragmentBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_convert_tools_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGDEV: {
        if ("layout/desk_yozo_ui_dialog_dev_0".equals(tag)) {
          return new DeskYozoUiDialogDevBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_dev is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGDEVINFORMATION: {
        if ("layout/desk_yozo_ui_dialog_dev_information_0".equals(tag)) {
          return new DeskYozoUiDialogDevInformationBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_dev_information is invalid. Received: " + tag);
      }
      // Local id 31. It sits after id 30 here because cases follow the numeric values, not the
      // order in which the constants are declared.
      case  LAYOUT_DESKYOZOUIDIALOGFILEMOVE: {
        if ("layout/desk_yozo_ui_dialog_file_move_0".equals(tag)) {
          return new DeskYozoUiDialogFileMoveBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_file_move is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGFILESHARE: {
        if ("layout/desk_yozo_ui_dialog_file_share_0".equals(tag)) {
          return new DeskYozoUiDialogFileShareBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_file_share is invalid. Received: " + tag);
      }
      // Local id 33, declared earlier among the constants than 31 and 32 but handled after them
      // here.
      case  LAYOUT_DESKYOZOUIDIALOGFILEINFO: {
        if ("layout/desk_yozo_ui_dialog_fileinfo_0".equals(tag)) {
          return new DeskYozoUiDialogFileinfoBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_fileinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGFILESDELETE: {
        if ("layout/desk_yozo_ui_dialog_files_delete_0".equals(tag)) {
          return new DeskYozoUiDialogFilesDeleteBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_files_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGFILESDISABLE: {
        if ("layout/desk_yozo_ui_dialog_files_disable_0".equals(tag)) {
          return new DeskYozoUiDialogFilesDisableBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_files_disable is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGFILESDOWNLOAD: {
        if ("layout/desk_yozo_ui_dialog_files_download_0".equals(tag)) {
          return new DeskYozoUiDialogFilesDownloadBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_files_download is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGFILESMOVEHINT: {
        if ("layout/desk_yozo_ui_dialog_files_move_hint_0".equals(tag)) {
          return new DeskYozoUiDialogFilesMoveHintBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_files_move_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGFILESUPLOAD: {
        if ("layout/desk_yozo_ui_dialog_files_upload_0".equals(tag)) {
          return new DeskYozoUiDialogFilesUploadBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_files_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGOFFERCONVERTPASSWORD: {
        if ("layout/desk_yozo_ui_dialog_offer_convert_password_0".equals(tag)) {
          return new DeskYozoUiDialogOfferConvertPasswordBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_offer_convert_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGSIMPLE: {
        if ("layout/desk_yozo_ui_dialog_simple_0".equals(tag)) {
          return new DeskYozoUiDialogSimpleBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGSINGELDELETE: {
        if ("layout/desk_yozo_ui_dialog_singel_delete_0".equals(tag)) {
          return new DeskYozoUiDialogSingelDeleteBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_singel_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGTAKEPHONE: {
        if ("layout/desk_yozo_ui_dialog_takephone_0".equals(tag)) {
          return new DeskYozoUiDialogTakephoneBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_takephone is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIDIALOGTOOLSLOGIN: {
        if ("layout/desk_yozo_ui_dialog_tools_login_0".equals(tag)) {
          return new DeskYozoUiDialogToolsLoginBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_dialog_tools_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIEDITEMAIL: {
        if ("layout/desk_yozo_ui_edit_email_0".equals(tag)) {
          return new DeskYozoUiEditEmailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_edit_email is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIEDITMINE: {
        if ("layout/desk_yozo_ui_edit_mine_0".equals(tag)) {
          return new DeskYozoUiEditMineBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_edit_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIEMPTYACTIVITY: {
        if ("layout/desk_yozo_ui_empty_activity_0".equals(tag)) {
          return new DeskYozoUiEmptyActivityBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_empty_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFILECHECKTAB: {
        if ("layout/desk_yozo_ui_file_check_tab_0".equals(tag)) {
          return new DeskYozoUiFileCheckTabBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_file_check_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFILEITEMFILE: {
        if ("layout/desk_yozo_ui_file_item_file_0".equals(tag)) {
          return new DeskYozoUiFileItemFileBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_file_item_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFILEITEMFILEGRID: {
        if ("layout/desk_yozo_ui_file_item_file_grid_0".equals(tag)) {
          return new DeskYozoUiFileItemFileGridBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_file_item_file_grid is invalid. Received: " + tag);
      }
      // Local id 50, the last case this helper holds. Moving find_pwd to another id above 50 would
      // require moving this case to the second helper too.
      case  LAYOUT_DESKYOZOUIFINDPWD: {
        if ("layout/desk_yozo_ui_find_pwd_0".equals(tag)) {
          return new DeskYozoUiFindPwdBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_find_pwd is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder never passes one, because its division
    // sends 51 and above to the other helper.
    return null;
  }

  /**
   * Constructs bindings for local ids 51 to 75 under the same rule as the first helper: one
   * accepted tag per layout, and IllegalArgumentException with the received tag otherwise. Each
   * layout in this block has a single tag under the plain layout/ folder.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent mComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51, the first case of this block, as derived from (51 - 1) / 50 = 1 in getDataBinder.
      case  LAYOUT_DESKYOZOUIFOLDERLISTACTIVITY: {
        if ("layout/desk_yozo_ui_folder_list_activity_0".equals(tag)) {
          return new DeskYozoUiFolderListActivityBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_folder_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFOLDERLOCALLISTACTIVITY: {
        if ("layout/desk_yozo_ui_folder_local_list_activity_0".equals(tag)) {
          return new DeskYozoUiFolderLocalListActivityBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_folder_local_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFRAGMENTCLOUDFILEMAIN: {
        if ("layout/desk_yozo_ui_fragment_cloud_file_main_0".equals(tag)) {
          return new DeskYozoUiFragmentCloudFileMainBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_fragment_cloud_file_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFRAGMENTFOLDERLOCALLIST: {
        if ("layout/desk_yozo_ui_fragment_folder_local_list_0".equals(tag)) {
          return new DeskYozoUiFragmentFolderLocalListBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_fragment_folder_local_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFRAGMENTHOSTALL: {
        if ("layout/desk_yozo_ui_fragment_host_all_0".equals(tag)) {
          return new DeskYozoUiFragmentHostAllBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_fragment_host_all is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFRAGMENTHOSTCLOUD: {
        if ("layout/desk_yozo_ui_fragment_host_cloud_0".equals(tag)) {
          return new DeskYozoUiFragmentHostCloudBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_fragment_host_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFRAGMENTHOSTRECENT: {
        if ("layout/desk_yozo_ui_fragment_host_recent_0".equals(tag)) {
          return new DeskYozoUiFragmentHostRecentBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_fragment_host_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFRAGMENTHOSTSTAR: {
        if ("layout/desk_yozo_ui_fragment_host_star_0".equals(tag)) {
          return new DeskYozoUiFragmentHostStarBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_fragment_host_star is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFRAGMENTOPENINFO: {
        if ("layout/desk_yozo_ui_fragment_openinfo_0".equals(tag)) {
          return new DeskYozoUiFragmentOpeninfoBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_fragment_openinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFRAGMENTOPENINFOMAIN: {
        if ("layout/desk_yozo_ui_fragment_openinfo_main_0".equals(tag)) {
          return new DeskYozoUiFragmentOpeninfoMainBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_fragment_openinfo_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFRAGMENTOPENINFOSUBLIST: {
        if ("layout/desk_yozo_ui_fragment_openinfo_sub_list_0".equals(tag)) {
          return new DeskYozoUiFragmentOpeninfoSubListBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_fragment_openinfo_sub_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIFRAGMENTSEARCHLIST: {
        if ("layout/desk_yozo_ui_fragment_search_list_0".equals(tag)) {
          return new DeskYozoUiFragmentSearchListBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_fragment_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUILOGINREGISTER: {
        if ("layout/desk_yozo_ui_login_register_0".equals(tag)) {
          return new DeskYozoUiLoginRegisterBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_login_register is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUILOGINSMS: {
        if ("layout/desk_yozo_ui_login_sms_0".equals(tag)) {
          return new DeskYozoUiLoginSmsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_login_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUILOGINUSEPASSWORD: {
        if ("layout/desk_yozo_ui_login_use_password_0".equals(tag)) {
          return new DeskYozoUiLoginUsePasswordBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_login_use_password is invalid. Received: " + tag);
      }
      // This layout has one plain layout/ tag and its own id 66, separate from id 65 above. It is
      // matched on its own and is not paired as an orientation variant the way the two about forms
      // are.
      case  LAYOUT_DESKYOZOUILOGINUSEPASSWORDPORT: {
        if ("layout/desk_yozo_ui_login_use_password_port_0".equals(tag)) {
          return new DeskYozoUiLoginUsePasswordPortBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_login_use_password_port is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIMINEACTIVITY: {
        if ("layout/desk_yozo_ui_mine_activity_0".equals(tag)) {
          return new DeskYozoUiMineActivityBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_mine_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIPRIVACYSTATEMENT: {
        if ("layout/desk_yozo_ui_privacy_statement_0".equals(tag)) {
          return new DeskYozoUiPrivacyStatementBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_privacy_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIRECYCLEACTIVITY: {
        if ("layout/desk_yozo_ui_recycle_activity_0".equals(tag)) {
          return new DeskYozoUiRecycleActivityBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_recycle_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUIRESETPWD: {
        if ("layout/desk_yozo_ui_reset_pwd_0".equals(tag)) {
          return new DeskYozoUiResetPwdBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_reset_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_DESKYOZOUISEARCHCENTERACTIONSLAYOUT: {
        if ("layout/desk_yozo_ui_search_center_actions_layout_0".equals(tag)) {
          return new DeskYozoUiSearchCenterActionsLayoutBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for desk_yozo_ui_search_center_actions_layout is invalid. Received: " + tag);
      }
      // Ids 72 to 75 cover the popwindow layouts. Their tags keep the same layout/<name>_0 form
      // even though the names lack the desk_ prefix.
      case  LAYOUT_POPWINDOWFILEITEM: {
        if ("layout/popwindow_file_item_0".equals(tag)) {
          return new PopwindowFileItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_file_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWFILTERTYPE: {
        if ("layout/popwindow_filter_type_0".equals(tag)) {
          return new PopwindowFilterTypeBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_filter_type is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWSORTTYPE: {
        if ("layout/popwindow_sort_type_0".equals(tag)) {
          return new PopwindowSortTypeBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_sort_type is invalid. Received: " + tag);
      }
      // Id 75, the highest case. A new layout numbered 76 to 100 would still divide to 1 and
      // belongs in this helper.
      case  LAYOUT_POPWINDOWSORTTYPEMINI: {
        if ("layout/popwindow_sort_type_mini_0".equals(tag)) {
          return new PopwindowSortTypeMiniBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_sort_type_mini is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 75, which the dispatch in getDataBinder never sends
    // here.
    return null;
  }

  /**
   * Maps binding-variable ids to their names for convertBrIdToString. As a nested static class, it
   * runs its static initializer on the first access to sKeys, not when the outer class loads. Its
   * table therefore costs nothing until a name is first asked for.
   */
  private static class InnerBrLookup {
    /**
     * Holds 32 names, one for each id from 0 to 31 with no gaps. The number passed to the
     * constructor only sets the initial size and does not limit or add entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0 holds the _all entry of the binding library; the named variables of the layouts start
      // at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "proxy");
      sKeys.put(2, "titlebar");
      sKeys.put(3, "menuProxy");
      sKeys.put(4, "vm");
      sKeys.put(5, "createFileViewModel");
      sKeys.put(6, "click");
      sKeys.put(7, "imgVm");
      sKeys.put(8, "homeVm");
      sKeys.put(9, "titleBarListener");
      sKeys.put(10, "searchVm");
      sKeys.put(11, "listVm");
      sKeys.put(12, "titleBarCallback");
      sKeys.put(13, "tagFlow");
      sKeys.put(14, "nav");
      sKeys.put(15, "adapter");
      sKeys.put(16, "mainPadActionBarViewModel");
      sKeys.put(17, "fileOpenInfoViewModel");
      sKeys.put(18, "searchBarViewModel");
      sKeys.put(19, "fileModel");
      sKeys.put(20, "multiFileSelectViewModel");
      sKeys.put(21, "navigation");
      sKeys.put(22, "onMainClick");
      sKeys.put(23, "viewModel");
      sKeys.put(24, "fileDataLoadTask");
      sKeys.put(25, "dvm");
      sKeys.put(26, "titleBarViewModel");
      sKeys.put(27, "clickProxy");
      sKeys.put(28, "loginResp");
      sKeys.put(29, "recent");
      sKeys.put(30, "deskSearchViewModel");
      sKeys.put(31, "fileAllViewModel");
    }
  }

  /**
   * Reverse table for getLayoutId, from a tag string to its R.layout resource id. Like the
   * variable-name table, it is filled on the first access to sKeys. It holds 76 keys for 75
   * resource ids, because the two about tags share one value.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 76 equals the number of keys put below. Results are the same
     * whatever the capacity, since HashMap grows as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Each key is exactly one of the strings the helper switches compare against. A tag added or
      // renamed in one place must change in the other as well, or getLayoutId and getDataBinder
      // will disagree about that layout.
      sKeys.put("layout/desk_activity_feedback_0", com.syrotro.office.desk.R.layout.desk_activity_feedback);
      sKeys.put("layout/desk_activity_sys_setting_0", com.syrotro.office.desk.R.layout.desk_activity_sys_setting);
      sKeys.put("layout/desk_home_list_file_fragment_0", com.syrotro.office.desk.R.layout.desk_home_list_file_fragment);
      sKeys.put("layout/desk_layout_fb_history_detail_0", com.syrotro.office.desk.R.layout.desk_layout_fb_history_detail);
      sKeys.put("layout/desk_layout_feedback_bottom_sheet_0", com.syrotro.office.desk.R.layout.desk_layout_feedback_bottom_sheet);
      sKeys.put("layout/desk_layout_feedback_history_0", com.syrotro.office.desk.R.layout.desk_layout_feedback_history);
      sKeys.put("layout/desk_layout_message_dialog_0", com.syrotro.office.desk.R.layout.desk_layout_message_dialog);
      sKeys.put("layout/desk_layout_person_info_edit_dialog_0", com.syrotro.office.desk.R.layout.desk_layout_person_info_edit_dialog);
      sKeys.put("layout/desk_layout_yozo_ui_feedback_title_bar_0", com.syrotro.office.desk.R.layout.desk_layout_yozo_ui_feedback_title_bar);
      sKeys.put("layout/desk_layout_yozo_ui_title_bar_0", com.syrotro.office.desk.R.layout.desk_layout_yozo_ui_title_bar);
      sKeys.put("layout/desk_local_file_choose_layout_0", com.syrotro.office.desk.R.layout.desk_local_file_choose_layout);
      sKeys.put("layout/desk_main_action_0", com.syrotro.office.desk.R.layout.desk_main_action);
      sKeys.put("layout/desk_multi_action_0", com.syrotro.office.desk.R.layout.desk_multi_action);
      sKeys.put("layout/desk_search_action_0", com.syrotro.office.desk.R.layout.desk_search_action);
      sKeys.put("layout/desk_welcome_0", com.syrotro.office.desk.R.layout.desk_welcome);
      sKeys.put("layout/desk_yozo_error_layout_0", com.syrotro.office.desk.R.layout.desk_yozo_error_layout);
      // The layout-port and layout-land keys map to the same resource id. getLayoutId cannot tell
      // the two variants apart; only getDataBinder does, through the binding class it builds.
      sKeys.put("layout-port/desk_yozo_ui_about_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_about);
      sKeys.put("layout-land/desk_yozo_ui_about_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_about);
      sKeys.put("layout/desk_yozo_ui_activity_main_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_activity_main);
      sKeys.put("layout/desk_yozo_ui_activity_search_center_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_activity_search_center);
      sKeys.put("layout/desk_yozo_ui_add_common_folder_dialog_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_add_common_folder_dialog);
      sKeys.put("layout/desk_yozo_ui_all_fragment_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_all_fragment);
      sKeys.put("layout/desk_yozo_ui_common_file_operation_pop_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_common_file_operation_pop);
      sKeys.put("layout/desk_yozo_ui_convert_files_progress_dialog_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_files_progress_dialog);
      sKeys.put("layout/desk_yozo_ui_convert_history_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_history);
      sKeys.put("layout/desk_yozo_ui_convert_select_activity_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_select_activity);
      sKeys.put("layout/desk_yozo_ui_convert_select_list_activity_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_select_list_activity);
      sKeys.put("layout/desk_yozo_ui_convert_tools_activity_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_tools_activity);
      sKeys.put("layout/desk_yozo_ui_convert_tools_fragment_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_tools_fragment);
      sKeys.put("layout/desk_yozo_ui_dialog_dev_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_dev);
      sKeys.put("layout/desk_yozo_ui_dialog_dev_information_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_dev_information);
      sKeys.put("layout/desk_yozo_ui_dialog_file_move_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_file_move);
      sKeys.put("layout/desk_yozo_ui_dialog_file_share_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_file_share);
      sKeys.put("layout/desk_yozo_ui_dialog_fileinfo_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_fileinfo);
      sKeys.put("layout/desk_yozo_ui_dialog_files_delete_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_delete);
      sKeys.put("layout/desk_yozo_ui_dialog_files_disable_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_disable);
      sKeys.put("layout/desk_yozo_ui_dialog_files_download_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_download);
      sKeys.put("layout/desk_yozo_ui_dialog_files_move_hint_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_move_hint);
      sKeys.put("layout/desk_yozo_ui_dialog_files_upload_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_upload);
      sKeys.put("layout/desk_yozo_ui_dialog_offer_convert_password_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_offer_convert_password);
      sKeys.put("layout/desk_yozo_ui_dialog_simple_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_simple);
      sKeys.put("layout/desk_yozo_ui_dialog_singel_delete_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_singel_delete);
      sKeys.put("layout/desk_yozo_ui_dialog_takephone_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_takephone);
      sKeys.put("layout/desk_yozo_ui_dialog_tools_login_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_tools_login);
      sKeys.put("layout/desk_yozo_ui_edit_email_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_edit_email);
      sKeys.put("layout/desk_yozo_ui_edit_mine_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_edit_mine);
      sKeys.put("layout/desk_yozo_ui_empty_activity_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_empty_activity);
      sKeys.put("layout/desk_yozo_ui_file_check_tab_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_file_check_tab);
      sKeys.put("layout/desk_yozo_ui_file_item_file_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_file_item_file);
      sKeys.put("layout/desk_yozo_ui_file_item_file_grid_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_file_item_file_grid);
      sKeys.put("layout/desk_yozo_ui_find_pwd_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_find_pwd);
      sKeys.put("layout/desk_yozo_ui_folder_list_activity_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_folder_list_activity);
      sKeys.put("layout/desk_yozo_ui_folder_local_list_activity_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_folder_local_list_activity);
      sKeys.put("layout/desk_yozo_ui_fragment_cloud_file_main_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_cloud_file_main);
      sKeys.put("layout/desk_yozo_ui_fragment_folder_local_list_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_folder_local_list);
      sKeys.put("layout/desk_yozo_ui_fragment_host_all_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_all);
      sKeys.put("layout/desk_yozo_ui_fragment_host_cloud_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_cloud);
      sKeys.put("layout/desk_yozo_ui_fragment_host_recent_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_recent);
      sKeys.put("layout/desk_yozo_ui_fragment_host_star_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_star);
      sKeys.put("layout/desk_yozo_ui_fragment_openinfo_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_openinfo);
      sKeys.put("layout/desk_yozo_ui_fragment_openinfo_main_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_openinfo_main);
      sKeys.put("layout/desk_yozo_ui_fragment_openinfo_sub_list_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_openinfo_sub_list);
      sKeys.put("layout/desk_yozo_ui_fragment_search_list_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_search_list);
      sKeys.put("layout/desk_yozo_ui_login_register_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_login_register);
      sKeys.put("layout/desk_yozo_ui_login_sms_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_login_sms);
      sKeys.put("layout/desk_yozo_ui_login_use_password_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_login_use_password);
      // The _port password-login tag maps to its own resource id, distinct from the one on the
      // line above.
      sKeys.put("layout/desk_yozo_ui_login_use_password_port_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_login_use_password_port);
      sKeys.put("layout/desk_yozo_ui_mine_activity_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_mine_activity);
      sKeys.put("layout/desk_yozo_ui_privacy_statement_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_privacy_statement);
      sKeys.put("layout/desk_yozo_ui_recycle_activity_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_recycle_activity);
      sKeys.put("layout/desk_yozo_ui_reset_pwd_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_reset_pwd);
      sKeys.put("layout/desk_yozo_ui_search_center_actions_layout_0", com.syrotro.office.desk.R.layout.desk_yozo_ui_search_center_actions_layout);
      // The popwindow tags follow the same folder, name and _0 pattern as the desk_ layouts, and
      // their values are the resource ids registered for local ids 72 to 75.
      sKeys.put("layout/popwindow_file_item_0", com.syrotro.office.desk.R.layout.popwindow_file_item);
      sKeys.put("layout/popwindow_filter_type_0", com.syrotro.office.desk.R.layout.popwindow_filter_type);
      sKeys.put("layout/popwindow_sort_type_0", com.syrotro.office.desk.R.layout.popwindow_sort_type);
      // This is the last of the 76 keys; every tag accepted by the two helpers appears in this
      // table once.
      sKeys.put("layout/popwindow_sort_type_mini_0", com.syrotro.office.desk.R.layout.popwindow_sort_type_mini);
    }
  }
}
