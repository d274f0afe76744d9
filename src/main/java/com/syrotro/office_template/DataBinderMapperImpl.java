/*
 * Maps this module's layout resources to their binding classes for Android data binding, and maps
 * layout tag strings back to resource ids. A layout resource id is first turned into a local id
 * from 1 to 18 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the
 * single tag string that layout accepts before its binding class is built. getLayoutId works the
 * other way through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup.
 * collectDependencies names two more mappers that data binding consults alongside this one.
 */
package com.syrotro.office_template;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office_template.databinding.ActivityPrevImgBindingImpl;
import com.syrotro.office_template.databinding.ActivityTemplateListBindingImpl;
import com.syrotro.office_template.databinding.ActivityTemplateManageBindingImpl;
import com.syrotro.office_template.databinding.ActivityTpDeskHomeBindingImpl;
import com.syrotro.office_template.databinding.ActivityTpDeskManageBindingImpl;
import com.syrotro.office_template.databinding.ActivityTpWebBindingImpl;
import com.syrotro.office_template.databinding.FragmentTemplateAllBindingImpl;
import com.syrotro.office_template.databinding.FragmentTemplateManageBindingImpl;
import com.syrotro.office_template.databinding.FragmentTemplatePreviewBindingImpl;
import com.syrotro.office_template.databinding.FragmentTemplateSearchBindingImpl;
import com.syrotro.office_template.databinding.FragmentTpDeskHomeBindingImpl;
import com.syrotro.office_template.databinding.FragmentTpDeskPreviewBindingImpl;
import com.syrotro.office_template.databinding.FragmentTpListBindingImpl;
import com.syrotro.office_template.databinding.FragmentTpMinipadHomeBindingImpl;
import com.syrotro.office_template.databinding.LayoutProgressDialogBindingImpl;
import com.syrotro.office_template.databinding.LayoutTpTagFlowBindingImpl;
import com.syrotro.office_template.databinding.TitleBarBindingImpl;
import com.syrotro.office_template.databinding.TitleBarHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean a
   * layout not in the table; the 18 values run without gaps, and each one has a case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYPREVIMG = 1;

  private static final int LAYOUT_ACTIVITYTEMPLATELIST = 2;

  private static final int LAYOUT_ACTIVITYTEMPLATEMANAGE = 3;

  private static final int LAYOUT_ACTIVITYTPDESKHOME = 4;

  private static final int LAYOUT_ACTIVITYTPDESKMANAGE = 5;

  private static final int LAYOUT_ACTIVITYTPWEB = 6;

  private static final int LAYOUT_FRAGMENTTEMPLATEALL = 7;

  private static final int LAYOUT_FRAGMENTTEMPLATEMANAGE = 8;

  private static final int LAYOUT_FRAGMENTTEMPLATEPREVIEW = 9;

  private static final int LAYOUT_FRAGMENTTEMPLATESEARCH = 10;

  private static final int LAYOUT_FRAGMENTTPDESKHOME = 11;

  private static final int LAYOUT_FRAGMENTTPDESKPREVIEW = 12;

  private static final int LAYOUT_FRAGMENTTPLIST = 13;

  private static final int LAYOUT_FRAGMENTTPMINIPADHOME = 14;

  private static final int LAYOUT_LAYOUTPROGRESSDIALOG = 15;

  private static final int LAYOUT_LAYOUTTPTAGFLOW = 16;

  private static final int LAYOUT_TITLEBAR = 17;

  private static final int LAYOUT_TITLEBARHOME = 18;

  /**
   * Keys are R.layout ids and values are local ids; the capacity of 18 matches the number of
   * entries put below, so the array never needs to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each put pairs one layout resource with its local constant. A layout left out here makes
    // getDataBinder return null for it even though it has a case, while getLayoutId would still
    // find its tag, so this table and InnerLayoutIdLookup must be edited together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prev_img, LAYOUT_ACTIVITYPREVIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_list, LAYOUT_ACTIVITYTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_manage, LAYOUT_ACTIVITYTEMPLATEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tp_desk_home, LAYOUT_ACTIVITYTPDESKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tp_desk_manage, LAYOUT_ACTIVITYTPDESKMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tp_web, LAYOUT_ACTIVITYTPWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_all, LAYOUT_FRAGMENTTEMPLATEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_manage, LAYOUT_FRAGMENTTEMPLATEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_preview, LAYOUT_FRAGMENTTEMPLATEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_search, LAYOUT_FRAGMENTTEMPLATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tp_desk_home, LAYOUT_FRAGMENTTPDESKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tp_desk_preview, LAYOUT_FRAGMENTTPDESKPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tp_list, LAYOUT_FRAGMENTTPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tp_minipad_home, LAYOUT_FRAGMENTTPMINIPADHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_dialog, LAYOUT_LAYOUTPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tp_tag_flow, LAYOUT_LAYOUTTPTAGFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar_home, LAYOUT_TITLEBARHOME);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, holding two mappers: the androidx base adapters mapper
    // and the architecture module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syrotro.architecture.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. A layout not in the table gives null, a listed
   * layout whose view has a null tag throws RuntimeException, and a listed layout with any other
   * tag throws IllegalArgumentException naming the layout and the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.title_bar gives 17, which is LAYOUT_TITLEBAR; an id that was never put
    // gives 0 and skips straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked only for listed layouts, so an untagged view does no harm when its
      // layout is not in the table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch because the lookup returns only 0 or one of the 18 constants,
      // all of them handled, so every listed layout ends in a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPREVIMG: {
          // The constant string is the receiver of equals, so a tag of another type, such as an
          // Integer, compares false and reaches the throw instead of failing on a cast.
          if ("layout/activity_prev_img_0".equals(tag)) {
            return new ActivityPrevImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prev_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATELIST: {
          if ("layout/activity_template_list_0".equals(tag)) {
            return new ActivityTemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATEMANAGE: {
          if ("layout/activity_template_manage_0".equals(tag)) {
            return new ActivityTemplateManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTPDESKHOME: {
          if ("layout/activity_tp_desk_home_0".equals(tag)) {
            return new ActivityTpDeskHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tp_desk_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTPDESKMANAGE: {
          if ("layout/activity_tp_desk_manage_0".equals(tag)) {
            return new ActivityTpDeskManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tp_desk_manage is invalid. Received: " + tag);
        }
        // Every case follows this pattern: an exact tag match builds the binding class with the
        // given component and view, and any other tag throws.
        case  LAYOUT_ACTIVITYTPWEB: {
          if ("layout/activity_tp_web_0".equals(tag)) {
            return new ActivityTpWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tp_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATEALL: {
          if ("layout/fragment_template_all_0".equals(tag)) {
            return new FragmentTemplateAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATEMANAGE: {
          if ("layout/fragment_template_manage_0".equals(tag)) {
            return new FragmentTemplateManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATEPREVIEW: {
          if ("layout/fragment_template_preview_0".equals(tag)) {
            return new FragmentTemplatePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATESEARCH: {
          if ("layout/fragment_template_search_0".equals(tag)) {
            return new FragmentTemplateSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTPDESKHOME: {
          if ("layout/fragment_tp_desk_home_0".equals(tag)) {
            return new FragmentTpDeskHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tp_desk_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTPDESKPREVIEW: {
          if ("layout/fragment_tp_desk_preview_0".equals(tag)) {
            return new FragmentTpDeskPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tp_desk_preview is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_tp_list gives 13, the tag must equal
        // "layout/fragment_tp_list_0", and a FragmentTpListBindingImpl is returned.
        case  LAYOUT_FRAGMENTTPLIST: {
          if ("layout/fragment_tp_list_0".equals(tag)) {
            return new FragmentTpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tp_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTPMINIPADHOME: {
          if ("layout/fragment_tp_minipad_home_0".equals(tag)) {
            return new FragmentTpMinipadHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tp_minipad_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESSDIALOG: {
          if ("layout/layout_progress_dialog_0".equals(tag)) {
            return new LayoutProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTPTAGFLOW: {
          if ("layout/layout_tp_tag_flow_0".equals(tag)) {
            return new LayoutTpTagFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tp_tag_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARHOME: {
          if ("layout/title_bar_home_0".equals(tag)) {
            return new TitleBarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null, and a listed layout whose first view has
   * no tag throws. Every other input returns null, because no layout here is matched against an
   * array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string to its R.layout id, or returns 0 for a null or unknown tag. The first call
   * here is what loads InnerLayoutIdLookup and fills its map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/title_bar_0" gives R.layout.title_bar, while "layout/title_bar" has no
    // suffix, gets null from the map and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup, or null when none was stored; for
   * example, 5 gives "vm" and 11 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose map is built the first time convertBrIdToString touches it, not when
   * DataBinderMapperImpl loads. It holds 11 entries with keys 0 to 10, within the capacity of 12.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "imgVm");
      sKeys.put(2, "proxy");
      sKeys.put(3, "homeVm");
      sKeys.put(4, "titleBarListener");
      sKeys.put(5, "vm");
      sKeys.put(6, "searchVm");
      sKeys.put(7, "listVm");
      sKeys.put(8, "click");
      sKeys.put(9, "titleBarCallback");
      sKeys.put(10, "tagFlow");
    }
  }

  /**
   * Holder class whose map is built on the first getLayoutId call. Its 18 keys are the exact tag
   * strings that getDataBinder compares, each mapped to the resource id used as a key in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_prev_img_0", R.layout.activity_prev_img);
      sKeys.put("layout/activity_template_list_0", R.layout.activity_template_list);
      sKeys.put("layout/activity_template_manage_0", R.layout.activity_template_manage);
      sKeys.put("layout/activity_tp_desk_home_0", R.layout.activity_tp_desk_home);
      sKeys.put("layout/activity_tp_desk_manage_0", R.layout.activity_tp_desk_manage);
      sKeys.put("layout/activity_tp_web_0", R.layout.activity_tp_web);
      sKeys.put("layout/fragment_template_all_0", R.layout.fragment_template_all);
      sKeys.put("layout/fragment_template_manage_0", R.layout.fragment_template_manage);
      sKeys.put("layout/fragment_template_preview_0", R.layout.fragment_template_preview);
      sKeys.put("layout/fragment_template_search_0", R.layout.fragment_template_search);
      sKeys.put("layout/fragment_tp_desk_home_0", R.layout.fragment_tp_desk_home);
      sKeys.put("layout/fragment_tp_desk_preview_0", R.layout.fragment_tp_desk_preview);
      sKeys.put("layout/fragment_tp_list_0", R.layout.fragment_tp_list);
      sKeys.put("layout/fragment_tp_minipad_home_0", R.layout.fragment_tp_minipad_home);
      sKeys.put("layout/layout_progress_dialog_0", R.layout.layout_progress_dialog);
      sKeys.put("layout/layout_tp_tag_flow_0", R.layout.layout_tp_tag_flow);
      sKeys.put("layout/title_bar_0", R.layout.title_bar);
      sKeys.put("layout/title_bar_home_0", R.layout.title_bar_home);
    }
  }
}
