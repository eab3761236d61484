/*
 * Merges the app's mapper in the constructor, so binding lookups by layout reach the app's two
 * bound layouts.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by this name: it joins the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.elratia.perakende.mobilislem.DataBinderMapperImpl());
    }
}
