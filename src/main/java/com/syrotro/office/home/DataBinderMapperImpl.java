/*
 * Resolves data-binding objects for this module's two layouts, folder_navigation_layout and
 * minipad_home_empty_recent_file. A layout resource id is first turned into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag picks the binding class.
 * InnerLayoutIdLookup maps tags back to layout ids, InnerBrLookup maps variable ids to names, and
 * collectDependencies names the other mappers asked about layouts not listed here.
 */
package com.syrotro.office.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.home.databinding.FolderNavigationLayoutBindingImpl;
import com.syrotro.office.home.databinding.MinipadHomeEmptyRecentFileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of the shared home module (the folder path bar and the minipad empty-recent
 * view) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FOLDERNAVIGATIONLAYOUT = 1;

  private static final int LAYOUT_MINIPADHOMEEMPTYRECENTFILE = 2;

  /**
   * Keys are R.layout ids and values the local constants 1 and 2. SparseIntArray.get returns 0 for
   * an unknown id, so the constants start at 1 and both getDataBinder methods test for a value
   * above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.home.R.layout.folder_navigation_layout, LAYOUT_FOLDERNAVIGATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrotro.office.home.R.layout.minipad_home_empty_recent_file, LAYOUT_MINIPADHOMEEMPTYRECENTFILE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout that is not listed here yields null, leaving it to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root's tag must match the layout exactly, for example
      // "layout/folder_navigation_layout_0". A missing tag throws RuntimeException and any other
      // tag throws IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FOLDERNAVIGATIONLAYOUT: {
          if ("layout/folder_navigation_layout_0".equals(tag)) {
            return new FolderNavigationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for folder_navigation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPADHOMEEMPTYRECENTFILE: {
          if ("layout/minipad_home_empty_recent_file_0".equals(tag)) {
            return new MinipadHomeEmptyRecentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minipad_home_empty_recent_file is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a layout with several root views: a null or empty array gives null. A listed layout only
    // has the first view's tag checked and still returns null, so every call here returns null or
    // throws.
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
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is known; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the base adapters library and of the architecture module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syrotro.architecture.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the root tag instead of the layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/folder_navigation_layout_0", com.syrotro.office.home.R.layout.folder_navigation_layout);
      sKeys.put("layout/minipad_home_empty_recent_file_0", com.syrotro.office.home.R.layout.minipad_home_empty_recent_file);
    }
  }
}
