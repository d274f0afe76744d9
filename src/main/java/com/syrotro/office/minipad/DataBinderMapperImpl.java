/*
 * Resolves this module's data-binding layouts to their binding classes. A layout resource id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a private number from 1 to 14.
 * getDataBinder then checks the root view's tag against the one string expected for that layout
 * and constructs the matching BindingImpl. getLayoutId runs the other direction, from tag string
 * to resource id, and convertBrIdToString turns a numeric binding id back into its name; both of
 * those tables live in nested holder classes. collectDependencies returns mapper instances from
 * other packages as this mapper's dependencies.
 */
package com.syrotro.office.minipad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.minipad.databinding.MinipadHomeCloudFileMainFragmentBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadHomeListFileFragmentBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadHomeOpeninfoSubListFragmentBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadLayoutYozoUiTitleBarBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadMultiActionBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadMultiActionHeadBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadMultiActionHeadForRecycleBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadSubActionBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadWelcomeBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadYozoUiActivityMainBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadYozoUiFragmentRecentsBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadYozoUiMineActivityBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadYozoUiPrivacyStatementBindingImpl;
import com.syrotro.office.minipad.databinding.MinipadYozoUiRecycleActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbering for the 14 layouts starts at 1 rather than 0 because SparseIntArray.get
   * returns 0 for an absent key, so 0 is reserved to mean that a layout does not belong to this
   * module.
   */
  private static final int LAYOUT_MINIPADHOMECLOUDFILEMAINFRAGMENT = 1;

  private static final int LAYOUT_MINIPADHOMELISTFILEFRAGMENT = 2;

  private static final int LAYOUT_MINIPADHOMEOPENINFOSUBLISTFRAGMENT = 3;

  private static final int LAYOUT_MINIPADLAYOUTYOZOUITITLEBAR = 4;

  private static final int LAYOUT_MINIPADMULTIACTION = 5;

  private static final int LAYOUT_MINIPADMULTIACTIONHEAD = 6;

  private static final int LAYOUT_MINIPADMULTIACTIONHEADFORRECYCLE = 7;

  private static final int LAYOUT_MINIPADSUBACTION = 8;

  private static final int LAYOUT_MINIPADWELCOME = 9;

  private static final int LAYOUT_MINIPADYOZOUIACTIVITYMAIN = 10;

  private static final int LAYOUT_MINIPADYOZOUIFRAGMENTRECENTS = 11;

  private static final int LAYOUT_MINIPADYOZOUIMINEACTIVITY = 12;

  private static final int LAYOUT_MINIPADYOZOUIPRIVACYSTATEMENT = 13;

  private static final int LAYOUT_MINIPADYOZOUIRECYCLEACTIVITY = 14;

  /**
   * Maps R.layout resource ids to the compact constants above so that getDataBinder can switch on
   * them; it is filled once, when the class is initialised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Every layout that has a case in getDataBinder must also be registered here, or its lookup
    // yields 0 and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_home_cloud_file_main_fragment, LAYOUT_MINIPADHOMECLOUDFILEMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_home_list_file_fragment, LAYOUT_MINIPADHOMELISTFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_home_openinfo_sub_list_fragment, LAYOUT_MINIPADHOMEOPENINFOSUBLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_layout_yozo_ui_title_bar, LAYOUT_MINIPADLAYOUTYOZOUITITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_multi_action, LAYOUT_MINIPADMULTIACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_multi_action_head, LAYOUT_MINIPADMULTIACTIONHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_multi_action_head_for_recycle, LAYOUT_MINIPADMULTIACTIONHEADFORRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_sub_action, LAYOUT_MINIPADSUBACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_welcome, LAYOUT_MINIPADWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_yozo_ui_activity_main, LAYOUT_MINIPADYOZOUIACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_yozo_ui_fragment_recents, LAYOUT_MINIPADYOZOUIFRAGMENTRECENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_yozo_ui_mine_activity, LAYOUT_MINIPADYOZOUIMINEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_yozo_ui_privacy_statement, LAYOUT_MINIPADYOZOUIPRIVACYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minipad_yozo_ui_recycle_activity, LAYOUT_MINIPADYOZOUIRECYCLEACTIVITY);
  }

  /**
   * Builds the binding for a single-root layout. An unregistered layoutId looks up as 0 and falls
   * straight through to return null without touching the view. A registered one requires a
   * non-null tag on the view, or a RuntimeException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, layoutId R.layout.minipad_welcome
      // maps to 9, and a view tagged "layout/minipad_welcome_0" yields a new
      // MinipadWelcomeBindingImpl, while any other tag throws IllegalArgumentException naming the
      // tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_MINIPADHOMECLOUDFILEMAINFRAGMENT: {
          // equals is called on the literal, so a tag of any type can be passed in, and a tag that
          // is not a String simply fails the match and reaches the throw.
          if ("layout/minipad_home_cloud_file_main_fragment_0".equals(tag)) {
            return new MinipadHomeCloudFileMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_home_cloud_file_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADHOMELISTFILEFRAGMENT: {
          if ("layout/minipad_home_list_file_fragment_0".equals(tag)) {
            return new MinipadHomeListFileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_home_list_file_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADHOMEOPENINFOSUBLISTFRAGMENT: {
          if ("layout/minipad_home_openinfo_sub_list_fragment_0".equals(tag)) {
            return new MinipadHomeOpeninfoSubListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_home_openinfo_sub_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADLAYOUTYOZOUITITLEBAR: {
          if ("layout/minipad_layout_yozo_ui_title_bar_0".equals(tag)) {
            return new MinipadLayoutYozoUiTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_layout_yozo_ui_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADMULTIACTION: {
          if ("layout/minipad_multi_action_0".equals(tag)) {
            return new MinipadMultiActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_multi_action is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADMULTIACTIONHEAD: {
          if ("layout/minipad_multi_action_head_0".equals(tag)) {
            return new MinipadMultiActionHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_multi_action_head is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADMULTIACTIONHEADFORRECYCLE: {
          if ("layout/minipad_multi_action_head_for_recycle_0".equals(tag)) {
            return new MinipadMultiActionHeadForRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_multi_action_head_for_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADSUBACTION: {
          if ("layout/minipad_sub_action_0".equals(tag)) {
            return new MinipadSubActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_sub_action is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADWELCOME: {
          if ("layout/minipad_welcome_0".equals(tag)) {
            return new MinipadWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADYOZOUIACTIVITYMAIN: {
          if ("layout/minipad_yozo_ui_activity_main_0".equals(tag)) {
            return new MinipadYozoUiActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_yozo_ui_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADYOZOUIFRAGMENTRECENTS: {
          if ("layout/minipad_yozo_ui_fragment_recents_0".equals(tag)) {
            return new MinipadYozoUiFragmentRecentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_yozo_ui_fragment_recents is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADYOZOUIMINEACTIVITY: {
          if ("layout/minipad_yozo_ui_mine_activity_0".equals(tag)) {
            return new MinipadYozoUiMineActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_yozo_ui_mine_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADYOZOUIPRIVACYSTATEMENT: {
          if ("layout/minipad_yozo_ui_privacy_statement_0".equals(tag)) {
            return new MinipadYozoUiPrivacyStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_yozo_ui_privacy_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADYOZOUIRECYCLEACTIVITY: {
          if ("layout/minipad_yozo_ui_recycle_activity_0".equals(tag)) {
            return new MinipadYozoUiRecycleActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_yozo_ui_recycle_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since the lookup can only
    // yield 1 to 14 and every one of those cases either returns or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. A null or empty array returns null
   * before any lookup. For a registered layout only the first view's tag is checked, and a missing
   * tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes the method returns null for every
      // layoutId.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. A null tag, or one not in
   * InnerLayoutIdLookup, gives 0, while "layout/minipad_welcome_0" gives R.layout.minipad_welcome.
   * The null check on tmpVal guards the unboxing on return.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup, or null when the id has no entry, as
   * SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding a fresh instance of each of the seven other mappers in
   * the order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syrotro.architecture.DataBinderMapperImpl());
    result.add(new com.syrotro.office.desk.DataBinderMapperImpl());
    result.add(new com.syrotro.office.home.DataBinderMapperImpl());
    result.add(new com.syrotro.office.home.ui.DataBinderMapperImpl());
    result.add(new com.syrotro.office.ui.pad_mini.DataBinderMapperImpl());
    result.add(new com.syrotro.office_template.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the id-to-name table is built only when convertBrIdToString first
   * touches it; the JVM initialises a nested class on first use, not together with the outer
   * class. Keys run from 0 to 33, with one name each.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "titleBarListener");
      sKeys.put(2, "nav");
      sKeys.put(3, "adapter");
      sKeys.put(4, "mainPadActionBarViewModel");
      sKeys.put(5, "fileOpenInfoViewModel");
      sKeys.put(6, "searchBarViewModel");
      sKeys.put(7, "fileModel");
      sKeys.put(8, "multiFileSelectViewModel");
      sKeys.put(9, "createFileViewModel");
      sKeys.put(10, "titleBarCallback");
      sKeys.put(11, "click");
      sKeys.put(12, "navigation");
      sKeys.put(13, "onMainClick");
      sKeys.put(14, "vm");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "fileDataLoadTask");
      sKeys.put(17, "dvm");
      sKeys.put(18, "titleBarViewModel");
      sKeys.put(19, "clickProxy");
      sKeys.put(20, "loginResp");
      sKeys.put(21, "recent");
      sKeys.put(22, "deskSearchViewModel");
      sKeys.put(23, "fileAllViewModel");
      sKeys.put(24, "proxy");
      sKeys.put(25, "titlebar");
      sKeys.put(26, "menuProxy");
      sKeys.put(27, "imgVm");
      sKeys.put(28, "homeVm");
      sKeys.put(29, "searchVm");
      sKeys.put(30, "listVm");
      sKeys.put(31, "tagFlow");
      sKeys.put(32, "sortTypeViewModel");
      sKeys.put(33, "fileFilterViewModel");
    }
  }

  /**
   * Same holder pattern for the tag-to-layout table used by getLayoutId. Each key is the exact tag
   * string that getDataBinder accepts for that layout, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Values use this package's fully qualified R, so they are the same resource ids registered
      // in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/minipad_home_cloud_file_main_fragment_0", com.syrotro.office.minipad.R.layout.minipad_home_cloud_file_main_fragment);
      sKeys.put("layout/minipad_home_list_file_fragment_0", com.syrotro.office.minipad.R.layout.minipad_home_list_file_fragment);
      sKeys.put("layout/minipad_home_openinfo_sub_list_fragment_0", com.syrotro.office.minipad.R.layout.minipad_home_openinfo_sub_list_fragment);
      sKeys.put("layout/minipad_layout_yozo_ui_title_bar_0", com.syrotro.office.minipad.R.layout.minipad_layout_yozo_ui_title_bar);
      sKeys.put("layout/minipad_multi_action_0", com.syrotro.office.minipad.R.layout.minipad_multi_action);
      sKeys.put("layout/minipad_multi_action_head_0", com.syrotro.office.minipad.R.layout.minipad_multi_action_head);
      sKeys.put("layout/minipad_multi_action_head_for_recycle_0", com.syrotro.office.minipad.R.layout.minipad_multi_action_head_for_recycle);
      sKeys.put("layout/minipad_sub_action_0", com.syrotro.office.minipad.R.layout.minipad_sub_action);
      sKeys.put("layout/minipad_welcome_0", com.syrotro.office.minipad.R.layout.minipad_welcome);
      sKeys.put("layout/minipad_yozo_ui_activity_main_0", com.syrotro.office.minipad.R.layout.minipad_yozo_ui_activity_main);
      sKeys.put("layout/minipad_yozo_ui_fragment_recents_0", com.syrotro.office.minipad.R.layout.minipad_yozo_ui_fragment_recents);
      sKeys.put("layout/minipad_yozo_ui_mine_activity_0", com.syrotro.office.minipad.R.layout.minipad_yozo_ui_mine_activity);
      sKeys.put("layout/minipad_yozo_ui_privacy_statement_0", com.syrotro.office.minipad.R.layout.minipad_yozo_ui_privacy_statement);
      sKeys.put("layout/minipad_yozo_ui_recycle_activity_0", com.syrotro.office.minipad.R.layout.minipad_yozo_ui_recycle_activity);
    }
  }
}
