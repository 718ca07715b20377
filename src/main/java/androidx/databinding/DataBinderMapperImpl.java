package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (generated per app by data binding): it merges the app's
 * own mapper, which in turn adds the mapper of databinding-adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ss.android.learning.DataBinderMapperImpl());
        addMapper(new com.ss.android.learning.containers.im.ChatDataBinderMapper());
    }
}
