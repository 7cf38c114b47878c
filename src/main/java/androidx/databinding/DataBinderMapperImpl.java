package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it hands every layout on to the app's mapper, which brings
 * in the mappers it depends on (the base adapters').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sohu.focus.live.DataBinderMapperImpl());
    }
}
