package androidx.databinding;

/**
 * The application's root binding mapper, which DataBindingUtil instantiates by this name (the data
 * binding compiler normally generates it). It merges the modules' mappers; they are named here
 * (by package: MergedDataBinderMapper appends ".DataBinderMapperImpl") rather than constructed, so a
 * module whose mapper is not in the build is skipped (looked up when a layout no loaded mapper knows
 * is bound).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.application.zomato");
        addMapper("com.library.zomato.ordering");
        addMapper("com.zomato.ui.lib");
        addMapper("app.binding");
        addMapper("com.zomato.library.mediakit");
    }
}
