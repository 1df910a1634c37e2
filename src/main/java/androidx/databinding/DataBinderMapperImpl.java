package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data-binding build generates it: it hands each layout
 * to the app's mapper, which brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kr.cyretro.atlantruck.DataBinderMapperImpl());
  }
}
