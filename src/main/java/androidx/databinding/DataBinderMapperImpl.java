/*
 * Adds the app's layout mapper when constructed; the merged parent then asks each added mapper
 * when a layout's binding is requested.
 */
package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates; it merges this app's own layout mapper (and,
 * through that mapper's dependencies, the base-adapters mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.fennolix.android.DataBinderMapperImpl());
  }
}
