package com.syrotro.office.phone;

/**
  * A data binding framework generated class to access all the resources of a module.
  *
  * This class is automatically generated based on the project's resources
  * for the specific module it is packaged with.
  * You should not modify the class or any of its contents.
  *
  * The set of properties are identified from fields annotated with the
  * {@link androidx.databinding.Bindable}. Each of those fields are assigned
  * to a unique integer ID in the BR class. The IDs for this module's
  * properties can be looked up in the code generated Binding classes
  * in modules that add this module as a dependency.
  */
public class BR {
  /**
   * ID 0 is reserved. Notifying BR._all refreshes every bound property.
   */
  public static final int _all = 0;

  /**
   * These IDs are assigned at build time and can change between builds. Refer to them by name,
   * never by their numeric value.
   */
  public static final int click = 11;

  public static final int fileAllViewModel = 23;

  public static final int fileDataLoadTask = 16;

  public static final int loginResp = 20;

  public static final int mainActionBarVm = 29;

  public static final int multiFileSelectViewModel = 8;

  public static final int navigation = 12;

  public static final int systemSettingViewModel = 28;

  public static final int titleBarListener = 1;

  public static final int viewModel = 15;

  public static final int vm = 14;

  public static final int adapter = 3;

  public static final int clickProxy = 19;

  public static final int createFileViewModel = 9;

  public static final int deskSearchViewModel = 22;

  public static final int dvm = 17;

  public static final int fileFilterViewModel = 27;

  public static final int fileModel = 7;

  public static final int fileOpenInfoViewModel = 5;

  public static final int homeVm = 32;

  public static final int imgVm = 31;

  public static final int listVm = 34;

  public static final int mainPadActionBarViewModel = 4;

  public static final int menuProxy = 30;

  public static final int nav = 2;

  public static final int onMainClick = 13;

  public static final int proxy = 24;

  public static final int recent = 21;

  public static final int searchBarViewModel = 6;

  public static final int searchVm = 33;

  public static final int sortTypeViewModel = 26;

  public static final int tagFlow = 35;

  public static final int titleBarCallback = 10;

  public static final int titlebar = 25;

  public static final int titleBarViewModel = 18;
}
