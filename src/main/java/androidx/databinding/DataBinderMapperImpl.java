/*
 * Registers the app's own binder mapper so its layouts' bindings can be found.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new nl.ralvalix.cargofloorapp.DataBinderMapperImpl());
    }
}
