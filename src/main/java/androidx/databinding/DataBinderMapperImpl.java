package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It adds the app's mapper, which in turn
 * collects the mappers of every module that owns data binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syrotro.office.DataBinderMapperImpl());
  }
}
