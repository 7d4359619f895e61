// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
// generates for an app: the merged mapper that starts from the app module's mapper.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorvedex.fishes.app.DataBinderMapperImpl());
    }
}
