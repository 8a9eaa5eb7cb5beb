package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by name; the data-binding compiler normally writes it.
 * It hands every look-up to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalnomex.altey01mobile.DataBinderMapperImpl());
    }
}
