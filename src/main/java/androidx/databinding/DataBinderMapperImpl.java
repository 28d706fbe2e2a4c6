package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil instantiates by this exact name. The data binding
 * compiler normally generates it; here it is written by hand. addMapper() also adds each mapper's
 * collectDependencies(), such as the library's base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.yardbook.DataBinderMapperImpl());
  }
}
