/*
 * Registers one child mapper at construction; MergedDataBinderMapper then asks its registered
 * mappers in turn for each layout.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates on first use. It hands every lookup to the app's own mapper,
 * which adds the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanvavik.talkinganimal.DataBinderMapperImpl());
  }
}
