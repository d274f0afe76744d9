/*
 * Maps this module's data-bound layouts to their binding classes, so a view inflated from one of
 * those layouts can be wrapped in the matching ViewDataBinding. A layout resource id is first
 * turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that code checks
 * the root view's tag against the expected "layout/<name>_0" string before building the binding.
 * getLayoutId runs the other way, from a tag string back to the resource id, through
 * InnerLayoutIdLookup. convertBrIdToString names binding variable ids through InnerBrLookup, and
 * collectDependencies returns the mappers of other modules so their layouts can be resolved as
 * well.
 */
package com.syrotro.office.phone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.phone.databinding.ActivityAccountSafetyBindingImpl;
import com.syrotro.office.phone.databinding.ActivityCloudServiceBindingImpl;
import com.syrotro.office.phone.databinding.ActivityEmailBindingBindingImpl;
import com.syrotro.office.phone.databinding.ActivityEmailInfoBindingImpl;
import com.syrotro.office.phone.databinding.ActivityFbHistoryDetailBindingImpl;
import com.syrotro.office.phone.databinding.ActivityFeedbackBindingImpl;
import com.syrotro.office.phone.databinding.ActivityFeedbackHistoryBindingImpl;
import com.syrotro.office.phone.databinding.ActivityFeedbackTestBindingImpl;
import com.syrotro.office.phone.databinding.ActivityMemberCenterBindingImpl;
import com.syrotro.office.phone.databinding.ActivitySysSettingBindingImpl;
import com.syrotro.office.phone.databinding.ItemAccountDeleteCheckResponseBindingImpl;
import com.syrotro.office.phone.databinding.LoginactivityBindingImpl;
import com.syrotro.office.phone.databinding.PhoneDialogWorkfileinfoBindingImpl;
import com.syrotro.office.phone.databinding.PhoneHomeEmptyRecentFileBindingImpl;
import com.syrotro.office.phone.databinding.PhoneHomeEmptyStarFileBindingImpl;
import com.syrotro.office.phone.databinding.PhoneHomeListFileFragmentBindingImpl;
import com.syrotro.office.phone.databinding.PhoneHomeRecentV2FragmentBindingImpl;
import com.syrotro.office.phone.databinding.PhoneHomeToolsFragmentBindingImpl;
import com.syrotro.office.phone.databinding.PhoneLocalFileChooseLayoutBindingImpl;
import com.syrotro.office.phone.databinding.PhoneLoginActivityBindingImpl;
import com.syrotro.office.phone.databinding.PhoneLoginBottomBindingImpl;
import com.syrotro.office.phone.databinding.PhoneLoginPwdBindingImpl;
import com.syrotro.office.phone.databinding.PhoneLoginVerifyBindingImpl;
import com.syrotro.office.phone.databinding.PhoneYozoErrorLayoutBindingImpl;
import com.syrotro.office.phone.databinding.PhoneYozoUiCommonFileOperationPopBindingImpl;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogFileMoveBindingImpl;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogFilesDeleteBindingImpl;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogFilesDisableBindingImpl;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogFilesDownloadBindingImpl;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogFilesMoveHintBindingImpl;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogFilesUploadBindingImpl;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogSimpleBindingImpl;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogSingelDeleteBindingImpl;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogToolsLoginBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiAddCommonFolderActivityBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiBenefitsInfoBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiChangeEmailAcitivtyBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiChangeNameBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiConvertFilePasswordLayoutBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiConvertFilesProgressDialogBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiConvertHistoryBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiConvertSelectActivityBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiConvertSelectListActivityBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiConvertToolsActivityBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiDeleteAccountActivityBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiDeleteAccountStep1FragmentBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiDeleteAccountStep2FragmentBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiDeleteAccountStep3FragmentBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiDevActivityBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiDialogSortNewBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiFileCheckBottomBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiFileCheckTabBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiFolderListActivityBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiHomeActivityMainBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiHomeFragmentCloudBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiHomeFragmentMyBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiHomeFragmentMyEnBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiHomeFragmentMyMemberBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiHomeFragmentOpenBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiIncludeBottommenuBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiLocalallActivityBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiLoginRegisterBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiMyinfochangeActivityBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiPhoneIncludeTabBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiPhonelocalFileListViewBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiRecycleActivityBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiResetPwdBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiSearchfileBindingImpl;
import com.syrotro.office.phone.databinding.YozoUiSharemoreDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table here is static and filled once when the class or its nested holder is
 * initialised, so instances hold no state of their own. Any instance answers the same way, and
 * creating many of them costs only the object. Adding a layout means touching four places in step:
 * a new LAYOUT_ constant, a put in the static block, a case in the single-view switch, and a put
 * in InnerLayoutIdLookup. If any one of these is left out, that layout's lookup fails or its
 * binding is never built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. A code of 0 therefore has to mean "not one of this module's layouts", and the check in
   * getDataBinder relies on every real code being positive.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSAFETY = 1;

  private static final int LAYOUT_ACTIVITYCLOUDSERVICE = 2;

  private static final int LAYOUT_ACTIVITYEMAILBINDING = 3;

  private static final int LAYOUT_ACTIVITYEMAILINFO = 4;

  private static final int LAYOUT_ACTIVITYFBHISTORYDETAIL = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACKHISTORY = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACKTEST = 8;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 9;

  private static final int LAYOUT_ACTIVITYSYSSETTING = 10;

  private static final int LAYOUT_ITEMACCOUNTDELETECHECKRESPONSE = 11;

  /**
   * This code, 12, belongs to the layout named loginactivity. It is separate from
   * LAYOUT_PHONELOGINACTIVITY (20), because each layout resource gets its own code even when two
   * names look alike. Changing either value without updating the static block would send one
   * layout to the other's switch case.
   */
  private static final int LAYOUT_LOGINACTIVITY = 12;

  private static final int LAYOUT_PHONEDIALOGWORKFILEINFO = 13;

  private static final int LAYOUT_PHONEHOMEEMPTYRECENTFILE = 14;

  private static final int LAYOUT_PHONEHOMEEMPTYSTARFILE = 15;

  private static final int LAYOUT_PHONEHOMELISTFILEFRAGMENT = 16;

  private static final int LAYOUT_PHONEHOMERECENTV2FRAGMENT = 17;

  private static final int LAYOUT_PHONEHOMETOOLSFRAGMENT = 18;

  private static final int LAYOUT_PHONELOCALFILECHOOSELAYOUT = 19;

  private static final int LAYOUT_PHONELOGINACTIVITY = 20;

  private static final int LAYOUT_PHONELOGINBOTTOM = 21;

  private static final int LAYOUT_PHONELOGINPWD = 22;

  private static final int LAYOUT_PHONELOGINVERIFY = 23;

  /**
   * The codes are consecutive, following the order of the put calls below. Nothing depends on
   * their exact values except that each is unique and above 0. Two constants sharing a value would
   * not compile as separate switch labels, so duplicates would be caught at build time.
   */
  private static final int LAYOUT_PHONEYOZOERRORLAYOUT = 24;

  private static final int LAYOUT_PHONEYOZOUICOMMONFILEOPERATIONPOP = 25;

  private static final int LAYOUT_PHONEYOZOUIDIALOGFILEMOVE = 26;

  private static final int LAYOUT_PHONEYOZOUIDIALOGFILESDELETE = 27;

  private static final int LAYOUT_PHONEYOZOUIDIALOGFILESDISABLE = 28;

  private static final int LAYOUT_PHONEYOZOUIDIALOGFILESDOWNLOAD = 29;

  private static final int LAYOUT_PHONEYOZOUIDIALOGFILESMOVEHINT = 30;

  private static final int LAYOUT_PHONEYOZOUIDIALOGFILESUPLOAD = 31;

  private static final int LAYOUT_PHONEYOZOUIDIALOGSIMPLE = 32;

  private static final int LAYOUT_PHONEYOZOUIDIALOGSINGELDELETE = 33;

  private static final int LAYOUT_PHONEYOZOUIDIALOGTOOLSLOGIN = 34;

  private static final int LAYOUT_YOZOUIADDCOMMONFOLDERACTIVITY = 35;

  private static final int LAYOUT_YOZOUIBENEFITSINFO = 36;

  private static final int LAYOUT_YOZOUICHANGEEMAILACITIVTY = 37;

  private static final int LAYOUT_YOZOUICHANGENAME = 38;

  private static final int LAYOUT_YOZOUICONVERTFILEPASSWORDLAYOUT = 39;

  private static final int LAYOUT_YOZOUICONVERTFILESPROGRESSDIALOG = 40;

  private static final int LAYOUT_YOZOUICONVERTHISTORY = 41;

  private static final int LAYOUT_YOZOUICONVERTSELECTACTIVITY = 42;

  private static final int LAYOUT_YOZOUICONVERTSELECTLISTACTIVITY = 43;

  private static final int LAYOUT_YOZOUICONVERTTOOLSACTIVITY = 44;

  private static final int LAYOUT_YOZOUIDELETEACCOUNTACTIVITY = 45;

  /**
   * The three delete-account step fragments, 46 to 48, get one code each. Each step layout
   * therefore resolves to its own binding class, even though the three only differ by the digit in
   * their names.
   */
  private static final int LAYOUT_YOZOUIDELETEACCOUNTSTEP1FRAGMENT = 46;

  private static final int LAYOUT_YOZOUIDELETEACCOUNTSTEP2FRAGMENT = 47;

  private static final int LAYOUT_YOZOUIDELETEACCOUNTSTEP3FRAGMENT = 48;

  private static final int LAYOUT_YOZOUIDEVACTIVITY = 49;

  private static final int LAYOUT_YOZOUIDIALOGSORTNEW = 50;

  private static final int LAYOUT_YOZOUIFILECHECKBOTTOM = 51;

  private static final int LAYOUT_YOZOUIFILECHECKTAB = 52;

  private static final int LAYOUT_YOZOUIFOLDERLISTACTIVITY = 53;

  private static final int LAYOUT_YOZOUIHOMEACTIVITYMAIN = 54;

  private static final int LAYOUT_YOZOUIHOMEFRAGMENTCLOUD = 55;

  private static final int LAYOUT_YOZOUIHOMEFRAGMENTMY = 56;

  /**
   * The layout named yozo_ui_home_fragment_my_en has its own code, 57, distinct from
   * yozo_ui_home_fragment_my (56). Each of the two layouts is matched to a separate binding class
   * in the switch below.
   */
  private static final int LAYOUT_YOZOUIHOMEFRAGMENTMYEN = 57;

  private static final int LAYOUT_YOZOUIHOMEFRAGMENTMYMEMBER = 58;

  private static final int LAYOUT_YOZOUIHOMEFRAGMENTOPEN = 59;

  private static final int LAYOUT_YOZOUIINCLUDEBOTTOMMENU = 60;

  private static final int LAYOUT_YOZOUILOCALALLACTIVITY = 61;

  private static final int LAYOUT_YOZOUILOGINREGISTER = 62;

  private static final int LAYOUT_YOZOUIMYINFOCHANGEACTIVITY = 63;

  private static final int LAYOUT_YOZOUIPHONEINCLUDETAB = 64;

  private static final int LAYOUT_YOZOUIPHONELOCALFILELISTVIEW = 65;

  private static final int LAYOUT_YOZOUIRECYCLEACTIVITY = 66;

  private static final int LAYOUT_YOZOUIRESETPWD = 67;

  private static final int LAYOUT_YOZOUISEARCHFILE = 68;

  /**
   * This is the highest code, 69. That equals the number of layouts registered, and matches the
   * initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys, so
   * neither table has to grow while it is filled.
   */
  private static final int LAYOUT_YOZOUISHAREMOREDIALOG = 69;

  /**
   * Keys are the app's R.layout resource ids and values are the local codes above. A
   * SparseIntArray is used so int keys are stored without boxing. A miss reads back as 0, which
   * getDataBinder treats as "layout not handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // This block runs once, when the class is initialised, before any method can read the table.
    // For example, after it runs, looking up R.layout.activity_account_safety yields 1, and
    // R.layout.yozo_ui_sharemore_dialog yields 69.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.activity_account_safety, LAYOUT_ACTIVITYACCOUNTSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.activity_cloud_service, LAYOUT_ACTIVITYCLOUDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.activity_email_binding, LAYOUT_ACTIVITYEMAILBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.activity_email_info, LAYOUT_ACTIVITYEMAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.activity_fb_history_detail, LAYOUT_ACTIVITYFBHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.activity_feedback_history, LAYOUT_ACTIVITYFEEDBACKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.activity_feedback_test, LAYOUT_ACTIVITYFEEDBACKTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.activity_sys_setting, LAYOUT_ACTIVITYSYSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.item_account_delete_check_response, LAYOUT_ITEMACCOUNTDELETECHECKRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.loginactivity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_dialog_workfileinfo, LAYOUT_PHONEDIALOGWORKFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_home_empty_recent_file, LAYOUT_PHONEHOMEEMPTYRECENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_home_empty_star_file, LAYOUT_PHONEHOMEEMPTYSTARFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_home_list_file_fragment, LAYOUT_PHONEHOMELISTFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_home_recent_v2_fragment, LAYOUT_PHONEHOMERECENTV2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_home_tools_fragment, LAYOUT_PHONEHOMETOOLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_local_file_choose_layout, LAYOUT_PHONELOCALFILECHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_login_activity, LAYOUT_PHONELOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_login_bottom, LAYOUT_PHONELOGINBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_login_pwd, LAYOUT_PHONELOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_login_verify, LAYOUT_PHONELOGINVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_yozo_error_layout, LAYOUT_PHONEYOZOERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_yozo_ui_common_file_operation_pop, LAYOUT_PHONEYOZOUICOMMONFILEOPERATIONPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_file_move, LAYOUT_PHONEYOZOUIDIALOGFILEMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_delete, LAYOUT_PHONEYOZOUIDIALOGFILESDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_disable, LAYOUT_PHONEYOZOUIDIALOGFILESDISABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_download, LAYOUT_PHONEYOZOUIDIALOGFILESDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_move_hint, LAYOUT_PHONEYOZOUIDIALOGFILESMOVEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_upload, LAYOUT_PHONEYOZOUIDIALOGFILESUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_simple, LAYOUT_PHONEYOZOUIDIALOGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_singel_delete, LAYOUT_PHONEYOZOUIDIALOGSINGELDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_tools_login, LAYOUT_PHONEYOZOUIDIALOGTOOLSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_add_common_folder_activity, LAYOUT_YOZOUIADDCOMMONFOLDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_benefits_info, LAYOUT_YOZOUIBENEFITSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_change_email_acitivty, LAYOUT_YOZOUICHANGEEMAILACITIVTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_change_name, LAYOUT_YOZOUICHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_convert_file_password_layout, LAYOUT_YOZOUICONVERTFILEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_convert_files_progress_dialog, LAYOUT_YOZOUICONVERTFILESPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_convert_history, LAYOUT_YOZOUICONVERTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_convert_select_activity, LAYOUT_YOZOUICONVERTSELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_convert_select_list_activity, LAYOUT_YOZOUICONVERTSELECTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_convert_tools_activity, LAYOUT_YOZOUICONVERTTOOLSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_delete_account_activity, LAYOUT_YOZOUIDELETEACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step1_fragment, LAYOUT_YOZOUIDELETEACCOUNTSTEP1FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step2_fragment, LAYOUT_YOZOUIDELETEACCOUNTSTEP2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step3_fragment, LAYOUT_YOZOUIDELETEACCOUNTSTEP3FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_dev_activity, LAYOUT_YOZOUIDEVACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_dialog_sort_new, LAYOUT_YOZOUIDIALOGSORTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_file_check_bottom, LAYOUT_YOZOUIFILECHECKBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_file_check_tab, LAYOUT_YOZOUIFILECHECKTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_folder_list_activity, LAYOUT_YOZOUIFOLDERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_home_activity_main, LAYOUT_YOZOUIHOMEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_cloud, LAYOUT_YOZOUIHOMEFRAGMENTCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_my, LAYOUT_YOZOUIHOMEFRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_my_en, LAYOUT_YOZOUIHOMEFRAGMENTMYEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_my_member, LAYOUT_YOZOUIHOMEFRAGMENTMYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_open, LAYOUT_YOZOUIHOMEFRAGMENTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_include_bottommenu, LAYOUT_YOZOUIINCLUDEBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_localall_activity, LAYOUT_YOZOUILOCALALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_login_register, LAYOUT_YOZOUILOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_myinfochange_activity, LAYOUT_YOZOUIMYINFOCHANGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_phone_include_tab, LAYOUT_YOZOUIPHONEINCLUDETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_phonelocal_file_list_view, LAYOUT_YOZOUIPHONELOCALFILELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_recycle_activity, LAYOUT_YOZOUIRECYCLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_reset_pwd, LAYOUT_YOZOUIRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_searchfile, LAYOUT_YOZOUISEARCHFILE);
    // This is the last of the 69 entries. If a layout is put here but has no matching case in the
    // switch, getDataBinder finds a positive code and then falls out of the switch to return null,
    // without checking the tag for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.phone.R.layout.yozo_ui_sharemore_dialog, LAYOUT_YOZOUISHAREMOREDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_feedback yields 6 here. Any resource id that was never put
    // into the table, such as a layout from another module, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts known to this mapper get past this check. For an unknown id, the view's tag is
    // never read, so an untagged view from another module does not throw here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is confirmed as one of this module's. It is read as
      // a plain Object, because View.getTag can hold any value set by other code.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding. This is reported
      // as an error rather than returning null, so the failure is not mistaken for "layout not
      // handled here".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case is reached only with a code from 1 to 69 that came out of the lookup. A case
      // either returns a new binding or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        // Worked case: layoutId R.layout.activity_account_safety gives code 1. If the tag is the
        // exact string "layout/activity_account_safety_0", an ActivityAccountSafetyBindingImpl is
        // built from the component and view. Any other tag value, such as a string for a different
        // layout, ends in an IllegalArgumentException that names the tag received.
        case  LAYOUT_ACTIVITYACCOUNTSAFETY: {
          // equals is called on the literal, not on the tag. A tag that is not a String, for
          // example an Integer, simply compares unequal and leads to the exception below, not a
          // ClassCastException.
          if ("layout/activity_account_safety_0".equals(tag)) {
            return new ActivityAccountSafetyBindingImpl(component, view);
          }
          // A tag that does not match means the view was not inflated from this layout, or its tag
          // was overwritten. The message includes the received value to show which of the two
          // happened.
          throw new IllegalArgumentException("The tag for activity_account_safety is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOUDSERVICE: {
          if ("layout/activity_cloud_service_0".equals(tag)) {
            return new ActivityCloudServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILBINDING: {
          if ("layout/activity_email_binding_0".equals(tag)) {
            return new ActivityEmailBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILINFO: {
          if ("layout/activity_email_info_0".equals(tag)) {
            return new ActivityEmailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFBHISTORYDETAIL: {
          if ("layout/activity_fb_history_detail_0".equals(tag)) {
            return new ActivityFbHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fb_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKHISTORY: {
          if ("layout/activity_feedback_history_0".equals(tag)) {
            return new ActivityFeedbackHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKTEST: {
          if ("layout/activity_feedback_test_0".equals(tag)) {
            return new ActivityFeedbackTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new ActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSSETTING: {
          if ("layout/activity_sys_setting_0".equals(tag)) {
            return new ActivitySysSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sys_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTDELETECHECKRESPONSE: {
          if ("layout/item_account_delete_check_response_0".equals(tag)) {
            return new ItemAccountDeleteCheckResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_delete_check_response is invalid. Received: " + tag);
        }
        // The layout named loginactivity maps to LoginactivityBindingImpl, and the layout named
        // phone_login_activity maps to PhoneLoginActivityBindingImpl at code 20. A view carrying
        // the other layout's tag fails here with an IllegalArgumentException.
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/loginactivity_0".equals(tag)) {
            return new LoginactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loginactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEDIALOGWORKFILEINFO: {
          if ("layout/phone_dialog_workfileinfo_0".equals(tag)) {
            return new PhoneDialogWorkfileinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_dialog_workfileinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEHOMEEMPTYRECENTFILE: {
          if ("layout/phone_home_empty_recent_file_0".equals(tag)) {
            return new PhoneHomeEmptyRecentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_home_empty_recent_file is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEHOMEEMPTYSTARFILE: {
          if ("layout/phone_home_empty_star_file_0".equals(tag)) {
            return new PhoneHomeEmptyStarFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_home_empty_star_file is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEHOMELISTFILEFRAGMENT: {
          if ("layout/phone_home_list_file_fragment_0".equals(tag)) {
            return new PhoneHomeListFileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_home_list_file_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEHOMERECENTV2FRAGMENT: {
          if ("layout/phone_home_recent_v2_fragment_0".equals(tag)) {
            return new PhoneHomeRecentV2FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_home_recent_v2_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEHOMETOOLSFRAGMENT: {
          if ("layout/phone_home_tools_fragment_0".equals(tag)) {
            return new PhoneHomeToolsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_home_tools_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONELOCALFILECHOOSELAYOUT: {
          if ("layout/phone_local_file_choose_layout_0".equals(tag)) {
            return new PhoneLocalFileChooseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_local_file_choose_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONELOGINACTIVITY: {
          if ("layout/phone_login_activity_0".equals(tag)) {
            return new PhoneLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONELOGINBOTTOM: {
          if ("layout/phone_login_bottom_0".equals(tag)) {
            return new PhoneLoginBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_login_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONELOGINPWD: {
          if ("layout/phone_login_pwd_0".equals(tag)) {
            return new PhoneLoginPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_login_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONELOGINVERIFY: {
          if ("layout/phone_login_verify_0".equals(tag)) {
            return new PhoneLoginVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_login_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEYOZOERRORLAYOUT: {
          if ("layout/phone_yozo_error_layout_0".equals(tag)) {
            return new PhoneYozoErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_yozo_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEYOZOUICOMMONFILEOPERATIONPOP: {
          if ("layout/phone_yozo_ui_common_file_operation_pop_0".equals(tag)) {
            return new PhoneYozoUiCommonFileOperationPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_yozo_ui_common_file_operation_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEYOZOUIDIALOGFILEMOVE: {
          if ("layout/phone_yozo_ui_dialog_file_move_0".equals(tag)) {
            return new PhoneYozoUiDialogFileMoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_yozo_ui_dialog_file_move is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEYOZOUIDIALOGFILESDELETE: {
          if ("layout/phone_yozo_ui_dialog_files_delete_0".equals(tag)) {
            return new PhoneYozoUiDialogFilesDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_yozo_ui_dialog_files_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEYOZOUIDIALOGFILESDISABLE: {
          if ("layout/phone_yozo_ui_dialog_files_disable_0".equals(tag)) {
            return new PhoneYozoUiDialogFilesDisableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_yozo_ui_dialog_files_disable is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEYOZOUIDIALOGFILESDOWNLOAD: {
          if ("layout/phone_yozo_ui_dialog_files_download_0".equals(tag)) {
            return new PhoneYozoUiDialogFilesDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_yozo_ui_dialog_files_download is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEYOZOUIDIALOGFILESMOVEHINT: {
          if ("layout/phone_yozo_ui_dialog_files_move_hint_0".equals(tag)) {
            return new PhoneYozoUiDialogFilesMoveHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_yozo_ui_dialog_files_move_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEYOZOUIDIALOGFILESUPLOAD: {
          if ("layout/phone_yozo_ui_dialog_files_upload_0".equals(tag)) {
            return new PhoneYozoUiDialogFilesUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_yozo_ui_dialog_files_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEYOZOUIDIALOGSIMPLE: {
          if ("layout/phone_yozo_ui_dialog_simple_0".equals(tag)) {
            return new PhoneYozoUiDialogSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_yozo_ui_dialog_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEYOZOUIDIALOGSINGELDELETE: {
          if ("layout/phone_yozo_ui_dialog_singel_delete_0".equals(tag)) {
            return new PhoneYozoUiDialogSingelDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_yozo_ui_dialog_singel_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEYOZOUIDIALOGTOOLSLOGIN: {
          if ("layout/phone_yozo_ui_dialog_tools_login_0".equals(tag)) {
            return new PhoneYozoUiDialogToolsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_yozo_ui_dialog_tools_login is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIADDCOMMONFOLDERACTIVITY: {
          if ("layout/yozo_ui_add_common_folder_activity_0".equals(tag)) {
            return new YozoUiAddCommonFolderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_add_common_folder_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIBENEFITSINFO: {
          if ("layout/yozo_ui_benefits_info_0".equals(tag)) {
            return new YozoUiBenefitsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_benefits_info is invalid. Received: " + tag);
        }
        // The tag literal, the layout name and the binding class all use the same spelling. The
        // tag comparison is exact, character for character, so a layout renamed in only one of
        // those places would no longer match.
        case  LAYOUT_YOZOUICHANGEEMAILACITIVTY: {
          if ("layout/yozo_ui_change_email_acitivty_0".equals(tag)) {
            return new YozoUiChangeEmailAcitivtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_change_email_acitivty is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUICHANGENAME: {
          if ("layout/yozo_ui_change_name_0".equals(tag)) {
            return new YozoUiChangeNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_change_name is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUICONVERTFILEPASSWORDLAYOUT: {
          if ("layout/yozo_ui_convert_file_password_layout_0".equals(tag)) {
            return new YozoUiConvertFilePasswordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_convert_file_password_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUICONVERTFILESPROGRESSDIALOG: {
          if ("layout/yozo_ui_convert_files_progress_dialog_0".equals(tag)) {
            return new YozoUiConvertFilesProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_convert_files_progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUICONVERTHISTORY: {
          if ("layout/yozo_ui_convert_history_0".equals(tag)) {
            return new YozoUiConvertHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_convert_history is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUICONVERTSELECTACTIVITY: {
          if ("layout/yozo_ui_convert_select_activity_0".equals(tag)) {
            return new YozoUiConvertSelectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_convert_select_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUICONVERTSELECTLISTACTIVITY: {
          if ("layout/yozo_ui_convert_select_list_activity_0".equals(tag)) {
            return new YozoUiConvertSelectListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_convert_select_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUICONVERTTOOLSACTIVITY: {
          if ("layout/yozo_ui_convert_tools_activity_0".equals(tag)) {
            return new YozoUiConvertToolsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_convert_tools_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDELETEACCOUNTACTIVITY: {
          if ("layout/yozo_ui_delete_account_activity_0".equals(tag)) {
            return new YozoUiDeleteAccountActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_delete_account_activity is invalid. Received: " + tag);
        }
        // The three step fragments are checked against their own tags. A view inflated from step 2
        // but passed with the step 1 resource id is rejected here, because its tag names step2.
        case  LAYOUT_YOZOUIDELETEACCOUNTSTEP1FRAGMENT: {
          if ("layout/yozo_ui_delete_account_step1_fragment_0".equals(tag)) {
            return new YozoUiDeleteAccountStep1FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_delete_account_step1_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDELETEACCOUNTSTEP2FRAGMENT: {
          if ("layout/yozo_ui_delete_account_step2_fragment_0".equals(tag)) {
            return new YozoUiDeleteAccountStep2FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_delete_account_step2_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDELETEACCOUNTSTEP3FRAGMENT: {
          if ("layout/yozo_ui_delete_account_step3_fragment_0".equals(tag)) {
            return new YozoUiDeleteAccountStep3FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_delete_account_step3_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDEVACTIVITY: {
          if ("layout/yozo_ui_dev_activity_0".equals(tag)) {
            return new YozoUiDevActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_dev_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIDIALOGSORTNEW: {
          if ("layout/yozo_ui_dialog_sort_new_0".equals(tag)) {
            return new YozoUiDialogSortNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_dialog_sort_new is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIFILECHECKBOTTOM: {
          if ("layout/yozo_ui_file_check_bottom_0".equals(tag)) {
            return new YozoUiFileCheckBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_file_check_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIFILECHECKTAB: {
          if ("layout/yozo_ui_file_check_tab_0".equals(tag)) {
            return new YozoUiFileCheckTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_file_check_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIFOLDERLISTACTIVITY: {
          if ("layout/yozo_ui_folder_list_activity_0".equals(tag)) {
            return new YozoUiFolderListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_folder_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIHOMEACTIVITYMAIN: {
          if ("layout/yozo_ui_home_activity_main_0".equals(tag)) {
            return new YozoUiHomeActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_home_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIHOMEFRAGMENTCLOUD: {
          if ("layout/yozo_ui_home_fragment_cloud_0".equals(tag)) {
            return new YozoUiHomeFragmentCloudBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_home_fragment_cloud is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIHOMEFRAGMENTMY: {
          if ("layout/yozo_ui_home_fragment_my_0".equals(tag)) {
            return new YozoUiHomeFragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_home_fragment_my is invalid. Received: " + tag);
        }
        // This case builds a different binding class than the yozo_ui_home_fragment_my case above.
        // The two layouts are never interchangeable, even though one name only adds a suffix to
        // the other.
        case  LAYOUT_YOZOUIHOMEFRAGMENTMYEN: {
          if ("layout/yozo_ui_home_fragment_my_en_0".equals(tag)) {
            return new YozoUiHomeFragmentMyEnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_home_fragment_my_en is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIHOMEFRAGMENTMYMEMBER: {
          if ("layout/yozo_ui_home_fragment_my_member_0".equals(tag)) {
            return new YozoUiHomeFragmentMyMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_home_fragment_my_member is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIHOMEFRAGMENTOPEN: {
          if ("layout/yozo_ui_home_fragment_open_0".equals(tag)) {
            return new YozoUiHomeFragmentOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_home_fragment_open is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIINCLUDEBOTTOMMENU: {
          if ("layout/yozo_ui_include_bottommenu_0".equals(tag)) {
            return new YozoUiIncludeBottommenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_include_bottommenu is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUILOCALALLACTIVITY: {
          if ("layout/yozo_ui_localall_activity_0".equals(tag)) {
            return new YozoUiLocalallActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_localall_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUILOGINREGISTER: {
          if ("layout/yozo_ui_login_register_0".equals(tag)) {
            return new YozoUiLoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_login_register is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIMYINFOCHANGEACTIVITY: {
          if ("layout/yozo_ui_myinfochange_activity_0".equals(tag)) {
            return new YozoUiMyinfochangeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_myinfochange_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIPHONEINCLUDETAB: {
          if ("layout/yozo_ui_phone_include_tab_0".equals(tag)) {
            return new YozoUiPhoneIncludeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_phone_include_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIPHONELOCALFILELISTVIEW: {
          if ("layout/yozo_ui_phonelocal_file_list_view_0".equals(tag)) {
            return new YozoUiPhonelocalFileListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_phonelocal_file_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIRECYCLEACTIVITY: {
          if ("layout/yozo_ui_recycle_activity_0".equals(tag)) {
            return new YozoUiRecycleActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_recycle_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUIRESETPWD: {
          if ("layout/yozo_ui_reset_pwd_0".equals(tag)) {
            return new YozoUiResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_YOZOUISEARCHFILE: {
          if ("layout/yozo_ui_searchfile_0".equals(tag)) {
            return new YozoUiSearchfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_searchfile is invalid. Received: " + tag);
        }
        // This is the last case, code 69. All 69 codes in the lookup have a case in this switch,
        // so every positive code either returns a binding or throws.
        case  LAYOUT_YOZOUISHAREMOREDIALOG: {
          if ("layout/yozo_ui_sharemore_dialog_0".equals(tag)) {
            return new YozoUiSharemoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yozo_ui_sharemore_dialog is invalid. Received: " + tag);
        }
      }
    }
    // The method reaches this line only when the resource id was not in INTERNAL_LAYOUT_ID_LOOKUP.
    // A null result here means "not mine", not a failure.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made. This guarantees that views[0]
    // on the later line is in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same resource-to-code table as the single-view method. An unknown layout gives
    // 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag of the first view stands for the whole group. Tags on the remaining views are not
      // read.
      final Object tag = views[0].getTag();
      // As in the single-view path, a known layout whose first view has no tag throws, instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local code has a case here. Every positive code leaves this switch unmatched and
      // reaches the final return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. The same 0 is returned for a tag this module
    // does not know.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here first initialises InnerLayoutIdLookup, so its table is built on the first
    // call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary is needed because the map holds boxed Integers. Returning tmpVal directly would
    // throw a NullPointerException when unboxing an unknown tag's null result, so a miss is turned
    // into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the androidx data binding base adapters mapper. The other four entries
    // are the mappers of other modules of this program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syrotro.architecture.DataBinderMapperImpl());
    result.add(new com.syrotro.office.home.DataBinderMapperImpl());
    result.add(new com.syrotro.office.home.ui.DataBinderMapperImpl());
    result.add(new com.syrotro.office_template.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the variable-name table. The JVM initialises a static nested class only on
   * first use, so this table is filled the first time convertBrIdToString reads sKeys, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity is only a starting size for the SparseArray, not a limit. The entries actually
     * stored are the ids 0 through 19.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 is registered under the name "_all", while every other id names a single binding
      // variable. Asking for 0 returns that string like any other entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "proxy");
      sKeys.put(2, "titlebar");
      sKeys.put(3, "imgVm");
      sKeys.put(4, "homeVm");
      sKeys.put(5, "titleBarListener");
      sKeys.put(6, "vm");
      sKeys.put(7, "searchVm");
      sKeys.put(8, "listVm");
      sKeys.put(9, "click");
      sKeys.put(10, "titleBarCallback");
      sKeys.put(11, "tagFlow");
      sKeys.put(12, "navigation");
      sKeys.put(13, "systemSettingViewModel");
      sKeys.put(14, "multiFileSelectViewModel");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "fileDataLoadTask");
      sKeys.put(17, "mainActionBarVm");
      sKeys.put(18, "loginResp");
      // This is the last registered id, 19. An id of 20 or above is not in the table and is
      // reported as null.
      sKeys.put(19, "fileAllViewModel");
    }
  }

  /**
   * Nested holder for the tag-to-resource table that getLayoutId uses. Like InnerBrLookup, it is
   * filled only on first access. Its key strings must be identical to the tag literals checked in
   * getDataBinder, because getLayoutId and getDataBinder are meant to agree on each layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are R.layout resource ids. The initial capacity of 69 equals
     * the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // For example, getLayoutId("layout/activity_account_safety_0") returns the resource id
      // stored here. That id, passed to getDataBinder, leads to code 1 and the
      // ActivityAccountSafetyBindingImpl case.
      sKeys.put("layout/activity_account_safety_0", com.syrotro.office.phone.R.layout.activity_account_safety);
      sKeys.put("layout/activity_cloud_service_0", com.syrotro.office.phone.R.layout.activity_cloud_service);
      sKeys.put("layout/activity_email_binding_0", com.syrotro.office.phone.R.layout.activity_email_binding);
      sKeys.put("layout/activity_email_info_0", com.syrotro.office.phone.R.layout.activity_email_info);
      sKeys.put("layout/activity_fb_history_detail_0", com.syrotro.office.phone.R.layout.activity_fb_history_detail);
      sKeys.put("layout/activity_feedback_0", com.syrotro.office.phone.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_history_0", com.syrotro.office.phone.R.layout.activity_feedback_history);
      sKeys.put("layout/activity_feedback_test_0", com.syrotro.office.phone.R.layout.activity_feedback_test);
      sKeys.put("layout/activity_member_center_0", com.syrotro.office.phone.R.layout.activity_member_center);
      sKeys.put("layout/activity_sys_setting_0", com.syrotro.office.phone.R.layout.activity_sys_setting);
      sKeys.put("layout/item_account_delete_check_response_0", com.syrotro.office.phone.R.layout.item_account_delete_check_response);
      // This tag pairs with the loginactivity case in getDataBinder. Keeping the string here and
      // the literal there identical is what makes getLayoutId and getDataBinder consistent for
      // this layout.
      sKeys.put("layout/loginactivity_0", com.syrotro.office.phone.R.layout.loginactivity);
      sKeys.put("layout/phone_dialog_workfileinfo_0", com.syrotro.office.phone.R.layout.phone_dialog_workfileinfo);
      sKeys.put("layout/phone_home_empty_recent_file_0", com.syrotro.office.phone.R.layout.phone_home_empty_recent_file);
      sKeys.put("layout/phone_home_empty_star_file_0", com.syrotro.office.phone.R.layout.phone_home_empty_star_file);
      sKeys.put("layout/phone_home_list_file_fragment_0", com.syrotro.office.phone.R.layout.phone_home_list_file_fragment);
      sKeys.put("layout/phone_home_recent_v2_fragment_0", com.syrotro.office.phone.R.layout.phone_home_recent_v2_fragment);
      sKeys.put("layout/phone_home_tools_fragment_0", com.syrotro.office.phone.R.layout.phone_home_tools_fragment);
      sKeys.put("layout/phone_local_file_choose_layout_0", com.syrotro.office.phone.R.layout.phone_local_file_choose_layout);
      sKeys.put("layout/phone_login_activity_0", com.syrotro.office.phone.R.layout.phone_login_activity);
      sKeys.put("layout/phone_login_bottom_0", com.syrotro.office.phone.R.layout.phone_login_bottom);
      sKeys.put("layout/phone_login_pwd_0", com.syrotro.office.phone.R.layout.phone_login_pwd);
      sKeys.put("layout/phone_login_verify_0", com.syrotro.office.phone.R.layout.phone_login_verify);
      sKeys.put("layout/phone_yozo_error_layout_0", com.syrotro.office.phone.R.layout.phone_yozo_error_layout);
      sKeys.put("layout/phone_yozo_ui_common_file_operation_pop_0", com.syrotro.office.phone.R.layout.phone_yozo_ui_common_file_operation_pop);
      sKeys.put("layout/phone_yozo_ui_dialog_file_move_0", com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_file_move);
      sKeys.put("layout/phone_yozo_ui_dialog_files_delete_0", com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_delete);
      sKeys.put("layout/phone_yozo_ui_dialog_files_disable_0", com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_disable);
      sKeys.put("layout/phone_yozo_ui_dialog_files_download_0", com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_download);
      sKeys.put("layout/phone_yozo_ui_dialog_files_move_hint_0", com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_move_hint);
      sKeys.put("layout/phone_yozo_ui_dialog_files_upload_0", com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_upload);
      sKeys.put("layout/phone_yozo_ui_dialog_simple_0", com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_simple);
      sKeys.put("layout/phone_yozo_ui_dialog_singel_delete_0", com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_singel_delete);
      sKeys.put("layout/phone_yozo_ui_dialog_tools_login_0", com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_tools_login);
      sKeys.put("layout/yozo_ui_add_common_folder_activity_0", com.syrotro.office.phone.R.layout.yozo_ui_add_common_folder_activity);
      sKeys.put("layout/yozo_ui_benefits_info_0", com.syrotro.office.phone.R.layout.yozo_ui_benefits_info);
      sKeys.put("layout/yozo_ui_change_email_acitivty_0", com.syrotro.office.phone.R.layout.yozo_ui_change_email_acitivty);
      sKeys.put("layout/yozo_ui_change_name_0", com.syrotro.office.phone.R.layout.yozo_ui_change_name);
      sKeys.put("layout/yozo_ui_convert_file_password_layout_0", com.syrotro.office.phone.R.layout.yozo_ui_convert_file_password_layout);
      sKeys.put("layout/yozo_ui_convert_files_progress_dialog_0", com.syrotro.office.phone.R.layout.yozo_ui_convert_files_progress_dialog);
      sKeys.put("layout/yozo_ui_convert_history_0", com.syrotro.office.phone.R.layout.yozo_ui_convert_history);
      sKeys.put("layout/yozo_ui_convert_select_activity_0", com.syrotro.office.phone.R.layout.yozo_ui_convert_select_activity);
      sKeys.put("layout/yozo_ui_convert_select_list_activity_0", com.syrotro.office.phone.R.layout.yozo_ui_convert_select_list_activity);
      sKeys.put("layout/yozo_ui_convert_tools_activity_0", com.syrotro.office.phone.R.layout.yozo_ui_convert_tools_activity);
      sKeys.put("layout/yozo_ui_delete_account_activity_0", com.syrotro.office.phone.R.layout.yozo_ui_delete_account_activity);
      sKeys.put("layout/yozo_ui_delete_account_step1_fragment_0", com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step1_fragment);
      sKeys.put("layout/yozo_ui_delete_account_step2_fragment_0", com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step2_fragment);
      sKeys.put("layout/yozo_ui_delete_account_step3_fragment_0", com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step3_fragment);
      sKeys.put("layout/yozo_ui_dev_activity_0", com.syrotro.office.phone.R.layout.yozo_ui_dev_activity);
      sKeys.put("layout/yozo_ui_dialog_sort_new_0", com.syrotro.office.phone.R.layout.yozo_ui_dialog_sort_new);
      sKeys.put("layout/yozo_ui_file_check_bottom_0", com.syrotro.office.phone.R.layout.yozo_ui_file_check_bottom);
      sKeys.put("layout/yozo_ui_file_check_tab_0", com.syrotro.office.phone.R.layout.yozo_ui_file_check_tab);
      sKeys.put("layout/yozo_ui_folder_list_activity_0", com.syrotro.office.phone.R.layout.yozo_ui_folder_list_activity);
      sKeys.put("layout/yozo_ui_home_activity_main_0", com.syrotro.office.phone.R.layout.yozo_ui_home_activity_main);
      sKeys.put("layout/yozo_ui_home_fragment_cloud_0", com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_cloud);
      sKeys.put("layout/yozo_ui_home_fragment_my_0", com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_my);
      sKeys.put("layout/yozo_ui_home_fragment_my_en_0", com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_my_en);
      sKeys.put("layout/yozo_ui_home_fragment_my_member_0", com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_my_member);
      sKeys.put("layout/yozo_ui_home_fragment_open_0", com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_open);
      sKeys.put("layout/yozo_ui_include_bottommenu_0", com.syrotro.office.phone.R.layout.yozo_ui_include_bottommenu);
      sKeys.put("layout/yozo_ui_localall_activity_0", com.syrotro.office.phone.R.layout.yozo_ui_localall_activity);
      sKeys.put("layout/yozo_ui_login_register_0", com.syrotro.office.phone.R.layout.yozo_ui_login_register);
      sKeys.put("layout/yozo_ui_myinfochange_activity_0", com.syrotro.office.phone.R.layout.yozo_ui_myinfochange_activity);
      sKeys.put("layout/yozo_ui_phone_include_tab_0", com.syrotro.office.phone.R.layout.yozo_ui_phone_include_tab);
      sKeys.put("layout/yozo_ui_phonelocal_file_list_view_0", com.syrotro.office.phone.R.layout.yozo_ui_phonelocal_file_list_view);
      sKeys.put("layout/yozo_ui_recycle_activity_0", com.syrotro.office.phone.R.layout.yozo_ui_recycle_activity);
      sKeys.put("layout/yozo_ui_reset_pwd_0", com.syrotro.office.phone.R.layout.yozo_ui_reset_pwd);
      sKeys.put("layout/yozo_ui_searchfile_0", com.syrotro.office.phone.R.layout.yozo_ui_searchfile);
      // This is the last of the 69 tag entries, mirroring the last put in the static block of the
      // outer class. A tag string with no entry here makes getLayoutId return 0.
      sKeys.put("layout/yozo_ui_sharemore_dialog_0", com.syrotro.office.phone.R.layout.yozo_ui_sharemore_dialog);
    }
  }
}
