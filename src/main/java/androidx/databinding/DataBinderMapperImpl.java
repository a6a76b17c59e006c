package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, as the data binding compiler would generate it: it merges
 * the app's mapper, which in turn brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenririo.periodtracker.DataBinderMapperImpl());
  }
}
