package androidx.databinding;

/**
 * The generated root mapper that DataBindingUtil loads by this name. It merges the app's module
 * mappers; com.application.zomato, com.zomato.ui.lib and com.library.zomato.ordering's
 * DataBinderMapperImpl join it once the bindings they name are in the build. Until then layouts
 * are bound by their binding classes' own constructors, and DataBindingUtil finds no binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
    }
}
