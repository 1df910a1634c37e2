package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data-binding build generates it: it hands each layout
 * to the app's mapper, which brings in the library mappers it depends on. The app's mapper is
 * named, not referenced, so it is loaded on the first lookup once it is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("kr.cyretro.atlantruck.DataBinderMapperImpl");
  }
}
