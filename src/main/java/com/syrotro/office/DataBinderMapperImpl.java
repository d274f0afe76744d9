/*
 * Maps data-binding layouts and variable ids for this module and hands real binding creation to
 * eight dependency mappers. This module has no layouts of its own: both layout tables are empty,
 * so getDataBinder here always returns null and getLayoutId always returns 0. The framework then
 * asks the mappers from collectDependencies instead. convertBrIdToString turns a BR id back into
 * its variable name.
 */
package com.syrotro.office;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table: SparseIntArray.get returns 0 for a missing key, so the localizedLayoutId > 0
   * checks below never pass.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each mapper returned here is queried for layouts this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syrotro.architecture.DataBinderMapperImpl());
    result.add(new com.syrotro.office.desk.DataBinderMapperImpl());
    result.add(new com.syrotro.office.home.DataBinderMapperImpl());
    result.add(new com.syrotro.office.home.ui.DataBinderMapperImpl());
    result.add(new com.syrotro.office.minipad.DataBinderMapperImpl());
    result.add(new com.syrotro.office.phone.DataBinderMapperImpl());
    result.add(new com.syrotro.office.ui.pad_mini.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, which skips the tag check and falls through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early on a null or empty array so that views[0] is never read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 35 give their names, for example 14 gives "vm"; any other id, such as 36, gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 37 leaves room for all 36 entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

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
      sKeys.put(26, "sortTypeViewModel");
      sKeys.put(27, "fileFilterViewModel");
      sKeys.put(28, "systemSettingViewModel");
      sKeys.put(29, "mainActionBarVm");
      sKeys.put(30, "menuProxy");
      sKeys.put(31, "imgVm");
      sKeys.put(32, "homeVm");
      sKeys.put(33, "searchVm");
      sKeys.put(34, "listVm");
      sKeys.put(35, "tagFlow");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
